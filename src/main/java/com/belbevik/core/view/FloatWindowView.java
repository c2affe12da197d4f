/*
 * Keeps at most one floating player per activity in a weak map, so a player is dropped along with
 * its activity. play attaches the view to the bottom of the activity's content frame on first use
 * and reuses it afterwards, replacing the title and the video. close stops playback and detaches
 * the view, after which play can attach it again.
 */
package com.belbevik.core.view;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import java.util.Map;
import java.util.WeakHashMap;

/** An activity's one floating player: a title, the video and a close control over its content. */
public class FloatWindowView extends LinearLayout {
    private static final Map<Activity, FloatWindowView> INSTANCES = new WeakHashMap<>();
    private final TextView title = new TextView(getContext());
    private final VideoView videoView = new VideoView(getContext());

    private FloatWindowView(Activity activity) {
        super(activity);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.BLACK);
        TextView close = new TextView(activity);
        close.setText("关闭");
        close.setOnClickListener(v -> close());
        // The title and then the close control are stacked above the video.
        for (TextView text : new TextView[]{title, close}) {
            text.setTextColor(Color.WHITE);
            addView(text);
        }
        // The video is given a fixed height of 400 pixels.
        addView(videoView, LayoutParams.MATCH_PARENT, 400);
    }

    public static FloatWindowView newInstance(Activity activity) {
        return INSTANCES.computeIfAbsent(activity, FloatWindowView::new);
    }

    public void play(String name, String url) {
        // The view is attached only while it is detached, so repeated plays never add it twice.
        if (getParent() == null) {
            ((Activity) getContext()).<ViewGroup>findViewById(android.R.id.content).addView(this, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        title.setText(name);
        videoView.setVideoURI(Uri.parse(url));
        videoView.start();
    }

    public void close() {
        // Calling close when the view is already detached does nothing.
        if (getParent() == null) return;
        videoView.stopPlayback();
        ((ViewGroup) getParent()).removeView(this);
    }
}
