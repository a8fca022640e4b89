package com.evletix.gorillafinger.privatelessons.adapter;

import android.content.Context;
import android.view.View;

import com.evletix.gorillafinger.R;
import com.evletix.gorillafinger.privatelessons.bean.PrivateClassDetailBackBean;
import com.evletix.gorillafinger.view.SimpleListAdapter;

import java.util.List;

/** The lessons of a private-class package, a row each: name, length, list price and count. */
public class CourseTaoAdapter extends SimpleListAdapter<PrivateClassDetailBackBean.DataBean.MemberCourseOrderDetailsBean> {

    public CourseTaoAdapter(Context context, List<PrivateClassDetailBackBean.DataBean.MemberCourseOrderDetailsBean> lessons) {
        super(context, lessons, R.layout.item_course_lesson);
    }

    @Override
    protected void bind(View row, PrivateClassDetailBackBean.DataBean.MemberCourseOrderDetailsBean lesson, int position) {
        setText(row, R.id.tv_lessonName, lesson.getName());
        setText(row, R.id.tv_lessonLength, lesson.getCourse_length() + "分钟");
        setText(row, R.id.tv_lessonPrice, "￥" + lesson.getOriginal_price());
        setText(row, R.id.tv_lessonStatus, lesson.getCourse_num() + "节");
    }
}
