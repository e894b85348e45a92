/*
 * Stores a string tag on a view under a fixed key, and reports a view's visible size and window
 * position as a JSON object in dp. getViewRect measures with getLocalVisibleRect and
 * getLocationInWindow, converts each number through DensityUtil.pxToDp, and fills a
 * ResultJSONObject.
 */
package com.dorrobex.a.i.e;

import android.graphics.Rect;
import android.view.View;

import com.dorrobex.a.g.DensityUtil;
import com.dorrobex.a.i.c.ResultJSONObject;
import com.dorrobex.timsdk.R;

public class ViewHelper {
    /**
     * The tag is stored under a fixed resource key so it does not clash with the view's plain tag;
     * a non-String value under that key makes the cast throw.
     */
    public static final String getViewTag(View view) {
        return (String) view.getTag(R.attr.actionModeFindDrawable);
    }

    public static final void setViewTag(View view, String tag) {
        view.setTag(R.attr.actionModeFindDrawable, tag);
    }

    // Visible bounds of the view, position taken in window coordinates
    public static Object getViewRect(View view) {
        Rect rect = new Rect();
        // Only the part of the view that is currently visible is measured, so a partly clipped
        // view reports less than its laid-out size.
        view.getLocalVisibleRect(rect);
        int width = DensityUtil.pxToDp(rect.width());
        int height = DensityUtil.pxToDp(rect.height());
        int[] location = new int[2];
        view.getLocationInWindow(location);
        // At density 2, a window location of 40 and 60 px gives x 20 and y 30.
        int x = DensityUtil.pxToDp(location[0]);
        int y = DensityUtil.pxToDp(location[1]);
        ResultJSONObject rectInfo = new ResultJSONObject();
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
