package com.evletix.gorillafinger.leagueclass.adaper;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evletix.gorillafinger.R;
import com.evletix.gorillafinger.leagueclass.bean.CourseTypeBackData;
import com.evletix.gorillafinger.view.SimpleListAdapter;

import java.util.List;

/** The course types of the 课种 popup, a name a row. */
public class CourseTypeAdapter extends SimpleListAdapter<CourseTypeBackData.CourseType> {

    public CourseTypeAdapter(Context context, List<CourseTypeBackData.CourseType> courseTypes) {
        super(context, courseTypes, R.layout.item_coursetype);
    }

    @Override
    protected void bind(View row, CourseTypeBackData.CourseType type, int position) {
        ((TextView) row).setText(type.getName());
    }
}
