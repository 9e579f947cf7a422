// Stand-in for Google Mobile Ads' InitializationStatus: the status handed to the init listener
// (this app reads none of it).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
