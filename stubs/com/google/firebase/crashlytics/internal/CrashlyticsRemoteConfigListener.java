// Stand-in for Crashlytics' CrashlyticsRemoteConfigListener: a type only.
package com.google.firebase.crashlytics.internal;

public interface CrashlyticsRemoteConfigListener {
}
