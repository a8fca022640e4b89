/*
 * Stores LeagueClassFragment's RecyclerView and SmartRefreshLayout, looked up by id under a root
 * view that the caller supplies. No constructor finds the root by itself.
 */
package com.evletix.gorillafinger.leagueclass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evletix.gorillafinger.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the fragment's list and its refresh layout. unbind may be called only once.
 */
public class LeagueClassFragment_ViewBinding implements Unbinder {
  private LeagueClassFragment target;

  @UiThread
  public LeagueClassFragment_ViewBinding(LeagueClassFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the lookup throw, with the field named in the
    // message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeagueClassFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these are nulled the fragment holds no views.
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
