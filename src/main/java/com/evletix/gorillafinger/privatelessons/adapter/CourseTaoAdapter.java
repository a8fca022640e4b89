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

/** The lessons of a private-class package, a row each: name, length, count and list price. */
public class CourseTaoAdapter extends BaseAdapter {
    private final Context context;
    private final List<PrivateClassDetailBackBean.DataBean.MemberCourseOrderDetailsBean> lessons;

    public CourseTaoAdapter(Context context, List<PrivateClassDetailBackBean.DataBean.MemberCourseOrderDetailsBean> lessons) {
        this.context = context;
        this.lessons = lessons;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_course_lesson, parent, false);
        }
        PrivateClassDetailBackBean.DataBean.MemberCourseOrderDetailsBean lesson = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_lessonName)).setText(lesson.getName());
        ((TextView) convertView.findViewById(R.id.tv_lessonLength)).setText(lesson.getCourse_length() + "分钟");
        ((TextView) convertView.findViewById(R.id.tv_lessonPrice)).setText("￥" + lesson.getOriginal_price());
        ((TextView) convertView.findViewById(R.id.tv_lessonStatus)).setText(lesson.getCourse_num() + "节");
        return convertView;
    }
}
