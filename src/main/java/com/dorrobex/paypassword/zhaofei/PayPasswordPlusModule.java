/*
 * Shows a numeric pay-password overlay for a JavaScript page and sends what the user does back
 * through the caller's module context. jsmethod_showInput builds the view, makes the keyboard
 * view's key presses edit the password field and keeps the context. The field then calls
 * inputFinished, onEqual or onDifference through the listener registered on it. In two-step mode
 * the first entry is held as the compare password and must be typed again. Open, Close, Difference
 * and Success are all sent with success(..., false), so one callback keeps firing for each of
 * them.
 */
package com.dorrobex.paypassword.zhaofei;

import android.graphics.Color;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.uzmap.pkg.uzcore.UZResourcesIDFinder;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONException;
import org.json.JSONObject;

public class PayPasswordPlusModule extends UZModule implements PayPsdInputView.onPasswordListener, View.OnTouchListener {
    private boolean isOpenShuffle = false;
    private PasswordKeyboardView mKeyboard;
    private PayPsdInputView mPassword;
    private TextView mTitle;
    /**
     * Context of the most recent showInput call; the listener callbacks report through it because
     * they receive no context of their own.
     */
    private UZModuleContext openViewContext;
    private String oneTitle;
    private View passwordView;
    private String twoTitle;
    /**
     * When true, a finished entry is not reported yet but becomes the compare password for a
     * second entry.
     */
    private boolean isTwoValidation = false;

    public PayPasswordPlusModule(UZWebView webView) {
        super(webView);
    }

