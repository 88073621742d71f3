/*
 * Runnable that, when run, passes the stored result to zzak's static access$5200 together with the
 * owner's zzev field.
 */
package com.google.android.gms.cast;

final class ResultUpdateRunnable implements Runnable {
    private final zzay owner;
    private final com.google.android.gms.cast.internal.zzb result;

    ResultUpdateRunnable(zzay owner, com.google.android.gms.cast.internal.zzb result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void run() {
        zzak.access$5200(owner.zzev, result);
    }
}
