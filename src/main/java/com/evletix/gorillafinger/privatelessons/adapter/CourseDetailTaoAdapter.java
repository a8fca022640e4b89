package com.evletix.gorillafinger.privatelessons.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evletix.gorillafinger.R;
import com.evletix.gorillafinger.privatelessons.bean.CourseDetailBean;

import java.util.List;

/**
 * The lessons of a bought private class, a row each: its number, name, length, price and state
 * (status 1 booked, 2 cancelled, else not booked yet). The list is kept by reference.
 */
public class CourseDetailTaoAdapter extends BaseAdapter {
    private final Context context;
    private final List<CourseDetailBean> lessons;

    public CourseDetailTaoAdapter(Context context, List<CourseDetailBean> lessons) {
        this.context = context;
        this.lessons = lessons;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_course_lesson, parent, false);
        }
        CourseDetailBean lesson = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_lessonName)).setText("第" + lesson.getTimes() + "节 " + lesson.getName());
        ((TextView) convertView.findViewById(R.id.tv_lessonLength)).setText(lesson.getClass_length() + "分钟");
        ((TextView) convertView.findViewById(R.id.tv_lessonPrice)).setText("￥" + lesson.getSale_price());
        String status = "1".equals(lesson.getStatus()) ? "已预约" : "2".equals(lesson.getStatus()) ? "已取消" : "未预约";
        ((TextView) convertView.findViewById(R.id.tv_lessonStatus)).setText(status);
        return convertView;
    }
}
