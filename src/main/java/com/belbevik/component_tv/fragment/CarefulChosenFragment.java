package com.belbevik.component_tv.fragment;

import com.belbevik.core.base.BaseFragment;

/** The chosen programmes. */
public class CarefulChosenFragment extends BaseFragment {

    @Override
    protected void initView() {
        showList("chosen");
    }

    @Override
    protected int getContentViewId() {
        return android.R.layout.list_content;
    }
}
