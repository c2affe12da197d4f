package com.belbevik.sd.component.main;

import com.belbevik.core.base.BaseFragment;

/** Route "/short/video": the short videos of the "param" category, all when none is given. */
public class ShortVideoFragment extends BaseFragment {

    @Override
    protected void initView() {
        String param = getArguments() == null ? null : getArguments().getString("param");
        showList(param == null ? "videos" : "videos?category=" + param);
    }

    @Override
    protected int getContentViewId() {
        return android.R.layout.list_content;
    }
}
