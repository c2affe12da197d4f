/*
 * Shows a tab indicator over a horizontal pager of TV, radio and selected-content pages. initView
 * reads the tab list from the mediaConfig items in the base_config_info JSON cached in MMKV. When
 * no tabs are found, it falls back to a fixed TV and radio pair; it then drops hidden tabs and
 * records the positions of tv and choose tabs. Selecting a tv or radio page posts the matching
 * column type to the view model set in initViewModel. onHiddenChanged uses the recorded positions
 * to find child pages by tag and pause or resume them when this fragment is hidden or shown.
 */
package com.belbevik.sd.component.main;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.belbevik.component_live.CommonPagerIndicator;
import com.belbevik.component_tv.fragment.CarefulChosenFragment;
import com.belbevik.component_tv.fragment.TVAndRadioFragment;
import com.belbevik.component_tv.vm.TVRadioViewModel;
import com.belbevik.core.base.BaseFragment;
import com.belbevik.core.common.TVColumnType;
import com.belbevik.core.fgm.FragmentPagerAdapter;
import com.belbevik.core.fgm.FrgBean;
import com.belbevik.core.view.FloatWindowView;
import com.belbevik.core.view.NavigationTitleView;
import com.belbevik.sd.R;
import com.belbevik.sd.R2;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.json.JSONException;
import org.json.JSONObject;

public class TVFragment extends BaseFragment {

    @BindView(R2.id.magic_indicator)
    MagicIndicator indicator;

    @BindView(R2.id.viewpager2)
    ViewPager2 viewPager;

    private FragmentPagerAdapter pagerAdapter;
    /**
     * Tabs in pager order; after initView it holds only shown tabs, and both the indicator and the
     * pager adapter read it.
     */
    List<FrgBean> mDataList = new ArrayList<>();
    /**
     * Pager positions of choose tabs, used to find their pages by tag.
     */
    List<Integer> chooseList = new ArrayList<>();
    /**
     * Pager positions of tv tabs, used to find their pages by tag.
     */
    List<Integer> tvList = new ArrayList<>();

    @Override
    protected void initView() {
        String val = MMKV.defaultMMKV().getString("base_config_info", "");
        // An empty stored value skips parsing, which leads to the default tabs.
        if (val.length() > 0) {
            try {
                JSONObject config = new JSONObject(val);
                JSONObject media = config.getJSONObject("mediaConfig");
                mDataList = GsonUtils.fromJson(media.get("items").toString(), new TypeToken<List<FrgBean>>() {
                }.getType());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        // This check covers both a null result from Gson and an empty items array.
        if (mDataList == null || mDataList.size() == 0) {
            setData();
        }

        // Hidden tabs are removed before positions are recorded, so the recorded indexes are pager
        // positions.
        Iterator<FrgBean> iterator = mDataList.iterator();
        while (iterator.hasNext()) {
            if (!iterator.next().isShow()) {
                iterator.remove();
            }
        }


        // Example: items tv, choose (hidden), radio, choose (shown) become [tv, radio, choose],
        // giving tvList [0] and chooseList [2]; radio tabs are not recorded.
        for (FrgBean bean : mDataList) {
            if ("tv".equals(bean.getCate_type())) {
                tvList.add(mDataList.indexOf(bean));
            } else if ("choose".equals(bean.getCate_type())) {
                chooseList.add(mDataList.indexOf(bean));
            }
        }


        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                NavigationTitleView titleView = new NavigationTitleView(context);
                titleView.setText(mDataList.get(index).getTitle());
                titleView.setOnClickListener(
                        v -> {
                            viewPager.setCurrentItem(index);
                        });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return new CommonPagerIndicator(context);
            }
        });
        indicator.setNavigator(commonNavigator);

        pagerAdapter = new FragmentPagerAdapter(this);
        viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        viewPager.setAdapter(pagerAdapter);
        // The adapter gets the same list instance that the indicator counts, so both show the same
        // tabs.
        pagerAdapter.setItems(mDataList);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
                // tvRadioViewModel must already be set by initViewModel when a page is selected;
                // choose pages post nothing.
                if ("tv".equals(mDataList.get(position).getCate_type())) {
                    tvRadioViewModel.typeLiveData.postValue(TVColumnType.TV);
                } else if ("radio".equals(mDataList.get(position).getCate_type())) {
                    tvRadioViewModel.typeLiveData.postValue(TVColumnType.RADIO);
                } else if ("choose".equals(mDataList.get(position).getCate_type())) {
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                indicator.onPageScrollStateChanged(state);
            }
        });

    }

    private void setData() {
        // Default tabs are tv at position 0 and radio at position 1, both shown, so tvList gets
        // [0] and chooseList stays empty.
        mDataList = new ArrayList<>();
        FrgBean tvBean = new FrgBean();
        tvBean.setTitle("电视");
        tvBean.setShow(true);
        tvBean.setCate_type("tv");

        FrgBean radioBean = new FrgBean();
        radioBean.setTitle("广播");
        radioBean.setShow(true);
        radioBean.setCate_type("radio");
        mDataList.add(tvBean);
        mDataList.add(radioBean);
    }

    private TVRadioViewModel tvRadioViewModel;

    @Override
    protected void initViewModel() {
        // The view model comes from getAppScopeVM, and its typeLiveData receives the column type
        // whenever a tv or radio page is selected.
        tvRadioViewModel = getAppScopeVM(TVRadioViewModel.class);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_tv;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.i(TAG, "onHiddenChanged: " + hidden);
        if (hidden) {
            //隐藏时，关闭悬浮窗
            FloatWindowView.newInstance(getActivity()).close();

            // Pages are looked up by the tag f plus their recorded position; if no fragment is
            // found under that tag, the page is skipped.
            for (int i : tvList) {
                Log.i(TAG, "222onHiddenChanged:tvList== " + i);

                TVAndRadioFragment tvPage = (TVAndRadioFragment) getChildFragmentManager().findFragmentByTag("f" + i);
                if (tvPage != null) {
                    // onPause is called by hand because hiding this fragment does not move its
                    // child pages through their own onPause.
                    tvPage.onPause();
                }
            }

            for (int i : chooseList) {
                Log.i(TAG, "222onHiddenChanged:chooseList== " + i);

                CarefulChosenFragment chosenPage = (CarefulChosenFragment) getChildFragmentManager().findFragmentByTag("f" + i);
                if (chosenPage != null) {
                    chosenPage.onPause();
                }
            }
        } else {
            // Only tv pages that are attached and not hidden are resumed here; choose pages paused
            // above are not resumed in this branch.
            for (int i : tvList) {
                Log.i(TAG, "onHiddenChanged:tvList== " + i);

                TVAndRadioFragment tvPage = (TVAndRadioFragment) getChildFragmentManager().findFragmentByTag("f" + i);
                if (tvPage != null && !tvPage.isHidden() && tvPage.isVisible()) {
                    tvPage.onResume();
                }
            }
        }


    }
}
