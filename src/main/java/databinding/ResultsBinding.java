/*
 * Holds the views of the layout shared by the Florida and New York screens and fills them from
 * saved preferences. The two draw blocks include the same results_block layout, so each lookup is
 * scoped to its block view. One showCached serves both screens: a key prefix picks which lottery's
 * values are read, and a missing key shows as an empty string. split is shared with
 * GeorgiaBinding, so every screen cuts a pick-3 into first digit and last two the same way.
 */
package databinding;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenmevex.bolitacubana.R;

/**
 * The views of fragment_results, the layout of the Florida and New York screens: a midday and a
 * night block (results_block), the refresh button and the seven-day button.
 */
public class ResultsBinding {
    public final View root;
    public final SwipeRefreshLayout swipeRefresh;
    public final View refreshButton;
    public final View sevenDaysButton;

    public final TextView midDateText;
    public final TextView midTitleText;
    public final TextView midDayText;
    public final TextView midPick3FirstText;
    public final TextView midPick3LastText;
    public final TextView midPick4FirstText;
    public final TextView midPick4LastText;

    public final TextView nightDateText;
    public final TextView nightTitleText;
    public final TextView nightDayText;
    public final TextView nightPick3FirstText;
    public final TextView nightPick3LastText;
    public final TextView nightPick4FirstText;
    public final TextView nightPick4LastText;

    public ResultsBinding(View root) {
        this.root = root;
        // The id is named for Florida but serves both screens.
        swipeRefresh = root.findViewById(R.id.view_id_florida);
        refreshButton = root.findViewById(R.id.refresh_button);
        sevenDaysButton = root.findViewById(R.id.seven_days_button);

        // Searching within the block is needed because the ids repeat in each included block.
        View mid = root.findViewById(R.id.mid_block);
        midDateText = mid.findViewById(R.id.draw_date);
        midTitleText = mid.findViewById(R.id.draw_title);
        midDayText = mid.findViewById(R.id.draw_day);
        midPick3FirstText = mid.findViewById(R.id.pick3_first);
        midPick3LastText = mid.findViewById(R.id.pick3_last);
        midPick4FirstText = mid.findViewById(R.id.pick4_first);
        midPick4LastText = mid.findViewById(R.id.pick4_last);

        View night = root.findViewById(R.id.night_block);
        nightDateText = night.findViewById(R.id.draw_date);
        nightTitleText = night.findViewById(R.id.draw_title);
        nightDayText = night.findViewById(R.id.draw_day);
        nightPick3FirstText = night.findViewById(R.id.pick3_first);
        nightPick3LastText = night.findViewById(R.id.pick3_last);
        nightPick4FirstText = night.findViewById(R.id.pick4_first);
        nightPick4LastText = night.findViewById(R.id.pick4_last);
    }

    /**
     * Shows the values the last good answer left in the preferences; prefix is "" for Florida and
     * "ny" for New York (keys D, DS, F1, CD1, CD2 for midday, N, NS, F2, CN1, CN2 for night).
     */
    public void showCached(SharedPreferences preferences, String prefix) {
        midTitleText.setText(R.string.DoM);
        // With prefix "ny" the keys become "nyD", "nyDS", "nyF1" and so on.
        midDateText.setText(preferences.getString(prefix + "D", ""));
        midDayText.setText(preferences.getString(prefix + "DS", ""));
        split(preferences.getString(prefix + "F1", ""), midPick3FirstText, midPick3LastText);
        midPick4FirstText.setText(preferences.getString(prefix + "CD1", ""));
        midPick4LastText.setText(preferences.getString(prefix + "CD2", ""));

        // The night title comes from the tomorrow string resource.
        nightTitleText.setText(R.string.tomorrow);
        nightDateText.setText(preferences.getString(prefix + "N", ""));
        nightDayText.setText(preferences.getString(prefix + "NS", ""));
        split(preferences.getString(prefix + "F2", ""), nightPick3FirstText, nightPick3LastText);
        nightPick4FirstText.setText(preferences.getString(prefix + "CN1", ""));
        nightPick4LastText.setText(preferences.getString(prefix + "CN2", ""));
    }

    /** Splits a pick-3 as the answer handlers do: "739" shows "7" and "39", a shorter one goes whole into last. */
    public static void split(String number, TextView first, TextView last) {
        // "" or "12" goes whole into last, and first keeps whatever text it already had.
        if (number.length() < 3) {
            last.setText(number);
        } else {
            // Anything longer keeps only three digits: "7391" shows "7" and "39".
            first.setText(number.substring(0, 1));
            last.setText(number.substring(1, 3));
        }
    }
}
