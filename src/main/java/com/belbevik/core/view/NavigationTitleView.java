/*
 * A centred 16sp tab title for the tab navigator. Selection makes it bold and blue, in the same
 * colour as CommonPagerIndicator's bar. Deselection returns it to regular dark gray text.
 */
package com.belbevik.core.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class NavigationTitleView extends TextView implements IPagerTitleView {

    public NavigationTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextSize(16);
    }

    @Override
    public void onSelected() {
        setTextColor(Color.parseColor("#1E88E5"));
        setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void onDeselected() {
        setTextColor(Color.DKGRAY);
        setTypeface(Typeface.DEFAULT);
    }
}
