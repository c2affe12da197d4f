/*
 * Lists "videos", adding a category query from the "param" argument when one is given; with no
 * arguments or no param, the whole list is requested.
 */
package com.belbevik.sd.component.main;

import com.belbevik.core.base.BaseFragment;

/** Route "/short/video". */
public class ShortVideoFragment extends BaseFragment {

    @Override
    protected void initView() {
        String param = getArguments() == null ? null : getArguments().getString("param");
        showList(param == null ? "videos" : "videos?category=" + param);
    }
}
