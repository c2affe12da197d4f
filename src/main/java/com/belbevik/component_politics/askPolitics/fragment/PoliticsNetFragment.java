/*
 * Lists politics items for the tab passed in the fragment arguments and adds a category filter
 * when one is given.
 */
package com.belbevik.component_politics.askPolitics.fragment;

import com.belbevik.core.base.BaseFragment;
import com.belbevik.core.common.adapter.widgets.politics.bean.PoliticsSettingBean;

/** Route "/politics/frag/PoliticsNetFragment". */
public class PoliticsNetFragment extends BaseFragment {

    @Override
    protected void initView() {
        PoliticsSettingBean.TabBean tab = requireArguments().getParcelable("/politics/frag/PoliticsNetFragment/TAB");
        String cateid = requireArguments().getString("/politics/frag/PoliticsNetFragment/CATEID");
        // For example, tab id 5 with cateid 9 requests politics?tab=5&cateid=9. Without a cateid,
        // only the tab is sent.
        showList("politics?tab=" + tab.getId() + (cateid == null ? "" : "&cateid=" + cateid));
    }
}
