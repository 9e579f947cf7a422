/*
 * Shows lottery draw results read from a cached JSON file as rows in a one-column RecyclerView.
 * onCreateView inflates the layout and creates the binding. onViewCreated then reads the display
 * preferences and calls buildView, which takes the cache file name from a Bundle or from shared
 * preferences and passes the parsed object to populateFromJson. populateFromJson walks the midday,
 * evening and night arrays in the chosen order and calls addRow for each draw; addRow splits the
 * numbers and hands them to add, which appends a DrawEntry and replaces the adapter. onDestroyView
 * clears binding, and the loops check binding on every step, so population stops once the view is
 * gone.
 */
package com.fenmevex.bolitacubana.ui.home.sevendays;

import app.dispatch.CallbackDispatcher;

import util.ViewFinder;

import draws.DrawAdapter;
import draws.DrawEntry;

import androidx.core.view.ViewCompat;

import app.dispatch2.MultiHandler;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmevex.bolitacubana.MainActivity;
import com.fenmevex.bolitacubana.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import actionbar.SupportBar;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import toolbar.ToolbarWrapper;

import androidx.preference.PreferenceManager;

public class SevenDaysFragment extends Fragment
{
	/**
	 * Read from preferences in onViewCreated. invertOrder walks each array from its last index
	 * down to 0, and a false showLastDraw leaves out index 0.
	 */
	public boolean invertOrder;
	public boolean showLastDraw;

	/**
	 * When true, each draw time is listed as its own block instead of being grouped by day.
	 */
	public boolean separateDraws;

	/**
	 * Colour preference strings, passed unchanged into every DrawEntry.
	 */
	public String textColor;
	public String secondTextColor;
	public String thirdTextColor;

	/**
	 * Set in onCreateView and cleared in onDestroyView; population returns or stops as soon as it
	 * is null.
	 */
	public MultiHandler binding;
	public RecyclerView recyclerView;
	/**
	 * Every row added since the last reset, in display order; add replaces it with a copy one
	 * element longer.
	 */
	public DrawEntry[] entries;
	public Bundle savedState;

	/**
	 * onCreateView creates it as false; when it is true, onViewCreated skips buildView.
	 */
	public AtomicBoolean viewBuilt;

	/**
	 * Cache file name without its .json suffix; buildTitle also uses it to pick the region.
	 */
	public String savedFileName;

	/**
	 * Formats a row's day label as the weekday name followed by the day of the month, in the
	 * device locale.
	 */
	public final SimpleDateFormat dayNameFormat = new SimpleDateFormat("EEEE, d", Locale.getDefault());
	/**
	 * Parses each entry's fecha string as year-month-day.
	 */
	public final SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

	/**
	 * Appends one row by copying the current array into a list, adding the entry and converting
	 * the list back, so n calls copy 0+1+…+(n-1) elements. A new DrawAdapter over the whole array
	 * is set after every call, but only while binding and an activity exist.
	 */
	public final void add(String dayName, String nameLotery, String type1, String type2, String num1, String num2, int drawSelector)
	{
		DrawEntry drawEntry = new DrawEntry(dayName, nameLotery, type1, type2, num1, num2, drawSelector,
			textColor, secondTextColor, thirdTextColor
		);

		ArrayList<DrawEntry> drawEntries = new ArrayList<>();

		// entries is null after populateFromJson resets it or onDestroyView clears it; in that
		// case the list starts empty.
		if(entries != null) drawEntries.addAll(Arrays.asList(entries));

		drawEntries.add(drawEntry);

		entries = drawEntries.toArray(new DrawEntry[0]);

		DrawAdapter drawAdapter = new DrawAdapter(entries);
		if(binding != null && getActivity() != null) recyclerView.setAdapter(drawAdapter);
	}

