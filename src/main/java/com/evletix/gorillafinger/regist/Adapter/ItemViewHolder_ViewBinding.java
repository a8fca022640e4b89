/*
 * Fills and clears the three view fields of an ItemViewHolder. The constructor looks each view up
 * by id inside the row view. unbind sets the fields back to null and drops the holder, so a second
 * unbind throws IllegalStateException.
 */
package com.evletix.gorillafinger.regist.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evletix.gorillafinger.R;

public class ItemViewHolder_ViewBinding implements Unbinder {

    private ItemViewHolder target;


    @UiThread
    public ItemViewHolder_ViewBinding(ItemViewHolder target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has another type, and the quoted text names the
        // field in that error.
        target.tvComName = Utils.findRequiredViewAsType(source, R.id.tv_comName, "field 'tvComName'", TextView.class);
        target.ivRightView = Utils.findRequiredViewAsType(source, R.id.iv_rightView, "field 'ivRightView'", ImageView.class);
        target.ivChecked = Utils.findRequiredViewAsType(source, R.id.checked, "field 'ivChecked'", ImageView.class);
    }


    @CallSuper
    @Override
    public void unbind() {
        ItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvComName = null;
        target.ivRightView = null;
        target.ivChecked = null;
    }
}
