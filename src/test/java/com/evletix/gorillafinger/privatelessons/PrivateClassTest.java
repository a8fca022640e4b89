/*
 * Covers buying and booking private lessons. PrivateClassDetailActivity serves a catalogue product
 * (TAG 0 with COURSEID) and a bought order (TAG 1 with id); product and bought open each mode and
 * wait for the buy button's label. Buying runs through a popup to PayForActivity. Booking runs
 * through a time-picker dialog, the coach list and the success screen, and the booking is then
 * read back from the backend store.
 */
package com.evletix.gorillafinger.privatelessons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.evletix.gorillafinger.AppTest;
import com.evletix.gorillafinger.PayForActivity;
import com.evletix.gorillafinger.R;
import com.evletix.gorillafinger.leagueclass.OrderSuccessActivity;
import com.evletix.gorillafinger.mine.MyPrivateClassActivity;
import com.evletix.gorillafinger.mine.card.BuyCardListActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;

public class PrivateClassTest extends AppTest {

    /**
     * Waits for the buy-now label before returning, so callers act on a loaded product.
     */
    private PrivateClassDetailActivity product(String courseId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivateClassDetailActivity.class);
        intent.putExtra("TAG", 0);
        intent.putExtra("COURSEID", courseId);
        PrivateClassDetailActivity screen = open(PrivateClassDetailActivity.class, intent);
        waitForText(screen.findViewById(R.id.btn_buy), "立即购买");
        return screen;
    }

    /**
     * The awaited label depends on the order's state, such as the next lesson to book or the
     * used-up notice.
     */
    private PrivateClassDetailActivity bought(String orderId, String button) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivateClassDetailActivity.class);
        intent.putExtra("TAG", 1);
        intent.putExtra("id", orderId);
        PrivateClassDetailActivity screen = open(PrivateClassDetailActivity.class, intent);
        waitForText(screen.findViewById(R.id.btn_buy), button);
        return screen;
    }

    @Test
    public void buySingleLessonsAtTheirIntervalPrice() {
        signIn("1002");
        PrivateClassDetailActivity screen = product("1102");
        assertEquals("减脂单节私教", text(screen, R.id.tv_courseName));
        assertEquals("1节/￥", text(screen, R.id.tv_classCount));
        click(screen, R.id.btn_buy);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View buy = popup.getContentView();
        assertTrue(popup.isShowing());
        assertEquals("减脂", text(buy, R.id.tag1));
        EditText count = buy.findViewById(R.id.et_courseNumber);
        // A count of zero is refused on the popup's buy button.
        count.setText("0");
        buy.findViewById(R.id.btn_buyPrivateClass).performClick();
        waitForToast("数量必须大于0");

        // Twelve lessons falls into a price tier, so changing the count alone raises the
        // interval-price toast and recomputes the total to 3000.00.
        count.setText("12");
        waitForToast("已享受区间价");
        assertEquals("3000.00", text(buy, R.id.tv_totalPrice2));
        buy.findViewById(R.id.btn_buyPrivateClass).performClick();
        // Payment gets TAG 1, the product id as TYPEID, the count as NUM, and shows the same
        // total.
        PayForActivity pay = openNext(screen, PayForActivity.class);
        assertEquals(1, pay.getIntent().getIntExtra("TAG", -1));
        assertEquals("1102", pay.getIntent().getStringExtra("TYPEID"));
        assertEquals("12", pay.getIntent().getStringExtra("NUM"));
        assertEquals("￥3000.00", text(pay, R.id.tv_money));
    }

    @Test
    public void aPackageQuoteAndAMemberWithoutCard() {
        signIn("1001");
        // Product 1101's tag array in the backend store is replaced by a single entry before the
        // screen opens, so tag2 must be hidden.
        JsonArray oneTag = new JsonArray();
        oneTag.add("增肌");
        backend.store().byId("privateProducts", "1101").add("tag", oneTag);
        PrivateClassDetailActivity screen = product("1101");
        click(screen, R.id.btn_buy);
        View buy = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("增肌", text(buy, R.id.tag1));
        assertEquals(View.GONE, buy.findViewById(R.id.tag2).getVisibility());
        ((EditText) buy.findViewById(R.id.et_courseNumber)).setText("2");
        // The count multiplies whole packages: 2 of the 10-lesson product show 20 lessons and a
        // total of 5600.00.
        assertEquals("20节/￥", text(buy, R.id.tv_classCount2));
        assertEquals("5600.00", text(buy, R.id.tv_totalPrice2));

        // Opened with no TAG, it is the catalogue's product too.
        Intent untagged = new Intent(RuntimeEnvironment.getApplication(), PrivateClassDetailActivity.class);
        untagged.putExtra("COURSEID", "1101");
        PrivateClassDetailActivity catalogue = open(PrivateClassDetailActivity.class, untagged);
        waitForText(catalogue.findViewById(R.id.btn_buy), "立即购买");
        // The course row opens the lesson list for the same COURSEID.
        click(catalogue, R.id.rl_course);
        assertEquals("1101", shadowOf(catalogue).getNextStartedActivity().getStringExtra("COURSEID"));

        signIn("1003");
        PrivateClassDetailActivity noCard = product("1101");
        // Member 1003 has no card: the warning appears on opening, and buy leads to the buy-card
        // list instead of the popup.
        waitForToast("您没有会员卡");
        click(noCard, R.id.btn_buy);
        assertEquals(BuyCardListActivity.class.getName(), nextScreen(noCard));
    }

    @Test
    public void aProductsLessonsPricesAndABoughtOrdersLessons() {
        signIn("1001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivateClassCourseDetailActivity.class);
        intent.putExtra("COURSEID", "1101");
        PrivateClassCourseDetailActivity lessons = open(PrivateClassCourseDetailActivity.class, intent);
        ListView list = lessons.findViewById(R.id.lv_courseDetail);
        // The adapter is set only after the reply, so the wait checks both that it exists and that
        // it holds ten lessons.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 10);
        assertEquals("10节/", text(lessons, R.id.tv_classCount));

        intent.putExtra("COURSEID", "1102");
        PrivateClassCourseDetailActivity prices = open(PrivateClassCourseDetailActivity.class, intent);
        ListView priceList = prices.findViewById(R.id.lv_courseDetail);
        // For the single-lesson product, the same screen lists three price tiers instead of
        // lessons.
        waitUntil(() -> priceList.getAdapter() != null && priceList.getAdapter().getCount() == 3);
        // getView builds the row straight from the adapter, so no layout is needed.
        View row = priceList.getAdapter().getView(1, null, priceList);
        assertEquals("购买10-19节", text(row, R.id.tv_name));
        assertEquals("￥270/节", text(row, R.id.tv_number));

        Intent order = new Intent(RuntimeEnvironment.getApplication(), PrivateClassCourseDetailActivity.class);
        // The ID extra opens an order instead of a product, listing its lessons with their status.
        order.putExtra("ID", "1202");
        PrivateClassCourseDetailActivity used = open(PrivateClassCourseDetailActivity.class, order);
        ListView usedList = used.findViewById(R.id.lv_courseDetail);
        waitUntil(() -> usedList.getAdapter() != null && usedList.getAdapter().getCount() == 2);
        assertEquals("已预约", text(usedList.getAdapter().getView(1, null, usedList), R.id.tv_lessonStatus));
    }

    @Test
    public void myPrivateClassesOpenTheirBoughtDetail() {
        signIn("1001");
        MyPrivateClassActivity mine = open(MyPrivateClassActivity.class);
        List<View> rows = rows((RecyclerView) mine.findViewById(R.id.recyclerView), 2);
        assertEquals("增肌私教套餐", text(rows.get(0), R.id.tv_privateCourseName));
        assertEquals("总节数:10节", text(rows.get(0), R.id.tv_totalNum));
        assertEquals("2800.00", text(rows.get(0), R.id.tv_totalPrice));

        rows.get(0).performClick();
        PrivateClassDetailActivity detail = openNext(mine, PrivateClassDetailActivity.class);
        // The row opens the bought detail, labelled to book its first lesson.
        waitForText(detail.findViewById(R.id.btn_buy), "立即预约第1节");
        assertEquals("10节/￥", text(detail, R.id.tv_classCount));

        PrivateClassDetailActivity usedUp = bought("1202", "购买的课程已使用完");
        click(usedUp, R.id.btn_buy);
        // A used-up order opens no time picker: either no dialog exists or the last one is hidden.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Picks a time on the picker's wheels and taps 完成. */
    private static void pick(Calendar at) {
        // The month wheel takes Calendar.MONTH plus one, because Calendar counts months from zero.
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        ((NumberPicker) picker.findViewById(R.id.month)).setValue(at.get(Calendar.MONTH) + 1);
        ((NumberPicker) picker.findViewById(R.id.day)).setValue(at.get(Calendar.DAY_OF_MONTH));
        ((NumberPicker) picker.findViewById(R.id.hours)).setValue(at.get(Calendar.HOUR_OF_DAY));
        ((NumberPicker) picker.findViewById(R.id.min)).setValue(at.get(Calendar.MINUTE));
        picker.findViewById(R.id.tv_finish).performClick();
        idle();
    }

    @Test
    public void bookTheNextLessonWithACoach() {
        signIn("1001");
        PrivateClassDetailActivity detail = bought("1201", "立即预约第1节");
        click(detail, R.id.btn_buy);
        Calendar past = Calendar.getInstance();
        // Three hours back is always in the past; before 03:00 it also rolls back to the previous
        // day, which pick sets on the day and month wheels.
        past.add(Calendar.HOUR_OF_DAY, -3);
        pick(past);
        waitForToast("不能回到过去约课");

        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        tomorrow.set(Calendar.HOUR_OF_DAY, 10);
        tomorrow.set(Calendar.MINUTE, 30);
        // A valid time goes straight to the coach list for order 1201.
        pick(tomorrow);
        CoachListActivity coaches = openNext(detail, CoachListActivity.class);
        assertEquals("1201", coaches.getIntent().getStringExtra("ORDERID"));
        ListView list = coaches.findViewById(R.id.lv_coach);
        // Child views are awaited as well as adapter items, because the select icon is clicked
        // inside a laid-out child.
        waitUntil(() -> list.getAdapter().getCount() == 2 && list.getChildCount() == 2);
        // The second coach is coach 202, as the stored booking confirms.
        list.getChildAt(1).findViewById(R.id.iv_select).performClick();
        click(coaches, R.id.btn_subscribe);
        waitUntil(coaches::isFinishing);
        OrderSuccessActivity success = openNext(coaches, OrderSuccessActivity.class);
        assertEquals("成功", text(success, R.id.tv_title));

        // The booking is looked up by the id handed to the success screen.
        JsonObject booking = backend.store().byId("bookings", success.getIntent().getStringExtra("ABOUTID"));
        assertEquals("1", booking.get("chargeNum").getAsString());
        assertEquals("202", booking.get("coach_id").getAsString());
        // The detail screen, still open, updates to offer the second lesson once the booking is
        // made.
        waitForText(detail.findViewById(R.id.btn_buy), "立即预约第2节");
    }

    @Test
    public void aUsedUpOrderCannotBeBooked() {
        signIn("1001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CoachListActivity.class);
        intent.putExtra("ORDERID", "1202");
        intent.putExtra("CLASSDATE", "12-31 10:00");
        CoachListActivity coaches = open(CoachListActivity.class, intent);
        ListView list = coaches.findViewById(R.id.lv_coach);
        waitUntil(() -> list.getAdapter().getCount() == 2);
        // Even when opened directly with a date, the coach list refuses order 1202 because its
        // lessons are used up.
        click(coaches, R.id.btn_subscribe);
        waitForToast("购买的课程已使用完");
    }
}
