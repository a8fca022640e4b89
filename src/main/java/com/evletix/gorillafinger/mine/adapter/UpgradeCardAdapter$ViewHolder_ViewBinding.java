/*
 * Looks up a row's picture, name, service, package and price views and stores them in its holder.
 * Unbind clears all five and may run only once, since the nulled target is how a second call is
 * caught.
 */
package com.evletix.gorillafinger.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evletix.gorillafinger.R;

/**
 * Fills the five views of an upgrade card row (item_upgradecard).
 */
public class UpgradeCardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UpgradeCardAdapter.ViewHolder target;

  @UiThread
  public UpgradeCardAdapter$ViewHolder_ViewBinding(UpgradeCardAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once, naming the field, if the view is missing or of another type, so a
    // layout change shows up as soon as a row is created.
    target.ivCardPic = Utils.findRequiredViewAsType(source, R.id.iv_cardPic, "field 'ivCardPic'", ImageView.class);
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_cardName, "field 'tvCardName'", TextView.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
    target.tvSetMeal = Utils.findRequiredViewAsType(source, R.id.tv_setMeal, "field 'tvSetMeal'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpgradeCardAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second unbind throws.
    this.target = null;

    target.ivCardPic = null;
    target.tvCardName = null;
    target.tvService = null;
    target.tvSetMeal = null;
    target.tvMoney = null;
  }
}
