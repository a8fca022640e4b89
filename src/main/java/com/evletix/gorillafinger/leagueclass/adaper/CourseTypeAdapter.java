/*
 * Supplies one row per course type, inflating item_coursetype for new rows and reusing recycled
 * ones through a ViewHolder kept in the row's tag. Each row shows only the type's name.
 */
package com.evletix.gorillafinger.leagueclass.adaper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evletix.gorillafinger.R;
import com.evletix.gorillafinger.leagueclass.bean.CourseTypeBackData;

import java.util.List;

/** The course types of the 课种 popup, a name a row. The list is kept by reference. */
public class CourseTypeAdapter extends BaseAdapter {
    private final List<CourseTypeBackData.CourseType> courseTypes;
    private final LayoutInflater mLayoutInflater;

    public CourseTypeAdapter(Context context, List<CourseTypeBackData.CourseType> courseTypes) {
        this.courseTypes = courseTypes;
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The list is read on every call, so a null list makes this throw.
        return courseTypes.size();
    }

    @Override
    public CourseTypeBackData.CourseType getItem(int position) {
        return courseTypes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position is the id; the type's own id is reached through getItem.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Only a fresh row is inflated and bound; a recycled one reuses the holder from its tag.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_coursetype, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A null name leaves the row's text empty.
        viewHolder.tvTypeName.setText(getItem(position).getName());
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.tv_typeName)
        TextView tvTypeName;

        ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
