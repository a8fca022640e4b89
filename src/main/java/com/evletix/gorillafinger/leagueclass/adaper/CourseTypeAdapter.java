package com.evletix.gorillafinger.leagueclass.adaper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evletix.gorillafinger.R;
import com.evletix.gorillafinger.leagueclass.bean.CourseTypeBackData;

import java.util.List;

/** The course types of the 课种 popup, a name a row. The list is kept by reference. */
public class CourseTypeAdapter extends BaseAdapter {
    private final Context context;
    private final List<CourseTypeBackData.CourseType> courseTypes;

    public CourseTypeAdapter(Context context, List<CourseTypeBackData.CourseType> courseTypes) {
        this.context = context;
        this.courseTypes = courseTypes;
    }

    @Override
    public int getCount() {
        return courseTypes.size();
    }

    @Override
    public CourseTypeBackData.CourseType getItem(int position) {
        return courseTypes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_coursetype, parent, false);
        }
        ((TextView) convertView).setText(getItem(position).getName());
        return convertView;
    }
}
