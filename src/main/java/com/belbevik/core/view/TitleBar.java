package com.belbevik.core.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/** A title bar whose left button finishes its activity. */
public class TitleBar extends FrameLayout {
    private final TextView left;
    private final TextView middle;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.parseColor("#1E88E5"));
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        left = new TextView(context);
        left.setText("返回");
        left.setTextColor(Color.WHITE);
        left.setPadding(padding, padding, padding, padding);
        left.setOnClickListener(v -> ((Activity) getContext()).finish());
        addView(left, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));
        middle = new TextView(context);
        middle.setTextColor(Color.WHITE);
        middle.setTextSize(18);
        middle.setPadding(0, padding, 0, padding);
        addView(middle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setLeftGone() {
        left.setVisibility(GONE);
    }

    public void setMiddleTitle(String title) {
        middle.setText(title);
    }
}
