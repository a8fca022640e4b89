/*
 * Fills BuyCardListAdapter.ViewHolder's four view fields from one row view and clears them on
 * unbind. The constructor looks up each id in the given source view, and unbind nulls every field.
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

public class BuyCardListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BuyCardListAdapter.ViewHolder target;

  @UiThread
  public BuyCardListAdapter$ViewHolder_ViewBinding(BuyCardListAdapter.ViewHolder target, View source) {
    this.target = target;

    // ivCardPic is bound here even though onBindViewHolder sets only the three text views.
    target.ivCardPic = Utils.findRequiredViewAsType(source, R.id.iv_cardPic, "field 'ivCardPic'", ImageView.class);
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_cardName, "field 'tvCardName'", TextView.class);
    target.tvCardDesc = Utils.findRequiredViewAsType(source, R.id.tv_cardDesc, "field 'tvCardDesc'", TextView.class);
    target.tvCardMoney = Utils.findRequiredViewAsType(source, R.id.tv_cardMoney, "field 'tvCardMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyCardListAdapter.ViewHolder target = this.target;
    // Allowed once; a repeated call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCardPic = null;
    target.tvCardName = null;
    target.tvCardDesc = null;
    target.tvCardMoney = null;
  }
}
