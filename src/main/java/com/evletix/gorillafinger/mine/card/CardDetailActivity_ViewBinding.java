/*
 * Binds a card detail screen's views onto a CardDetailActivity and later releases them, using
 * ButterKnife's helpers. The constructor finds eleven TextViews and one ImageView by id and stores
 * them in the activity's fields. It also attaches listeners to four clickable views (back button,
 * two course rows, buy button), and each one forwards to target.viewClick. Those four views are
 * kept here so that unbind can detach their listeners. unbind clears everything and can succeed
 * only once.
 */
package com.evletix.gorillafinger.mine.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evletix.gorillafinger.R;

public class CardDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value means the bindings are already
   * released.
   */
  private CardDetailActivity target;

  /**
   * The activity has no fields for these four views, so they are held here only so unbind can
   * remove their listeners.
   */
  private View ibBackView;
  private View llCourseSetMealView;
  private View llCourseServiceMealView;
  private View btnBuyCardView;

  @UiThread
  public CardDetailActivity_ViewBinding(CardDetailActivity target) {
    // The window's decor view is the lookup root, so every id is searched across the activity's
    // whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardDetailActivity_ViewBinding(final CardDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivCard = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'ivCard'", ImageView.class);
    target.tvAttributes = Utils.findRequiredViewAsType(source, R.id.tv_attributes, "field 'tvAttributes'", TextView.class);
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_cardName, "field 'tvCardName'", TextView.class);
    target.tvCardType = Utils.findRequiredViewAsType(source, R.id.tv_cardType, "field 'tvCardType'", TextView.class);
    target.tvCardLimtTime = Utils.findRequiredViewAsType(source, R.id.tv_cardLimtTime, "field 'tvCardLimtTime'", TextView.class);
    target.tvCardVeunu = Utils.findRequiredViewAsType(source, R.id.tv_cardVeunu, "field 'tvCardVeunu'", TextView.class);
    target.tvTransfeTimes = Utils.findRequiredViewAsType(source, R.id.tv_transfeTimes, "field 'tvTransfeTimes'", TextView.class);
    target.tvTransfeMoney = Utils.findRequiredViewAsType(source, R.id.tv_transfeMoney, "field 'tvTransfeMoney'", TextView.class);
    target.tvLeaveDays = Utils.findRequiredViewAsType(source, R.id.tv_leaveDays, "field 'tvLeaveDays'", TextView.class);
    target.tvLowestDays = Utils.findRequiredViewAsType(source, R.id.tv_lowestDays, "field 'tvLowestDays'", TextView.class);
    target.tvCardMoney = Utils.findRequiredViewAsType(source, R.id.tv_cardMoney, "field 'tvCardMoney'", TextView.class);
    // The same local variable is reused for each clickable view, and each result is copied into
    // its own field before the next lookup.
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'viewClick'");
    ibBackView = view;
    // ButterKnife's debouncing listener ignores a further click until the main thread has handled
    // the current one, so a fast double tap calls viewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_courseSetMeal, "method 'viewClick'");
    llCourseSetMealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_courseServiceMeal, "method 'viewClick'");
    llCourseServiceMealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buyCard, "method 'viewClick'");
    btnBuyCardView = view;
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
    CardDetailActivity target = this.target;
    // The target is read into a local and the field is nulled first, so a second unbind call fails
    // here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields means the activity no longer holds the views after unbinding.
    target.tvTitle = null;
    target.ivCard = null;
    target.tvAttributes = null;
    target.tvCardName = null;
    target.tvCardType = null;
    target.tvCardLimtTime = null;
    target.tvCardVeunu = null;
    target.tvTransfeTimes = null;
    target.tvTransfeMoney = null;
    target.tvLeaveDays = null;
    target.tvLowestDays = null;
    target.tvCardMoney = null;

    // Removing the listeners drops the anonymous listeners, which capture target, from views that
    // may outlive this binding.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    llCourseSetMealView.setOnClickListener(null);
    llCourseSetMealView = null;
    llCourseServiceMealView.setOnClickListener(null);
    llCourseServiceMealView = null;
    btnBuyCardView.setOnClickListener(null);
    btnBuyCardView = null;
  }
}
