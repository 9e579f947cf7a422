// Stand-in for the consent SDK's ConsentInformation: answers at once, with no network; no
// consent form is available and ads may be requested.
package com.google.android.ump;

import android.app.Activity;

public class ConsentInformation {

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            L2.e_2 onSuccess, L2.d_2 onFailure) {
        onSuccess.onConsentInfoUpdateSuccess();
    }

    public boolean isConsentFormAvailable() {
        return false;
    }

    public boolean canRequestAds() {
        return true;
    }
}
