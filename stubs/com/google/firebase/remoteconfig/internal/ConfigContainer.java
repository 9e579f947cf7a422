// Stand-in for Remote Config's ConfigContainer: a type only.
package com.google.firebase.remoteconfig.internal;

public class ConfigContainer {
}
