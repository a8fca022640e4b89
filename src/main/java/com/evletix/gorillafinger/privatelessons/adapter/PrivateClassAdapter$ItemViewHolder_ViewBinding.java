/*
 * Binds the eleven views of one private-class list row onto the matching fields of
 * PrivateClassAdapter.ItemViewHolder, and later clears them. The constructor looks each view up by
 * id under the row's root view and casts it to its declared type. unbind reverses this by dropping
 * the holder reference and nulling every field. That leaves the views free to be collected, and a
 * later unbind fails instead of running twice.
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

public class PrivateClassAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. Set to null by unbind, which marks the bindings as released.
   */
  private PrivateClassAdapter.ItemViewHolder target;

  @UiThread
  public PrivateClassAdapter$ItemViewHolder_ViewBinding(PrivateClassAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row layout or has the wrong type.
    // The quoted field name only appears in that error message.
    target.ivPrivateClassPic = Utils.findRequiredViewAsType(source, R.id.iv_privateClassPic, "field 'ivPrivateClassPic'", ImageView.class);
    target.tvPrivateCourseName = Utils.findRequiredViewAsType(source, R.id.tv_privateCourseName, "field 'tvPrivateCourseName'", TextView.class);
    target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", ImageView.class);
    target.ivTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'", ImageView.class);
    target.ivThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'ivThree'", ImageView.class);
    target.ivFour = Utils.findRequiredViewAsType(source, R.id.iv_four, "field 'ivFour'", ImageView.class);
    target.ivFive = Utils.findRequiredViewAsType(source, R.id.iv_five, "field 'ivFive'", ImageView.class);
    target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tag1, "field 'tvTag1'", TextView.class);
    target.tvTag2 = Utils.findRequiredViewAsType(source, R.id.tag2, "field 'tvTag2'", TextView.class);
    target.tvClassCount = Utils.findRequiredViewAsType(source, R.id.tv_classCount, "field 'tvClassCount'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_totalPrice, "field 'tvTotalPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivateClassAdapter.ItemViewHolder target = this.target;
    // A second unbind, or one after the holder is released, throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is cleared before the fields so that this object no longer reaches the
    // holder.
    this.target = null;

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
  }
}
