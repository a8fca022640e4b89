/*
 * Reuses OrderAdapter's rows and data handling for the bookings list, changing only the listener
 * type it accepts.
 */
package com.evletix.gorillafinger.subscribeclass.adapter;

import android.app.Activity;
import android.view.View;

import com.evletix.gorillafinger.leagueclass.adaper.LeagueClassAdapter;
import com.evletix.gorillafinger.subscribeclass.bean.RecentlyClassesBean;

import java.util.List;

/** The bookings of the 约课 tab: the rows of OrderAdapter, reporting taps to the tab's listener. */
public class SubsribeClassAdapter extends OrderAdapter {

    public SubsribeClassAdapter(Activity activity, List<RecentlyClassesBean.RecentlyClass> data) {
        super(activity, data);
    }

    public void setOnItemClickListener(final LeagueClassAdapter.OnItemClickListener listener) {
        // Wraps LeagueClassAdapter's listener in the OnItemClickListener type the superclass
        // setter takes, forwarding the same view and position on each tap. A null listener is
        // accepted here and fails only on the first tap.
        super.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                listener.onItemClick(view, position);
            }
        });
    }
}