	public final void populateFromJson(JsonObject mainObject) throws ParseException
	{
		if(binding == null) return;

		// Earlier rows are dropped so that the first add starts a fresh array.
		entries = null;

		JsonArray mids, mids4;
		JsonArray eves, eves4;
		JsonArray nights, nights4;

		// An array is null when its key is absent. addRow reads num at the same index from a plain
		// array and from its 4 partner.
		mids = mainObject.has("mid") ? mainObject.getAsJsonArray("mid") : null;
		mids4 = mainObject.has("mid4") ? mainObject.getAsJsonArray("mid4") : null;
		eves = mainObject.has("eve") ? mainObject.getAsJsonArray("eve") : null;
		eves4 = mainObject.has("eve4") ? mainObject.getAsJsonArray("eve4") : null;
		nights = mainObject.has("night") ? mainObject.getAsJsonArray("night") : null;
		nights4 = mainObject.has("night4") ? mainObject.getAsJsonArray("night4") : null;

		// Separate mode lists midday, then evening, then night as blocks, and skips any time whose
		// two arrays are not both present.
		if(separateDraws)
		{
			if(mids != null && mids4 != null) addDrawPair(0, mids, mids4);
			if(eves != null && eves4 != null) addDrawPair(1, eves, eves4);
			if(nights != null && nights4 != null) addDrawPair(2, nights, nights4);
		}
		else
		{
			// If both evening arrays are present, each day gets up to three rows; otherwise only
			// midday and night rows are built.
			boolean isAllEvening = eves != null && eves4 != null;

			int index;
			int endLimit;
			int increment;
			int firstIndex;

			Date fecha1;
			Date fecha2;
			Date fecha3;

			DateFormat dayNameFormat = this.dayNameFormat;
			DateFormat isoDateFormat = this.isoDateFormat;

			if(isAllEvening)
			{
				// index starts at 0 or 1, or at size - 1 when inverted, and endLimit stops
				// backward runs at 1. For 7 entries: forward with last draw runs 0..6, forward
				// without runs 1..6 (0..6 in the shifted layouts, whose lone newest entry is left
				// out before the loop), backward with runs 6..0, backward without runs 6..1.
				index = this.showLastDraw ? 0 : 1;
				increment = this.invertOrder ? -1 : 1;

				if(!this.showLastDraw && this.invertOrder) endLimit = 1;
				else endLimit = 0;

				if(this.invertOrder)
				{
					// Backward runs start at the last index; firstIndex moves there too, so the
					// date checks below compare the last entries.
					firstIndex = mids.size() - 1;
					index = mids.size() - 1;
				}
				else firstIndex = 0;

				// A JSON null at the starting entry returns before any row is added.
				if(mids.get(firstIndex) == null || mids.get(firstIndex).isJsonNull()) return;

				// dates of the first midday, evening and night entries
				fecha1 = isoDateFormat.parse(mids.get(firstIndex).getAsJsonObject().get("fecha").getAsString());
				fecha2 = isoDateFormat.parse(eves.get(firstIndex).getAsJsonObject().get("fecha").getAsString());
				fecha3 = isoDateFormat.parse(nights.get(firstIndex).getAsJsonObject().get("fecha").getAsString());

				// The dates at firstIndex decide how rows are grouped. The evening and night dates
				// are compared only when midday and evening match.
				if(!fecha1.equals(fecha2))
				{
					// midday entries are shifted by one against evening and night entries
					if(!this.invertOrder && this.showLastDraw)
					{
						// Forward with last draw: mids[0] is shown alone first and index stays 0,
						// so the loop then groups mids[1] with eves[0] and nights[0].
						addRow(dayNameFormat.format(fecha1), mids, mids4, firstIndex, 0);
					}
					else if(!this.invertOrder) index = 0;

					while(index >= endLimit && index < mids.size() && binding != null && getActivity() != null)
					{
						int next = index + 1;
						int neighbour = this.invertOrder ? index - 1 : next;

						// This skips the step whose partner index would fall outside the array:
						// forward at index size-1, backward at index 0. For 7 entries, forward
						// runs emit groups for index 0 to 5, six in all.
						if(neighbour < mids.size() && neighbour != -1)
						{
							if(this.invertOrder)
							{
								Date midDate = isoDateFormat.parse(mids.get(index).getAsJsonObject().get("fecha").getAsString());
								int previous = index - 1;
								// Backward reads the same pairing from the other side: mids[index]
								// with eves[index-1] and nights[index-1]. Both the evening and
								// night rows carry the evening date.
								Date eveDate = isoDateFormat.parse(eves.get(previous).getAsJsonObject().get("fecha").getAsString());

								addRow(dayNameFormat.format(midDate), mids, mids4, index, 0);
								addRow(dayNameFormat.format(eveDate), eves, eves4, previous, 1);
								addRow(dayNameFormat.format(eveDate), nights, nights4, previous, 2);
							}
							else
							{
								Date midDate = isoDateFormat.parse(mids.get(next).getAsJsonObject().get("fecha").getAsString());
								Date eveDate = isoDateFormat.parse(eves.get(index).getAsJsonObject().get("fecha").getAsString());

								addRow(dayNameFormat.format(midDate), mids, mids4, next, 0);
								addRow(dayNameFormat.format(eveDate), eves, eves4, index, 1);
								addRow(dayNameFormat.format(eveDate), nights, nights4, index, 2);
							}
						}

						index += increment;
					}

					// Backward with last draw: the unpaired mids[0] comes last, because the loop
					// reached index 0 without emitting a group for it.
					if(this.invertOrder && this.showLastDraw)
					{
						fecha1 = isoDateFormat.parse(mids.get(0).getAsJsonObject().get("fecha").getAsString());
						addRow(dayNameFormat.format(fecha1), mids, mids4, 0, 0);
					}
				}
				else if(!fecha2.equals(fecha3))
				{
					// midday and evening entries are shifted by one against night entries
					if(!this.invertOrder && this.showLastDraw)
					{
						// index is 0 here, so mids[0] and eves[0], which have no night at their
						// index, come first under the midday date.
						addRow(dayNameFormat.format(fecha1), mids, mids4, index, 0);
						addRow(dayNameFormat.format(fecha1), eves, eves4, index, 1);
					}
					else if(!this.invertOrder) index = 0;

					while(index >= endLimit && index < mids.size() && binding != null && getActivity() != null)
					{
						int next = index + 1;
						int neighbour = this.invertOrder ? index - 1 : next;

						if(neighbour < mids.size() && neighbour != -1)
						{
							if(this.invertOrder)
							{
								Date midDate = isoDateFormat.parse(mids.get(index).getAsJsonObject().get("fecha").getAsString());
								int previous = index - 1;
								Date nightDate = isoDateFormat.parse(nights.get(previous).getAsJsonObject().get("fecha").getAsString());

								addRow(dayNameFormat.format(midDate), mids, mids4, index, 0);
								// Evening stays on the midday index but takes the night date as
								// its label, while night is read at index-1.
								addRow(dayNameFormat.format(nightDate), eves, eves4, index, 1);
								addRow(dayNameFormat.format(nightDate), nights, nights4, previous, 2);
							}
							else
							{
								// Forward: mids[next] and eves[next] share the midday date, and
								// nights[index] keeps its own date. For example, index 0 groups
								// mids[1], eves[1] and nights[0].
								Date midDate = isoDateFormat.parse(mids.get(next).getAsJsonObject().get("fecha").getAsString());
								Date nightDate = isoDateFormat.parse(nights.get(index).getAsJsonObject().get("fecha").getAsString());

								addRow(dayNameFormat.format(midDate), mids, mids4, next, 0);
								addRow(dayNameFormat.format(midDate), eves, eves4, next, 1);
								addRow(dayNameFormat.format(nightDate), nights, nights4, index, 2);
							}
						}

						index += increment;
					}

					// Backward with last draw: the index-0 midday and evening that no night was
					// paired with are added at the end.
					if(this.invertOrder && this.showLastDraw)
					{
						fecha1 = isoDateFormat.parse(mids.get(0).getAsJsonObject().get("fecha").getAsString());

						addRow(dayNameFormat.format(fecha1), mids, mids4, 0, 0);
						addRow(dayNameFormat.format(fecha1), eves, eves4, 0, 1);
					}
				}
				else
				{
					// all draws of an entry fall on the same day
					while(index >= endLimit && index < mids.size() && binding != null && getActivity() != null)
					{
						// Each group labels all three rows with the midday date. Forward without
						// last draw starts at 1 here because index was not reset, so entry 0 is
						// skipped.
						fecha1 = isoDateFormat.parse(mids.get(index).getAsJsonObject().get("fecha").getAsString());

						addRow(dayNameFormat.format(fecha1), mids, mids4, index, 0);
						addRow(dayNameFormat.format(fecha1), eves, eves4, index, 1);
						addRow(dayNameFormat.format(fecha1), nights, nights4, index, 2);

						index += increment;
					}
				}
			}
			else
			{
				// Without evening arrays, the index setup is repeated but only mids and nights are
				// read.
				index = this.showLastDraw ? 0 : 1;
				increment = this.invertOrder ? -1 : 1;

				if(!this.showLastDraw && this.invertOrder) endLimit = 1;
				else endLimit = 0;

				if(this.invertOrder)
				{
					firstIndex = mids.size() - 1;
					index = mids.size() - 1;
				}
				else firstIndex = 0;

				if(mids.get(firstIndex) == null || mids.get(firstIndex).isJsonNull()) return;

				fecha1 = isoDateFormat.parse(mids.get(firstIndex).getAsJsonObject().get("fecha").getAsString());

				// When the midday and night dates at firstIndex differ, mids[i+1] is grouped with
				// nights[i], as in the three-draw layout without the evening row.
				if(!fecha1.equals(isoDateFormat.parse(nights.get(firstIndex).getAsJsonObject().get("fecha").getAsString())))
				{
					// midday entries are shifted by one against night entries
					if(!this.invertOrder && this.showLastDraw)
					{
						addRow(dayNameFormat.format(fecha1), mids, mids4, firstIndex, 0);
					}
					else if(!this.invertOrder) index = 0;

					Log.d("SevenDaysFragment", "Initial: "+firstIndex+" of "+mids.size());

					while(index >= endLimit && index < mids.size() && binding != null && getActivity() != null)
					{
						Log.d("SevenDaysFragment", index+" of "+mids.size());

						int next = index + 1;
						int neighbour = this.invertOrder ? index - 1 : next;

						if(neighbour < mids.size() && neighbour != -1)
						{
							if(this.invertOrder)
							{
								Date midDate = isoDateFormat.parse(mids.get(index).getAsJsonObject().get("fecha").getAsString());
								int previous = index - 1;
								Date nightDate = isoDateFormat.parse(nights.get(previous).getAsJsonObject().get("fecha").getAsString());

								addRow(dayNameFormat.format(midDate), mids, mids4, index, 0);
								addRow(dayNameFormat.format(nightDate), nights, nights4, previous, 2);
							}
							else
							{
								Date midDate = isoDateFormat.parse(mids.get(next).getAsJsonObject().get("fecha").getAsString());
								Date nightDate = isoDateFormat.parse(nights.get(index).getAsJsonObject().get("fecha").getAsString());

								addRow(dayNameFormat.format(midDate), mids, mids4, next, 0);
								addRow(dayNameFormat.format(nightDate), nights, nights4, index, 2);
							}
						}

						index += increment;
					}

					if(this.invertOrder && this.showLastDraw)
					{
						fecha1 = isoDateFormat.parse(mids.get(0).getAsJsonObject().get("fecha").getAsString());
						addRow(dayNameFormat.format(fecha1), mids, mids4, 0, 0);
					}
				}
				else
				{
					// Same-day layout: one midday row and one night row per index, both labelled
					// with the midday date.
					while(index >= endLimit && index < mids.size() && binding != null && getActivity() != null)
					{
						fecha1 = isoDateFormat.parse(mids.get(index).getAsJsonObject().get("fecha").getAsString());

						addRow(dayNameFormat.format(fecha1), mids, mids4, index, 0);
						addRow(dayNameFormat.format(fecha1), nights, nights4, index, 2);

						index += increment;
					}
				}
			}
		}
	}

