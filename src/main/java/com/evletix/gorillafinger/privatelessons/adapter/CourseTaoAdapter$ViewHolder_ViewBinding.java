/*
 * Wires a CourseTaoAdapter row's four TextViews into its ViewHolder. The constructor looks each
 * one up by id in the inflated row and stores it on the holder, and unbind clears them again.
 * ButterKnife.bind reaches this class through the holder's bind call. unbind may run only once: a
 * second call finds target null and throws.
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
 * Fills the four text views of a package lesson row (item_course_lesson).
 */
public class CourseTaoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CourseTaoAdapter.ViewHolder target;

  @UiThread
  public CourseTaoAdapter$ViewHolder_ViewBinding(CourseTaoAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row lacks the id or holds another view type. So a
    // layout that drops one of these views fails when the row is bound, not later at setText.
    target.tvLessonName = Utils.findRequiredViewAsType(source, R.id.tv_lessonName, "field 'tvLessonName'", TextView.class);
    target.tvLessonLength = Utils.findRequiredViewAsType(source, R.id.tv_lessonLength, "field 'tvLessonLength'", TextView.class);
    target.tvLessonPrice = Utils.findRequiredViewAsType(source, R.id.tv_lessonPrice, "field 'tvLessonPrice'", TextView.class);
    target.tvLessonStatus = Utils.findRequiredViewAsType(source, R.id.tv_lessonStatus, "field 'tvLessonStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseTaoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLessonName = null;
    target.tvLessonLength = null;
    target.tvLessonPrice = null;
    target.tvLessonStatus = null;
  }
}
