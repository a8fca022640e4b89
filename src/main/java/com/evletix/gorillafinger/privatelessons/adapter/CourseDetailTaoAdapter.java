/*
 * Feeds a list view with the lessons of a private class. Rows are recycled with a holder kept in
 * the tag, and all four texts are reset on each call, so a recycled row never shows the lesson it
 * held before. The state text is worked out from the status string.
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
import com.evletix.gorillafinger.privatelessons.bean.CourseDetailBean;

import java.util.List;

/**
 * The lessons of a private class, a row each: its number, name, length, price and state (status 1
 * booked, 2 cancelled, else not booked yet). The list is kept by reference.
 */
public class CourseDetailTaoAdapter extends BaseAdapter {
    private final List<CourseDetailBean> lessons;
    private final LayoutInflater mLayoutInflater;

    public CourseDetailTaoAdapter(Context context, List<CourseDetailBean> lessons) {
        this.lessons = lessons;
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return lessons.size();
    }

    @Override
    public CourseDetailBean getItem(int position) {
        return lessons.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_course_lesson, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        CourseDetailBean lesson = getItem(position);
        // A lesson with times 3 named Core reads 第3节 Core.
        viewHolder.tvLessonName.setText("第" + lesson.getTimes() + "节 " + lesson.getName());
        // A class length of 60 reads 60分钟.
        viewHolder.tvLessonLength.setText(lesson.getClass_length() + "分钟");
        // The sale price follows the yuan sign as given, so 120 reads ￥120.
        viewHolder.tvLessonPrice.setText("￥" + lesson.getSale_price());
        // The literal comes first in each comparison, so a null status reads 未预约 instead of
        // throwing, as does any value other than 1 or 2.
        viewHolder.tvLessonStatus.setText("1".equals(lesson.getStatus()) ? "已预约" : "2".equals(lesson.getStatus()) ? "已取消" : "未预约");
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.tv_lessonName)
        TextView tvLessonName;
        @BindView(R.id.tv_lessonLength)
        TextView tvLessonLength;
        @BindView(R.id.tv_lessonPrice)
        TextView tvLessonPrice;
        @BindView(R.id.tv_lessonStatus)
        TextView tvLessonStatus;

        ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
