/*
 * Connects VenueDetailActivity to its layout. The constructor looks up each view by id, stores it
 * in the activity's fields, and routes clicks on the phone row and the back button to viewClick.
 * unbind reverses this by clearing the fields and listeners, and it refuses a second call.
 */
package com.evletix.gorillafinger.leagueclass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evletix.gorillafinger.R;
import com.baidu.mapapi.map.MapView;

public class VenueDetailActivity_ViewBinding implements Unbinder {
  private VenueDetailActivity target;
  private View llPhoneView;
  private View ibBackView;

  @UiThread
  public VenueDetailActivity_ViewBinding(VenueDetailActivity target) {
    // The window's decor view is the root, so ids are looked up in the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VenueDetailActivity_ViewBinding(final VenueDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is missing or the view
    // has a different type.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivVenueDetail = Utils.findRequiredViewAsType(source, R.id.iv_venueDetail, "field 'ivVenueDetail'", ImageView.class);
    target.tvVenueName = Utils.findRequiredViewAsType(source, R.id.tv_venueName, "field 'tvVenueName'", TextView.class);
    target.tvVenueTime = Utils.findRequiredViewAsType(source, R.id.tv_venueTime, "field 'tvVenueTime'", TextView.class);
    target.tvEstablishTime = Utils.findRequiredViewAsType(source, R.id.tv_establishTime, "field 'tvEstablishTime'", TextView.class);
    target.tvVenueArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvVenueArea'", TextView.class);
    // The phone row is both a field and a click source, so it is found once and then cast
    // separately.
    view = Utils.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'viewClick'");
    target.llPhone = Utils.castView(view, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    llPhoneView = view;
    // The debouncing listener drops a click that follows another too closely, then forwards it to
    // viewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tvVenueTitle = Utils.findRequiredViewAsType(source, R.id.tv_venueTitle, "field 'tvVenueTitle'", TextView.class);
    target.tvVenueDesc = Utils.findRequiredViewAsType(source, R.id.tv_venueDesc, "field 'tvVenueDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'viewClick'");
    // The back button has no field in the activity; this reference is kept only so unbind can
    // detach its listener.
    ibBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VenueDetailActivity target = this.target;
    // target is cleared before the fields, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.tvTitle = null;
    target.ivVenueDetail = null;
    target.tvVenueName = null;
    target.tvVenueTime = null;
    target.tvEstablishTime = null;
    target.tvVenueArea = null;
    target.llPhone = null;
    target.tvVenueTitle = null;
    target.tvVenueDesc = null;

    // Listeners are removed so these views stop calling into the activity after unbinding.
    llPhoneView.setOnClickListener(null);
    llPhoneView = null;
    ibBackView.setOnClickListener(null);
    ibBackView = null;
  }
}
