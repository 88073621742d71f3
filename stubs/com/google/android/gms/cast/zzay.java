package com.google.android.gms.cast;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.cast.internal.zzb;
import com.google.android.gms.cast.internal.zzu;

/**
 * Stand-in for Google Play Services' Cast client listener, which is not served by the registries
 * here. It posts each result or response for its client on the main looper.
 */
class zzay {
    final zzak zzev;
    private final Handler handler = new Handler(Looper.getMainLooper());

    zzay(zzak client) {
        this.zzev = client;
    }

    void onApplicationStatus(zzb result) {
        handler.post(new ResultUpdateRunnable(this, result));
    }

    void onDeviceStatus(zzu response) {
        handler.post(new StatusUpdateRunnable(this, response));
    }
}
