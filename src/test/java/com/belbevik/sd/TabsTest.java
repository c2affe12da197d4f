/*
 * Hosts TVFragment and PoliticsFragment in bare activities to check their tabs. TV columns come
 * from the config stored under base_config_info, or from a two-column default. A radio channel
 * plays in the float window until its fragment is hidden, and the politics tabs come from the
 * stored politicsSet.
 */
package com.belbevik.sd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.belbevik.AppTest;
import com.belbevik.component_tv.vm.TVRadioViewModel;
import com.belbevik.core.base.BaseApp;
import com.belbevik.core.common.TVColumnType;
import com.belbevik.core.view.FloatWindowView;
import com.belbevik.sd.component.main.PoliticsFragment;
import com.belbevik.sd.component.main.TVFragment;
import com.tencent.mmkv.MMKV;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

public class TabsTest extends AppTest {

    @Test
    public void mediaColumnsComeFromStoredConfigWithoutHidden() throws Exception {
        // Seeds the key MainAty writes after a fetch; the expected labels leave out the hidden
        // columns.
        MMKV.defaultMMKV().encode("base_config_info", config().toString());
        FragmentActivity aty = host(new TVFragment());
        assertEquals(Arrays.asList("电视", "广播", "精选"), texts(aty.findViewById(R.id.magic_indicator)));
    }

    @Test
    public void mediaColumnsDefaultToTvAndRadio() {
        FragmentActivity aty = host(new TVFragment());
        // Nothing is stored under base_config_info, so the default TV and radio columns show.
        assertEquals(Arrays.asList("电视", "广播"), texts(aty.findViewById(R.id.magic_indicator)));
    }

    @Test
    public void radioColumnListsRadioChannelsThatPlayUntilHidden() {
        TVFragment fragment = new TVFragment();
        FragmentActivity aty = host(fragment);
        ViewPager2 pager = aty.findViewById(R.id.viewpager2);
        // Jumps to the radio page without smooth scrolling.
        pager.setCurrentItem(1, false);
        waitUntil(() -> texts(pager).contains("交通广播"));
        // With BaseApp as its owner, this is the app-wide view model; showing the radio page set
        // its type to RADIO.
        assertEquals(TVColumnType.RADIO, new ViewModelProvider(BaseApp.getInstance()).get(TVRadioViewModel.class).typeLiveData.getValue());
        // ViewPager2's adapter tags each page fragment "f" plus its item id, so "f1" is the radio
        // page.
        ListView list = fragment.getChildFragmentManager().findFragmentByTag("f1").requireView().findViewById(android.R.id.list);
        shadowOf(list).performItemClick(0);
        // The test expects newInstance to return the window that is already showing the clicked
        // channel.
        FloatWindowView player = FloatWindowView.newInstance(aty);
        assertTrue(texts(player).contains("交通广播"));
        aty.getSupportFragmentManager().beginTransaction().hide(fragment).commitNow();
        // Hiding the fragment takes the player off screen.
        assertNull(player.getParent());
    }

    @Test
    public void politicsTabsListTheirOwnItems() throws Exception {
        // politicsSet is stored the way MainAty stores it, since this PoliticsFragment is given no
        // list.
        MMKV.defaultMMKV().encode("politicsSet", config().get("politicsSet").toString());
        PoliticsFragment fragment = new PoliticsFragment();
        FragmentActivity aty = host(fragment);
        View pager = aty.findViewById(R.id.view_pager2);
        waitUntil(() -> texts(pager).contains("路灯不亮何时修"));
        // The first tab lists only its own items, so this other item must not appear.
        assertFalse(texts(pager).contains("路灯已修复"));
        aty.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        // Detaching and reattaching rebuilds the fragment's view; the tabs must come back with the
        // same titles.
        aty.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        assertEquals(Arrays.asList("最新问政", "部门回复"), texts(aty.findViewById(R.id.magic_indicator3)));
    }

    @Test
    public void politicsBackFinishesHostOutsideMainAty() {
        // Built with a list instead of the stored politicsSet and hosted outside MainAty, the
        // fragment's back image finishes the host activity.
        FragmentActivity aty = host(new PoliticsFragment(new ArrayList<>()));
        click(aty.findViewById(R.id.image_left));
        assertTrue(aty.isFinishing());
    }
}
