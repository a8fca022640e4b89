package com.evletix.gorillafinger.privatelessons.adapter;

import android.content.Context;
import android.view.View;

import com.evletix.gorillafinger.R;
import com.evletix.gorillafinger.privatelessons.bean.CourseDetailBean;
import com.evletix.gorillafinger.view.SimpleListAdapter;

import java.util.List;

/**
 * The lessons of a private class, a row each: its number, name, length, price and state (status 1
 * booked, 2 cancelled, else not booked yet).
 */
public class CourseDetailTaoAdapter extends SimpleListAdapter<CourseDetailBean> {

    public CourseDetailTaoAdapter(Context context, List<CourseDetailBean> lessons) {
        super(context, lessons, R.layout.item_course_lesson);
    }

    @Override
    protected void bind(View row, CourseDetailBean lesson, int position) {
        setText(row, R.id.tv_lessonName, "第" + lesson.getTimes() + "节 " + lesson.getName());
        setText(row, R.id.tv_lessonLength, lesson.getClass_length() + "分钟");
        setText(row, R.id.tv_lessonPrice, "￥" + lesson.getSale_price());
        setText(row, R.id.tv_lessonStatus, "1".equals(lesson.getStatus()) ? "已预约" : "2".equals(lesson.getStatus()) ? "已取消" : "未预约");
    }
}
