/*
 * Tests the settings area: logging out, changing the password with an SMS code and the old
 * password, switching the current gym, and sending a complaint to a chosen venue and department.
 * Success paths are confirmed in shared preferences or the backend store. Each input-check test
 * steps through the refusals in the order the screen applies them, so reordering those checks
 * breaks the tests.
 */
package com.evletix.gorillafinger.mine.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evletix.gorillafinger.AppTest;
import com.evletix.gorillafinger.R;
import com.evletix.gorillafinger.login.LoginActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

public class SettingScreensTest extends AppTest {

    @Test
    public void logOutReturnsToSignIn() {
        signIn("1001");
        SettingActivity settings = open(SettingActivity.class);
        // The change-venue row is checked first, before log-out starts its own screen.
        click(settings, R.id.ll_changeVenue);
        assertEquals(ChangeVenueActivity.class.getName(), nextScreen(settings));
        click(settings, R.id.btn_logOut);
        waitForToast("退出成功");
        assertTrue(settings.isFinishing());
        // The default here is true, so a false result shows that log-out wrote the flag as false
        // instead of removing it.
        assertFalse(sp().getBoolean("login_state", true));
        assertEquals(LoginActivity.class.getName(), nextScreen(settings));
    }

    @Test
    public void changePasswordWithCodeAndOldPassword() {
        signIn("1001");
        AlertPwdActivity screen = open(AlertPwdActivity.class);
        type(screen, R.id.et_phone, "13800138000");
        click(screen, R.id.btn_getAuthCode);
        waitUntil(() -> backend.codeFor("13800138000") != null);
        // After a code is sent, the request button is disabled.
        assertFalse(screen.findViewById(R.id.btn_getAuthCode).isEnabled());

        type(screen, R.id.et_authCode, backend.codeFor("13800138000"));
        type(screen, R.id.et_oldPwd, "wrong-old");
        type(screen, R.id.et_newPwd, "newpass88");
        click(screen, R.id.btn_complete);
        // A valid code does not cover a wrong old password. The same code is typed again and
        // accepted next, so a failed attempt leaves it usable.
        waitForToast("旧密码错误");

        type(screen, R.id.et_oldPwd, "12345678");
        click(screen, R.id.btn_complete);
        waitForToast("密码修改成功");
        assertTrue(screen.isFinishing());
        assertEquals("newpass88", backend.store().byId("members", "1001").get("password").getAsString());
    }

    @Test
    public void changePasswordInputChecks() {
        // No signIn here, so the input checks run without a stored session.
        AlertPwdActivity screen = open(AlertPwdActivity.class);
        // With an empty phone, asking for a code gives the format message, but submitting gives
        // the empty-phone message: the two buttons check differently.
        click(screen, R.id.btn_getAuthCode);
        waitForToast("请输入正确的手机号");
        click(screen, R.id.btn_complete);
        waitForToast("手机号不能为空");
        // Eleven digits, but a second digit of 2 is refused.
        type(screen, R.id.et_phone, "12800138000");
        click(screen, R.id.btn_complete);
        waitForToast("请输入正确的手机号");
        type(screen, R.id.et_phone, "13800138000");
        click(screen, R.id.btn_complete);
        waitForToast("验证码不能为空");
        type(screen, R.id.et_authCode, "123456");
        click(screen, R.id.btn_complete);
        waitForToast("旧密码不能为空");
        type(screen, R.id.et_oldPwd, "12345678");
        click(screen, R.id.btn_complete);
        waitForToast("新密码不能为空");
        type(screen, R.id.et_newPwd, "short");
        click(screen, R.id.btn_complete);
        waitForToast("请输入8位以上的密码");
        // Every field passes the local checks, so the never-issued 123456 is refused by the code
        // check.
        type(screen, R.id.et_newPwd, "longenough");
        click(screen, R.id.btn_complete);
        waitForToast("验证码错误");
    }

