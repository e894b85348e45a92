/*
 * An EditText that paints its own field: a rounded box split into maxCount cells by divider lines,
 * with one filled circle for each character typed. It reports only when exactly maxCount
 * characters are present. With no compare password it reports the entry as finished. Once
 * setComparePassword holds a non-empty value, a full entry is reported either as equal to that
 * value or as different, with both strings.
 */
package com.dorrobex.paypassword.zhaofei;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The password field: a box split into maxCount cells, with one filled circle for each character
 * entered; the digits themselves are never drawn.
 */
public class PayPsdInputView extends EditText {
    private int maxCount;
    private float radius;
    private float rectAngle;
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private onPasswordListener mListener;
    private String mComparePassword = "";

    public PayPsdInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PayPsdInputView);
        this.maxCount = a.getInt(R.styleable.PayPsdInputView_maxCount, 6);
        this.radius = a.getDimension(R.styleable.PayPsdInputView_radius, 6 * density);
        this.rectAngle = a.getDimension(R.styleable.PayPsdInputView_rectAngle, 4 * density);
        this.circlePaint.setColor(a.getColor(R.styleable.PayPsdInputView_circleColor, Color.BLACK));
        this.linePaint.setColor(a.getColor(R.styleable.PayPsdInputView_divideLineColor, Color.GRAY));
        this.linePaint.setStrokeWidth(a.getDimension(R.styleable.PayPsdInputView_divideLineWidth, density));
        a.recycle();
        this.linePaint.setStyle(Paint.Style.STROKE);
        // With the background and the cursor removed, only what onDraw paints is seen.
        setBackground(null);
        setCursorVisible(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is never called, so the text itself is not painted.
        float width = getWidth();
        float height = getHeight();
        float cell = width / this.maxCount;
        // Half the stroke width insets the box so its outline is not cut off at the view's edges;
        // a 2 px line gives a box from 1 to width - 1.
        float inset = this.linePaint.getStrokeWidth() / 2;
        canvas.drawRoundRect(new RectF(inset, inset, width - inset, height - inset), this.rectAngle, this.rectAngle, this.linePaint);
        for (int i = 1; i < this.maxCount; i++) {
            canvas.drawLine(cell * i, 0, cell * i, height, this.linePaint);
        }
        for (int i = 0; i < length(); i++) {
            // Circle i is centred in cell i; a width of 600 with six cells gives cells of 100 and
            // centres at 50, 150, 250 and so on.
            canvas.drawCircle(cell * i + cell / 2, height / 2, this.radius, this.circlePaint);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // The listener is set only after construction, so the empty text set then reports nothing.
        if (this.mListener == null || text.length() != this.maxCount) {
            return;
        }
        String password = text.toString();
        // An empty compare password means a first entry; text that is too short or too long has
        // already returned above.
        if (this.mComparePassword.isEmpty()) {
            this.mListener.inputFinished(password);
        } else if (this.mComparePassword.equals(password)) {
            this.mListener.onEqual(password);
        } else {
            this.mListener.onDifference(this.mComparePassword, password);
        }
    }

    public void setComparePasswordListener(onPasswordListener listener) {
        this.mListener = listener;
    }

    public String getPasswordString() {
        return getText().toString();
    }

    public void setComparePassword(String comparePassword) {
        this.mComparePassword = comparePassword;
    }

    public void cleanPsd() {
        // Emptying the text runs onTextChanged with length zero, which reports nothing while
        // maxCount is above zero.
        setText("");
    }

    public interface onPasswordListener {
        void onDifference(String frontPassword, String backPassword);

        void onEqual(String password);

        void inputFinished(String password);
    }
}
