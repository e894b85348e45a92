/*
 * A KeyboardView that loads a fixed digit layout and acts as its own action listener. It turns
 * each key into a call on an IOnKeyboardListener: a digit arrives as a one-character string and
 * the delete key as a delete event, and every other key is ignored. shuffleKeyboard can reorder
 * the digits after construction, and it rewrites both the code and the label of each digit key, so
 * a shuffled key sends the digit it shows.
 */
package com.dorrobex.paypassword.zhaofei;

import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The password's own digit keyboard: digit keys insert their digit, the delete key deletes.
 */
public class PasswordKeyboardView extends KeyboardView implements KeyboardView.OnKeyboardActionListener {
    private IOnKeyboardListener mOnKeyboardListener;

    public PasswordKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setKeyboard(new Keyboard(context, R.xml.keyboard_number_password));
        // No enlarged preview pops up over a pressed key.
        setPreviewEnabled(false);
        setOnKeyboardActionListener(this);
    }

    /**
     * Puts the ten digits on the ten digit keys in a random order, code and label together.
     */
    public void shuffleKeyboard() {
        List<Keyboard.Key> digitKeys = new ArrayList<>();
        for (Keyboard.Key key : getKeyboard().getKeys()) {
            // Keys are picked by their current code, so a second shuffle still finds the same
            // digit keys.
            if (isDigit(key.codes[0])) {
                digitKeys.add(key);
            }
        }
        List<Integer> digits = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            digits.add(i);
        }
        Collections.shuffle(digits);
        for (int i = 0; i < digitKeys.size(); i++) {
            Keyboard.Key key = digitKeys.get(i);
            // For example, digit 7 becomes code '0' + 7, the character '7', which onKey turns back
            // into the string "7".
            key.codes = new int[]{'0' + digits.get(i)};
            key.label = String.valueOf(digits.get(i));
        }
        // The labels changed in place, so every key is redrawn.
        invalidateAllKeys();
    }

    public void setIOnKeyboardListener(IOnKeyboardListener listener) {
        this.mOnKeyboardListener = listener;
    }

    private static boolean isDigit(int code) {
        return code >= '0' && code <= '9';
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        if (primaryCode == Keyboard.KEYCODE_DELETE) {
            this.mOnKeyboardListener.onDeleteKeyEvent();
        } else if (isDigit(primaryCode)) {
            this.mOnKeyboardListener.onInsertKeyEvent(String.valueOf((char) primaryCode));
        }
    }

    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void onText(CharSequence text) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }

    public interface IOnKeyboardListener {
        void onInsertKeyEvent(String digit);

        void onDeleteKeyEvent();
    }
}
