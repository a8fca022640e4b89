/*
 * Shows class records in a RecyclerView, one row per RecordBean, with the course name, a coach and
 * classroom line, the date and the class type. Rows carry no click handling.
 */
package com.evletix.gorillafinger.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evletix.gorillafinger.R;
import com.evletix.gorillafinger.mine.bean.RecordListBean;

import java.util.List;

public class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.ViewHolder> {
    Context context;
    /**
     * Must be non-null, because getItemCount calls size() without a check.
     */
    List<RecordListBean.RecordBean> records;

    public RecordAdapter(Context context, List<RecordListBean.RecordBean> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context. attachToRoot is false because RecyclerView adds the
        // row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RecordListBean.RecordBean bean = records.get(position);
        holder.tvClassName.setText(bean.getCourseName());
        // A coach name of "A" and a class name of "B" give "A教练/B教室". A null name shows up as
        // "null" in the text.
        holder.tvDetail.setText(bean.getCoachName() + "教练/" + bean.getClassName() + "教室");
        holder.tvTime.setText(
                bean.getDate()
        );
        holder.tvCourseType.setText(bean.getClassType());

    }

    @Override
    public int getItemCount() {
        // Throws a NullPointerException if the adapter was built with a null list.
        return records.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_className)
        TextView tvClassName;
        @BindView(R.id.tv_detail)
        TextView tvDetail;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_courseType)
        TextView tvCourseType;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
