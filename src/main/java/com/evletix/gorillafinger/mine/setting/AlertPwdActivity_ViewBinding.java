/*
 * Connects AlertPwdActivity's view fields and its viewClick method to the views under a root. The
 * constructor looks up each id as a required view, casts it to the field's type and sets it on the
 * activity, and it attaches DebouncingOnClickListeners to the three clickable views. Those three
 * views are kept so that unbind can detach their listeners. unbind clears every field it set, and
 * a second call throws.
 */
package com.evletix.gorillafinger.mine.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evletix.gorillafinger.R;
import com.evletix.gorillafinger.view.ClearEditText;

public class AlertPwdActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run. unbind uses it to detect a repeated call.
     */
    private AlertPwdActivity target;

    private View viewComplete;
    private View viewGetAuthCode;
    private View viewBack;

    @UiThread
    public AlertPwdActivity_ViewBinding(AlertPwdActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AlertPwdActivity_ViewBinding(final AlertPwdActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
        target.etAuthCode = Utils.findRequiredViewAsType(source, R.id.et_authCode, "field 'etAuthCode'", EditText.class);
        target.etOldPwd = Utils.findRequiredViewAsType(source, R.id.et_oldPwd, "field 'etOldPwd'", EditText.class);
        target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_newPwd, "field 'etNewPwd'", EditText.class);
        // btn_getAuthCode is both a field and a click target, so it is found once, cast for the
        // field and given a listener.
        view = Utils.findRequiredView(source, R.id.btn_getAuthCode, "field 'btnGetAuthCode' and method 'viewClick'");
        target.btnGetAuthCode = Utils.castView(view, R.id.btn_getAuthCode, "field 'btnGetAuthCode'", Button.class);
        viewGetAuthCode = view;
        // ButterKnife's debouncing listener drops a click that arrives before the previous one has
        // been handled, so a quick double tap does not run viewClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                    target.viewClick(v);
            }
        });
        // btn_complete has no field and is bound only for clicks.
        viewComplete = Utils.findRequiredView(source, R.id.btn_complete, "method 'viewClick'");
        viewComplete.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                    target.viewClick(v);
            }
        });
        viewBack = Utils.findRequiredView(source, R.id.ib_back, "method 'viewClick'");
        viewBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                    target.viewClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AlertPwdActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.tvTitle = null;
        target.etPhone = null;
        target.etAuthCode = null;
        target.etOldPwd = null;
        target.etNewPwd = null;
        target.btnGetAuthCode = null;

        // Removing the listeners stops these views from holding the activity through the anonymous
        // classes.
        viewGetAuthCode.setOnClickListener(null);
        viewGetAuthCode = null;
        viewComplete.setOnClickListener(null);
        viewComplete = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
