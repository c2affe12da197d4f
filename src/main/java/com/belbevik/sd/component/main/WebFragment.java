/*
 * Adds a new WebView to the container of the frag_main_common layout and loads the "param"
 * argument as a URL when it is present; the "ifHashParentTitle" flag hides that layout's title
 * bar.
 */
package com.belbevik.sd.component.main;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.belbevik.core.base.BaseFragment;
import com.belbevik.sd.R;

/** Route "/main/openurl". */
public class WebFragment extends BaseFragment {

    @Override
    protected void initView() {
        // requireArguments throws if the fragment was made without arguments.
        if (requireArguments().getBoolean("ifHashParentTitle")) requireView().findViewById(R.id.titlebar).setVisibility(View.GONE);
        WebView webView = new WebView(getContext());
        ((ViewGroup) requireView().findViewById(R.id.layout_container)).addView(webView);
        if (requireArguments().getString("param") != null) webView.loadUrl(requireArguments().getString("param"));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.frag_main_common;
    }
}
