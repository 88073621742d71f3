/*
 * Feeds fixed display metrics into Dimensions.calculateColumns and checks three things: the
 * landscape count uses the longer side and the portrait count the shorter, whichever way the
 * screen is turned; maxColumns caps them; and dp and px convert both ways.
 */
package alnera.ru.mathlibrary;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.util.DisplayMetrics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DimensionsTest {

    private Columns columnsOn(int width, int height, int maxColumns) {
        Context context = RuntimeEnvironment.getApplication();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Density 2 makes 90 dp equal 180 px. The conversions at the end of the test rely on this
        // density still being set.
        metrics.density = 2f;
        metrics.widthPixels = width;
        metrics.heightPixels = height;
        return Dimensions.calculateColumns(context, maxColumns, 300);
    }

    @Test
    public void columnsForBothSidesWhateverTheOrientation() {
        // An item takes 300 px + 90 dp (180 px) = 480 px.
        for (Columns columns : new Columns[]{columnsOn(1920, 1080, 10), columnsOn(1080, 1920, 10)}) {
            assertEquals(4, columns.getLandscapeColumns());
            assertEquals(2, columns.getPortraitColumns());
        }
        // 1920 / 480 = 4 is cut to maxColumns 3, and 1080 / 480 = 2.25 floors to 2, which is under
        // the cap. On a 400 × 300 screen, 400 / 480 floors to 0.
        Columns capped = columnsOn(1920, 1080, 3);
        assertEquals(3, capped.getLandscapeColumns());
        assertEquals(2, capped.getPortraitColumns());
        assertEquals(0, columnsOn(400, 300, 10).getLandscapeColumns());

        Context context = RuntimeEnvironment.getApplication();
        assertEquals(90f, Dimensions.dpFromPx(context, 180), 0f);
        assertEquals(180f, Dimensions.pxFromDp(context, 90), 0f);
    }
}
