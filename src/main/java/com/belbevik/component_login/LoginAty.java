/*
 * A login screen with four modes that share one set of fields. setMode shows or hides the field
 * groups and relabels the controls for the chosen mode. onClick either switches modes or hands off
 * to submit, and submit validates the fields for the mode and posts a JSON body through
 * LoginViewModel. The three LiveData observers registered in init close the progress dialog and
 * act on results. A code response stores the key that later requests need and starts a 60-second
 * resend countdown. A login or register result is saved and broadcast before the screen closes,
 * and a reset message returns the screen to password mode.
 */
package com.belbevik.component_login;

import android.os.Handler;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.belbevik.core.base.BaseApp;
import com.belbevik.core.base.BaseAty;
import com.belbevik.core.view.EpProgressDialog;
import com.belbevik.core.vm.AppUserViewModel;
import com.belbevik.stub.SignIn;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** Login by code (the default) or password, register, and reset of a forgotten password. */
public class LoginAty extends BaseAty {
    /**
     * The mode values index the title and button-label arrays in setMode, so their order must
     * match those arrays.
     */
    private static final int MODE_CODE = 0;
    private static final int MODE_PASSWD = 1;
    private static final int MODE_REGISTER = 2;
    private static final int MODE_RESET = 3;

    @BindView(R2.id.txt_login_title)
    TextView txtLoginTitle;
    @BindView(R2.id.txt_phone_hint)
    TextView txtPhoneHint;
    @BindView(R2.id.txt_username)
    EditText txtUsername;
    @BindView(R2.id.txt_code)
    EditText txtCode;
    @BindView(R2.id.txt_get_code)
    TextView txtGetCode;
    @BindView(R2.id.bt_login)
    Button btLogin;
    @BindView(R2.id.img_username_clear)
    ImageView imgUsernameClear;
    @BindView(R2.id.group_code)
    Group groupCode;
    @BindView(R2.id.img_code_clear)
    ImageView imgCodeClear;
    @BindView(R2.id.txt_passwd)
    EditText txtPasswd;
    @BindView(R2.id.group_passwd)
    Group groupPasswd;
    @BindView(R2.id.txt_passwd_hint)
    TextView txtPasswdHint;
    @BindView(R2.id.txt_forget_passwd)
    TextView txtForgetPasswd;
    @BindView(R2.id.bt_passwd_login)
    TextView btPasswdLogin;
    @BindView(R2.id.bt_register)
    TextView btRegister;
    @BindView(R2.id.bt_phone_login)
    TextView btPhoneLogin;
    @BindView(R2.id.group_third_login)
    Group groupThirdLogin;
    @BindView(R2.id.guideline_code)
    Guideline guidelineCode;
    @BindView(R2.id.guideline_passwd)
    Guideline guidelinePasswd;
    @BindView(R2.id.check_agree)
    CheckBox checkAgree;
    @BindView(R2.id.txt_protocol)
    TextView txtProtocol;
    @BindView(R2.id.group_protocol)
    Group groupProtocol;

    private LoginViewModel loginViewModel;
    private EpProgressDialog progressDialog;
    /**
     * Holds the key returned with the last requested code. submit sends it with the code in every
     * mode except password login. It is null until a code request succeeds.
     */
    private String codeKey;
    private int mode;

    private Handler handler = new Handler();
    /**
     * Seconds left before another code can be requested. countTime counts it down and sets it back
     * to 60 once it reaches zero.
     */
    private int remainTime = 60;

    @Override
    protected int getContentViewId() {
        return R.layout.aty_login;
    }

