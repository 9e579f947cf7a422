/*
 * Holds the views of the Georgia results screen and fills them from values saved earlier. The
 * three draw blocks include the same results_block layout, so each lookup is scoped to its block
 * view. showCached reads a fixed set of preference keys for each draw and leaves a field empty
 * when its key is missing. Pick-3 numbers go through ResultsBinding.split, so this screen splits
 * them the same way as the Florida and New York screens.
 */
package databinding;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenmevex.bolitacubana.R;

/**
 * The views of fragment_georgia: midday, evening and night blocks (results_block; centena and fijo
 * are the pick-3 split, corrido1/2 the pick-4 halves), the refresh button and the seven-day button.
 */
public class GeorgiaBinding {
    public final View root;
    /**
     * The same id is used by the shared results layouts, hence the Florida name.
     */
    public final SwipeRefreshLayout swipeRefresh;
    public final View refreshButton;
    public final View sevenDaysButton;

    public final TextView midDate;
    public final TextView midTitle;
    public final TextView midDay;
    public final TextView midCentena;
    public final TextView midFijo;
    public final TextView midCorrido1;
    public final TextView midCorrido2;

    public final TextView eveDate;
    public final TextView eveTitle;
    public final TextView eveDay;
    public final TextView eveCentena;
    public final TextView eveFijo;
    public final TextView eveCorrido1;
    public final TextView eveCorrido2;

    public final TextView nightDate;
    public final TextView nightTitle;
    public final TextView nightDay;
    public final TextView nightCentena;
    public final TextView nightFijo;
    public final TextView nightCorrido1;
    public final TextView nightCorrido2;

    public GeorgiaBinding(View root) {
        this.root = root;
        swipeRefresh = root.findViewById(R.id.view_id_florida);
        refreshButton = root.findViewById(R.id.refresh_button);
        sevenDaysButton = root.findViewById(R.id.seven_days_button);

        // Searching the block rather than root matters: the ids repeat in every block, and
        // root.findViewById would always return the midday copy.
        View mid = root.findViewById(R.id.mid_block);
        midDate = mid.findViewById(R.id.draw_date);
        midTitle = mid.findViewById(R.id.draw_title);
        midDay = mid.findViewById(R.id.draw_day);
        midCentena = mid.findViewById(R.id.pick3_first);
        midFijo = mid.findViewById(R.id.pick3_last);
        midCorrido1 = mid.findViewById(R.id.pick4_first);
        midCorrido2 = mid.findViewById(R.id.pick4_last);

        // The evening block is looked up the same way.
        View eve = root.findViewById(R.id.eve_block);
        eveDate = eve.findViewById(R.id.draw_date);
        eveTitle = eve.findViewById(R.id.draw_title);
        eveDay = eve.findViewById(R.id.draw_day);
        eveCentena = eve.findViewById(R.id.pick3_first);
        eveFijo = eve.findViewById(R.id.pick3_last);
        eveCorrido1 = eve.findViewById(R.id.pick4_first);
        eveCorrido2 = eve.findViewById(R.id.pick4_last);

        // The night block is looked up the same way.
        View night = root.findViewById(R.id.night_block);
        nightDate = night.findViewById(R.id.draw_date);
        nightTitle = night.findViewById(R.id.draw_title);
        nightDay = night.findViewById(R.id.draw_day);
        nightCentena = night.findViewById(R.id.pick3_first);
        nightFijo = night.findViewById(R.id.pick3_last);
        nightCorrido1 = night.findViewById(R.id.pick4_first);
        nightCorrido2 = night.findViewById(R.id.pick4_last);
    }

    /**
     * Shows the values the last good answer left in the preferences (gD.. midday, gMD.. evening,
     * gN.. night).
     */
    public void showCached(SharedPreferences preferences) {
        // A key that was never saved shows an empty string.
        midTitle.setText(R.string.georgia_midday);
        midDate.setText(preferences.getString("gD", ""));
        midDay.setText(preferences.getString("gDS", ""));
        // "739" saved under gF1 shows centena "7" and fijo "39".
        ResultsBinding.split(preferences.getString("gF1", ""), midCentena, midFijo);
        midCorrido1.setText(preferences.getString("gCD1", ""));
        midCorrido2.setText(preferences.getString("gCD2", ""));

        eveTitle.setText(R.string.georgia_evening);
        eveDate.setText(preferences.getString("gMD", ""));
        eveDay.setText(preferences.getString("gMDS", ""));
        // The evening pick-3 comes from gMF1; its other keys carry the gM prefix.
        ResultsBinding.split(preferences.getString("gMF1", ""), eveCentena, eveFijo);
        eveCorrido1.setText(preferences.getString("gMCD1", ""));
        eveCorrido2.setText(preferences.getString("gMCD2", ""));

        nightTitle.setText(R.string.georgia_night);
        nightDate.setText(preferences.getString("gN", ""));
        nightDay.setText(preferences.getString("gNS", ""));
        // The night pick-3 comes from gF2, not from a gN key.
        ResultsBinding.split(preferences.getString("gF2", ""), nightCentena, nightFijo);
        nightCorrido1.setText(preferences.getString("gCN1", ""));
        nightCorrido2.setText(preferences.getString("gCN2", ""));
    }
}
