/*
 * Feeds a list view with the price intervals for single private lessons, recycling rows through a
 * holder in the tag. Each row shows the lesson range and the price of one lesson. A flag set with
 * setTag chooses between the regular and the new-member price, and setting it redraws every row.
 */
package com.evletix.gorillafinger.privatelessons.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evletix.gorillafinger.R;
import com.evletix.gorillafinger.privatelessons.bean.PrivateClassDetailBackBean;

import java.util.List;

/**
 * The price intervals of single private lessons, a row each: how many lessons and the price of
 * one, the new-member price when setTag(true). The list is kept by reference.
 */
public class CourseAdapter extends BaseAdapter {
    private final List<PrivateClassDetailBackBean.DataBean.IntervalArrBean> intervals;
    private final LayoutInflater mLayoutInflater;
    /**
     * False until setTag is called, so the regular unit price shows first.
     */
    private boolean newMember;

    public CourseAdapter(Context context, List<PrivateClassDetailBackBean.DataBean.IntervalArrBean> intervals) {
        this.intervals = intervals;
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    /** Whether the member is new, and pays the new-member prices. */
    public void setTag(boolean newMember) {
        this.newMember = newMember;
        // Redraws the list so that prices already on screen switch at once.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return intervals.size();
    }

    @Override
    public PrivateClassDetailBackBean.DataBean.IntervalArrBean getItem(int position) {
        return intervals.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_textview, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        PrivateClassDetailBackBean.DataBean.IntervalArrBean interval = getItem(position);
        // With an interval start of 1 and an end of 10, the row reads 购买1-10节.
        viewHolder.tvName.setText("购买" + interval.getIntervalStart() + "-" + interval.getIntervalEnd() + "节");
        // A unit price of 200 and a new-member price of 150 read ￥200/节, or ￥150/节 once
        // setTag(true) has run.
        viewHolder.tvNumber.setText("￥" + (newMember ? interval.getPosPrice() : interval.getUnitPrice()) + "/节");
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_number)
        TextView tvNumber;

        ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
