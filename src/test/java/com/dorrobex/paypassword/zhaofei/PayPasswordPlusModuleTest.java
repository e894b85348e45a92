/*
 * Robolectric tests of PayPasswordPlusModule through what a user sees. Each test shows the input
 * overlay in a fresh UZWebView and taps keys on the PasswordKeyboardView with touch events. It
 * then checks the callback results in order, the overlay's presence as the web view's only child,
 * the title and the field's text.
 */
package com.dorrobex.paypassword.zhaofei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.graphics.Color;
import android.inputmethodservice.Keyboard;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayPasswordPlusModuleTest {
    private UZWebView webView;
    private PayPasswordPlusModule module;
    private final List<JSONObject> results = new ArrayList<>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        webView = new UZWebView(activity);
        activity.setContentView(webView);
        module = new PayPasswordPlusModule(webView);
    }

    private void showInput(String params) throws Exception {
        // org.json parses the parameter text leniently, so tests may write unquoted keys and
        // single-quoted strings; every callback result is appended to results in order.
        module.jsmethod_showInput(new UZModuleContext(new JSONObject(params), (ret, err) -> results.add(ret)));
    }

    private String events() {
        StringBuilder events = new StringBuilder();
        for (JSONObject result : results) {
            // Results are joined by their evenType, so an open followed by a finished entry reads
            // "Open Success".
            events.append(result.optString("evenType")).append(' ');
        }
        return events.toString().trim();
    }

    private PasswordKeyboardView keyboard() {
        return webView.findViewById(R.id.view_keyboard);
    }

    private String field() {
        return ((PayPsdInputView) webView.findViewById(R.id.view_password)).getPasswordString();
    }

    private String title() {
        return ((TextView) webView.findViewById(R.id.tv_title)).getText().toString();
    }

    private void press(String label) {
        press(keyboard(), label);
    }

    /** Taps the key that shows this label, as a finger would. */
    public static void press(PasswordKeyboardView keyboard, String label) {
        for (Keyboard.Key key : keyboard.getKeyboard().getKeys()) {
            // String.valueOf turns a missing label into the text null, so a key without a label
            // never matches a digit.
            if (label.equals(String.valueOf(key.label))) {
                // Key positions are relative to the keyboard's padded content area, so the padding
                // is added to hit the key's centre in view coordinates.
                float x = key.x + key.width / 2f + keyboard.getPaddingLeft();
                float y = key.y + key.height / 2f + keyboard.getPaddingTop();
                long time = SystemClock.uptimeMillis();
                // A down and an up 50 ms later at the same point make a tap, which the
                // KeyboardView reports through onKey.
                keyboard.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
                keyboard.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
                return;
            }
        }
        fail("no key " + label);
    }

    private void type(String digits) {
        for (char digit : digits.toCharArray()) {
            press(String.valueOf(digit));
        }
    }

    @Test
    public void sixDigitsGiveSuccessAndCloseTheOverlay() throws Exception {
        showInput("{}");
        assertEquals("Open", events());
        assertEquals(1, webView.getChildCount());
        assertEquals("请输入支付密码", title());
        // The sixth digit completes the default single entry: Success carries the password, and
        // the overlay is removed.
        type("123456");
        assertEquals("Open Success", events());
        assertEquals("123456", results.get(1).getString("password"));
        assertEquals(0, webView.getChildCount());
    }

    @Test
    public void twoValidationComparesTheSecondEntry() throws Exception {
        showInput("{isTwoValidation: true, title: 'Pay', title2: 'Again', textColor: '#f00'}");
        assertEquals("Pay", title());
        assertEquals(Color.RED, ((TextView) webView.findViewById(R.id.tv_title)).getCurrentTextColor());
        // The first full entry only switches the title to title2 and sends nothing.
        type("123456");
        assertEquals("Again", title());
        assertEquals("Open", events());
        type("123456");
        assertEquals("Open Success", events());
        assertEquals("123456", results.get(1).getString("password"));

        // results is not cleared, so the second overlay's events follow the first's; a mismatch
        // sends Difference, restores the first title, empties the field and keeps the overlay
        // open.
        showInput("{isTwoValidation: true, title: 'Pay', title2: 'Again'}");
        type("123456");
        type("654321");
        assertEquals("Open Success Open Difference", events());
        assertEquals("Pay", title());
        assertEquals("", field());
        assertEquals(1, webView.getChildCount());
    }

    @Test
    public void closeButtonClosesAndCanBeHidden() throws Exception {
        showInput("{}");
        webView.findViewById(R.id.img_close).performClick();
        assertEquals("Open Close", events());
        assertEquals(0, webView.getChildCount());

        showInput("{isShowClose: false}");
        // The button is INVISIBLE, not GONE, so it still takes up its space.
        assertEquals(View.INVISIBLE, webView.findViewById(R.id.img_close).getVisibility());
    }

    @Test
    public void deleteTakesOffTheLastDigitOnly() throws Exception {
        showInput("{}");
        type("12");
        // Found by its label, this is the keyboard's delete key; deleting on an empty field leaves
        // the field empty and sends no event.
        press("删除");
        assertEquals("1", field());
        press("删除");
        press("删除");
        assertEquals("", field());
        assertEquals("Open", events());
    }

    @Test
    public void secondShowInputLeavesOneOverlay() throws Exception {
        showInput("{}");
        showInput("{}");
        // Showing the overlay again replaces it instead of stacking a second one.
        assertEquals(1, webView.getChildCount());
    }

    @Test
    public void shuffledKeysHoldEachDigitOnceAndTypeWhatTheyShow() throws Exception {
        showInput("{isOpenShuffle: true}");
        TreeSet<String> labels = new TreeSet<>();
        for (Keyboard.Key key : keyboard().getKeyboard().getKeys()) {
            // Every digit key must send the digit it shows, and the sorted set must hold all ten
            // digits, so a repeated digit would shrink the set.
            if (key.codes[0] >= '0' && key.codes[0] <= '9') {
                assertEquals(String.valueOf((char) key.codes[0]), String.valueOf(key.label));
                labels.add(String.valueOf(key.label));
            }
        }
        assertEquals("[0, 1, 2, 3, 4, 5, 6, 7, 8, 9]", labels.toString());
        // Pressing by label shows that the shuffled code follows the label.
        press("7");
        assertEquals("7", field());
    }
}