	/**
	 * With a Bundle that holds nameJSON, that cache file is loaded directly and the toolbar is
	 * left alone. With no Bundle or no such key, loadSavedFile takes the name from preferences and
	 * also sets the title.
	 */
	public final void buildView(Bundle savedInstanceState) throws IOException, ParseException
	{
		if(savedInstanceState != null)
		{
			Log.d("SevenDaysFragment", "buildView");

			savedFileName = savedInstanceState.getString("nameJSON", null);
			if(savedFileName != null)
			{
				String savedFileValue = readCachedJson(savedFileName);
				if(savedFileValue != null)
				{
					JsonObject mainObject = JsonParser.parseString(savedFileValue).getAsJsonObject();
					Log.d("SevenDaysFragment", mainObject.toString());
					if(!mainObject.isJsonNull()) populateFromJson(mainObject);
				}
			}
			else loadSavedFile();
		}
		else loadSavedFile();
	}

	/**
	 * Emits one row per index for a single draw time, each labelled with its own entry's date. For
	 * size 7: forward with last draw runs 0..6, forward without runs 1..6, backward with runs 6..0
	 * and backward without runs 6..1.
	 */
	public final void addDrawPair(int drawSelector, JsonArray nums, JsonArray nums4) throws ParseException
	{
		int startLimit = this.showLastDraw ? 0 : 1;
		int increment = this.invertOrder ? -1 : 1;

		if(this.invertOrder) startLimit = nums.size() - 1;

		int endLimit = this.showLastDraw ? 0 : (this.invertOrder ? 1 : 0);

		for(int index = startLimit; index >= endLimit; index += increment)
		{
			// Ends forward runs at the array end and stops if the view is destroyed mid-loop.
			boolean condition = index < nums.size();
			if(!condition) break;
			if(binding == null || getActivity() == null) break;

			String fecha = nums.get(index).getAsJsonObject().get("fecha").getAsString();

			Date fecha1 = isoDateFormat.parse(fecha);

			String fechaStr = dayNameFormat.format(fecha1);
			addRow(fechaStr, nums, nums4, index, drawSelector);
		}
	}

