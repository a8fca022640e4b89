/*
 * Binds OrderDetailActivity's annotated view fields and its click handler to the inflated layout.
 * The constructor looks each view up under the given root and stores it in the matching field. It
 * also attaches click listeners to the cancel button, the back button and the venue-address row,
 * and all three forward to viewClick. unbind clears those fields and listeners, and it may be
 * called only once.
 */
package com.evletix.gorillafinger.leagueclass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evletix.gorillafinger.R;
import com.evletix.gorillafinger.view.MyListview;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  /**
   * The three clickable views are held here so unbind can remove their listeners; the activity has
   * no field for the back button or the address row.
   */
  private View view2131624140;

  private View view2131624372;

  private View view2131624181;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // The one-argument form searches the window's decor view, so the activity's layout must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not in the layout or the view has a different
    // type; the quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.ivCourseState = Utils.findRequiredViewAsType(source, R.id.iv_courseState, "field 'ivCourseState'", ImageView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_orderState, "field 'tvOrderState'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_startTime, "field 'tvStartTime'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_orderTime, "field 'tvOrderTime'", TextView.class);
    target.tvCourseDesc = Utils.findRequiredViewAsType(source, R.id.tv_courseDesc, "field 'tvCourseDesc'", TextView.class);
    target.tvCoachName = Utils.findRequiredViewAsType(source, R.id.tv_coachName, "field 'tvCoachName'", TextView.class);
    target.tvSetName = Utils.findRequiredViewAsType(source, R.id.tv_setName, "field 'tvSetName'", TextView.class);
    // The cancel view is looked up once and serves both as the tvCancelOrder field and as a click
    // source.
    view = Utils.findRequiredView(source, R.id.tv_cancleOrder, "field 'tvCancelOrder' and method 'viewClick'");
    target.tvCancelOrder = Utils.castView(view, R.id.tv_cancleOrder, "field 'tvCancelOrder'", TextView.class);
    view2131624181 = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled. A double tap therefore does not run viewClick twice and so cannot open two cancel
    // dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tvVenueName = Utils.findRequiredViewAsType(source, R.id.tv_venueName, "field 'tvVenueName'", TextView.class);
    target.tvVenueAddress = Utils.findRequiredViewAsType(source, R.id.tv_venueAddress, "field 'tvVenueAddress'", TextView.class);
    target.ivCoursePic = Utils.findRequiredViewAsType(source, R.id.iv_coursePic, "field 'ivCoursePic'", ImageView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_courseName, "field 'tvCourseName'", TextView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_className, "field 'tvClassName'", TextView.class);
    target.ivCourseOne = Utils.findRequiredViewAsType(source, R.id.iv_courseOne, "field 'ivCourseOne'", ImageView.class);
    target.ivCourseTwo = Utils.findRequiredViewAsType(source, R.id.iv_courseTwo, "field 'ivCourseTwo'", ImageView.class);
    target.ivCourseThree = Utils.findRequiredViewAsType(source, R.id.iv_courseThree, "field 'ivCourseThree'", ImageView.class);
    target.ivCourseFour = Utils.findRequiredViewAsType(source, R.id.iv_courseFour, "field 'ivCourseFour'", ImageView.class);
    target.ivCourseFive = Utils.findRequiredViewAsType(source, R.id.iv_courseFive, "field 'ivCourseFive'", ImageView.class);
    target.tvClassCount = Utils.findRequiredViewAsType(source, R.id.tv_classCount, "field 'tvClassCount'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_totalPrice, "field 'tvTotalPrice'", TextView.class);
    target.lvCourse = Utils.findRequiredViewAsType(source, R.id.lv_course, "field 'lvCourse'", MyListview.class);
    // The back button and the address row are looked up only for their clicks, so their
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'viewClick'");
    view2131624372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_venueAddress, "method 'viewClick'");
    view2131624140 = view;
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
    OrderDetailActivity target = this.target;
    // target is cleared first, so a second call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer holds its views after unbinding.
    target.tvTitle = null;
    target.scrollView = null;
    target.ivCourseState = null;
    target.tvOrderState = null;
    target.tvStartTime = null;
    target.tvOrderTime = null;
    target.tvCourseDesc = null;
    target.tvCoachName = null;
    target.tvSetName = null;
    target.tvCancelOrder = null;
    target.tvVenueName = null;
    target.tvVenueAddress = null;
    target.ivCoursePic = null;
    target.tvCourseName = null;
    target.tvClassName = null;
    target.ivCourseOne = null;
    target.ivCourseTwo = null;
    target.ivCourseThree = null;
    target.ivCourseFour = null;
    target.ivCourseFive = null;
    target.tvClassCount = null;
    target.tvTotalPrice = null;
    target.lvCourse = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // reach the activity.
    view2131624181.setOnClickListener(null);
    view2131624181 = null;
    view2131624372.setOnClickListener(null);
    view2131624372 = null;
    view2131624140.setOnClickListener(null);
    view2131624140 = null;
  }
}
