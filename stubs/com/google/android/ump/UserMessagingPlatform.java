// Stand-in for the consent SDK's UserMessagingPlatform: hands out the stand-in ConsentInformation.
package com.google.android.ump;

import android.content.Context;

public final class UserMessagingPlatform {
    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation();
    }
}
