/*
 * Connects CoachDetailActivity's annotated fields to views found under a source view and wires the
 * ib_back click to viewClick. unbind reverses this by clearing the target's fields and the click
 * listener. The one-argument constructor uses the activity window's decor view as the source, and
 * an instance can be unbound only once.
 */
package com.evletix.gorillafinger.leagueclass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evletix.gorillafinger.R;

public class CoachDetailActivity_ViewBinding implements Unbinder {
    private CoachDetailActivity target;

    /**
     * Kept so unbind can detach the listener from the back button.
     */
    private View view2131624372;

    @UiThread
    public CoachDetailActivity_ViewBinding(CoachDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CoachDetailActivity_ViewBinding(final CoachDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent or the view is not of the named class, naming the
        // field in the message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivCoachPic = Utils.findRequiredViewAsType(source, R.id.iv_coachPic, "field 'ivCoachPic'", ImageView.class);
        target.tvCoachName = Utils.findRequiredViewAsType(source, R.id.tv_coachName, "field 'tvCoachName'", TextView.class);
        target.tvCoachAge = Utils.findRequiredViewAsType(source, R.id.tv_coachAge, "field 'tvCoachAge'", TextView.class);
        target.tvWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_workTime, "field 'tvWorkTime'", TextView.class);
        target.ivCoachOne = Utils.findRequiredViewAsType(source, R.id.iv_coachOne, "field 'ivCoachOne'", ImageView.class);
        target.ivCoachTwo = Utils.findRequiredViewAsType(source, R.id.iv_coachTwo, "field 'ivCoachTwo'", ImageView.class);
        target.ivCoachThree = Utils.findRequiredViewAsType(source, R.id.iv_coachThree, "field 'ivCoachThree'", ImageView.class);
        target.ivCoachFour = Utils.findRequiredViewAsType(source, R.id.iv_coachFour, "field 'ivCoachFour'", ImageView.class);
        target.ivCoachFive = Utils.findRequiredViewAsType(source, R.id.iv_coachFive, "field 'ivCoachFive'", ImageView.class);
        target.tvCoachDesc = Utils.findRequiredViewAsType(source, R.id.tv_coachDesc, "field 'tvCoachDesc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ib_back, "method 'viewClick'");
        view2131624372 = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a burst of taps reaches viewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CoachDetailActivity target = this.target;
        // A second call throws, since the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as released before the fields are nulled.
        this.target = null;

        target.tvTitle = null;
        target.ivCoachPic = null;
        target.tvCoachName = null;
        target.tvCoachAge = null;
        target.tvWorkTime = null;
        target.ivCoachOne = null;
        target.ivCoachTwo = null;
        target.ivCoachThree = null;
        target.ivCoachFour = null;
        target.ivCoachFive = null;
        target.tvCoachDesc = null;

        // Removing the listener drops its reference to the activity held through target.
        view2131624372.setOnClickListener(null);
        view2131624372 = null;
    }

}
