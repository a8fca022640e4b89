/*
 * Connects MainActivity's annotated view fields and its click method to the views under a root
 * view. The one-argument constructor uses the activity's decor view as that root. The other
 * constructor looks up each required view by id, assigns it to the target, and sends clicks on
 * tvOpertor to viewClick through a debouncing listener. unbind clears the fields and the listener
 * and may be called only once.
 */
package com.evletix.gorillafinger;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View operatorClickView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.bottom_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTextViewTitle'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.tv_operator, "field 'tvOpertor' and method 'viewClick'");
    target.tvOpertor = Utils.castView(view, R.id.tv_operator, "field 'tvOpertor'", TextView.class);
    operatorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    target.ivCalendar = Utils.findRequiredViewAsType(source, R.id.iv_calendar, "field 'ivCalendar'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.ibBack = null;
    target.mTextViewTitle = null;
    target.tvOpertor = null;
    target.ivCalendar = null;

    operatorClickView.setOnClickListener(null);
    operatorClickView = null;
  }
}
