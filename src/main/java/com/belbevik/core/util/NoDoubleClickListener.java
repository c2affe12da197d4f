/*
 * A click listener that forwards a click only when at least one second has passed since the last
 * forwarded click.
 */
package com.belbevik.core.util;

import android.os.SystemClock;
import android.view.View;

public abstract class NoDoubleClickListener implements View.OnClickListener {
    private static final long INTERVAL = 1000;
    /**
     * Starting at minus the interval lets the first click through even when elapsedRealtime is
     * still below 1000, because now + 1000 is always at least 1000.
     */
    private long lastClickTime = -INTERVAL;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime >= INTERVAL) {
            lastClickTime = now;
            onNoDoubleClick(v);
        }
    }

    protected abstract void onNoDoubleClick(View v);
}
