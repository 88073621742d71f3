package com.google.android.gms.cast.internal;

/**
 * Stand-in for Google Play Services' Cast device-status response; the real one is not served by
 * the registries here.
 */
public class zzu {
}
