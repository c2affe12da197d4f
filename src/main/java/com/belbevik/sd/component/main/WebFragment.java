package com.belbevik.sd.component.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.belbevik.core.view.TitleBar;

/**
 * Route "/main/openurl": a web page that loads its "param" URL, with a title bar of its own unless
 * "ifHashParentTitle" says its host has one.
 */
public class WebFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle arguments = getArguments() == null ? new Bundle() : getArguments();
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        if (!arguments.getBoolean("ifHashParentTitle")) layout.addView(new TitleBar(getContext(), null));
        WebView webView = new WebView(getContext());
        layout.addView(webView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        if (arguments.getString("param") != null) webView.loadUrl(arguments.getString("param"));
        return layout;
    }
}
