/*
 * Looks up every view of a coach row and stores them in the row's holder: the picture, the name,
 * age and work time texts, five rating icons and the select icon. Unbind nulls all ten fields. The
 * target field is set to null first and marks the bindings as cleared, so a second call throws.
 */
package com.evletix.gorillafinger.privatelessons.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evletix.gorillafinger.R;

/**
 * Fills the views of a coach row (item_coach): picture, texts, the five rating icons and the
 * select control.
 */
public class CaoachAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CaoachAdapter.ViewHolder target;

  @UiThread
  public CaoachAdapter$ViewHolder_ViewBinding(CaoachAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once, with an error naming the field, if the layout lacks the id or the
    // view has another type, so the layout and the holder must change together.
    target.ivCoachPic = Utils.findRequiredViewAsType(source, R.id.iv_coachPic, "field 'ivCoachPic'", ImageView.class);
    target.tvCoachName = Utils.findRequiredViewAsType(source, R.id.tv_coachName, "field 'tvCoachName'", TextView.class);
    target.tvCoachAge = Utils.findRequiredViewAsType(source, R.id.tv_coachAge, "field 'tvCoachAge'", TextView.class);
    target.tvWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_workTime, "field 'tvWorkTime'", TextView.class);
    // The five rating icons are separate views, filled one by one from the coach's score images.
    target.ivCoachOne = Utils.findRequiredViewAsType(source, R.id.iv_coachOne, "field 'ivCoachOne'", ImageView.class);
    target.ivCoachTwo = Utils.findRequiredViewAsType(source, R.id.iv_coachTwo, "field 'ivCoachTwo'", ImageView.class);
    target.ivCoachThree = Utils.findRequiredViewAsType(source, R.id.iv_coachThree, "field 'ivCoachThree'", ImageView.class);
    target.ivCoachFour = Utils.findRequiredViewAsType(source, R.id.iv_coachFour, "field 'ivCoachFour'", ImageView.class);
    target.ivCoachFive = Utils.findRequiredViewAsType(source, R.id.iv_coachFive, "field 'ivCoachFive'", ImageView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaoachAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCoachPic = null;
    target.tvCoachName = null;
    target.tvCoachAge = null;
    target.tvWorkTime = null;
    target.ivCoachOne = null;
    target.ivCoachTwo = null;
    target.ivCoachThree = null;
    target.ivCoachFour = null;
    target.ivCoachFive = null;
    target.ivSelect = null;
  }
}
