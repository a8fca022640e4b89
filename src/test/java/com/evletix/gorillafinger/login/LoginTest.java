/*
 * Covers the sign-in screen from end to end: its first-launch layout, a stored session skipping
 * the form, password and SMS-code sign-in, the order of refusals, the agreement page and
 * forgot-password link, and WeChat sign-in with account binding. Each test opens screens with the
 * AppTest helpers and acts on view ids. It then checks the next started activity,
 * shared-preference keys or records in the backend store. opensMain is the common ending for a
 * successful sign-in.
 */
package com.evletix.gorillafinger.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.evletix.gorillafinger.AppTest;
import com.evletix.gorillafinger.MainActivity;
import com.evletix.gorillafinger.R;
import com.evletix.gorillafinger.UserProtocolActivity;

import org.junit.Test;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

public class LoginTest extends AppTest {

    /**
     * Waits for the sign-in screen to finish before asking which activity it started.
     */
    private static void opensMain(LoginActivity login) {
        waitUntil(login::isFinishing);
        assertEquals(MainActivity.class.getName(), nextScreen(login));
    }

    @Test
    public void aFreshStartSignsInAndAStoredSessionGoesOn() {
        LoginActivity login = open(LoginActivity.class);
        assertEquals("登录", text(login, R.id.tv_title));
        assertEquals("注册", text(login, R.id.tv_operator));
        // A fresh launch has no back button, and the phone, password and code fields all share one
        // text size.
        assertEquals(View.GONE, login.findViewById(R.id.ib_back).getVisibility());
        float size = ((TextView) login.findViewById(R.id.et_phone)).getTextSize();
        assertEquals(size, ((TextView) login.findViewById(R.id.et_pwd)).getTextSize(), 0f);
        assertEquals(size, ((TextView) login.findViewById(R.id.et_authCode)).getTextSize(), 0f);
        assertTrue(!login.isFinishing());

        // With a stored session for member 1001, a newly opened sign-in screen skips the form and
        // goes straight to MainActivity.
        signIn("1001");
        opensMain(open(LoginActivity.class));
    }

    @Test
    public void signInWithPassword() {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.et_phone, "13800138000");
        type(login, R.id.et_pwd, "12345678");
        click(login, R.id.btn_login);
        opensMain(login);
        // A password sign-in writes id, venue_id, com_id, userName and login_state to shared
        // preferences; later screens read the member and venue from these keys.
        assertEquals("1001", sp().getString("id", ""));
        assertEquals("11", sp().getString("venue_id", ""));
        assertEquals("1", sp().getString("com_id", ""));
        assertEquals("小明", sp().getString("userName", ""));
        assertTrue(sp().getBoolean("login_state", false));
    }

    @Test
    public void signInWithACode() {
        LoginActivity login = open(LoginActivity.class);
        // Switching to code sign-in relabels the toggle as the way back to password sign-in and
        // shows the code row.
        click(login, R.id.tv_change);
        assertEquals("密码登录", text(login, R.id.tv_change));
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_code).getVisibility());
        type(login, R.id.et_phone, "13900139000");
        click(login, R.id.btn_getAuthCode);
        // The code is issued asynchronously, so the backend is polled before the code is typed;
        // 13900139000 belongs to member 1002.
        waitUntil(() -> backend.codeFor("13900139000") != null);
        type(login, R.id.et_authCode, backend.codeFor("13900139000"));
        click(login, R.id.btn_login);
        opensMain(login);
        assertEquals("1002", sp().getString("id", ""));
    }

    @Test
    public void signInRules() {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.btn_login);
        waitForToast("手机号不能为空");
        type(login, R.id.et_phone, "1380013800");
        click(login, R.id.btn_login);
        waitForToast("请输入正确的手机号");
        type(login, R.id.et_phone, "13800138000");
        click(login, R.id.btn_login);
        waitForToast("密码不能为空");
        type(login, R.id.et_pwd, "wrong-password");
        click(login, R.id.btn_login);
        waitForToast("密码错误");
        // Only the phone changes while the wrong password stays, so the unregistered-phone message
        // takes precedence over the password mismatch.
        type(login, R.id.et_phone, "13600136000");
        click(login, R.id.btn_login);
        waitForToast("该手机号未注册");

        click(login, R.id.tv_change);
        type(login, R.id.et_phone, "13800138000");
        click(login, R.id.btn_login);
        waitForToast("验证码不能为空");
        // 000000 was never issued, so code mode refuses it as a wrong code.
        type(login, R.id.et_authCode, "000000");
        click(login, R.id.btn_login);
        waitForToast("验证码错误");
        // None of these refusals closes the screen.
        assertTrue(!login.isFinishing());
    }

    @Test
    public void theAgreementAndTheForgottenPasswordEntry() throws IOException {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.tv_userProtocol);
        UserProtocolActivity agreement = openNext(login, UserProtocolActivity.class);
        assertEquals("用户协议", text(agreement, R.id.tv_title));
        String page = shadowOf((WebView) agreement.findViewById(R.id.webView)).getLastLoadedUrl();
        // The WebView loads a page from the test backend; fetching that same URL proves it answers
        // 200 with the agreement title.
        assertEquals(backend.url() + "/purchase-card/user", page);
        HttpURLConnection connection = (HttpURLConnection) new URL(page).openConnection();
        assertEquals(200, connection.getResponseCode());
        try (Scanner in = new Scanner(connection.getInputStream(), "UTF-8")) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // body as one token.
            assertTrue(in.useDelimiter("\\A").next().contains("<title>用户协议</title>"));
        }

        click(login, R.id.tv_forgetPwd);
        assertEquals(ForgetPwdActivity.class.getName(), nextScreen(login));
    }

    @Test
    public void weChatSignInBindsAnAccountThenSignsIn() {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.iv_weChatLogin);
        // WeChat sign-in is asynchronous; with no member yet bound to this openid, it ends on
        // BoundActivity, which carries the openid and the type wx.
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        BoundActivity bound = openNext(login, BoundActivity.class);
        String openId = bound.getIntent().getStringExtra("OPENID");
        assertEquals("wx", bound.getIntent().getStringExtra("TYPE"));

        click(bound, R.id.btn_hasRegist);
        BoundPhoneActivity phone = openNext(bound, BoundPhoneActivity.class);
        click(phone, R.id.btn_bound);
        waitForToast("手机号不能为空");
        type(phone, R.id.et_phone, "13800138000");
        type(phone, R.id.et_pwd, "wrong-password");
        click(phone, R.id.btn_bound);
        waitForToast("密码错误");
        type(phone, R.id.et_pwd, "12345678");
        click(phone, R.id.btn_bound);
        waitUntil(phone::isFinishing);
        assertEquals(MainActivity.class.getName(), nextScreen(phone));
        // Binding writes the WeChat openid into member 1001's wx field.
        assertEquals(openId, backend.store().byId("members", "1001").get("wx").getAsString());

        // Clearing login_state and id signs out locally but leaves the binding, so the second
        // WeChat tap must find member 1001 through the stored openid.
        sp().put("login_state", false);
        sp().put("id", "");
        LoginActivity again = open(LoginActivity.class);
        click(again, R.id.iv_weChatLogin);
        opensMain(again);
        assertEquals("1001", sp().getString("id", ""));
    }
}
