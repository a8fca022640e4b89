/*
 * Stores MineFragment's avatar and nickname views and connects its six rows to viewClick, all
 * looked up by id under the root view that the caller supplies. The six row views are kept in
 * fields so unbind can take their listeners off again. unbind also nulls the fragment's two view
 * fields and refuses a second call.
 */
package com.evletix.gorillafinger.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evletix.gorillafinger.R;

/**
 * Binds MineFragment's avatar and nickname, and routes its six rows to its viewClick(View)
 * handler.
 */
public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Each row field holds the view that a listener was set on, for use by unbind; nothing else
   * reads these fields.
   */
  private View viewAlertName;

  private View viewMemberCard;

  private View viewPrivateClass;

  private View viewWardrobe;

  private View viewUpgradeCard;

  private View viewSetting;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // A layout without one of these ids, or with a view of another type there, makes construction
    // throw, with the quoted text naming the field.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_alertName, "method 'viewClick'");
    viewAlertName = view;
    // Each row gets its own debouncing listener that passes the tapped view, so viewClick tells
    // rows apart by v.getId(). A quick second tap that arrives before the first is handled is
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_memberCard, "method 'viewClick'");
    viewMemberCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_privateClass, "method 'viewClick'");
    viewPrivateClass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wardrobe, "method 'viewClick'");
    viewWardrobe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_upgradeCard, "method 'viewClick'");
    viewUpgradeCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'viewClick'");
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest means a repeated unbind throws above instead of
    // dereferencing nulled fields.
    this.target = null;

    target.ivHead = null;
    target.tvName = null;

    // Taking the listeners off stops a click on a kept view from reaching a fragment whose views
    // are gone.
    viewAlertName.setOnClickListener(null);
    viewAlertName = null;
    viewMemberCard.setOnClickListener(null);
    viewMemberCard = null;
    viewPrivateClass.setOnClickListener(null);
    viewPrivateClass = null;
    viewWardrobe.setOnClickListener(null);
    viewWardrobe = null;
    viewUpgradeCard.setOnClickListener(null);
    viewUpgradeCard = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
  }
}
