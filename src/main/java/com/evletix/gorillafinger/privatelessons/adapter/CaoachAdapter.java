package com.evletix.gorillafinger.privatelessons.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.evletix.gorillafinger.R;
import com.evletix.gorillafinger.privatelessons.bean.CoachBean;
import com.evletix.gorillafinger.utils.GlideUtils;
import com.evletix.gorillafinger.view.SimpleListAdapter;

import java.util.List;

/**
 * The coaches to book a lesson with, a row each: picture, name, age, years at work, rating and a
 * select control that marks the chosen coach. A tap on the control goes to the SelectClickListener;
 * a tap elsewhere on the row goes to the list's own item listener.
 */
public class CaoachAdapter extends SimpleListAdapter<CoachBean> {
    private final ListView listView;
    private SelectClickListener selectClickListener;

    public CaoachAdapter(Activity activity, ListView listView, List<CoachBean> coaches) {
        super(activity, coaches, R.layout.item_coach);
        this.listView = listView;
    }

    public interface SelectClickListener {
        void selectClick(int position);
    }

    public void setSelectClickListener(SelectClickListener listener) {
        this.selectClickListener = listener;
    }

    @Override
    protected void bind(View row, CoachBean coach, final int position) {
        GlideUtils.loadImageViewLoding(context, coach.getPic(), (ImageView) row.findViewById(R.id.iv_coachPic), 0, R.mipmap.iv_head);
        setText(row, R.id.tv_coachName, coach.getName());
        setText(row, R.id.tv_coachAge, coach.getAge() + "岁");
        setText(row, R.id.tv_workTime, "从业时间" + coach.getWorkTime() + "年");
        GlideUtils.loadImageView(context, coach.getScoreImg().getOne(), (ImageView) row.findViewById(R.id.iv_coachOne));
        GlideUtils.loadImageView(context, coach.getScoreImg().getTwo(), (ImageView) row.findViewById(R.id.iv_coachTwo));
        GlideUtils.loadImageView(context, coach.getScoreImg().getThree(), (ImageView) row.findViewById(R.id.iv_coachThree));
        GlideUtils.loadImageView(context, coach.getScoreImg().getFour(), (ImageView) row.findViewById(R.id.iv_coachFour));
        GlideUtils.loadImageView(context, coach.getScoreImg().getFive(), (ImageView) row.findViewById(R.id.iv_coachFive));
        showSelected(row, coach);
        row.findViewById(R.id.iv_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectClickListener != null) {
                    selectClickListener.selectClick(position);
                }
            }
        });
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
