/*
 * Binds the single text view of a sticky header to TopViewHolder.tvPrefix by looking it up inside
 * the header's own view; unbind clears it and throws if called twice.
 */
package com.evletix.gorillafinger.leagueclass.adaper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evletix.gorillafinger.R;

public class LeagueClassAdapter$TopViewHolder_ViewBinding implements Unbinder {
  private LeagueClassAdapter.TopViewHolder target;

  @UiThread
  public LeagueClassAdapter$TopViewHolder_ViewBinding(LeagueClassAdapter.TopViewHolder target,
      View source) {
    this.target = target;

    // Fails with the quoted field name if the header layout lacks tv_prefix or it is not a
    // TextView.
    target.tvPrefix = Utils.findRequiredViewAsType(source, R.id.tv_prefix, "field 'tvPrefix'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeagueClassAdapter.TopViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrefix = null;
  }
}
