/*
 * Connects ChangeVenueActivity's view fields and its viewClicck method to the views under a root.
 * Each id is looked up as a required view and set on the activity. tv_operator serves as both a
 * field and a click target, while ib_back is bound only for clicks. Both clickable views are kept
 * so that unbind can remove their listeners, and a second unbind call throws.
 */
package com.evletix.gorillafinger.mine.setting;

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

public class ChangeVenueActivity_ViewBinding implements Unbinder {
    private ChangeVenueActivity target;

    private View viewOperator;
    private View viewBack;

    @UiThread
    public ChangeVenueActivity_ViewBinding(ChangeVenueActivity target) {
        // The decor view is the root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangeVenueActivity_ViewBinding(final ChangeVenueActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Found once, then cast for the field and given the click listener.
        view = Utils.findRequiredView(source, R.id.tv_operator, "field 'tvOperator' and method 'viewClicck'");
        target.tvOperator = Utils.castView(view, R.id.tv_operator, "field 'tvOperator'", TextView.class);
        viewOperator = view;
        // The debouncing listener drops a repeat tap that arrives before the first has been
        // handled, so confirm is not run twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClicck(v);
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // ib_back has no field. It is kept in viewBack only so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.ib_back, "method 'viewClicck'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClicck(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeVenueActivity target = this.target;
        // A null target means the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.tvTitle = null;
        target.tvOperator = null;
        target.refreshLayout = null;
        target.recyclerView = null;

        // Detaching the listeners stops these views from keeping the activity reachable.
        viewOperator.setOnClickListener(null);
        viewOperator = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
