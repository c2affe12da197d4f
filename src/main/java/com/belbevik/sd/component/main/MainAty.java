/*
 * Turns the fetched "config" into the main screen. Each entry of its "menus" array adds a fragment
 * to main_container and a label to bottom_bar, and one last label leads to sign-in or sign-out.
 * select switches tabs by index, so fragments and the bar's labels must keep the same order.
 */
package com.belbevik.sd.component.main;

import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.belbevik.component_login.LoginAty;
import com.belbevik.component_login.LogoutAty;
import com.belbevik.core.base.BaseApp;
import com.belbevik.core.base.BaseAty;
import com.belbevik.core.net.BaseApi;
import com.belbevik.core.vm.AppUserViewModel;
import com.belbevik.sd.R;

import java.util.ArrayList;
import java.util.List;

public class MainAty extends BaseAty {
    private final List<Fragment> fragments = new ArrayList<>();
    private int current;

    @Override
    protected int getContentViewId() {
        return R.layout.aty_main;
    }

    @Override
    protected void init() {
        MutableLiveData<JsonObject> configLiveData = new MutableLiveData<>();
        configLiveData.observe(this, config -> {
            if (config == null) {
                // A null value falls back to the copy cached by an earlier run; when nothing
                // usable is cached, config stays null and no menus are built.
                config = GsonUtils.fromJson(mmkv.getString("base_config_info", ""), JsonObject.class);
            } else {
                mmkv.encode("base_config_info", config.toString());
                mmkv.encode("politicsSet", config.get("politicsSet").toString());
            }
            if (config != null) initMenus(config);
        });
        // The observer is registered before the call so no value is missed; LiveData delivers
        // values only while this activity is at least started.
        BaseApi.call("config", null, JsonObject.class, configLiveData);
    }

    private void initMenus(JsonObject config) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (JsonElement menu : config.getAsJsonArray("menus")) {
            String type = menu.getAsJsonObject().get("type").getAsString();
            // Any type other than "tv" or "politics", unknown ones included, gets a
            // MainCommonFragment built from the whole menu JSON.
            Fragment fragment = "tv".equals(type) ? new TVFragment()
                    : "politics".equals(type) ? new PoliticsFragment() : new MainCommonFragment(menu.toString());
            transaction.add(R.id.main_container, fragment);
            // Only the first fragment is left visible, which is what select(0) below expects as
            // current.
            if (!fragments.isEmpty()) transaction.hide(fragment);
            // Taken before add, so each label's listener keeps its own position, equal to its
            // fragment's slot in fragments.
            int index = fragments.size();
            fragments.add(fragment);
            addEntry(menu.getAsJsonObject().get("title").getAsString()).setOnClickListener(v -> select(index));
        }
        transaction.commit();
        // Added after all menu labels, this label's bar index equals fragments.size(), which
        // select never receives, so it always stays gray.
        TextView user = addEntry("");
        // LoginAty or LogoutAty is chosen at tap time from BaseApp's current user.
        user.setOnClickListener(v -> startActivity(new Intent(this,
                BaseApp.getInstance().getUserEntity() == null ? LoginAty.class : LogoutAty.class)));
        getAppScopeVM(AppUserViewModel.class).userLiveData.observe(this,
                userEntity -> user.setText(userEntity == null ? "登录" : userEntity.getNickname()));
        select(0);
    }

    private TextView addEntry(String title) {
        TextView entry = new TextView(this);
        entry.setText(title);
        entry.setGravity(Gravity.CENTER);
        entry.setPadding(0, 24, 0, 24);
        ((LinearLayout) findViewById(R.id.bottom_bar)).addView(entry, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return entry;
    }

    private void select(int index) {
        // With current 0 and index 0, as on the first call, the same fragment is hidden and then
        // shown again, so it stays visible.
        getSupportFragmentManager().beginTransaction().hide(fragments.get(current)).show(fragments.get(index)).commit();
        current = index;
        LinearLayout bar = findViewById(R.id.bottom_bar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            ((TextView) bar.getChildAt(i)).setTextColor(i == index ? Color.parseColor("#1E88E5") : Color.DKGRAY);
        }
    }
}
