/*
 * Looks up a lesson row's name, length, price and status views and stores them in its holder.
 * Unbind nulls all four, and because the target field is nulled first, a second unbind throws.
 */
package com.evletix.gorillafinger.privatelessons.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evletix.gorillafinger.R;

/**
 * Fills the four text views of a lesson row (item_course_lesson).
 */
public class CourseDetailTaoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CourseDetailTaoAdapter.ViewHolder target;

  @UiThread
  public CourseDetailTaoAdapter$ViewHolder_ViewBinding(CourseDetailTaoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once, with an error naming the field, if the layout lacks the id or the
    // view is not a TextView, so the layout and the holder must change together.
    target.tvLessonName = Utils.findRequiredViewAsType(source, R.id.tv_lessonName, "field 'tvLessonName'", TextView.class);
    target.tvLessonLength = Utils.findRequiredViewAsType(source, R.id.tv_lessonLength, "field 'tvLessonLength'", TextView.class);
    target.tvLessonPrice = Utils.findRequiredViewAsType(source, R.id.tv_lessonPrice, "field 'tvLessonPrice'", TextView.class);
    target.tvLessonStatus = Utils.findRequiredViewAsType(source, R.id.tv_lessonStatus, "field 'tvLessonStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailTaoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLessonName = null;
    target.tvLessonLength = null;
    target.tvLessonPrice = null;
    target.tvLessonStatus = null;
  }
}
