/*
 * A ViewPager2 adapter that builds one page per FrgBean. The "choose" category gets the chosen
 * list, and any other value, including null, gets the TV/radio list.
 */
package com.belbevik.core.fgm;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.belbevik.component_tv.fragment.CarefulChosenFragment;
import com.belbevik.component_tv.fragment.TVAndRadioFragment;

import java.util.ArrayList;
import java.util.List;

public class FragmentPagerAdapter extends FragmentStateAdapter {
    private List<FrgBean> items = new ArrayList<>();

    public FragmentPagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    public void setItems(List<FrgBean> items) {
        // Keeps the given list itself rather than a copy and rebuilds every page.
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Calling equals on the literal keeps a null cate_type from throwing.
        return "choose".equals(items.get(position).getCate_type()) ? new CarefulChosenFragment() : new TVAndRadioFragment();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
