/*
 * Screen where a logged-in user confirms logout with a verification code. Tapping get-code asks
 * LoginViewModel to send a code; the codeLiveData observer stores the returned key and starts a
 * 60-second countdown on the get-code label. Tapping ensure sends the typed code and that key as
 * JSON through LoginViewModel.logout. When logoutLiveData delivers a non-empty message, the
 * observer clears both cookie stores, deletes the stored user, resets the app-wide user state and
 * the saved username, and finishes. The handler, remainTime and countTime make up the countdown,
 * and onDestroy cancels it.
 */
package com.belbevik.component_login;

import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.belbevik.core.base.BaseApp;
import com.belbevik.core.base.BaseAty;
import com.belbevik.core.bean.LoginCodeBean;
import com.belbevik.core.entity.UserEntity;
import com.belbevik.core.net.BaseApi;
import com.belbevik.core.net.cookie.CookieJarImpl;
import com.belbevik.core.util.LoginProvider;
import com.belbevik.core.view.EpProgressDialog;
import com.belbevik.core.view.TitleBar;
import com.belbevik.core.vm.AppUserViewModel;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LogoutAty extends BaseAty {

    @BindView(R2.id.titleBar)
    TitleBar titleBar;
    @BindView(R2.id.img_code_clear)
    ImageView imgCodeClear;
    @BindView(R2.id.txt_code)
    EditText txtCode;
    @BindView(R2.id.txt_get_code)
    TextView txtGetCode;
    @BindView(R2.id.bt_ensure)
    Button btEnsure;

    private LoginViewModel loginViewModel;
    /**
     * App-scoped, unlike loginViewModel, so values posted to it reach observers outside this
     * screen.
     */
    private AppUserViewModel appUserViewModel;
    private EpProgressDialog progressDialog;
    private UserEntity userEntity;
    /**
     * Set only by the codeLiveData observer, so it stays null if ensure is tapped before any code
     * response has arrived.
     */
    private String codeKey;

    private Handler handler = new Handler();
    /**
     * Seconds left in the resend countdown; reset to 60 when the countdown reaches zero.
     */
    private int remainTime = 60;

    @Override
    protected int getContentViewId() {
        return R.layout.aty_logout;
    }

    @Override
    protected void init() {
        super.init();

        titleBar.setMiddleTitle("注销登录");

        loginViewModel = getAtyScopeVM(LoginViewModel.class);
        appUserViewModel = getAppScopeVM(AppUserViewModel.class);
        userEntity = BaseApp.getInstance().getUserEntity();

        loginViewModel.codeLiveData.observe(this, new Observer<LoginCodeBean>() {
            @Override
            public void onChanged(LoginCodeBean loginCodeBean) {
                // The progress dialog is dismissed for every response, including a null one.
                if (progressDialog != null) progressDialog.dismiss();

                if (loginCodeBean != null) {
                    String token = loginCodeBean.getToken();
                    // The token may carry a message after "||": for "abc||sent", split (which
                    // takes a regex, hence the escapes) gives codeKey "abc" and a toast of "sent".
                    if (token.contains("||")) {
                        String[] strings = token.split("\\|\\|");
                        codeKey = strings[0];
                        ToastUtils.showShort(strings[1]);
                    } else {
                        codeKey = token;
                    }
                    handler.post(countTime);
                }
            }
        });
        loginViewModel.logoutLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (progressDialog != null) progressDialog.dismiss();

                // A null or empty message is treated as a failed logout; the dialog closes but the
                // user stays on this screen.
                if (!TextUtils.isEmpty(s)) {
                    //清除Cookie
                    // Both the HTTP client's cookie store and the WebView cookie store are
                    // cleared, so neither keeps the old session.
                    ((CookieJarImpl) BaseApi.COOKIE_JAR).getCookieStore().removeAllCookie();
                    CookieManager.getInstance().removeAllCookie();
                    ToastUtils.showShort(s);

                    ((LoginProvider) ARouter.getInstance().build("/login/provider").navigation()).deleteUser();
                    // Posting null to both app-scoped signals lets other screens react to the user
                    // being gone.
                    appUserViewModel.userLiveData.postValue(null);
                    appUserViewModel.finishLiveData.postValue(null);
                    BaseApp.getInstance().setUserEntity(null);
                    mmkv.remove("username");
                    finish();
                }
            }
        });
    }

    @OnTextChanged(R2.id.txt_code)
    void txtCode(CharSequence sequence) {
        // Hides the clear icon and greys the ensure button's text while the code field is empty,
        // and shows them normally otherwise.
        if (TextUtils.isEmpty(sequence)) {
            imgCodeClear.setVisibility(View.GONE);
            btEnsure.setTextColor(Color.parseColor("#B1E4FA"));
        } else {
            imgCodeClear.setVisibility(View.VISIBLE);
            btEnsure.setTextColor(getResources().getColor(R.color.white));
        }
    }

    @OnClick({R2.id.txt_get_code, R2.id.bt_ensure})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.txt_get_code) {
            progressDialog = EpProgressDialog.createDialog(this);
            progressDialog.show();

            loginViewModel.sendLogoutCode();
        } else if (id == R.id.bt_ensure) {
            // An empty code only shows a toast; no dialog is shown and no request is sent.
            if (TextUtils.isEmpty(txtCode.getText())) {
                ToastUtils.showShort("请输入验证码");
            } else {
                progressDialog = EpProgressDialog.createDialog(this);
                progressDialog.show();

                logout();
            }
        }
    }

    private void logout() {
        // Builds the request body {"code": typed code, "key": codeKey}.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("code", txtCode.getText().toString());
        jsonObject.addProperty("key", codeKey);

        RequestBody requestBody = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        loginViewModel.logout(requestBody);
    }

    /**
     * Each run while remainTime > 0 shows the seconds left, disables the label, decrements and
     * reschedules itself one second later. Starting from 60 it shows 60 down to 1, and on the 61st
     * run it restores the label, re-enables it and resets to 60.
     */
    Runnable countTime = new Runnable() {
        @Override
        public void run() {
            if (remainTime > 0) {
                txtGetCode.setText(String.format("重新发送（%ds）", remainTime));
                txtGetCode.setEnabled(false);
                remainTime--;
                handler.postDelayed(this, 1000);
            } else {
                txtGetCode.setText(R.string.send_code);
                txtGetCode.setEnabled(true);
                remainTime = 60;
                handler.removeCallbacks(this);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a pending tick so the runnable does not touch views after the activity is
        // destroyed.
        handler.removeCallbacks(countTime);
    }
}
