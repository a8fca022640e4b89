/*
 * Wires one seat-grid cell holder to its child views. The constructor looks up the seat image and
 * the seat-number text by id inside the cell view and stores them on the holder, and unbind clears
 * them again. Both lookups are required, so a cell layout missing either id makes construction
 * fail with a message naming the field.
 */
package com.evletix.gorillafinger.leagueclass.adaper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evletix.gorillafinger.R;

public class SelectSeatRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectSeatRecyclerViewAdapter.ViewHolder target;

  @UiThread
  public SelectSeatRecyclerViewAdapter$ViewHolder_ViewBinding(SelectSeatRecyclerViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivSeat = Utils.findRequiredViewAsType(source, R.id.iv_seat, "field 'ivSeat'", ImageView.class);
    target.tvSeatNumber = Utils.findRequiredViewAsType(source, R.id.tv_seatNumber, "field 'tvSeatNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectSeatRecyclerViewAdapter.ViewHolder target = this.target;
    // Unbind may run only once: the first call sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSeat = null;
    target.tvSeatNumber = null;
  }
}
