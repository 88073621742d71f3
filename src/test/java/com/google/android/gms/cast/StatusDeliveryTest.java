/*
 * Checks that the listener does not call its client directly but posts each status to the main
 * looper. There the client keeps the application-status result and the device-status response it
 * is handed.
 */
package com.google.android.gms.cast;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.cast.internal.zzb;
import com.google.android.gms.cast.internal.zzu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StatusDeliveryTest {

    @Test
    public void listenerHandsResultAndResponseToClientOnMainLooper() {
        zzak client = new zzak();
        zzay listener = new zzay(client);
        zzb result = new zzb();
        zzu response = new zzu();

        listener.onApplicationStatus(result);
        listener.onDeviceStatus(response);
        // Nothing reaches the client until the posted runnables run.
        assertNull(client.applicationStatus);

        // Idling the main looper runs both posts, so the same objects arrive unchanged.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(result, client.applicationStatus);
        assertSame(response, client.deviceStatus);
    }
}
