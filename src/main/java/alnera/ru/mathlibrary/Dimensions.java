/*
 * Converts between dp and pixels using the screen density, and works out how many items of a given
 * width fit along the long and the short side of the screen.
 */
package alnera.ru.mathlibrary;

import android.content.Context;
import android.util.DisplayMetrics;

public class Dimensions {
    public static float dpFromPx(Context context, int px) {
        // With density 2.0, 100 px becomes 50 dp; the result is fractional, not rounded.
        return px / context.getResources().getDisplayMetrics().density;
    }

    public static float pxFromDp(Context context, int dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }


    public static Columns calculateColumns(Context context, int maxColumns, float widthItem) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int widthDevice = displayMetrics.widthPixels;
        int heightDevice = displayMetrics.heightPixels;
        // Swap so widthDevice is always the longer side (landscape) and heightDevice the shorter
        // (portrait), whatever the current orientation.
        if (widthDevice <= heightDevice) {
            int swap = widthDevice;
            widthDevice = heightDevice;
            heightDevice = swap;
        }
        // Each item is padded by 90 dp; at density 2.0 an item of 300 px needs 480 px.
        float rectSize = widthItem + Dimensions.pxFromDp(context, 90);
        return new Columns(calculateColumns(widthDevice, maxColumns, rectSize),
                calculateColumns(heightDevice, maxColumns, rectSize));
    }

    private static int calculateColumns(int sideLength, int maxColumns, float rectSize) {
        // Truncates toward zero; a side of 1920 px with rectSize 480 gives 4, capped to 3 when
        // maxColumns is 3. A side shorter than rectSize gives 0.
        return Math.min((int)(sideLength / rectSize), maxColumns);
    }
}
