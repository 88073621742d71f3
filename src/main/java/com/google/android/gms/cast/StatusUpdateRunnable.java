/*
 * Runnable that, when run, passes the stored response to zzak's static access$5300 together with
 * the owner's zzev field.
 */
package com.google.android.gms.cast;

final class StatusUpdateRunnable implements Runnable {
    private final zzay owner;
    private final com.google.android.gms.cast.internal.zzu response;

    StatusUpdateRunnable(zzay owner, com.google.android.gms.cast.internal.zzu response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public final void run() {
        zzak.access$5300(owner.zzev, response);
    }
}
