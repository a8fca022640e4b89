/*
 * Connects an AllOrderActivity to its layout: the title, refresh layout and list fields are looked
 * up by id, and clicks on the back button go to viewClick through a debouncing listener. The
 * one-argument constructor searches the window's decor view, so the content view must already be
 * set. unbind clears the fields, removes the back listener and drops the activity, so calling it
 * twice throws IllegalStateException.
 */
package com.evletix.gorillafinger.subscribeclass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evletix.gorillafinger.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AllOrderActivity_ViewBinding implements Unbinder {

    private AllOrderActivity target;



    @UiThread
    public AllOrderActivity_ViewBinding(AllOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AllOrderActivity_ViewBinding(final AllOrderActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);

        // The back button has no field, and its view is kept only so unbind can detach the
        // listener.
        View view = Utils.findRequiredView(source, R.id.ib_back, "method 'viewClick'");
        this.ibBackView = view;
        // Taps that arrive before the listener re-enables itself are dropped, so a double tap
        // calls viewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick();
            }
        });
    }

    private View ibBackView;

    @CallSuper
    @Override
    public void unbind() {
        AllOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.refreshLayout = null;
        target.recyclerView = null;

        ibBackView.setOnClickListener(null);
        ibBackView = null;
    }
}
