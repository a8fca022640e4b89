/*
 * Drives ForgetPwdActivity through the shared AppTest helpers against the test backend. The first
 * test asks for an SMS code, reads the issued code back from the backend, and checks that the new
 * password is stored for member 1002. The second walks the refusals in the order the screen
 * reports them and ends with the show-password toggle.
 */
package com.evletix.gorillafinger.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evletix.gorillafinger.AppTest;
import com.evletix.gorillafinger.R;

import org.junit.Test;

public class ForgetPwdTest extends AppTest {

    @Test
    public void resetAForgottenPasswordWithASmsCode() {
        ForgetPwdActivity screen = open(ForgetPwdActivity.class);
        type(screen, R.id.et_phone, "13900139000");
        click(screen, R.id.btn_getAuthCode);
        // The code arrives asynchronously, so the test waits until the backend holds one for this
        // phone before typing it.
        waitUntil(() -> backend.codeFor("13900139000") != null);
        type(screen, R.id.et_authCode, backend.codeFor("13900139000"));
        type(screen, R.id.et_pwd, "brandnew99");
        click(screen, R.id.btn_confirmFind);
        waitForToast("密码重置成功");
        assertTrue(screen.isFinishing());
        assertEquals("brandnew99", backend.store().byId("members", "1002").get("password").getAsString());
    }

    @Test
    public void inputChecksAndRefusals() {
        ForgetPwdActivity screen = open(ForgetPwdActivity.class);
        // Ten digits is refused for length; the eleven-digit 23900139000 below is refused for its
        // leading 2, so the format rule checks both.
        type(screen, R.id.et_phone, "1390013900");
        click(screen, R.id.btn_getAuthCode);
        waitForToast("请输入正确的手机号");
        type(screen, R.id.et_phone, "");
        click(screen, R.id.btn_confirmFind);
        waitForToast("手机号不能为空");
        type(screen, R.id.et_phone, "23900139000");
        click(screen, R.id.btn_confirmFind);
        waitForToast("请输入正确的手机号");
        type(screen, R.id.et_phone, "13600136000");
        click(screen, R.id.btn_confirmFind);
        waitForToast("验证码不能为空");
        type(screen, R.id.et_authCode, "000000");
        click(screen, R.id.btn_confirmFind);
        waitForToast("密码不能为空");
        // Seven characters is one short of the eight-character minimum, while the eight typed next
        // pass.
        type(screen, R.id.et_pwd, "1234567");
        click(screen, R.id.btn_confirmFind);
        waitForToast("请输入8位以上的密码");
        type(screen, R.id.et_pwd, "12345678");
        click(screen, R.id.btn_confirmFind);
        // Every field now passes the local checks, and the unregistered-phone refusal surfaces
        // rather than any complaint about the made-up code.
        waitForToast("该手机号未注册");

        click(screen, R.id.btn_showPwd);
        assertEquals("隐藏", text(screen, R.id.btn_showPwd));
    }
}
