/*
 * Looks up the course-detail screen's views under a root view and stores them into the activity's
 * fields, then wires the back button to the activity's no-argument viewClick. The one-argument
 * constructor uses the activity window's decor view as that root, so the activity's layout must
 * already be set. unbind reverses the work by clearing every stored field and removing the back
 * button's listener, and it may run only once per binding.
 */
package com.evletix.gorillafinger.privatelessons;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evletix.gorillafinger.R;

public class PrivateClassCourseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind call is detected.
   */
  private PrivateClassCourseDetailActivity target;

  /**
   * Kept only so unbind can detach the click listener; the back button is not stored on the
   * activity.
   */
  private View viewIbBack;

  @UiThread
  public PrivateClassCourseDetailActivity_ViewBinding(PrivateClassCourseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivateClassCourseDetailActivity_ViewBinding(final PrivateClassCourseDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the quoted field if the id is missing from the
    // layout or the view is not of the requested class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivPrivateClassPic = Utils.findRequiredViewAsType(source, R.id.iv_privateClassPic, "field 'ivPrivateClassPic'", ImageView.class);
    target.tvPrivateCourseName = Utils.findRequiredViewAsType(source, R.id.tv_privateCourseName, "field 'tvPrivateCourseName'", TextView.class);
    target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", ImageView.class);
    target.ivTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'", ImageView.class);
    target.ivThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'ivThree'", ImageView.class);
    target.ivFour = Utils.findRequiredViewAsType(source, R.id.iv_four, "field 'ivFour'", ImageView.class);
    target.ivFive = Utils.findRequiredViewAsType(source, R.id.iv_five, "field 'ivFive'", ImageView.class);
    target.tvClassCount = Utils.findRequiredViewAsType(source, R.id.tv_classCount, "field 'tvClassCount'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_totalPrice, "field 'tvTotalPrice'", TextView.class);
    target.lvCourseDetail = Utils.findRequiredViewAsType(source, R.id.lv_courseDetail, "field 'lvCourseDetail'", ListView.class);
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'viewClick'");
    viewIbBack = view;
    // Debounced, so quick repeated taps are not all delivered to viewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and cleared before any field is touched, so a repeated call throws
    // instead of nulling the fields a second time.
    PrivateClassCourseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivPrivateClassPic = null;
    target.tvPrivateCourseName = null;
    target.ivOne = null;
    target.ivTwo = null;
    target.ivThree = null;
    target.ivFour = null;
    target.ivFive = null;
    target.tvClassCount = null;
    target.tvTotalPrice = null;
    target.lvCourseDetail = null;

    viewIbBack.setOnClickListener(null);
    viewIbBack = null;
  }
}