	/**
	 * Builds the title from the loterias string plus a region string chosen by the cache name.
	 * savedFileName must be non-null, because a switch on a null String throws
	 * NullPointerException.
	 */
	public final String buildTitle()
	{
		String title;

		switch(savedFileName)
		{
			case "georgiaSavedFile":
				title = getString(R.string.loterias)+" "+getString(R.string.georgia);
				break;

			case "floridaSavedFile":
				title = getString(R.string.loterias)+" "+getString(R.string.florida);
				break;

			case "newyorkSavedFile":
				title = getString(R.string.loterias)+" "+getString(R.string.newyork);
				break;

			// Any other name repeats the loterias string twice.
			default:
				title = getString(R.string.loterias)+" "+getString(R.string.loterias);
				break;
		}

		return title;
	}

	/**
	 * Builds one DrawEntry from the entry at index in a draw array and the entry at the same index
	 * in its four-digit partner. drawSelector picks the label: 0 is midday, 1 is evening and any
	 * other value is night.
	 */
	public final void addRow(String day, JsonArray mids, JsonArray mids4, int index, int drawSelector)
	{
		// Extract the data from JSON
		JsonObject midObject = mids.get(index).getAsJsonObject();
		String lotteryName = drawSelector == 1
			? getString(R.string.evening)
			: drawSelector == 0
			? getString(R.string.midday)
			: getString(R.string.night);

		String tyle = midObject.get("num").getAsString();
		String type1;
		// A num of three or more characters is split into its first character and the next two, so
		// "472" gives "4" and "72" and any extra characters are dropped. A shorter num such as
		// "57" gives "0" and "57".
		if(tyle.length() < 3)
		{
			// results shorter than three digits get a leading zero
			type1 = "0";
		}
		else
		{
			try
			{
				type1 = tyle.substring(0, 1);
				tyle = tyle.substring(1, 3);
			}
			catch(StringIndexOutOfBoundsException e)
			{
				if(e.getMessage() != null) Log.e("SevenDaysFragment", e.getMessage());
				throw new RuntimeException(e);
			}
		}

		// A JSON null in the partner array drops the row without adding anything.
		if(mids4.get(index) == null || mids4.get(index).isJsonNull()) return;

		JsonObject mid4Object = mids4.get(index).getAsJsonObject();
		String mid4 = mid4Object.get("num").getAsString();

		try
		{
			// The four-digit num is split into halves, so "0815" gives "08" and "15"; fewer than
			// four characters throws.
			add(day, lotteryName, type1, tyle, mid4.substring(0, 2), mid4.substring(2, 4), drawSelector);
		}
		catch(StringIndexOutOfBoundsException e)
		{
			if(e.getMessage() != null) Log.e("SevenDaysFragment", e.getMessage());
			// The wrapped RuntimeException is not among the exceptions onViewCreated catches, so
			// it propagates out of onViewCreated.
			throw new RuntimeException(e);
		}
	}

