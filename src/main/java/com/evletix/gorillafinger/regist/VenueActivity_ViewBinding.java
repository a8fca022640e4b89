/*
 * Connects a VenueActivity to its layout: four view fields are looked up by id, and both the
 * operator text and the back button send clicks to viewClicck through debouncing listeners. The
 * one-argument constructor searches the window's whole decor view, so the content view must
 * already be set. unbind nulls the fields, removes both click listeners and drops the activity, so
 * a second call throws IllegalStateException.
 */
package com.evletix.gorillafinger.regist;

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

public class VenueActivity_ViewBinding implements Unbinder {

    private VenueActivity target;


    @UiThread
    public VenueActivity_ViewBinding(VenueActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VenueActivity_ViewBinding(final VenueActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Looked up untyped first because the same view is both the tvOperator field and a click
        // source, and it is kept in tvOperatorView so unbind can remove its listener.
        View view = Utils.findRequiredView(source, R.id.tv_operator, "field 'tvOperator' and method 'viewClicck'");
        target.tvOperator = Utils.castView(view, R.id.tv_operator, "field 'tvOperator'", TextView.class);
        this.tvOperatorView = view;
        // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs on
        // the main thread, so a double tap calls viewClicck once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClicck(p0);
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The back button gets a listener but no field, and its view is kept only so unbind can
        // detach that listener.
        View view1 = Utils.findRequiredView(source, R.id.ib_back, "method 'viewClicck'");
        this.ibBackView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClicck(p0);
            }
        });
    }

    private View tvOperatorView;
    private View ibBackView;

    @CallSuper
    @Override
    public void unbind() {
        VenueActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvOperator = null;
        target.refreshLayout = null;
        target.recyclerView = null;

        tvOperatorView.setOnClickListener(null);
        tvOperatorView = null;
        ibBackView.setOnClickListener(null);
        ibBackView = null;
    }
}
