package com.evletix.gorillafinger.privatelessons.adapter;

import android.content.Context;
import android.view.View;

import com.evletix.gorillafinger.R;
import com.evletix.gorillafinger.privatelessons.bean.PrivateClassDetailBackBean;
import com.evletix.gorillafinger.view.SimpleListAdapter;

import java.util.List;

/**
 * The price intervals of single private lessons, a row each: how many lessons and the price of
 * one, the new-member price when setTag(true).
 */
public class CourseAdapter extends SimpleListAdapter<PrivateClassDetailBackBean.DataBean.IntervalArrBean> {
    private boolean newMember;

    public CourseAdapter(Context context, List<PrivateClassDetailBackBean.DataBean.IntervalArrBean> intervals) {
        super(context, intervals, R.layout.item_textview);
    }

    /** Whether the member is new, and pays the new-member prices. */
    public void setTag(boolean newMember) {
        this.newMember = newMember;
        notifyDataSetChanged();
    }

    @Override
    protected void bind(View row, PrivateClassDetailBackBean.DataBean.IntervalArrBean interval, int position) {
        setText(row, R.id.tv_name, "购买" + interval.getIntervalStart() + "-" + interval.getIntervalEnd() + "节");
        setText(row, R.id.tv_number, "￥" + (newMember ? interval.getPosPrice() : interval.getUnitPrice()) + "/节");
    }
}