	/**
	 * Reads <name>.json from the app cache directory and returns only its first line, so the JSON
	 * has to sit on one line. Returns null if there is no activity, context or binding, or if the
	 * file is absent.
	 */
	public final String readCachedJson(String cacheFileName) throws IOException
	{
		if(getActivity() == null || getContext() == null || binding == null) return null;

		File file = new File(getContext().getCacheDir(), cacheFileName.concat(".json"));
		if(!file.exists())
		{
			Log.e("SevenDaysFragment", "File do not Exist");
			return null;
		}

		FileInputStream inputStream = new FileInputStream(file);
		InputStreamReader streamReader = new InputStreamReader(inputStream);
		BufferedReader bufferedReader = new BufferedReader(streamReader);
		String savedFileValue = bufferedReader.readLine();

		bufferedReader.close();

		return savedFileValue;
	}

	/**
	 * Takes the cache name from the nameJsonSeven preference. When a name is stored, it sets the
	 * toolbar title and then populates from that file; with no name stored, nothing is shown.
	 */
	public final void loadSavedFile() throws IOException, ParseException
	{
		if(binding == null) return;

		SharedPreferences appPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
		savedFileName = appPreferences.getString("nameJsonSeven", null);
		if(savedFileName != null)
		{
			// The cast requires the host to be a MainActivity; any other host throws
			// ClassCastException, which onViewCreated catches.
			if(((MainActivity)getActivity()).getSupportBar() != null)
			{
				SupportBar supportBar = ((MainActivity)getActivity()).getSupportBar();
				String title = buildTitle();

				ToolbarWrapper toolbarWrapper = supportBar.toolbarWrapper;
				// The wrapper keeps the title even when the title display option is off.
				toolbarWrapper.titleSet = true;
				toolbarWrapper.title = title;

				// only shown when the title display option is set
				if((toolbarWrapper.displayOptions & ActionBar.DISPLAY_SHOW_TITLE) != 0)
				{
					Toolbar titleToolbar = toolbarWrapper.toolbar;
					titleToolbar.setTitle(title);
					if(toolbarWrapper.titleSet) ViewCompat.setAccessibilityPaneTitle(titleToolbar.getRootView(), title);
				}
			}

			String savedFileValue = readCachedJson(savedFileName);
			if(savedFileValue != null)
			{
				JsonObject mainObject = JsonParser.parseString(savedFileValue).getAsJsonObject();
				Log.d("SevenDaysFragment", mainObject.toString());
				if(!mainObject.isJsonNull()) populateFromJson(mainObject);
			}
		}
	}

