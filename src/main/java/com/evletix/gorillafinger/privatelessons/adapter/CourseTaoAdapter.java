/*
 * Feeds a list widget with the lessons of a package. getCount and getItem read the list given to
 * the constructor, stored as given, so later changes to it show on the next redraw. getView
 * inflates item_course_lesson only when no recycled row is offered. It keeps each row's ViewHolder
 * in the row's tag, so later binds skip the view lookups.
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

/** The lessons of a private-class package, a row each: name, length, list price and count. */
public class CourseTaoAdapter extends BaseAdapter {
    private final List<PrivateClassDetailBackBean.DataBean.MemberCourseOrderDetailsBean> lessons;
    private final LayoutInflater mLayoutInflater;

    public CourseTaoAdapter(Context context, List<PrivateClassDetailBackBean.DataBean.MemberCourseOrderDetailsBean> lessons) {
        this.lessons = lessons;
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return lessons.size();
    }

    @Override
    public PrivateClassDetailBackBean.DataBean.MemberCourseOrderDetailsBean getItem(int position) {
        return lessons.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with a lesson when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_course_lesson, parent, false);
            viewHolder = new ViewHolder(convertView);
            // Storing the holder in the tag lets the else branch reuse it for a recycled row
            // instead of binding again.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        PrivateClassDetailBackBean.DataBean.MemberCourseOrderDetailsBean lesson = getItem(position);
        viewHolder.tvLessonName.setText(lesson.getName());
        // Example: course_length "45" shows as 45分钟, original_price "300" as ￥300 and course_num
        // "10" as 10节. A null field prints as "null" through string concatenation.
        viewHolder.tvLessonLength.setText(lesson.getCourse_length() + "分钟");
        viewHolder.tvLessonPrice.setText("￥" + lesson.getOriginal_price());
        viewHolder.tvLessonStatus.setText(lesson.getCourse_num() + "节");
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
            // Binds the four @BindView fields through the row's binding class, once per inflated
            // row.
            ButterKnife.bind(this, itemView);
        }
    }
}
