/*
 * Converts a pixel count to dp by dividing by the system display density and rounding.
 */
package com.dorrobex.a.g;

import android.content.res.Resources;

public class DensityUtil {
    // Pixels to dp by the display's density, rounded to the nearest whole dp
    public static int pxToDp(int px) {
        return Math.round(px / Resources.getSystem().getDisplayMetrics().density);
    }
}
