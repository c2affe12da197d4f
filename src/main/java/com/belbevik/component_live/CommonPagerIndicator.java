/*
 * Draws a thin bar under a tab strip that follows the pager. onPositionDataProvide records how
 * many equal-width tab slots there are. onPageScrolled stores a fractional tab position and asks
 * for a redraw.
 */
package com.belbevik.component_live;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class CommonPagerIndicator extends View implements IPagerIndicator {
    private final Paint paint = new Paint();
    private int count;
    private float position;

    public CommonPagerIndicator(Context context) {
        super(context);
        paint.setColor(Color.parseColor("#1E88E5"));
    }

    @Override
    public void onPositionDataProvide(int count) {
        this.count = count;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset) {
        this.position = position + positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn until a tab count has arrived, because the slot width is divided by
        // that count.
        if (count == 0) return;
        float width = getWidth() / (float) count;
        float height = 3 * getResources().getDisplayMetrics().density;
        // The bar covers the middle half of the current slot and is 3dp high at the bottom. For
        // example, 4 tabs on a 400px view at position 1.5 give a 100px slot and a bar from x=175
        // to x=225.
        canvas.drawRect(position * width + width / 4, getHeight() - height, (position + 1) * width - width / 4, getHeight(), paint);
    }
}
