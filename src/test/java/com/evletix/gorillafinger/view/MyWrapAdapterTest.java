/*
 * Checks that MyWrapAdapter gives each header and footer view its own adapter position around an
 * empty OrderAdapter. With two of each, the headers take positions 0 and 1 and the footers take 2
 * and 3. Each holder's itemView must be that very view, not a copy or a shared one.
 */
package com.evletix.gorillafinger.view;

import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evletix.gorillafinger.subscribeclass.adapter.OrderAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MyWrapAdapterTest {

    @Test
    public void eachHeaderAndFooterShowsItsOwnView() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        ArrayList<View> headers = new ArrayList<>();
        ArrayList<View> footers = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            headers.add(new TextView(activity));
            footers.add(new TextView(activity));
        }
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new MyWrapAdapter(new OrderAdapter(activity, new ArrayList<>()), headers, footers));
        activity.setContentView(list);
        // Runs the pending layout, so the view holders exist before they are looked up by
        // position.
        ShadowLooper.idleMainLooper();
        assertSame(headers.get(0), list.findViewHolderForAdapterPosition(0).itemView);
        assertSame(headers.get(1), list.findViewHolderForAdapterPosition(1).itemView);
        assertSame(footers.get(0), list.findViewHolderForAdapterPosition(2).itemView);
        assertSame(footers.get(1), list.findViewHolderForAdapterPosition(3).itemView);
    }
}
