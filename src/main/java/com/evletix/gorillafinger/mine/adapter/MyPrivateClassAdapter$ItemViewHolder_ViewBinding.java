/*
 * Connects each view field of MyPrivateClassAdapter.ItemViewHolder to its view in a row layout,
 * and later releases those references. The constructor looks up every field's view by resource id
 * inside the row view. ItemViewHolder's call to ButterKnife.bind finds this class by its name and
 * runs that constructor. unbind clears the holder's fields and can be called only once per
 * instance.
 */
package com.evletix.gorillafinger.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evletix.gorillafinger.R;

public class MyPrivateClassAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this instance fills; unbind sets it to null, so a null here marks the
   * bindings as cleared.
   */
  private MyPrivateClassAdapter.ItemViewHolder target;

  @UiThread
  public MyPrivateClassAdapter$ItemViewHolder_ViewBinding(MyPrivateClassAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is missing from the row or
    // the view is not of the requested class, so a layout mismatch fails as soon as the holder is
    // built rather than at first use.
    target.ivPrivateClassPic = Utils.findRequiredViewAsType(source, R.id.iv_privateClassPic, "field 'ivPrivateClassPic'", ImageView.class);
    target.tvPrivateCourseName = Utils.findRequiredViewAsType(source, R.id.tv_privateCourseName, "field 'tvPrivateCourseName'", TextView.class);
    target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", ImageView.class);
    target.ivTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'", ImageView.class);
    target.ivThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'ivThree'", ImageView.class);
    target.ivFour = Utils.findRequiredViewAsType(source, R.id.iv_four, "field 'ivFour'", ImageView.class);
    target.ivFive = Utils.findRequiredViewAsType(source, R.id.iv_five, "field 'ivFive'", ImageView.class);
    // The tag views use the ids tag1 and tag2, which do not follow the prefix pattern of the field
    // names, so renaming either side must keep this mapping in step.
    target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tag1, "field 'tvTag1'", TextView.class);
    target.tvTag2 = Utils.findRequiredViewAsType(source, R.id.tag2, "field 'tvTag2'", TextView.class);
    target.tvClassCount = Utils.findRequiredViewAsType(source, R.id.tv_classCount, "field 'tvClassCount'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_totalPrice, "field 'tvTotalPrice'", TextView.class);
    target.llTotal = Utils.findRequiredViewAsType(source, R.id.ll_total, "field 'llTotal'", LinearLayout.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_totalNum, "field 'tvTotalNum'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_totalMoney, "field 'tvTotalMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPrivateClassAdapter.ItemViewHolder target = this.target;
    // A second unbind on the same instance fails here instead of silently nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields are, so the instance already counts as unbound while
    // the fields below are reset.
    this.target = null;

    // Nulling every field drops the holder's references to the row's views; after this, any code
    // that touches these fields gets a NullPointerException.
    target.ivPrivateClassPic = null;
    target.tvPrivateCourseName = null;
    target.ivOne = null;
    target.ivTwo = null;
    target.ivThree = null;
    target.ivFour = null;
    target.ivFive = null;
    target.tvTag1 = null;
    target.tvTag2 = null;
    target.tvClassCount = null;
    target.tvTotalPrice = null;
    target.llTotal = null;
    target.tvTotalNum = null;
    target.tvTotalMoney = null;
  }
}
