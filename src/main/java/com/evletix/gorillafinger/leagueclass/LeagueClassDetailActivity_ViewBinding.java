/*
 * Finds the views of a LeagueClassDetailActivity in a layout, stores them in the activity's fields
 * and sends clicks on five of them to the activity's viewClick method; unbind then undoes all of
 * it. The two-argument constructor does every lookup at once, and each Utils.findRequired call
 * throws if its id is missing or the view has the wrong class, so it must run after the layout is
 * in place. unbind may run only once: it nulls target first, clears the activity's view fields,
 * then removes the five listeners held here.
 */
package com.evletix.gorillafinger.leagueclass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evletix.gorillafinger.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Implements ButterKnife's Unbinder so the activity can release its bindings; target is non-null
 * from construction until the first unbind.
 */
public class LeagueClassDetailActivity_ViewBinding implements Unbinder {
  private LeagueClassDetailActivity target;

  /**
   * Clickable views are kept here because rlCoach, ibBack and rlVenueAddress are never stored on
   * the target, yet unbind still needs all five to remove their listeners.
   */
  private View viewLlHint;
  private View viewBtnSubscribe;
  private View viewRlCoach;
  private View viewIbBack;
  private View viewRlVenueAddress;

  @UiThread
  public LeagueClassDetailActivity_ViewBinding(LeagueClassDetailActivity target) {
    // Binds against the window's decor view, so each id is searched in the whole window content;
    // this only works after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeagueClassDetailActivity_ViewBinding(final LeagueClassDetailActivity target, View source) {
    this.target = target;

    // Reused for each view that gets a listener: found once as a plain View, cast when it also
    // fills a field, then kept in its own holder for unbind.
    View view;
    // The quoted text names the field in the exception thrown when the id is absent or the view is
    // not of the given class.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivCourseDetail = Utils.findRequiredViewAsType(source, R.id.iv_courseDetail, "field 'ivCourseDetail'", ImageView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_courseName, "field 'tvCourseName'", TextView.class);
    target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", ImageView.class);
    target.ivTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'", ImageView.class);
    target.ivThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'ivThree'", ImageView.class);
    target.ivFour = Utils.findRequiredViewAsType(source, R.id.iv_four, "field 'ivFour'", ImageView.class);
    target.ivFive = Utils.findRequiredViewAsType(source, R.id.iv_five, "field 'ivFive'", ImageView.class);
    target.tvSeat = Utils.findRequiredViewAsType(source, R.id.tv_seat, "field 'tvSeat'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvVenue = Utils.findRequiredViewAsType(source, R.id.tv_venue, "field 'tvVenue'", TextView.class);
    target.tvLocal = Utils.findRequiredViewAsType(source, R.id.tv_local, "field 'tvLocal'", TextView.class);
    target.ivCoachPic = Utils.findRequiredViewAsType(source, R.id.iv_coachPic, "field 'ivCoachPic'", ImageView.class);
    target.tvCoachName = Utils.findRequiredViewAsType(source, R.id.tv_coachName, "field 'tvCoachName'", TextView.class);
    target.tvCoachAge = Utils.findRequiredViewAsType(source, R.id.tv_coachAge, "field 'tvCoachAge'", TextView.class);
    target.tvWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_workTime, "field 'tvWorkTime'", TextView.class);
    target.ivCoachOne = Utils.findRequiredViewAsType(source, R.id.iv_coachOne, "field 'ivCoachOne'", ImageView.class);
    target.ivCoachTwo = Utils.findRequiredViewAsType(source, R.id.iv_coachTwo, "field 'ivCoachTwo'", ImageView.class);
    target.ivCoachThree = Utils.findRequiredViewAsType(source, R.id.iv_coachThree, "field 'ivCoachThree'", ImageView.class);
    target.ivCoachFour = Utils.findRequiredViewAsType(source, R.id.iv_coachFour, "field 'ivCoachFour'", ImageView.class);
    target.ivCoachFive = Utils.findRequiredViewAsType(source, R.id.iv_coachFive, "field 'ivCoachFive'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCourseDesrc = Utils.findRequiredViewAsType(source, R.id.tv_courseDesrc, "field 'tvCourseDesrc'", TextView.class);
    // The description names both the field and the click method, so a missing ll_hint reports both
    // uses in one error.
    view = Utils.findRequiredView(source, R.id.ll_hint, "field 'llHint' and method 'viewClick'");
    target.llHint = Utils.castView(view, R.id.ll_hint, "field 'llHint'", LinearLayout.class);
    viewLlHint = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, so a double tap does not run viewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, which lets one viewClick method serve all five sources.
        target.viewClick(p0);
      }
    });
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_subscribe, "field 'btnSubscribe' and method 'viewClick'");
    target.btnSubscribe = Utils.castView(view, R.id.btn_subscribe, "field 'btnSubscribe'", Button.class);
    viewBtnSubscribe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // rl_coach gets only a listener and no activity field, so viewRlCoach is the only reference
    // this binding keeps to it.
    view = Utils.findRequiredView(source, R.id.rl_coach, "method 'viewClick'");
    viewRlCoach = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'viewClick'");
    viewIbBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_venueAddress, "method 'viewClick'");
    viewRlVenueAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying then nulling the field makes a second unbind find null and throw instead of clearing
    // twice.
    LeagueClassDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.tvTitle = null;
    target.ivCourseDetail = null;
    target.tvCourseName = null;
    target.ivOne = null;
    target.ivTwo = null;
    target.ivThree = null;
    target.ivFour = null;
    target.ivFive = null;
    target.tvSeat = null;
    target.tvDate = null;
    target.tvVenue = null;
    target.tvLocal = null;
    target.ivCoachPic = null;
    target.tvCoachName = null;
    target.tvCoachAge = null;
    target.tvWorkTime = null;
    target.ivCoachOne = null;
    target.ivCoachTwo = null;
    target.ivCoachThree = null;
    target.ivCoachFour = null;
    target.ivCoachFive = null;
    target.tvName = null;
    target.tvCourseDesrc = null;
    target.llHint = null;
    target.tvHint = null;
    target.btnSubscribe = null;

    // Each anonymous listener captures target, so a view that is still referenced would otherwise
    // keep the activity reachable after unbind.
    viewLlHint.setOnClickListener(null);
    viewLlHint = null;
    viewBtnSubscribe.setOnClickListener(null);
    viewBtnSubscribe = null;
    viewRlCoach.setOnClickListener(null);
    viewRlCoach = null;
    viewIbBack.setOnClickListener(null);
    viewIbBack = null;
    viewRlVenueAddress.setOnClickListener(null);
    viewRlVenueAddress = null;
  }
}
