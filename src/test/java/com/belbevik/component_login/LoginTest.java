/*
 * Drives LoginAty and LogoutAty through their widgets against StubServer, reading each SMS code
 * from StubServer.SENT after the code button is tapped. Every test uses a different phone number.
 * The server keeps accounts in memory across tests, so a number that is registered once can't be
 * registered again.
 */
package com.belbevik.component_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.belbevik.AppTest;
import com.belbevik.core.base.BaseApp;
import com.belbevik.stub.StubServer;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class LoginTest extends AppTest {

    private static String text(Activity aty, int id) {
        return ((TextView) aty.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text directly, with no key events.
     */
    private static void type(Activity aty, int id, String text) {
        ((TextView) aty.findViewById(id)).setText(text);
    }

    private static void tap(Activity aty, int id) {
        click(aty.findViewById(id));
    }

    private static LoginAty login() {
        return Robolectric.setupActivity(LoginAty.class);
    }

    /**
     * The countdown label appearing shows that the code request succeeded and that SENT now holds
     * the newest code for this phone.
     */
    private static void code(Activity aty, String phone) {
        tap(aty, R.id.txt_get_code);
        waitUntil(() -> text(aty, R.id.txt_get_code).equals("重新发送（60s）"));
        type(aty, R.id.txt_code, StubServer.SENT.get(phone));
    }

    private static void submit(Activity aty) {
        tap(aty, R.id.bt_login);
        // A successful submit finishes the activity, so waiting for that also waits for the
        // server's answer.
        waitUntil(aty::isFinishing);
    }

    private static void codeLogin(String phone) {
        LoginAty aty = login();
        type(aty, R.id.txt_username, phone);
        code(aty, phone);
        tap(aty, R.id.check_agree);
        submit(aty);
    }

    @Test
    public void codeLoginStoresUserAndCloses() {
        codeLogin("13900000001");
        // The nickname is 用户 plus the phone's last four digits, as StubServer builds it, giving
        // 用户0001 for 13900000001.
        assertEquals("用户0001", BaseApp.getInstance().getUserEntity().getNickname());
        assertTrue(MMKV.defaultMMKV().decodeString("user").contains("13900000001"));
        // A fresh LoginAty shows the phone of the last sign-in.
        assertEquals("13900000001", text(login(), R.id.txt_username));
    }

    @Test
    public void registerThenPasswordLogin() {
        LoginAty aty = login();
        tap(aty, R.id.bt_register);
        assertEquals("注册", text(aty, R.id.txt_login_title));
        type(aty, R.id.txt_username, "13900000002");
        code(aty, "13900000002");
        type(aty, R.id.txt_passwd, "secret");
        tap(aty, R.id.check_agree);
        submit(aty);

        // A second screen, now in password mode: the wrong password must be refused with a toast
        // before the right one finishes it.
        LoginAty again = login();
        tap(again, R.id.bt_passwd_login);
        tap(again, R.id.check_agree);
        type(again, R.id.txt_passwd, "wrong");
        tap(again, R.id.bt_login);
        waitUntil(() -> "手机号或密码错误".equals(toast()));
        type(again, R.id.txt_passwd, "secret");
        submit(again);
    }

    @Test
    public void resetReturnsToPasswordLoginWithPhone() {
        codeLogin("13900000003");
        LoginAty aty = login();
        tap(aty, R.id.bt_passwd_login);
        tap(aty, R.id.txt_forget_passwd);
        assertEquals("找回密码", text(aty, R.id.txt_login_title));
        code(aty, "13900000003");
        type(aty, R.id.txt_passwd, "newpass");
        tap(aty, R.id.bt_login);
        // After a reset the screen switches back to password login with the phone still filled in,
        // and it stays open.
        waitUntil(() -> text(aty, R.id.txt_login_title).equals("密码登录"));
        assertEquals("密码已重置，请重新登录", toast());
        assertEquals("13900000003", text(aty, R.id.txt_username));
    }

    /**
     * An empty phone is reported before anything else; after that, each missing piece, agreement
     * or code, is refused with its own toast.
     */
    @Test
    public void emptyFieldOrUntickedAgreementRefused() {
        LoginAty aty = login();
        tap(aty, R.id.bt_login);
        assertEquals("请输入手机号", toast());
        type(aty, R.id.txt_username, "13900000004");
        type(aty, R.id.txt_code, "123456");
        tap(aty, R.id.bt_login);
        assertEquals("请先阅读并同意用户协议", toast());
        tap(aty, R.id.check_agree);
        type(aty, R.id.txt_code, "");
        tap(aty, R.id.bt_login);
        assertEquals("请输入验证码", toast());
    }

    @Test
    public void logoutWithSentCodeClearsUserAndCloses() {
        codeLogin("13900000005");
        LogoutAty aty = Robolectric.setupActivity(LogoutAty.class);
        tap(aty, R.id.bt_ensure);
        // With the code field still empty, confirming is refused.
        assertEquals("请输入验证码", toast());
        code(aty, "13900000005");
        assertEquals("验证码已发送", toast());
        assertFalse(aty.findViewById(R.id.txt_get_code).isEnabled());
        // One second of looper time ticks the 60-second countdown down by one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("重新发送（59s）", text(aty, R.id.txt_get_code));
        tap(aty, R.id.bt_ensure);
        waitUntil(aty::isFinishing);
        assertNull(BaseApp.getInstance().getUserEntity());
        assertNull(MMKV.defaultMMKV().decodeString("user"));
        assertNull(MMKV.defaultMMKV().decodeString("username"));
        // Sign-out clears the in-memory user, the stored user and username keys, and the "cookies"
        // preferences.
        assertTrue(BaseApp.getInstance().getSharedPreferences("cookies", 0).getAll().isEmpty());
    }

    @Test
    public void logoutWithWrongCodeStaysOpen() {
        codeLogin("13900000006");
        LogoutAty aty = Robolectric.setupActivity(LogoutAty.class);
        code(aty, "13900000006");
        type(aty, R.id.txt_code, "wrong");
        tap(aty, R.id.bt_ensure);
        waitUntil(() -> "验证码错误".equals(toast()));
        // A wrong code keeps the activity open and the user signed in.
        assertFalse(aty.isFinishing());
        assertNotNull(BaseApp.getInstance().getUserEntity());
    }
}
