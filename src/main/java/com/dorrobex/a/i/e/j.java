package com.dorrobex.a.i.e;

import android.graphics.Rect;
import android.view.View;

import com.dorrobex.timsdk.R;

public class j {
    /**
     * The tag is stored under a fixed resource key so it does not clash with the view's plain tag;
     * a non-String value under that key makes the cast throw.
     */
    public static final String getViewTag(View view) {
        return (String) view.getTag(R.attr.actionModeFindDrawable);
    }

    public static final void setViewTag(View view, String str) {
        view.setTag(R.attr.actionModeFindDrawable, str);
    }

    // Visible bounds of the view, position taken in window coordinates
    public static Object getViewRect(View view) {
        Rect rect = new Rect();
        view.getLocalVisibleRect(rect);
        int width = com.dorrobex.a.g.h.b(rect.width());
        int height = com.dorrobex.a.g.h.b(rect.height());
        int[] location = new int[2];
        view.getLocationInWindow(location);
        int x = com.dorrobex.a.g.h.b(location[0]);
        int y = com.dorrobex.a.g.h.b(location[1]);
        com.dorrobex.a.i.c.j rectInfo = new com.dorrobex.a.i.c.j();
        rectInfo.put("x", x);
        rectInfo.put("y", y);
        rectInfo.put("left", x);
        rectInfo.put("top", y);
        // Right and bottom add the converted size to the converted position, so all eight values
        // share one unit.
        rectInfo.put("right", x + width);
        rectInfo.put("bottom", y + height);
        rectInfo.put("width", width);
        rectInfo.put("height", height);
        return rectInfo;
    }
}
