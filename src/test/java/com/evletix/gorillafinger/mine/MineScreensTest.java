/*
 * Checks three screens in the member area for member 1001. They are the locker list with its
 * detail, the records list's pull-to-refresh against a failing request, and the nickname editor.
 * The editor must update both shared preferences and the backend member record.
 */
package com.evletix.gorillafinger.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evletix.gorillafinger.AppTest;
import com.evletix.gorillafinger.R;
import com.evletix.gorillafinger.mine.wardrobe.MyWardrobeActivity;
import com.evletix.gorillafinger.mine.wardrobe.WardrobeDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.List;

public class MineScreensTest extends AppTest {

    @Test
    public void lockersListAndDetail() {
        signIn("1001");
        MyWardrobeActivity list = open(MyWardrobeActivity.class);
        List<View> rows = rows((RecyclerView) list.findViewById(R.id.recyclerView), 2);
        assertEquals("大柜", text(rows.get(0), R.id.tv_wardrobeType));
        assertEquals("B-105", text(rows.get(1), R.id.tv_wardrobeNumber));

        // Tapping the first row opens that locker's detail, so the detail figures belong to A-012
        // and not to the second row's B-105.
        rows.get(0).performClick();
        WardrobeDetailActivity detail = openNext(list, WardrobeDetailActivity.class);
        waitForText(detail.findViewById(R.id.tv_wardrobeNumber), "A-012");
        assertEquals("90天", text(detail, R.id.tv_rentDay));
        assertEquals("2027-03-15", text(detail, R.id.tv_timeLimit));
        assertEquals("100元", text(detail, R.id.tv_cash));
    }

    @Test
    public void recordsRefreshReachesTheBackend() {
        signIn("1001");
        BreakAppointmentActivity records = open(BreakAppointmentActivity.class);
        assertEquals("我的记录", text(records, R.id.tv_title));
        SmartRefreshLayout refresh = records.findViewById(R.id.refreshLayout);
        // The spinner must start on the pull, and the failed request must both raise a toast and
        // stop it, so the list cannot stay stuck refreshing.
        pullDown(refresh);
        assertTrue(refresh.isRefreshing());
        // The records path is not implemented (Constant.BREAKAPPOINTMENT is empty): no such endpoint.
        waitForToast("Request Failed");
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void nicknameIsSavedAndReturned() {
        signIn("1001");
        AlertNameActivity screen = open(AlertNameActivity.class);
        // With the field empty, saving is refused with a toast.
        click(screen, R.id.tv_operator);
        waitForToast("昵称不能为空");

        type(screen, R.id.et_name, "大明");
        click(screen, R.id.tv_operator);
        waitUntil(screen::isFinishing);
        // A successful save finishes the screen with result code 2 and writes the name to shared
        // preferences and to the member record alike.
        assertEquals(2, shadowOf(screen).getResultCode());
        assertEquals("大明", sp().getString("userName", ""));
        assertEquals("大明", backend.store().byId("members", "1001").get("nickname").getAsString());
    }
}
