// Stand-in for the consent SDK's ConsentRequestParameters and its Builder (no settings used).
package com.google.android.ump;

public class ConsentRequestParameters {

    public static class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