	/**
	 * Inflates the layout, requires the recyclerGridView child, and stores the binding and the
	 * RecyclerView that later population needs.
	 */
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		Log.d("SevenDaysFragment", "onCreateView");

		View viewRoot = inflater.inflate(R.layout.fragment_sevendays, container, false);

		RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(viewRoot, R.id.recyclerGridView);

		if(recyclerView == null)
		{
			// A missing grid view fails here, naming the resource, instead of failing later in
			// add.
			throw new NullPointerException("Missing required view with ID: "+
				viewRoot.getResources().getResourceName(R.id.recyclerGridView)
			);
		}

		// The root view must be a ConstraintLayout, or this cast throws.
		ConstraintLayout root = (ConstraintLayout) viewRoot;

		binding = new MultiHandler(root, recyclerView);

		this.recyclerView = recyclerView;
		this.recyclerView.setHasFixedSize(false);
		// A span count of 1 gives a single-column list.
		this.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));

		// Each new view resets the build state. onViewCreated passes savedState to buildView, so
		// while it is null the preference path is used.
		savedState = null;
		viewBuilt = new AtomicBoolean(false);

		// Receives fragment results under the SevenDays key for as long as this view's lifecycle
		// lasts.
		getParentFragmentManager().setFragmentResultListener("SevenDays"
			, getViewLifecycleOwner(), new CallbackDispatcher(this, 4));

		return viewRoot;
	}

	/**
	 * Clearing binding here makes any running population loop stop; entries is rebuilt for the
	 * next view.
	 */
	@Override
	public final void onDestroyView()
	{
		Log.d("SevenDaysFragment", "onDestroyView");

		recyclerView = null;
		entries = null;

		binding = null;
		super.onDestroyView();
	}

	/**
	 * Preferences are read before building, because population reads the order, last-draw and
	 * separate flags and the colours.
	 */
	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		Log.d("SevenDaysFragment", "onViewCreated");
		if(getActivity() != null && getActivity().getApplicationContext() != null)
		{
			SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());

			// Defaults are forward order, last draw shown, draws grouped by day and "default"
			// colours.
			invertOrder = sharedPreferences.getBoolean("invertPreference", false);
			showLastDraw = sharedPreferences.getBoolean("lastDrawPreference", true);
			separateDraws = sharedPreferences.getBoolean("separatePreference", false);

			textColor = sharedPreferences.getString("text_color_preference", "default");
			secondTextColor = sharedPreferences.getString("text_color2_preference", "default");
			thirdTextColor = sharedPreferences.getString("text_color3_preference", "default");
		}

		try
		{
			if(!viewBuilt.get()) buildView(savedState);
		}
		catch(IOException | ParseException | IllegalStateException | ClassCastException e)
		{
			// Build failures are only logged, so the list keeps whatever rows were added before
			// the failure.
			if(e.getMessage() != null) Log.e("SevenDaysFragment", e.getMessage());
		}
	}
}