    /**
     * Only one overlay exists at a time: each call replaces any view still shown and resets the
     * options from the new call.
     */
    public void jsmethod_showInput(final UZModuleContext moduleContext) {
        this.openViewContext = moduleContext;
        this.oneTitle = moduleContext.optString("title", "请输入支付密码");
        this.isTwoValidation = moduleContext.optBoolean("isTwoValidation", false);
        this.twoTitle = moduleContext.optString("title2", "再次输入支付密码");
        String textColor = moduleContext.optString("textColor", "#4ec1e8");
        double textSize = moduleContext.optDouble("textSize", 16.0d);
        this.isOpenShuffle = moduleContext.optBoolean("isOpenShuffle", false);
        boolean isShowClose = moduleContext.optBoolean("isShowClose", true);
        // Removing the old view first stops a second call from stacking two overlays that both
        // cover the screen.
        if (this.passwordView != null) {
            removeViewFromCurWindow(this.passwordView);
            this.passwordView = null;
        }
        this.passwordView = LayoutInflater.from(context()).inflate(UZResourcesIDFinder.getResLayoutID("mo_view_password"), null);
        this.passwordView.setOnTouchListener(this);
        this.mPassword = this.passwordView.findViewById(R.id.view_password);
        // TYPE_NULL keeps the system soft keyboard closed; digits arrive only through the keyboard
        // view.
        this.mPassword.setInputType(InputType.TYPE_NULL);
        // TextView applies its filters to setText too, so a seventh digit appended by the keyboard
        // listener is dropped.
        this.mPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        this.mPassword.setComparePasswordListener(this);
        ImageView imgClose = this.passwordView.findViewById(R.id.img_close);
        if (!isShowClose) {
            // INVISIBLE hides the button but keeps its space in the layout.
            imgClose.setVisibility(View.INVISIBLE);
        }
        // The close button reports through this call's own context rather than openViewContext;
        // both are the same unless showInput is called again.
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeViewFromCurWindow(passwordView);
                passwordView = null;
                successPublic(moduleContext, "Close");
            }
        });
        this.mTitle = this.passwordView.findViewById(R.id.tv_title);
        this.mKeyboard = this.passwordView.findViewById(R.id.view_keyboard);
        // Shuffling once here randomises the key order for the first entry; inputFinished shuffles
        // again for the second.
        if (this.isOpenShuffle) {
            this.mKeyboard.shuffleKeyboard();
        }
        this.mKeyboard.setIOnKeyboardListener(new PasswordKeyboardView.IOnKeyboardListener() {
            @Override
            public void onInsertKeyEvent(String digit) {
                mPassword.setText(mPassword.getPasswordString() + digit);
            }

            @Override
            public void onDeleteKeyEvent() {
                String passwordString = mPassword.getPasswordString();
                // The empty check avoids substring(0, -1), which would throw when delete is
                // pressed on an empty field.
                if (!TextUtils.isEmpty(passwordString)) {
                    mPassword.setText(passwordString.substring(0, passwordString.length() - 1));
                }
            }
        });
        this.mTitle.setText(this.oneTitle);
        // Only values starting with '#' are parsed, the short #rgb form widened to #rrggbb first; a
        // malformed one such as "#zz" still makes parseColor throw.
        if (!TextUtils.isEmpty(textColor) && textColor.startsWith("#")) {
            // For example, "#4ec" becomes "#44eecc", while a six- or eight-digit value passes
            // through unchanged.
            this.mTitle.setTextColor(Color.parseColor(textColor.replaceAll("^#(.)(.)(.)$", "#$1$1$2$2$3$3")));
        }
        // Zero or a negative size leaves the layout's default size.
        if (textSize > 0.0d) {
            this.mTitle.setTextSize((float) textSize);
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = 0;
        params.topMargin = 0;
        insertViewToCurWindow(this.passwordView, params);
        successPublic(moduleContext, "Open");
    }

    /**
     * Clearing the compare password sends the user back to first-entry mode, so the next full
     * entry starts the two-step check again.
     */
    @Override
    public void onDifference(String frontPassword, String backPassword) {
        this.mPassword.setComparePassword("");
        this.mPassword.cleanPsd();
        this.mTitle.setText(this.oneTitle);
        successPublic(this.openViewContext, "Difference");
    }

    /**
     * The overlay is closed only after Success is sent, and passwordView is nulled so a later
     * showInput has nothing to remove.
     */
    @Override
    public void onEqual(String password) {
        this.mPassword.setComparePassword("");
        this.mPassword.cleanPsd();
        this.mTitle.setText(this.oneTitle);
        successPublic(this.openViewContext, "Success", "password", password);
        removeViewFromCurWindow(this.passwordView);
        this.passwordView = null;
    }

    @Override
    public void inputFinished(String password) {
        this.mPassword.cleanPsd();
        // In two-step mode the field is cleared and the first password is stored for comparison,
        // and nothing is reported until onEqual or onDifference.
        if (this.isTwoValidation) {
            if (this.isOpenShuffle) {
                this.mKeyboard.shuffleKeyboard();
            }
            this.mPassword.setComparePassword(password);
            this.mTitle.setText(this.twoTitle);
            return;
        }
        // The compare password is reset so a leftover value cannot turn the next single entry into
        // a comparison.
        this.mPassword.setComparePassword("");
        this.mTitle.setText(this.oneTitle);
        successPublic(this.openViewContext, "Success", "password", password);
        removeViewFromCurWindow(this.passwordView);
        this.passwordView = null;
    }

    public void successPublic(UZModuleContext moduleContext) {
        successPublic(moduleContext, true);
    }

    public void successPublic(UZModuleContext moduleContext, boolean status) {
        JSONObject ret = new JSONObject();
        try {
            ret.put("status", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (moduleContext != null) {
            moduleContext.success(ret, false);
        }
    }

    /**
     * The extra pair is added only when key is non-empty, so a null key yields just {"status":
     * true}.
     */
    public void successPublic(UZModuleContext moduleContext, String key, Object value) {
        JSONObject ret = new JSONObject();
        try {
            ret.put("status", true);
            if (!TextUtils.isEmpty(key)) {
                ret.put(key, value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (moduleContext != null) {
            moduleContext.success(ret, false);
        }
    }

    public void successPublic(UZModuleContext moduleContext, String evenType) {
        successPublic(moduleContext, evenType, null, null);
    }

    /**
     * The result is {"status": true, "evenType": evenType} plus the optional key; for example, a
     * matched password gives evenType "Success" and key "password".
     */
    public void successPublic(UZModuleContext moduleContext, String evenType, String key, Object value) {
        JSONObject ret = new JSONObject();
        try {
            ret.put("status", true);
            ret.put("evenType", evenType);
            if (!TextUtils.isEmpty(key)) {
                ret.put(key, value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (moduleContext != null) {
            moduleContext.success(ret, false);
        }
    }

    /**
     * Unlike the other variants, the caller chooses whether the callback is released after this
     * result.
     */
    public void successPublic(UZModuleContext moduleContext, String evenType, boolean autoCancel) {
        JSONObject ret = new JSONObject();
        try {
            ret.put("status", true);
            ret.put("evenType", evenType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (moduleContext != null) {
            moduleContext.success(ret, autoCancel);
        }
    }

    /**
     * The status flag and the message go into two separate objects, the second passed as the error
     * argument of error().
     */
    public void errorPulbic(UZModuleContext moduleContext, String errorMsg) {
        JSONObject ret = new JSONObject();
        JSONObject err = new JSONObject();
        try {
            ret.put("status", false);
            err.put("msg", errorMsg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (moduleContext != null) {
            moduleContext.error(ret, err, false);
        }
    }

    // Consume all touches so they do not reach the views beneath the overlay
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
