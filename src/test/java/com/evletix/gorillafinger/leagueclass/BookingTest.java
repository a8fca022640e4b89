/*
 * Runs group-class booking through the detail, seat, success and order screens with Robolectric,
 * checking both the screens and the bookings the backend stores. Helpers open a detail or seat
 * screen with the extras each reads, tap a grid cell and read how a seat cell looks. Every test
 * signs in first, and the member chosen decides which cards and gym are in play. The store's
 * bookings table is read to confirm what a tap did or did not create.
 */
package com.evletix.gorillafinger.leagueclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.evletix.gorillafinger.AppTest;
import com.evletix.gorillafinger.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashSet;
import java.util.Set;

public class BookingTest extends AppTest {

    /**
     * Detail reads the course under the lowercase key courseId.
     */
    private LeagueClassDetailActivity detail(String courseId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LeagueClassDetailActivity.class);
        intent.putExtra("courseId", courseId);
        return open(LeagueClassDetailActivity.class, intent);
    }

    private SelectSeatActivity seats(String courseId, String memberCardId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectSeatActivity.class);
        intent.putExtra("COURSEID", courseId);
        intent.putExtra("MEMBERCARDID", memberCardId);
        // The seat screen takes the course and the card under the uppercase keys COURSEID and
        // MEMBERCARDID.
        SelectSeatActivity screen = open(SelectSeatActivity.class, intent);
        GridView grid = screen.findViewById(R.id.gridView);
        // Waits until seats are loaded and every one has a laid-out child, so getChildAt(position)
        // matches adapter positions in the callers.
        waitUntil(() -> grid.getAdapter().getCount() > 0 && grid.getChildCount() == grid.getAdapter().getCount());
        return screen;
    }

    private static void tapSeat(SelectSeatActivity screen, int position) {
        GridView grid = screen.findViewById(R.id.gridView);
        // The cell's own view is passed with its position and an id of 0.
        grid.performItemClick(grid.getChildAt(position), position, 0);
        idle();
    }

    /** What a seat cell shows: its seat's colour or picture, else what lies behind it. */
    private static Object look(View cell) {
        // Walks up from the seat image through its parents until a view has a background. A
        // ColorDrawable gives its colour int, and any other drawable gives its class.
        for (View v = cell.findViewById(R.id.iv_seat); ; v = (View) v.getParent()) {
            Drawable background = v.getBackground();
            if (background instanceof ColorDrawable) return ((ColorDrawable) background).getColor();
            if (background != null) return background.getClass();
        }
    }

    @Test
    public void pickedFreeTakenVipSeatsAndTheAisleLookApart() {
        signIn("1001");
        SelectSeatActivity screen = seats("501", "701");
        tapSeat(screen, 0);
        GridView grid = screen.findViewById(R.id.gridView);
        Set<Object> looks = new HashSet<>();
        // After seat 0 is picked, these five cells stand for the five kinds in the test's name.
        // The HashSet merges equal looks, so any two alike drop the size below 5.
        for (int position : new int[]{0, 1, 3, 10, 2}) {
            looks.add(look(grid.getChildAt(position)));
        }
        assertEquals(5, looks.size());
    }

    @Test
    public void classDetailShowsTheClassAndCoachThenOffersTheMembersCards() {
        signIn("1001");
        LeagueClassDetailActivity screen = detail("501");
        // Waiting for the coach name shows the detail reply has been applied before the other
        // fields are read.
        waitForText(screen.findViewById(R.id.tv_coachName), "李娜");
        assertEquals("流瑜伽", text(screen, R.id.tv_courseName));
        // The seat field shows the booked count over the capacity, 1 of 12.
        assertEquals("1/12", text(screen, R.id.tv_seat));
        // Only the end of the date line is fixed: the time range and the room. The date in front
        // varies.
        assertTrue(text(screen, R.id.tv_date).endsWith(" 09:00—10:00/一号教室"));
        assertEquals("猩猩健身国贸店", text(screen, R.id.tv_venue));
        assertEquals("26岁", text(screen, R.id.tv_coachAge));

        click(screen, R.id.rl_coach);
        assertEquals("202", shadowOf(screen).getNextStartedActivity().getStringExtra("COACHID"));

        click(screen, R.id.btn_subscribe);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView cards = popup.getContentView().findViewById(R.id.lv_cardlist);
        assertEquals(2, cards.getAdapter().getCount());
        // Choosing the second of the member's two cards starts the seat screen with card 702, and
        // the popup closes.
        cards.performItemClick(null, 1, 1);
        Intent seat = shadowOf(screen).getNextStartedActivity();
        assertEquals(SelectSeatActivity.class.getName(), seat.getComponent().getClassName());
        assertEquals("702", seat.getStringExtra("MEMBERCARDID"));
        assertEquals("501", seat.getStringExtra("COURSEID"));
        assertTrue(!popup.isShowing());
    }

    @Test
    public void bookASeatThenSeeItTaken() {
        signIn("1001");
        SelectSeatActivity screen = seats("502", "701");
        assertEquals("教练:王强", text(screen, R.id.tv_coachName));
        click(screen, R.id.btn_subscribeNow);
        // Booking with no seat picked only gives the choose-a-seat toast.
        waitForToast("请选择座位");

        tapSeat(screen, 2);
        click(screen, R.id.btn_subscribeNow);
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        OrderSuccessActivity success = openNext(screen, OrderSuccessActivity.class);
        assertEquals("已预约成功", text(success, R.id.text1));
        assertEquals("约课", text(success, R.id.tv_title));

        JsonObject booking = backend.store().byId("bookings", success.getIntent().getStringExtra("ABOUTID"));
        // Tapping position 2 stored seat 3: grid positions count from 0 and seat numbers from 1.
        assertEquals("3", booking.get("seat").getAsString());
        assertEquals("701", booking.get("member_card_id").getAsString());
        GridView grid = screen.findViewById(R.id.gridView);
        // The seat screen reloads, and position 2 is now marked taken with is_anyone "1".
        waitUntil(() -> "1".equals(((com.evletix.gorillafinger.leagueclass.bean.SeatBean) grid.getAdapter().getItem(2)).getIs_anyone()));

        SelectSeatActivity other = seats("502", "701");
        tapSeat(other, 2);
        click(other, R.id.btn_subscribeNow);
        // On a fresh seat screen the taken seat cannot be picked, so booking again gives the
        // choose-a-seat toast.
        waitForToast("请选择座位");
    }

    @Test
    public void backHomeFromTheSuccessScreenClosesTheBookingScreens() {
        signIn("1002");
        LeagueClassDetailActivity detail = detail("506");
        click(detail, R.id.btn_subscribe);
        // For member 1002 on class 506, subscribing goes straight to the seat screen.
        SelectSeatActivity screen = openNext(detail, SelectSeatActivity.class);
        GridView grid = screen.findViewById(R.id.gridView);
        waitUntil(() -> grid.getChildCount() == 6);
        tapSeat(screen, 0);
        click(screen, R.id.btn_subscribeNow);
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        OrderSuccessActivity success = openNext(screen, OrderSuccessActivity.class);
        // Going home from the success screen finishes the success, seat and detail screens
        // together.
        click(success, R.id.btn_backHome);
        assertTrue(success.isFinishing());
        assertTrue(screen.isFinishing());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void cardsThatMayNotBookAndAClassThatHasStarted() {
        // Counts bookings first so the end can show that none of the refusals below added one.
        int bookings = backend.store().all("bookings").size();
        signIn("1002");
        SelectSeatActivity otherGym = seats("502", "703");
        tapSeat(otherGym, 0);
        // Card 703 of member 1002 is refused for this class as soon as a seat is tapped, because
        // the card does not allow booking at another gym.
        waitForToast("您的会员卡暂不支持跨店预约！");

        signIn("1001");
        SelectSeatActivity boundCard = seats("501", "702");
        tapSeat(boundCard, 0);
        // Card 702 is refused at the tap because it is not bound to class 501.
        waitForToast("该卡未绑定此课程！");

        SelectSeatActivity started = seats("504", "701");
        tapSeat(started, 0);
        click(started, R.id.btn_subscribeNow);
        // Class 504 accepts the seat tap but refuses the booking because it has already begun.
        waitForToast("课程已经开始，不能预约");
        assertEquals(bookings, backend.store().all("bookings").size());
    }

    @Test
    public void cancelABookingFromItsDetail() {
        signIn("1001");
        SelectSeatActivity screen = seats("503", "701");
        tapSeat(screen, 0);
        click(screen, R.id.btn_subscribeNow);
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        OrderSuccessActivity success = openNext(screen, OrderSuccessActivity.class);
        click(success, R.id.btn_lookOrder);
        OrderDetailActivity order = openNext(success, OrderDetailActivity.class);
        waitForText(order.findViewById(R.id.tv_orderState), "待使用");
        // Seat 0 is shown as seat 1, with the room name before it.
        assertEquals("教室:一号教室  座位:1号位置", text(order, R.id.tv_className));
        assertEquals(View.VISIBLE, order.findViewById(R.id.tv_cancleOrder).getVisibility());

        click(order, R.id.tv_cancleOrder);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.findViewById(R.id.confirm).performClick();
        waitForText(order.findViewById(R.id.tv_orderState), "订单已取消");
        assertEquals(View.GONE, order.findViewById(R.id.tv_cancleOrder).getVisibility());
        // Cancelling sets result code 2 for the caller, hides the cancel button and writes a
        // non-empty cancel_time on the stored booking.
        assertEquals(2, shadowOf(order).getResultCode());
        String aboutId = order.getIntent().getStringExtra("ABOUTID");
        assertTrue(!backend.store().byId("bookings", aboutId).get("cancel_time").getAsString().isEmpty());
    }
}
