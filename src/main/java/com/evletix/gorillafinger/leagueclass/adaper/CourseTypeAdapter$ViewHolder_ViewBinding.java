/*
 * Looks up the row's name text view and stores it in a CourseTypeAdapter.ViewHolder, whose
 * constructor runs this through ButterKnife.bind for each new row.
 */
package com.evletix.gorillafinger.leagueclass.adaper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evletix.gorillafinger.R;

/**
 * Binds the one text view of a course type row (item_coursetype), which is the row itself.
 */
public class CourseTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CourseTypeAdapter.ViewHolder target;

  @UiThread
  public CourseTypeAdapter$ViewHolder_ViewBinding(CourseTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws when the row layout lacks tv_typeName or that view is not a TextView.
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_typeName, "field 'tvTypeName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseTypeAdapter.ViewHolder target = this.target;
    // target is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTypeName = null;
  }
}