    @Test
    public void switchGym() {
        signIn("1001");
        ChangeVenueActivity screen = open(ChangeVenueActivity.class);
        List<View> rows = rows((RecyclerView) screen.findViewById(R.id.recyclerView), 2);
        assertEquals("猩猩健身国贸店", text(rows.get(0), R.id.tv_comName));
        // Member 1001's stored venue is 11, the first row, so that row starts out checked.
        assertEquals(View.VISIBLE, rows.get(0).findViewById(R.id.checked).getVisibility());

        rows.get(1).performClick();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The check moves on tap alone; only tapping the operator saves venue 12 and closes the
        // screen.
        waitUntil(() -> list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.checked).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checked).getVisibility());
        click(screen, R.id.tv_operator);
        waitForToast("切换场馆成功");
        assertEquals("12", sp().getString("venue_id", ""));
        assertTrue(screen.isFinishing());

        // With a saved gym that is not listed, the gym tapped first is checked, the last one too.
        sp().put("venue_id", "99");
        // A fresh screen is opened so it reads the unlisted venue 99 on start.
        screen = open(ChangeVenueActivity.class);
        RecyclerView again = screen.findViewById(R.id.recyclerView);
        rows(again, 2).get(1).performClick();
        waitUntil(() -> again.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.checked).getVisibility() == View.VISIBLE);
    }

    @Test
    public void complaintGoesToTheChosenVenueAndDepartment() {
        signIn("1001");
        ComAdviceActivity screen = open(ComAdviceActivity.class);
        RecyclerView venues = screen.findViewById(R.id.recyclerView_venue);
        RecyclerView departments = screen.findViewById(R.id.recyclerView_dep);
        rows(venues, 2);
        // The rows change on the main thread only, once the reply has come.
        pullDown(screen.findViewById(R.id.refreshLayout));
        repliesHandledOffMain();
        // Right after the pull-down and before the replies are applied, the venue list is empty.
        assertEquals(0, venues.getAdapter().getItemCount());
        List<View> venueRows = rows(venues, 2);
        rows(departments, 3);
        // After the reload, the first venue is checked again by default.
        assertEquals(View.VISIBLE, venueRows.get(0).findViewById(R.id.checked).getVisibility());

        venueRows.get(1).performClick();
        // Picking another venue empties the department list, which then reloads with venue 12's
        // two departments.
        repliesHandledOffMain();
        assertEquals(0, departments.getAdapter().getItemCount());
        List<View> depRows = rows(departments, 2);
        assertEquals("保洁部", text(depRows.get(1), R.id.tv_comName));
        depRows.get(1).performClick();
        // The hardware option is the one stored as complaintType 2.
        click(screen, R.id.ll_hardware);
        // This message is long enough to pass the 15-character minimum.
        type(screen, R.id.et_msg, "淋浴间的热水时有时无，希望尽快维修。");
        click(screen, R.id.tv_operator);
        waitForToast("提交成功，感谢您的反馈");

        // The first stored complaint carries venue 12, department 122 and the signed-in member
        // 1001.
        JsonObject complaint = backend.store().all("complaints").get(0);
        assertEquals("12", complaint.get("venueId").getAsString());
        assertEquals("122", complaint.get("departmentId").getAsString());
        assertEquals("2", complaint.get("complaintType").getAsString());
        assertEquals("1001", complaint.get("memberId").getAsString());
    }

    @Test
    public void complaintInputChecks() {
        signIn("1001");
        ComAdviceActivity screen = open(ComAdviceActivity.class);
        List<View> depRows = rows((RecyclerView) screen.findViewById(R.id.recyclerView_dep), 3);
        click(screen, R.id.tv_operator);
        // The refusals come in this order: department, type, content, then length.
        waitForToast("请选择部门");
        depRows.get(0).performClick();
        click(screen, R.id.tv_operator);
        waitForToast("请选择类型");
        click(screen, R.id.ll_serve);
        click(screen, R.id.tv_operator);
        waitForToast("请输入举报的内容");
        type(screen, R.id.et_msg, "太吵了");
        click(screen, R.id.tv_operator);
        // 太吵了 has three characters, below the fifteen required.
        waitForToast("字数不能小于15个");
        // None of the refused submissions reached the backend.
        assertTrue(backend.store().all("complaints").isEmpty());
    }
}
