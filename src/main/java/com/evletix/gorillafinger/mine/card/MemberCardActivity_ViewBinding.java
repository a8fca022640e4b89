/*
 * Binds MemberCardActivity's title, operator text, refresh layout and card list, and routes clicks
 * on the operator text and the back button to viewClick. tvOperator is both a field and a click
 * target, so its view is stored twice: once in the activity and once here for unbind. unbind
 * clears the activity's fields, removes both listeners, and throws if it is called a second time.
 */
package com.evletix.gorillafinger.mine.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evletix.gorillafinger.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MemberCardActivity_ViewBinding implements Unbinder {
  private MemberCardActivity target;

  private View tvOperatorView;
  private View ibBackView;

  @UiThread
  public MemberCardActivity_ViewBinding(MemberCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberCardActivity_ViewBinding(final MemberCardActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // One lookup serves both the field and the click handler; castView then checks the found
    // view's type against TextView and throws if it does not match.
    view = Utils.findRequiredView(source, R.id.tv_operator, "field 'tvOperator' and method 'viewClick'");
    target.tvOperator = Utils.castView(view, R.id.tv_operator, "field 'tvOperator'", TextView.class);
    // The binding keeps its own reference so the listener can be removed in unbind even after the
    // activity's field is nulled.
    tvOperatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewClick(clickedView);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.lvCard = Utils.findRequiredViewAsType(source, R.id.lv_card, "field 'lvCard'", ListView.class);
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'viewClick'");
    ibBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberCardActivity target = this.target;
    // Nulling target before clearing the fields makes any repeat call fail immediately instead of
    // touching fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvOperator = null;
    target.refreshLayout = null;
    target.lvCard = null;

    tvOperatorView.setOnClickListener(null);
    tvOperatorView = null;
    ibBackView.setOnClickListener(null);
    ibBackView = null;
  }
}
