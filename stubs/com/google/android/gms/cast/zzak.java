package com.google.android.gms.cast;

import com.google.android.gms.cast.internal.zzb;
import com.google.android.gms.cast.internal.zzu;

/**
 * Stand-in for Google Play Services' Cast client, which is not served by the registries here. It
 * keeps the latest application-status result and device-status response handed to it.
 */
class zzak {
    zzb applicationStatus;
    zzu deviceStatus;

    static void access$5200(zzak client, zzb result) {
        client.applicationStatus = result;
    }

    static void access$5300(zzak client, zzu response) {
        client.deviceStatus = response;
    }
}
