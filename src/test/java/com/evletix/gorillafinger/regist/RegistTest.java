/*
 * Drives the registration screen under Robolectric against the test backend. One helper picks a
 * gym through the company and gym list screens. Another types a mobile, the SMS code the backend
 * recorded for that mobile, and a password. Three tests then register from the sign-in screen,
 * walk the form's checks in the order the screen reports them, and register while binding a WeChat
 * openid. Each test checks the member row the backend stored and the values that sp() holds.
 */
package com.evletix.gorillafinger.regist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evletix.gorillafinger.AppTest;
import com.evletix.gorillafinger.MainActivity;
import com.evletix.gorillafinger.R;
import com.evletix.gorillafinger.login.LoginActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class RegistTest extends AppTest {

    /** Picks the second gym of the first company, as the company and gym screens do. */
    private void chooseGym(RegistActivity regist) {
        click(regist, R.id.tv_selectCom);
        ComListActivity companies = openNext(regist, ComListActivity.class);
        rows((RecyclerView) companies.findViewById(R.id.recyclerView), 2).get(0).performClick();
        VenueActivity venues = openNext(companies, VenueActivity.class);
        RecyclerView list = venues.findViewById(R.id.recyclerView);
        rows(list, 2).get(1).performClick();
        // A reload drops the pick; the same row can be picked again.
        pullDown(venues.findViewById(R.id.refreshLayout));
        settle();
        rows(list, 2).get(1).performClick();
        // Waits for row 1's check mark, so the pick made after the reload is the one that
        // tv_operator confirms.
        waitUntil(() -> list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.checked).getVisibility() == View.VISIBLE);
        click(venues, R.id.tv_operator);
        // The company name and the gym name come back into the form's selector, joined by two
        // spaces.
        assertEquals("猩猩健身  猩猩健身望京店", text(regist, R.id.tv_selectCom));
    }

    private void fillIn(RegistActivity regist, String mobile) {
        type(regist, R.id.et_phone, mobile);
        click(regist, R.id.btn_getAuthCode);
        // codeFor reads the backend's last code for this mobile, which stays null until the code
        // request has reached the backend, so typing the code has to wait.
        waitUntil(() -> backend.codeFor(mobile) != null);
        type(regist, R.id.et_authCode, backend.codeFor(mobile));
        type(regist, R.id.et_settingPwd, "newmember1");
    }

    @Test
    public void registerFromTheSignInScreen() {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.tv_operator);
        RegistActivity regist = openNext(login, RegistActivity.class);
        // Opened from sign-in without extras, the confirm button reads 确认注册; the WeChat test below
        // expects different text.
        assertEquals("确认注册", text(regist, R.id.btn_registConfirm));
        chooseGym(regist);
        fillIn(regist, "13500135000");
        click(regist, R.id.btn_registConfirm);
        waitUntil(regist::isFinishing);
        assertEquals(MainActivity.class.getName(), nextScreen(regist));

        JsonObject member = backend.store().find("members", "mobile", "13500135000");
        // The member is stored with venue 12, the gym picked in chooseGym. The app keeps the new
        // member's id and a user name of 会员 plus the mobile's last four digits, 5000 for
        // 13500135000.
        assertEquals("12", member.get("venue_id").getAsString());
        assertEquals(member.get("id").getAsString(), sp().getString("id", ""));
        assertEquals("会员5000", sp().getString("userName", ""));
    }

    @Test
    public void registrationRules() {
        RegistActivity regist = open(RegistActivity.class);
        // Each confirm reports only the first failing check, so filling one field at a time walks
        // them in order. The order is gym, empty mobile, mobile format (ten digits here), empty
        // code, empty password, then a password shorter than eight characters.
        click(regist, R.id.btn_registConfirm);
        waitForToast("请选择场馆");
        chooseGym(regist);
        click(regist, R.id.btn_registConfirm);
        waitForToast("手机号不能为空");
        type(regist, R.id.et_phone, "1350013500");
        click(regist, R.id.btn_registConfirm);
        waitForToast("请输入正确的手机号");
        type(regist, R.id.et_phone, "13800138000");
        click(regist, R.id.btn_registConfirm);
        waitForToast("验证码不能为空");
        type(regist, R.id.et_authCode, "000000");
        click(regist, R.id.btn_registConfirm);
        waitForToast("密码不能为空");
        type(regist, R.id.et_settingPwd, "short");
        click(regist, R.id.btn_registConfirm);
        waitForToast("请输入8位以上的密码");

        // A real code and a valid password for a mobile that is already registered still fail, and
        // the screen must stay open.
        fillIn(regist, "13800138000");
        click(regist, R.id.btn_registConfirm);
        waitForToast("该手机号已注册");
        assertTrue(!regist.isFinishing());

        // Without the network no code can be sent: the member is told and may ask again.
        regist = open(RegistActivity.class);
        type(regist, R.id.et_phone, "13500135002");
        // Requests now go to port 1 on the local host, so the code request fails, and the button
        // must stay usable for another try.
        System.setProperty("server.url", "http://127.0.0.1:1");
        click(regist, R.id.btn_getAuthCode);
        waitForToast("网络错误");
        assertTrue(regist.findViewById(R.id.btn_getAuthCode).isEnabled());
    }

    @Test
    public void registerAndBindWeChat() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegistActivity.class);
        intent.putExtra("TAG", 1);
        intent.putExtra("TYPE", "wx");
        intent.putExtra("OPENID", "oWeChatUserOfThisTest");
        // TAG 1, TYPE wx and OPENID switch the screen to register-and-bind, which its button text
        // shows; the stored member is then found by its wx field.
        RegistActivity regist = open(RegistActivity.class, intent);
        assertEquals("提交资料并绑定", text(regist, R.id.btn_registConfirm));
        chooseGym(regist);
        fillIn(regist, "13500135001");
        click(regist, R.id.btn_registConfirm);
        waitUntil(regist::isFinishing);
        JsonObject member = backend.store().find("members", "wx", "oWeChatUserOfThisTest");
        assertEquals("13500135001", member.get("mobile").getAsString());
        assertEquals(member.get("id").getAsString(), sp().getString("id", ""));
    }
}
