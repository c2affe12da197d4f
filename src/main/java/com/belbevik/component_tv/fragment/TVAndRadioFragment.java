package com.belbevik.component_tv.fragment;

import com.belbevik.component_tv.vm.TVRadioViewModel;
import com.belbevik.core.base.BaseFragment;

/** The TV or radio channels, following the type the media tab selects. */
public class TVAndRadioFragment extends BaseFragment {

    @Override
    protected void initView() {
        getAppScopeVM(TVRadioViewModel.class).typeLiveData.observe(getViewLifecycleOwner(), type -> showList("channels?type=" + type));
    }

    @Override
    protected int getContentViewId() {
        return android.R.layout.list_content;
    }
}
