/*
 * Dialog button listener whose type decides both the action and how target and payload are cast.
 * Type 0 opens the payload string as a URL. Types 1 and 2 save it as a hidden message. Any other
 * type runs a SearchFragment search with the spinner's selected text and the picked date.
 */
package app.zenbelix.callbacks;

import android.widget.Spinner;

import com.fenmevex.bolitacubana.MainActivity;
import com.fenmevex.bolitacubana.ui.search.SearchFragment;

import java.util.Calendar;

public final class SelectionClickListener implements android.content.DialogInterface.OnClickListener {

    public final int type;
    public final Object target;
    /**
     * A String for types 0 to 2 and a Spinner for the search type.
     */
    public final Object payload;

    public SelectionClickListener(final int type, final Object target, final Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(final android.content.DialogInterface dialog, final int which) {
        switch (type) {
            case 0:
                ((MainActivity) target).openUrl((String) payload);
                break;
            case 1:
                ((MainActivity) target).saveHiddenMessage((String) payload);
                break;
            case 2:
                ((MainActivity) target).saveHiddenMessage((String) payload);
                break;
            default:
                SearchFragment fragment = (SearchFragment) target;
                int day = fragment.datePicker.getDayOfMonth();
                // DatePicker months are zero-based, matching Calendar.set, so month 2 means March
                // on both sides.
                int month = fragment.datePicker.getMonth();
                int year = fragment.datePicker.getYear();
                // getInstance() starts from the current time, so the current hour, minute, second
                // and millisecond stay in selectedDate; only year, month and day are replaced.
                Calendar calendar = Calendar.getInstance();
                calendar.set(year, month, day);
                long selectedDate = calendar.getTimeInMillis();
                fragment.search(((Spinner) payload).getSelectedItem().toString(), selectedDate);
                break;
        }
    }
}
