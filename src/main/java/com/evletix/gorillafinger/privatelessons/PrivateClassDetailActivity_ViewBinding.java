/*
 * Binds the private-class detail screen by finding its refresh layout, image, text, list and
 * button views under a root view and storing them into the activity's fields. Clicks on five views
 * are routed to the activity's viewClick, which receives the tapped view so one handler can tell
 * them apart by id. Two of the clicked views, the buy button and the hint row, are also stored as
 * fields; the course row, back button and venue-address row are only listened to. The one-argument
 * constructor uses the window's decor view, so the content view must already be set. unbind clears
 * all fields and listeners and throws if called a second time.
 */
package com.evletix.gorillafinger.privatelessons;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evletix.gorillafinger.R;
import com.evletix.gorillafinger.view.MyListview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PrivateClassDetailActivity_ViewBinding implements Unbinder {
  private PrivateClassDetailActivity target;

  /**
   * Each clickable view is held here so unbind can remove its listener even when the activity has
   * no field for it.
   */
  private View viewBtnBuy;

  private View viewLlHint;

  private View viewIbBack;

  private View viewRlCourse;

  private View viewRlVenueAddress;

  @UiThread
  public PrivateClassDetailActivity_ViewBinding(PrivateClassDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivateClassDetailActivity_ViewBinding(final PrivateClassDetailActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivCourseDetail = Utils.findRequiredViewAsType(source, R.id.iv_courseDetail, "field 'ivCourseDetail'", ImageView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_courseName, "field 'tvCourseName'", TextView.class);
    target.tvVenue = Utils.findRequiredViewAsType(source, R.id.tv_venue, "field 'tvVenue'", TextView.class);
    target.tvLocal = Utils.findRequiredViewAsType(source, R.id.tv_local, "field 'tvLocal'", TextView.class);
    // The course list is looked up as the app's own MyListview class, so the layout must declare
    // that type or the type check fails.
    target.lvCourse = Utils.findRequiredViewAsType(source, R.id.lv_course, "field 'lvCourse'", MyListview.class);
    target.tvClassCount = Utils.findRequiredViewAsType(source, R.id.tv_classCount, "field 'tvClassCount'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_totalPrice, "field 'tvTotalPrice'", TextView.class);
    // Looked up as a plain View with no type check, unlike the typed lookups around it.
    target.myView = Utils.findRequiredView(source, R.id.view, "field 'myView'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCourseDesrc = Utils.findRequiredViewAsType(source, R.id.tv_courseDesrc, "field 'tvCourseDesrc'", TextView.class);
    // One lookup serves both the field and the listener; castView then checks that the found view
    // is a Button before it is stored.
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'viewClick'");
    target.btnBuy = Utils.castView(view, R.id.btn_buy, "field 'btnBuy'", Button.class);
    viewBtnBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hint, "field 'llHint' and method 'viewClick'");
    target.llHint = Utils.castView(view, R.id.ll_hint, "field 'llHint'", LinearLayout.class);
    viewLlHint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_course, "method 'viewClick'");
    viewRlCourse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'viewClick'");
    viewIbBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_venueAddress, "method 'viewClick'");
    viewRlVenueAddress = view;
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
    PrivateClassDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call hits the check above and throws.
    this.target = null;

    target.refreshLayout = null;
    target.tvTitle = null;
    target.ivCourseDetail = null;
    target.tvCourseName = null;
    target.tvVenue = null;
    target.tvLocal = null;
    target.lvCourse = null;
    target.tvClassCount = null;
    target.tvTotalPrice = null;
    target.myView = null;
    target.tvName = null;
    target.tvCourseDesrc = null;
    target.btnBuy = null;
    target.llHint = null;
    target.tvHint = null;

    // Listeners are detached before the references are dropped, so these views no longer call back
    // into the released activity.
    viewBtnBuy.setOnClickListener(null);
    viewBtnBuy = null;
    viewLlHint.setOnClickListener(null);
    viewLlHint = null;
    viewRlCourse.setOnClickListener(null);
    viewRlCourse = null;
    viewIbBack.setOnClickListener(null);
    viewIbBack = null;
    viewRlVenueAddress.setOnClickListener(null);
    viewRlVenueAddress = null;
  }
}