    @Override
    protected void init() {
        loginViewModel = getAtyScopeVM(LoginViewModel.class);
        // Pre-fills the phone number saved by the last successful login.
        txtUsername.setText(mmkv.decodeString("username"));
        // This runs after BaseAty has bound the views, so setMode can use every field.
        setMode(MODE_CODE);

        loginViewModel.codeLiveData.observe(this, loginCodeBean -> {
            // The dialog is dismissed even on a null result, because BaseApi posts null after a
            // network or server failure.
            progressDialog.dismiss();
            if (loginCodeBean != null) {
                // The token may carry a message after a double-bar separator. "abc||sent" gives
                // the key "abc" and a toast "sent". Without the separator, the whole token is the
                // key.
                String[] strings = loginCodeBean.getToken().split("\\|\\|");
                codeKey = strings[0];
                if (strings.length > 1) ToastUtils.showShort(strings[1]);
                // The countdown starts only when a code response arrives. A failed request
                // therefore leaves the resend control usable.
                handler.post(countTime);
            }
        });
        loginViewModel.loginLiveData.observe(this, userEntity -> {
            progressDialog.dismiss();
            if (userEntity != null) {
                // The user is kept in memory and saved as JSON under "user", which BaseApp reads
                // at startup. The typed phone number is saved too. The user is then posted to the
                // app-scoped AppUserViewModel so that other screens see the login.
                BaseApp.getInstance().setUserEntity(userEntity);
                mmkv.encode("user", GsonUtils.toJson(userEntity));
                mmkv.encode("username", txtUsername.getText().toString());
                getAppScopeVM(AppUserViewModel.class).userLiveData.postValue(userEntity);
                finish();
            }
        });
        loginViewModel.resetLiveData.observe(this, s -> {
            progressDialog.dismiss();
            // A null or empty message counts as failure and keeps the reset form open.
            if (!TextUtils.isEmpty(s)) {
                ToastUtils.showShort(s);
                setMode(MODE_PASSWD);
            }
        });
    }

    private void setMode(int mode) {
        this.mode = mode;
        // Both arrays are indexed by mode in MODE_CODE, MODE_PASSWD, MODE_REGISTER, MODE_RESET
        // order.
        txtLoginTitle.setText(new String[]{"验证码登录", "密码登录", "注册", "找回密码"}[mode]);
        txtPhoneHint.setText(mode == MODE_CODE ? "新手机号验证后自动注册" : "手机号");
        txtPasswdHint.setText(mode == MODE_RESET ? "新密码" : "密码");
        btLogin.setText(new String[]{"登录", "登录", "注册", "重置密码"}[mode]);
        // The code group is hidden only for password login, and the password group only for code
        // login. Register and third-party login show only in the two login modes, and the protocol
        // group is hidden only for reset.
        groupCode.setVisibility(mode == MODE_PASSWD ? View.GONE : View.VISIBLE);
        groupPasswd.setVisibility(mode == MODE_CODE ? View.GONE : View.VISIBLE);
        txtForgetPasswd.setVisibility(mode == MODE_PASSWD ? View.VISIBLE : View.GONE);
        btPasswdLogin.setVisibility(mode == MODE_CODE ? View.VISIBLE : View.GONE);
        btPhoneLogin.setVisibility(mode == MODE_CODE ? View.GONE : View.VISIBLE);
        btRegister.setVisibility(mode < MODE_REGISTER ? View.VISIBLE : View.GONE);
        groupThirdLogin.setVisibility(mode < MODE_REGISTER ? View.VISIBLE : View.GONE);
        groupProtocol.setVisibility(mode == MODE_RESET ? View.GONE : View.VISIBLE);
        // Both inputs are cleared on every switch, so a code or password typed in one mode is
        // never sent by another.
        txtCode.setText("");
        txtPasswd.setText("");
    }

    @OnTextChanged(R2.id.txt_username)
    void txtUsername(CharSequence sequence) {
        imgUsernameClear.setVisibility(TextUtils.isEmpty(sequence) ? View.GONE : View.VISIBLE);
    }

    @OnTextChanged(R2.id.txt_code)
    void txtCode(CharSequence sequence) {
        imgCodeClear.setVisibility(TextUtils.isEmpty(sequence) ? View.GONE : View.VISIBLE);
    }

