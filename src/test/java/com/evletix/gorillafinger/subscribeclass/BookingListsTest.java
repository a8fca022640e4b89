/*
 * Checks the member's booking lists and the bookings tab against the test backend.
 * AllOrderActivity is opened with a TAG extra that chooses the list, and the tab fragment is
 * hosted in a plain FragmentActivity. Rows are read for course name, state, type and coach, and
 * clicks are checked through the intents they start. A pull-up checks paging, where Backend.page
 * serves five rows per page.
 */
package com.evletix.gorillafinger.subscribeclass;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evletix.gorillafinger.AppTest;
import com.evletix.gorillafinger.R;
import com.evletix.gorillafinger.leagueclass.OrderDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class BookingListsTest extends AppTest {

    /**
     * TAG picks the list: 1 gives the list titled 全部订单, 2 the cancelled bookings and 3 the ones
     * still to come, as the test below reads them.
     */
    private AllOrderActivity list(int tag) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllOrderActivity.class);
        intent.putExtra("TAG", tag);
        return open(AllOrderActivity.class, intent);
    }

    @Test
    public void allCancelledAndToComeLists() {
        signIn("1001");
        AllOrderActivity all = list(1);
        assertEquals("全部订单", text(all, R.id.tv_title));
        List<View> rows = rows((RecyclerView) all.findViewById(R.id.recyclerView), 4);
        assertEquals("搏击操", text(rows.get(0), R.id.tv_courseName));
        assertEquals("已取消", text(rows.get(0), R.id.tv_courseState));
        assertEquals("晨间单车", text(rows.get(1), R.id.tv_courseName));
        assertEquals("已使用", text(rows.get(1), R.id.tv_courseState));
        assertEquals("团课", text(rows.get(1), R.id.tv_courseType));
        assertEquals("教练：王强", text(rows.get(1), R.id.tv_coachName));
        assertEquals("私课", text(rows.get(2), R.id.tv_courseType));
        assertEquals("减脂单节私教", text(rows.get(2), R.id.tv_courseName));

        // The used group class opens OrderDetailActivity with its booking id, its type and ISCLASS
        // 3, the value the backend's rows give a class that has ended.
        rows.get(1).performClick();
        Intent detail = shadowOf(all).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("901", detail.getStringExtra("ABOUTID"));
        assertEquals("group", detail.getStringExtra("TYPE"));
        assertEquals("3", detail.getStringExtra("ISCLASS"));

        AllOrderActivity cancelled = list(2);
        List<View> cancelledRows = rows((RecyclerView) cancelled.findViewById(R.id.recyclerView), 1);
        assertEquals("搏击操", text(cancelledRows.get(0), R.id.tv_courseName));

        // Switches member, because the to-come list is checked against the second member's
        // booking.
        signIn("1002");
        AllOrderActivity toCome = list(3);
        List<View> toComeRows = rows((RecyclerView) toCome.findViewById(R.id.recyclerView), 1);
        assertEquals("流瑜伽", text(toComeRows.get(0), R.id.tv_courseName));
        assertEquals("待使用", text(toComeRows.get(0), R.id.tv_courseState));
    }

    /** Pulls up at the end of the first page; the next page is added once the main thread runs. */
    private static void loadMore(RecyclerView list, int first, int all) {
        rows(list, first);
        pullUp((View) list.getParent());
        repliesHandledOffMain();
        // Counting before settle shows that the reply is not applied from the background; the
        // second page joins only once the main thread runs.
        assertEquals(first, list.getAdapter().getItemCount());
        settle();
        assertEquals(all, list.getAdapter().getItemCount());
    }

    @Test
    public void loadingMoreAddsThePageToTheRowsShown() {
        signIn("1002");
        // Adds five group bookings of class 502 with an empty cancel_time, so they are not
        // cancelled. The test expects six rows in both lists, so with five rows per page the
        // pull-up adds a page of one.
        for (int i = 0; i < 5; i++) {
            JsonObject booking = new JsonObject();
            booking.addProperty("member_id", "1002");
            booking.addProperty("classType", "group");
            booking.addProperty("class_id", "502");
            booking.addProperty("seat", String.valueOf(10 + i));
            booking.addProperty("member_card_id", "703");
            booking.addProperty("create_at", "2026-12-16 10:00");
            booking.addProperty("cancel_time", "");
            backend.store().insert("bookings", booking);
        }
        loadMore((RecyclerView) list(1).findViewById(R.id.recyclerView), 5, 6);

        // The same paging is checked in the bookings tab, added with commitNow so that its view
        // exists at once.
        FragmentActivity host = open(FragmentActivity.class);
        SubscribeClassFragment tab = SubscribeClassFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        loadMore((RecyclerView) tab.getView().findViewById(R.id.recyclerView), 5, 6);
    }

    @Test
    public void bookingsTabListsWhatIsToComeAndOpensTheOtherLists() {
        signIn("1002");
        FragmentActivity host = open(FragmentActivity.class);
        SubscribeClassFragment tab = SubscribeClassFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        List<View> rows = rows((RecyclerView) tab.getView().findViewById(R.id.recyclerView), 1);
        assertEquals("流瑜伽", text(rows.get(0), R.id.tv_courseName));

        rows.get(0).performClick();
        // The tab starts the detail for a result, so the intent is read from the
        // started-for-result record, not the one the list screen uses.
        Intent detail = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals("903", detail.getStringExtra("ABOUTID"));

        tab.getView().findViewById(R.id.tv_cancel).performClick();
        // tv_cancel opens the cancelled list, TAG 2.
        assertEquals(2, shadowOf(host).getNextStartedActivity().getIntExtra("TAG", 0));
    }
}
