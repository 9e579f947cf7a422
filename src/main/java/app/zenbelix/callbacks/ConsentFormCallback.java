/*
 * Logs the outcome of gathering consent. A non-null L2.i_2 is logged as an error with its a and b
 * fields, and a null one is logged as success. Nothing is logged once the activity's binding is
 * null.
 */
package app.zenbelix.callbacks;

import android.util.Log;

import com.fenmevex.bolitacubana.MainActivity;

public final class ConsentFormCallback implements L2.b_2 {

    public final MainActivity activity;

    public ConsentFormCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(final L2.i_2 formError) {
        if (activity.binding != null) {
            if (formError != null) {
                Log.d("ConsentForm", "Consent Error");
                Log.w("ConsentForm", (formError.a + ": " + formError.b));
            } else {
                Log.d("ConsentForm", "Consent From Gathered");
            }
        }
    }

}
