/*
 * Drives MainActivity through its bottom tabs under Robolectric, always after signing in a member.
 * Small helpers select a tab, find the tab fragment that is shown, read its RecyclerView rows and
 * pick a course type from the popup, and the tests build on these. After most actions settle is
 * called before any view is read. Where repliesHandledOffMain comes first, the list is checked
 * before settle, which shows that a refresh or load-more reply changes the list only once settle
 * runs. One test points the server.url property elsewhere and then sets it back to backend.url().
 */
package com.evletix.gorillafinger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.evletix.gorillafinger.leagueclass.LeagueClassDetailActivity;
import com.evletix.gorillafinger.mine.AlertNameActivity;
import com.evletix.gorillafinger.mine.MyPrivateClassActivity;
import com.evletix.gorillafinger.mine.card.MemberCardActivity;
import com.evletix.gorillafinger.mine.card.UpgradeCardActivity;
import com.evletix.gorillafinger.mine.setting.SettingActivity;
import com.evletix.gorillafinger.mine.wardrobe.MyWardrobeActivity;
import com.evletix.gorillafinger.privatelessons.PrivateClassDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;

public class MainScreenTest extends AppTest {

    /**
     * Signs in first, so the screen opens with that member's data.
     */
    private MainActivity main(String memberId) {
        signIn(memberId);
        return open(MainActivity.class);
    }

    /**
     * Selects the tab in code, then settles so the new tab's requests and drawing are done before
     * the caller reads views.
     */
    private static void tab(MainActivity main, int position) {
        ((TabLayout) main.findViewById(R.id.bottom_tab_layout)).getTabAt(position).select();
        settle();
    }

