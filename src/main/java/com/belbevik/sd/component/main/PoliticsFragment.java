/*
 * Shows a row of tab titles above a horizontal pager, with one politics page for each shown tab.
 * The tab list comes from the constructor or from the politicsSet JSON cached in MMKV.
 * initViewModel keeps only tabs marked shown, filling tabsList and titles in the same order, and
 * then initIndicator links the indicator and the pager to those lists. Each page is built through
 * the router with its tab, cateid and a one-based position. Hiding this fragment closes the
 * floating window, and showing it again resumes the first page if that page is visible.
 */
package com.belbevik.sd.component.main;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.belbevik.component_live.CommonPagerIndicator;
import com.belbevik.component_politics.askPolitics.fragment.PoliticsNetFragment;
import com.belbevik.core.base.BaseFragment;
import com.belbevik.core.common.adapter.widgets.politics.bean.PoliticsSettingBean;
import com.belbevik.core.util.NoDoubleClickListener;
import com.belbevik.core.view.FloatWindowView;
import com.belbevik.core.view.NavigationTitleView;
import com.belbevik.sd.R;
import com.belbevik.sd.R2;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class PoliticsFragment extends BaseFragment {
    private PoliticsSettingBean mSettingBean;

    @BindView(R2.id.magic_indicator3)
    MagicIndicator magicIndicator;
    @BindView(R2.id.view_pager2)
    ViewPager2 viewPager2;
    @BindView(R2.id.image_left)
    ImageView image_left;
    /**
     * Titles of the shown tabs; index i matches tabsList index i and pager position i.
     */
    private List<String> titles = new ArrayList<>();
    /**
     * Shown tabs in pager order, filled from tab by initViewModel.
     */
    private List<PoliticsSettingBean.TabBean> tabsList = new ArrayList<>();

    /**
     * Passed unchanged to every page as CATEID; this class never assigns it.
     */
    String cateid;
    /**
     * Tab list before filtering; replaced by the cached settings when they parse.
     */
    private List<PoliticsSettingBean.TabBean> tab = new ArrayList<>();

    public PoliticsFragment(List<PoliticsSettingBean.TabBean> tab) {
        this.tab = tab;
    }

    public PoliticsFragment() {
    }

    class PagerAdapter extends FragmentStateAdapter {

        public PagerAdapter(Fragment fragment) {
            super(fragment);
        }

        @Override
        public Fragment createFragment(int position) {
            // Each page is built through the router, and POSITION is one-based, so pager position
            // 0 sends 1. tabsList and titles always have the same size, so get(position) stays in
            // range.
            return (PoliticsNetFragment) ARouter.getInstance().build("/politics/frag/PoliticsNetFragment")
                    .withParcelable("/politics/frag/PoliticsNetFragment/TAB", tabsList.get(position))
                    .withString("/politics/frag/PoliticsNetFragment/CATEID", cateid)
                    .withInt("/politics/frag/PoliticsNetFragment/POSITION", position + 1)
                    .navigation();
        }

        @Override
        public int getItemCount() {
            // The page count follows titles, which always has the same size as tabsList.
            return (titles != null && titles.size() > 0) ? titles.size() : 0;
        }
    }

    @Override
    protected void initView() {
        ARouter.getInstance().inject(this);
        //从本地缓存中获取
        MMKV mmkv = MMKV.defaultMMKV();
        if (TextUtils.isEmpty(mmkv.decodeString(""))) {
            // The cached politicsSet JSON, when it parses to a bean, replaces the tab list given
            // to the constructor.
            String setJson = mmkv.decodeString("politicsSet");
            PoliticsSettingBean bean = GsonUtils.fromJson(setJson, PoliticsSettingBean.class);
            if (bean != null) tab = bean.getTab();
        }

        // The back arrow is hidden when the host activity's class name contains MainAty;
        // everywhere else, tapping it finishes the activity.
        if (getActivity().getLocalClassName().contains("MainAty")) {//只在主activity
            image_left.setVisibility(View.GONE);
        }
        image_left.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                getActivity().finish();
            }
        });
    }

    @Override
    protected void initViewModel() {
        // With no tabs, the indicator and pager are never set up, and the pager has no adapter.
        if (tab != null && tab.size() > 0) {
            // Both lists are cleared first, so a second call rebuilds them instead of appending to
            // them.
            tabsList.clear();
            titles.clear();
            for (int i = 0; i < tab.size(); i++) {
                PoliticsSettingBean.TabBean tabBean = tab.get(i);
                // Example: tabs A shown, B hidden and C shown give tabsList [A, C] and titles [A,
                // C], so C becomes page 1.
                if (tabBean.isShow()) {
                    tabsList.add(tabBean);
                    titles.add(tabBean.getTitle());
                }
            }
            initIndicator();
        }
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                if (titles != null && titles.size() > 0) {
                    return titles.size();
                }
                return 0;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                NavigationTitleView titleView = new NavigationTitleView(context);
                titleView.setText(titles.get(index));
                titleView.setOnClickListener(
                        v -> {
                            // Tapping a title moves the pager, and the page callback registered
                            // below then moves the indicator.
                            viewPager2.setCurrentItem(index);
                        });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return new CommonPagerIndicator(context);
            }
        });
        magicIndicator.setNavigator(commonNavigator);

        PagerAdapter pagerAdapter = new PagerAdapter(this);
        viewPager2.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        viewPager2.setAdapter(pagerAdapter);
        // Every pager event is forwarded to the indicator, so it follows both swipes and title
        // taps.
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_politics;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            //隐藏时，关闭悬浮窗
            FloatWindowView.newInstance(getActivity()).close();
        } else {
            //可能PoliticsFragment正处于显示中，只要判断子Fragment有没有正在播放的Video
            PoliticsNetFragment firstPage = (PoliticsNetFragment) getChildFragmentManager().findFragmentByTag("f0");
            if (firstPage != null && !firstPage.isHidden() && firstPage.isVisible()) {
                // onResume is called directly because hiding or showing this fragment does not
                // move its child pages through their own lifecycle; only a page that is attached
                // and not hidden is resumed.
                firstPage.onResume();
            }
        }
    }

}
