/*
 * Robolectric checks of ViewHelper. The tag starts as null and comes back under its own key.
 * getViewRect reports a laid-out view of 200 by 100 px in dp at xhdpi, where the density is 2.
 */
package com.dorrobex.a.i.e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class ViewTagAndRectTest {

    @Test
    public void viewTagComesBackAndIsNullWhenUnset() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        View view = new View(activity);
        // A fresh view holds nothing under the tag key, so the cast of null gives null.
        assertNull(ViewHelper.getViewTag(view));
        ViewHelper.setViewTag(view, "frame-1");
        assertEquals("frame-1", ViewHelper.getViewTag(view));
    }

    @Test
    public void viewRectIsInDp() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        FrameLayout root = new FrameLayout(activity);
        View view = new View(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(200, 100);
        params.leftMargin = 40;
        params.topMargin = 60;
        root.addView(view, params);
        activity.setContentView(root);
        // Idling runs the pending layout, so the view gets its size and position.
        shadowOf(Looper.getMainLooper()).idle();

        int[] location = new int[2];
        // The window location includes the margins plus whatever sits above the content, so the
        // expected x and y come from the view itself rather than from 40 and 60.
        view.getLocationInWindow(location);
        JSONObject rect = (JSONObject) ViewHelper.getViewRect(view);
        // Halving and rounding mirrors pxToDp at density 2.
        int x = Math.round(location[0] / 2f);
        int y = Math.round(location[1] / 2f);
        assertEquals(x, rect.getInt("x"));
        assertEquals(y, rect.getInt("y"));
        assertEquals(x, rect.getInt("left"));
        assertEquals(y, rect.getInt("top"));
        assertEquals(100, rect.getInt("width"));
        assertEquals(50, rect.getInt("height"));
        assertEquals(x + 100, rect.getInt("right"));
        assertEquals(y + 50, rect.getInt("bottom"));
    }
}
