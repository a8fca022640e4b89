package com.evletix.gorillafinger.regist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evletix.gorillafinger.AppTest;
import com.evletix.gorillafinger.R;
import com.evletix.gorillafinger.msg.EventMessage;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import org.junit.Test;

import java.util.List;

public class CompanyChoiceTest extends AppTest {
    private String label;

    @Subscribe
    public void onEvent(EventMessage<String> message) {
        label = message.getData();
    }

    @Test
    public void chooseACompanyThenOneOfItsGyms() {
        ComListActivity companies = open(ComListActivity.class);
        List<View> rows = rows((RecyclerView) companies.findViewById(R.id.recyclerView), 2);
        assertEquals("金刚健身", text(rows.get(1), R.id.tv_comName));
        rows.get(1).performClick();

        VenueActivity venues = openNext(companies, VenueActivity.class);
        List<View> venueRows = rows((RecyclerView) venues.findViewById(R.id.recyclerView), 2);
        assertEquals("金刚健身徐汇店", text(venueRows.get(0), R.id.tv_comName));
        click(venues, R.id.tv_operator);
        waitForToast("请选择场馆");

        EventBus.getDefault().register(this);
        try {
            venueRows.get(1).performClick();
            click(venues, R.id.tv_operator);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals("金刚健身  金刚健身静安店", label);
        assertEquals("2", sp().getString("com_id", ""));
        assertEquals("22", sp().getString("venue_id", ""));
        assertTrue(venues.isFinishing());
        assertTrue(companies.isFinishing());
    }
}
