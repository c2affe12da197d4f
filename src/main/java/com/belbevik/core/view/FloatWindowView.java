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

/** An activity's one floating player, shown over its content. */
public class FloatWindowView extends LinearLayout {
    private static final Map<Activity, FloatWindowView> INSTANCES = new WeakHashMap<>();
    private final Activity activity;
    private final TextView title;
    private final VideoView videoView;

    private FloatWindowView(Activity activity) {
        super(activity);
        this.activity = activity;
        setOrientation(VERTICAL);
        setBackgroundColor(Color.BLACK);
        LinearLayout bar = new LinearLayout(activity);
        title = new TextView(activity);
        title.setTextColor(Color.WHITE);
        bar.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView close = new TextView(activity);
        close.setText("关闭");
        close.setTextColor(Color.WHITE);
        close.setOnClickListener(v -> close());
        bar.addView(close);
        addView(bar);
        videoView = new VideoView(activity);
        addView(videoView, LayoutParams.MATCH_PARENT, (int) (200 * getResources().getDisplayMetrics().density));
    }

    public static FloatWindowView newInstance(Activity activity) {
        FloatWindowView view = INSTANCES.get(activity);
        if (view == null) {
            view = new FloatWindowView(activity);
            INSTANCES.put(activity, view);
        }
        return view;
    }

    public void play(String name, String url) {
        if (getParent() == null) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.addView(this, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        title.setText(name);
        videoView.setVideoURI(Uri.parse(url));
        videoView.start();
    }

    public void close() {
        if (getParent() == null) return;
        videoView.stopPlayback();
        ((ViewGroup) getParent()).removeView(this);
    }
}
