package com.evletix.gorillafinger.privatelessons.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evletix.gorillafinger.R;
import com.evletix.gorillafinger.privatelessons.bean.CoachBean;
import com.evletix.gorillafinger.utils.GlideUtils;

import java.util.List;

/**
 * The coaches to book a lesson with, a row each: picture, name, age, years at work, rating and a
 * select control that marks the chosen coach. A tap on the control goes to the SelectClickListener;
 * a tap elsewhere on the row goes to the list's own item listener.
 */
public class CaoachAdapter extends BaseAdapter {
    private final Activity activity;
    private final ListView listView;
    private final List<CoachBean> coaches;
    private SelectClickListener selectClickListener;

    public CaoachAdapter(Activity activity, ListView listView, List<CoachBean> coaches) {
        this.activity = activity;
        this.listView = listView;
        this.coaches = coaches;
    }

    public interface SelectClickListener {
        void selectClick(int position);
    }

    public void setSelectClickListener(SelectClickListener listener) {
        this.selectClickListener = listener;
    }

    @Override
    public int getCount() {
        return coaches.size();
    }

    @Override
    public CoachBean getItem(int position) {
        return coaches.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_coach, parent, false);
        }
        CoachBean coach = getItem(position);
        GlideUtils.loadImageViewLoding(activity, coach.getPic(), (ImageView) convertView.findViewById(R.id.iv_coachPic), 0, R.mipmap.iv_head);
        ((TextView) convertView.findViewById(R.id.tv_coachName)).setText(coach.getName());
        ((TextView) convertView.findViewById(R.id.tv_coachAge)).setText(coach.getAge() + "岁");
        ((TextView) convertView.findViewById(R.id.tv_workTime)).setText("从业时间" + coach.getWorkTime() + "年");
        GlideUtils.loadImageView(activity, coach.getScoreImg().getOne(), (ImageView) convertView.findViewById(R.id.iv_coachOne));
        GlideUtils.loadImageView(activity, coach.getScoreImg().getTwo(), (ImageView) convertView.findViewById(R.id.iv_coachTwo));
        GlideUtils.loadImageView(activity, coach.getScoreImg().getThree(), (ImageView) convertView.findViewById(R.id.iv_coachThree));
        GlideUtils.loadImageView(activity, coach.getScoreImg().getFour(), (ImageView) convertView.findViewById(R.id.iv_coachFour));
        GlideUtils.loadImageView(activity, coach.getScoreImg().getFive(), (ImageView) convertView.findViewById(R.id.iv_coachFive));
        showSelected(convertView, coach);
        convertView.findViewById(R.id.iv_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectClickListener != null) {
                    selectClickListener.selectClick(position);
                }
            }
        });
        return convertView;
    }

    private static void showSelected(View row, CoachBean coach) {
        ((ImageView) row.findViewById(R.id.iv_select)).setImageResource(coach.isCheck() ? R.drawable.icon_check : R.drawable.icon_uncheck);
    }

    /** Redraws the selection of one row in place; a row out of sight is drawn when it shows. */
    public void updateItem(int position) {
        int first = listView.getFirstVisiblePosition();
        if (position < first || position > listView.getLastVisiblePosition()) return;
        showSelected(listView.getChildAt(position - first), getItem(position));
    }
}
