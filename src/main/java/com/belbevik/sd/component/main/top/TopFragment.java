/*
 * The ChannelData constructor puts the channel's param into the arguments Bundle, where initView
 * reads it to list that channel's "articles"; the empty constructor sets none, and
 * requireArguments then throws.
 */
package com.belbevik.sd.component.main.top;

import android.os.Bundle;

import com.belbevik.core.base.BaseFragment;
import com.belbevik.core.channeldao.ChannelData;

public class TopFragment extends BaseFragment {

    public TopFragment() {
    }

    public TopFragment(ChannelData channelData) {
        Bundle arguments = new Bundle();
        arguments.putString("param", channelData.getParam());
        setArguments(arguments);
    }

    @Override
    protected void initView() {
        showList("articles?channel=" + requireArguments().getString("param"));
    }
}
