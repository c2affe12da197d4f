/*
 * A base activity that inflates the subclass layout, binds its views, opens the default MMKV store
 * and only then calls init. Because of that order, init can rely on the bound views and on mmkv.
 */
package com.belbevik.core.base;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;

import com.tencent.mmkv.MMKV;

public abstract class BaseAty extends FragmentActivity {
    protected MMKV mmkv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        ButterKnife.bind(this);
        mmkv = MMKV.defaultMMKV();
        init();
    }

    protected abstract int getContentViewId();

    protected void init() {
    }

    /**
     * Activity-scoped, so this activity gets the same instance back across configuration changes.
     */
    protected <T extends ViewModel> T getAtyScopeVM(Class<T> modelClass) {
        return new ViewModelProvider(this).get(modelClass);
    }

    /**
     * App-scoped through BaseApp's store, so every screen shares the same instance.
     */
    protected <T extends ViewModel> T getAppScopeVM(Class<T> modelClass) {
        return new ViewModelProvider(BaseApp.getInstance()).get(modelClass);
    }
}
