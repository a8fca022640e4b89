package com.evletix.gorillafinger.privatelessons.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evletix.gorillafinger.R;
import com.evletix.gorillafinger.privatelessons.bean.PrivateClassDetailBackBean;

import java.util.List;

/**
 * The price intervals of single private lessons, a row each: how many lessons and the price of
 * one, the new-member price when setTag(true).
 */
public class CourseAdapter extends BaseAdapter {
    private final Context context;
    private final List<PrivateClassDetailBackBean.DataBean.IntervalArrBean> intervals;
    private boolean newMember;

    public CourseAdapter(Context context, List<PrivateClassDetailBackBean.DataBean.IntervalArrBean> intervals) {
        this.context = context;
        this.intervals = intervals;
    }

    /** Whether the member is new, and pays the new-member prices. */
    public void setTag(boolean newMember) {
        this.newMember = newMember;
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_textview, parent, false);
        }
        PrivateClassDetailBackBean.DataBean.IntervalArrBean interval = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText("购买" + interval.getIntervalStart() + "-" + interval.getIntervalEnd() + "节");
        ((TextView) convertView.findViewById(R.id.tv_number)).setText("￥" + (newMember ? interval.getPosPrice() : interval.getUnitPrice()) + "/节");
        return convertView;
    }
}
