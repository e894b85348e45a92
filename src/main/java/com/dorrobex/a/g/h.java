package com.dorrobex.a.g;

import android.content.res.Resources;

public class h {
    // Pixels to dp by the display's density, rounded to the nearest whole dp
    public static int b(int px) {
        return Math.round(px / Resources.getSystem().getDisplayMetrics().density);
    }
}
