/*
 * The Application singleton. It initialises MMKV, the utility library and ARouter, registers four
 * routes by hand, and restores the logged-in user saved as JSON under "user". It also owns a
 * ViewModelStore, so activities and fragments can share app-scoped ViewModels through
 * getAppScopeVM.
 */
package com.belbevik.core.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;
import com.belbevik.component_login.LoginProviderImpl;
import com.belbevik.component_politics.askPolitics.fragment.PoliticsNetFragment;
import com.belbevik.core.entity.UserEntity;
import com.belbevik.sd.component.main.ShortVideoFragment;
import com.belbevik.sd.component.main.WebFragment;
import com.tencent.mmkv.MMKV;

public class BaseApp extends Application implements ViewModelStoreOwner {
    private static BaseApp instance;
    private final ViewModelStore viewModelStore = new ViewModelStore();
    private UserEntity userEntity;

    public static BaseApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that BaseApi, CookieJarImpl and the base classes can reach the app through
        // getInstance.
        instance = this;
        MMKV.initialize(this);
        Utils.init(this);
        ARouter.init(this);
        route(RouteType.FRAGMENT, WebFragment.class, "/main/openurl");
        route(RouteType.FRAGMENT, ShortVideoFragment.class, "/short/video");
        route(RouteType.FRAGMENT, PoliticsNetFragment.class, "/politics/frag/PoliticsNetFragment");
        route(RouteType.PROVIDER, LoginProviderImpl.class, "/login/provider");
        // This must run after MMKV.initialize, because MMKV has to be initialised before its
        // default store is read.
        userEntity = GsonUtils.fromJson(MMKV.defaultMMKV().decodeString("user"), UserEntity.class);
    }

    private static void route(RouteType type, Class<?> destination, String path) {
        // The route group is the first path segment: "/login/provider".split("/") gives ["",
        // "login", "provider"], so the group is "login". Every path therefore needs a leading
        // slash and at least one segment.
        String group = path.split("/")[1];
        ARouter.getInstance().addRouteGroup(atlas -> atlas.put(path, RouteMeta.build(type, destination, path, group, null, -1, Integer.MIN_VALUE)));
    }

    public UserEntity getUserEntity() {
        return userEntity;
    }

    public void setUserEntity(UserEntity userEntity) {
        this.userEntity = userEntity;
    }

    @NonNull
    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }
}
