/*
 * Holds the three views of one list row (the name text, the right-hand image and the check mark),
 * which ButterKnife.bind fills in from the row view when the holder is built.
 */
package com.evletix.gorillafinger.regist.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evletix.gorillafinger.R;

class ItemViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_comName)
    TextView tvComName;
    @BindView(R.id.iv_rightView)
    ImageView ivRightView;
    @BindView(R.id.checked)
    ImageView ivChecked;

    public ItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
