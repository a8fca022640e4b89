/*
 * Looks up the name, number and status text views in a row view and stores them in a
 * CardAdapter.ViewHolder. The ButterKnife.bind call in the holder's constructor runs this for each
 * new row.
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
 * Fills the three text views of a card row (item_card).
 */
public class CardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CardAdapter.ViewHolder target;

  @UiThread
  public CardAdapter$ViewHolder_ViewBinding(CardAdapter.ViewHolder target, View source) {
    this.target = target;

    // A row layout without any one of these ids makes findRequiredViewAsType throw when the row is
    // made.
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_cardName, "field 'tvCardName'", TextView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_cardNumber, "field 'tvCardNumber'", TextView.class);
    target.tvCardStatus = Utils.findRequiredViewAsType(source, R.id.tv_cardStatus, "field 'tvCardStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardAdapter.ViewHolder target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCardName = null;
    target.tvCardNumber = null;
    target.tvCardStatus = null;
  }
}
