/*
 * Reloads its list each time the app-wide TV/radio type changes, sending the enum name as the
 * type, for example channels?type=RADIO.
 */
package com.belbevik.component_tv.fragment;

import com.belbevik.component_tv.vm.TVRadioViewModel;
import com.belbevik.core.base.BaseFragment;

public class TVAndRadioFragment extends BaseFragment {

    @Override
    protected void initView() {
        getAppScopeVM(TVRadioViewModel.class).typeLiveData.observe(getViewLifecycleOwner(), type -> showList("channels?type=" + type));
    }
}