    @OnCheckedChanged(R2.id.chk_passwd_show)
    void chkPasswdShow(boolean show) {
        txtPasswd.setTransformationMethod(show ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        // Puts the cursor back at the end of the password after its display changes.
        txtPasswd.setSelection(txtPasswd.length());
    }

    @OnClick({R2.id.txt_get_code, R2.id.bt_login, R2.id.img_username_clear, R2.id.img_code_clear, R2.id.txt_forget_passwd,
            R2.id.bt_passwd_login, R2.id.bt_register, R2.id.bt_phone_login, R2.id.img_back, R2.id.img_wx, R2.id.img_qq,
            R2.id.img_weibo, R2.id.img_douyin, R2.id.img_onekey_login})
    public void onClick(View v) {
        int id = v.getId();
        // The body is built for every click but used only by submit, and it always starts with the
        // phone field.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("phone", txtUsername.getText().toString());
        if (id == R.id.img_back) {
            finish();
        } else if (id == R.id.img_username_clear) {
            txtUsername.setText("");
        } else if (id == R.id.img_code_clear) {
            txtCode.setText("");
        } else if (id == R.id.bt_passwd_login || id == R.id.bt_phone_login || id == R.id.bt_register || id == R.id.txt_forget_passwd) {
            // Each button maps to one mode, and the phone-login button falls through to MODE_CODE.
            setMode(id == R.id.bt_passwd_login ? MODE_PASSWD : id == R.id.bt_register ? MODE_REGISTER
                    : id == R.id.txt_forget_passwd ? MODE_RESET : MODE_CODE);
        } else if (id == R.id.txt_get_code || id == R.id.bt_login) {
            submit(id == R.id.txt_get_code, jsonObject);
        } else {
            ToastUtils.showShort(SignIn.login(((TextView) v).getText().toString()));
        }
    }

    /** Asks for a code, or sends the mode's request once its fields are filled. */
    private void submit(boolean getCode, JsonObject jsonObject) {
        String code = txtCode.getText().toString();
        String passwd = txtPasswd.getText().toString();
        // The checks run in order and stop at the first failure. A code request needs only the
        // phone number. Any other submit also needs the agreement box (except in reset), a code
        // (except in password login) and a password (except in code login).
        if (jsonObject.get("phone").getAsString().isEmpty()) {
            ToastUtils.showShort("请输入手机号");
        } else if (getCode) {
            showProgress();
            loginViewModel.sendLoginCode(requestBody(jsonObject));
        } else if (mode != MODE_RESET && !checkAgree.isChecked()) {
            ToastUtils.showShort("请先阅读并同意用户协议");
        } else if (mode != MODE_PASSWD && code.isEmpty()) {
            ToastUtils.showShort("请输入验证码");
        } else if (mode != MODE_CODE && passwd.isEmpty()) {
            ToastUtils.showShort("请输入密码");
        } else {
            // Register sends the phone, code, key and password, while password login sends only
            // the phone and password.
            if (mode != MODE_PASSWD) {
                jsonObject.addProperty("code", code);
                jsonObject.addProperty("key", codeKey);
            }
            if (mode != MODE_CODE) jsonObject.addProperty("password", passwd);
            showProgress();
            // Code login and password login both go to the same login endpoint.
            if (mode == MODE_REGISTER) {
                loginViewModel.register(requestBody(jsonObject));
            } else if (mode == MODE_RESET) {
                loginViewModel.resetPasswd(requestBody(jsonObject));
            } else {
                loginViewModel.login(requestBody(jsonObject));
            }
        }
    }

    private void showProgress() {
        // A new dialog is created for each request, and the observers dismiss whichever one was
        // created last.
        progressDialog = EpProgressDialog.createDialog(this);
        progressDialog.show();
    }

    private static RequestBody requestBody(JsonObject jsonObject) {
        return RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
    }

    Runnable countTime = new Runnable() {
        @Override
        public void run() {
            if (remainTime > 0) {
                // The runnable reposts itself every second, showing 60 down to 1 with the control
                // disabled. The run after 1 takes the else branch, which re-enables the control
                // and resets the counter.
                txtGetCode.setText(String.format("重新发送（%ds）", remainTime--));
                txtGetCode.setEnabled(false);
                handler.postDelayed(this, 1000);
            } else {
                txtGetCode.setText(R.string.send_code);
                txtGetCode.setEnabled(true);
                remainTime = 60;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending countdown tick so that it cannot update views after the screen is
        // destroyed.
        handler.removeCallbacks(countTime);
    }
}
