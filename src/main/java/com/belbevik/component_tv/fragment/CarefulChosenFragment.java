/*
 * Shows the list served at the "chosen" path in BaseFragment's default list layout.
 */
package com.belbevik.component_tv.fragment;

import com.belbevik.core.base.BaseFragment;

public class CarefulChosenFragment extends BaseFragment {

    @Override
    protected void initView() {
        showList("chosen");
    }
}
