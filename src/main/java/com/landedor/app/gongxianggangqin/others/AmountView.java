/*
 * Builds its three children in code: a minus button, a centred number and a plus button, sized in
 * dp. Taps go to onClick, which changes amount, rewrites the text and then tells the listener.
 * amount is the one source of the value, and the TextView only mirrors it.
 */
package com.landedor.app.gongxianggangqin.others;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Quantity picker: a "-" button, the number and a "+" button (children 0, 1 and 2). The number
 * never goes below 1. Only taps on the buttons call the listener; setAmount does not.
 */
public class AmountView extends LinearLayout implements View.OnClickListener {
    /**
     * Starts at 1, matching the text set at the end of the constructor.
     */
    private int amount = 1;
    private OnAmountChangeListener listener;
    private final Button decrease;
    private final Button increase;
    private final TextView number;

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // dp(30) is 30 pixels at density 1 and 90 at density 3; both buttons are squares of this
        // size.
        int size = dp(30);
        decrease = new Button(context);
        decrease.setText("-");
        decrease.setPadding(0, 0, 0, 0);
        decrease.setOnClickListener(this);
        addView(decrease, new LayoutParams(size, size));
        number = new TextView(context);
        number.setGravity(Gravity.CENTER);
        number.setTextColor(Color.BLACK);
        number.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        addView(number, new LayoutParams(dp(40), size));
        increase = new Button(context);
        increase.setText("+");
        increase.setPadding(0, 0, 0, 0);
        increase.setOnClickListener(this);
        addView(increase, new LayoutParams(size, size));
        // Without this, the number would stay blank until the first tap or setAmount.
        number.setText(String.valueOf(amount));
    }

    private int dp(int value) {
        // Adding 0.5 before the int cast rounds to nearest: 15dp at density 1.5 is 22.5, plus 0.5
        // is 23.0, giving 23 instead of the truncated 22.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setOnAmountChangeListener(OnAmountChangeListener listener) {
        this.listener = listener;
    }

    public int getAmount() {
        return amount;
    }

    /**
     * No bound is applied here, so 0 or a negative value is shown as given; a later minus tap then
     * returns early because amount <= 1.
     */
    public void setAmount(int amount) {
        this.amount = amount;
        number.setText(String.valueOf(amount));
    }

    @Override
    public void onClick(View v) {
        if (v == decrease) {
            // At 1 the tap is dropped entirely: the text is not rewritten and the listener is not
            // called, so a tap never reports a value below 1.
            if (amount <= 1) {
                return;
            }
            amount--;
        } else if (v == increase) {
            // No upper bound is applied; a listener can cap the value by calling setAmount, which
            // does not notify again.
            amount++;
        }
        number.setText(String.valueOf(amount));
        // Runs after the text is updated, so a listener that reads the view sees the new value.
        if (listener != null) {
            listener.onAmountChange(this, amount);
        }
    }

    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }
}