    /** The view of the tab shown now. */
    private static View shownTab(MainActivity main) {
        // Takes the first fragment that has a view and is not hidden. Callers rely on every other
        // tab fragment being hidden or having no view.
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && !f.isHidden()) return f.getView();
        }
        // Throwing AssertionError turns a missing tab into a plain test failure, not a null
        // further on.
        throw new AssertionError("no tab shown");
    }

    /**
     * The rows come from the shown tab's RecyclerView. count is the number of rows the caller
     * expects to see.
     */
    private static List<View> shownRows(MainActivity main, int count) {
        return rows((RecyclerView) shownTab(main).findViewById(R.id.recyclerView), count);
    }

    private static void pickType(MainActivity main, int position) {
        click(main, R.id.tv_operator);
        // The popup is taken as the latest PopupWindow the application shadow knows of, so it must
        // be the one the click just opened. The item is clicked with a null view and with position
        // used as both position and id.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ListView) popup.getContentView().findViewById(R.id.lv_courseType)).performItemClick(null, position, position);
        settle();
    }

    @Test
    public void groupClassesByDayFilteredByTypeAndDate() {
        MainActivity main = main("1001");
        assertEquals("团课", text(main, R.id.tv_title));
        // Today's group classes fill four rows.
        List<View> rows = shownRows(main, 4);
        assertEquals("全天开放瑜伽", text(rows.get(0), R.id.tv_courseName));
        assertEquals("09:00", text(rows.get(1), R.id.tv_startTime));
        assertEquals("20:00结束", text(rows.get(2), R.id.tv_endTime));
        // Row 0 is an all-day class that has already begun, so tapping it gives the toast and
        // starts no screen.
        rows.get(0).performClick();
        waitForToast("课程已经开始，不能预约");
        rows.get(1).performClick();
        // Row 1 opens the class detail with course id 501 under the lowercase key courseId.
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(LeagueClassDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("501", detail.getStringExtra("courseId"));

        // Choosing type 1 sets the operator label to that type and narrows the list to one class.
        pickType(main, 1);
        assertEquals("动感单车", text(main, R.id.tv_operator));
        assertEquals("燃脂单车", text(shownRows(main, 1).get(0), R.id.tv_courseName));

        pullDown(shownTab(main));
        repliesHandledOffMain();
        RecyclerView list = shownTab(main).findViewById(R.id.recyclerView);
        // The reply has arrived but has not reached the adapter yet, so the filtered single row is
        // still there until settle.
        assertEquals(1, list.getAdapter().getItemCount());
        settle();
        // After the pull-down the label goes back to its default and all four rows return, so a
        // refresh drops the type filter.
        assertEquals("课种", text(main, R.id.tv_operator));
        shownRows(main, 4);

        click(main, R.id.iv_calendar);
        Dialog picker = ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        // The chosen day is two days from now, and Calendar rolls over month ends (30 January plus
        // 2 gives 1 February). The month picker takes 1 to 12, so the zero-based Calendar.MONTH
        // gets 1 added, e.g. February 1 becomes 2.
        day.add(Calendar.DAY_OF_MONTH, 2);
        ((NumberPicker) picker.findViewById(R.id.year)).setValue(day.get(Calendar.YEAR));
        ((NumberPicker) picker.findViewById(R.id.month)).setValue(day.get(Calendar.MONTH) + 1);
        ((NumberPicker) picker.findViewById(R.id.day)).setValue(day.get(Calendar.DAY_OF_MONTH));
        // tv_finish applies the date, and that day has a single class.
        picker.findViewById(R.id.tv_finish).performClick();
        settle();
        assertEquals("搏击操", text(shownRows(main, 1).get(0), R.id.tv_courseName));
    }

    @Test
    public void privateClassesLoadMoreAndTheirTypes() {
        MainActivity main = main("1001");
        tab(main, 1);
        assertEquals("私课", text(main, R.id.tv_title));
        // The private tab hides the date picker icon.
        assertEquals(View.GONE, main.findViewById(R.id.iv_calendar).getVisibility());
        List<View> rows = shownRows(main, 5);
        assertEquals("增肌私教套餐", text(rows.get(0), R.id.tv_privateCourseName));
        // tv_classCount tells a package row apart from a single-lesson row.
        assertEquals("1套/￥", text(rows.get(0), R.id.tv_classCount));
        assertEquals("单节/￥", text(rows.get(1), R.id.tv_classCount));

        SmartRefreshLayout refresh = (SmartRefreshLayout) shownTab(main);
        RecyclerView list = refresh.findViewById(R.id.recyclerView);
        // Scrolls to the last of the five rows so a pull-up asks for the next page.
        list.scrollToPosition(4);
        idle();
        pullUp(refresh);
        repliesHandledOffMain();
        // Until settle runs, the new page is not in the adapter and the count stays at 5.
        assertEquals(5, list.getAdapter().getItemCount());
        settle();
        // Six rows after settle: the first row is unchanged and the new course is added at index
        // 5.
        rows = shownRows(main, 6);
        assertEquals("增肌私教套餐", text(rows.get(0), R.id.tv_privateCourseName));
        assertEquals("跑步指导单节", text(rows.get(5), R.id.tv_privateCourseName));
        assertTrue(!refresh.isLoading());

        rows.get(5).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(PrivateClassDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Private detail reads its id under COURSEID, a different key from the group detail's
        // courseId.
        assertEquals("1106", detail.getStringExtra("COURSEID"));

        pickType(main, 1);
        assertEquals("减脂", text(main, R.id.tv_operator));
        // Type 1 of the private tab leaves three courses.
        assertEquals(3, shownRows(main, 3).size());
    }

    /** The course types in the popup of the tab shown now. */
    private static int shownTypes(MainActivity main) {
        click(main, R.id.tv_operator);
        // Reads the activity's lvCourseType field directly rather than looking it up in the popup.
        // The count is taken at the moment of the click.
        ListView types = main.lvCourseType;
        return types.getAdapter().getCount();
    }

    @Test
    public void eachTabGetsItsOwnCourseTypesAfterASwitchOrAFailure() {
        signIn("1001");
        MainActivity main;
        // The member switches to 私课 before the 团课 types have come back.
        synchronized (backend) {
            main = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
            ((TabLayout) main.findViewById(R.id.bottom_tab_layout)).getTabAt(1).select();
        }
        settle();
        // The private tab shows 2 types and the group tab 3, even though the group request went
        // out first.
        assertEquals(2, shownTypes(main));
        tab(main, 0);
        assertEquals(3, shownTypes(main));

        // With no network the types can't come; they are asked for again when the tab is next shown.
        System.setProperty("server.url", "http://127.0.0.1:1");
        main = open(MainActivity.class);
        // The URL is restored right after the open, so the requests made by the later tab switches
        // reach the backend.
        System.setProperty("server.url", backend.url());
        tab(main, 1);
        tab(main, 0);
        // Showing the group tab again asks for its types once more, and the 3 types appear.
        assertEquals(3, shownTypes(main));
    }

    @Test
    public void mineTabOpensEachScreenAndShowsANewNickname() {
        MainActivity main = main("1001");
        tab(main, 3);
        assertEquals("我的", text(main, R.id.tv_title));
        assertEquals("小明", text(main, R.id.tv_name));
        Class<?>[] screens = {MemberCardActivity.class, MyPrivateClassActivity.class, MyWardrobeActivity.class,
                UpgradeCardActivity.class, SettingActivity.class};
        // screens and rows are matched by index, so the two arrays must keep the same length and
        // order.
        int[] rows = {R.id.ll_memberCard, R.id.ll_privateClass, R.id.ll_wardrobe, R.id.ll_upgradeCard, R.id.ll_setting};
        for (int i = 0; i < rows.length; i++) {
            click(main, rows[i]);
            assertEquals(screens[i].getName(), nextScreen(main));
        }

        click(main, R.id.ll_alertName);
        // The rename screen is started for a result, which the tab handles when the result comes
        // back.
        Intent alert = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(AlertNameActivity.class.getName(), alert.getComponent().getClassName());
        // The new name goes into stored preferences before result code 2 is delivered. The tab
        // then shows the stored value.
        sp().put("userName", "大明");
        shadowOf(main).receiveResult(alert, 2, null);
        idle();
        assertEquals("大明", text(main, R.id.tv_name));
    }

    @Test
    public void backTwiceLeaves() {
        MainActivity main = main("1001");
        // The first back press only shows the toast. The second, sent while that prompt stands,
        // finishes the activity.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        waitForToast("再按一次退出程序");
        assertTrue(!main.isFinishing());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }
}
