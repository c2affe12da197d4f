/*
 * A blue header bar with a back control on the left that finishes the hosting activity and a
 * centred title set through setMiddleTitle.
 */
package com.belbevik.core.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TitleBar extends FrameLayout {
    private final TextView left = new TextView(getContext());
    private final TextView middle = new TextView(getContext());

    public TitleBar(Context context, AttributeSet attrs) {
        // The AttributeSet constructor lets the bar be inflated from a layout.
        super(context, attrs);
        setBackgroundColor(Color.parseColor("#1E88E5"));
        // The padding values are raw pixels, not dp.
        setPadding(24, 36, 24, 36);
        left.setText("返回");
        left.setTextColor(Color.WHITE);
        // The view's context must be the Activity itself for this cast to succeed.
        left.setOnClickListener(v -> ((Activity) getContext()).finish());
        addView(left);
        middle.setTextColor(Color.WHITE);
        middle.setTextSize(18);
        addView(middle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setLeftGone() {
        // GONE also frees the space the back control took up.
        left.setVisibility(GONE);
    }

    public void setMiddleTitle(String title) {
        middle.setText(title);
    }
}
