/*
 * Feeds a ListView with coaches and shows which one is chosen. getView recycles rows through a
 * holder kept in each row's tag. It fills the texts, loads the picture and the five rating images
 * with GlideUtils, and draws the select icon from the coach's check flag. The adapter only reports
 * a tap on that icon by position and never changes the flags itself. After the caller changes one,
 * updateItem redraws just that row's icon through the ListView given here, with no full
 * notifyDataSetChanged.
 */
package com.evletix.gorillafinger.privatelessons.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
    /**
     * Kept so updateItem can find the row on screen; it must be the list view this adapter feeds.
     */
    private final ListView listView;
    private final List<CoachBean> coaches;
    private final LayoutInflater mLayoutInflater;
    /**
     * Optional; while none is set, icon taps do nothing.
     */
    private SelectClickListener selectClickListener;

    public CaoachAdapter(Activity activity, ListView listView, List<CoachBean> coaches) {
        this.activity = activity;
        this.listView = listView;
        this.coaches = coaches;
        this.mLayoutInflater = LayoutInflater.from(activity);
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
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_coach, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        CoachBean coach = getItem(position);
        GlideUtils.loadImageViewLoding(activity, coach.getPic(), viewHolder.ivCoachPic, 0, R.mipmap.iv_head);
        viewHolder.tvCoachName.setText(coach.getName());
        // Joins the numbers into display text: an age of 28 and a work time of 5 read 28岁 and
        // 从业时间5年.
        viewHolder.tvCoachAge.setText(coach.getAge() + "岁");
        viewHolder.tvWorkTime.setText("从业时间" + coach.getWorkTime() + "年");
        // getScoreImg must not return null here, or getView throws.
        GlideUtils.loadImageView(activity, coach.getScoreImg().getOne(), viewHolder.ivCoachOne);
        GlideUtils.loadImageView(activity, coach.getScoreImg().getTwo(), viewHolder.ivCoachTwo);
        GlideUtils.loadImageView(activity, coach.getScoreImg().getThree(), viewHolder.ivCoachThree);
        GlideUtils.loadImageView(activity, coach.getScoreImg().getFour(), viewHolder.ivCoachFour);
        GlideUtils.loadImageView(activity, coach.getScoreImg().getFive(), viewHolder.ivCoachFive);
        // Drawn on every bind, because a recycled row still shows the icon of the coach it held
        // before.
        showSelected(viewHolder, coach);
        // A new listener on each bind captures this row's position; keeping the old one would
        // report the position the recycled row showed before.
        viewHolder.ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectClickListener != null) {
                    selectClickListener.selectClick(position);
                }
            }
        });
        return convertView;
    }

    private static void showSelected(ViewHolder viewHolder, CoachBean coach) {
        // Only this icon depends on the flag, which lets updateItem redraw a row without rebinding
        // it.
        viewHolder.ivSelect.setImageResource(coach.isCheck() ? R.drawable.icon_check : R.drawable.icon_uncheck);
    }

    /** Redraws the selection of one row in place; a row out of sight is drawn when it shows. */
    public void updateItem(int position) {
        int first = listView.getFirstVisiblePosition();
        // A row out of sight has no child view, and getView draws it when it scrolls in. For
        // example, with rows 3 to 9 shown, position 12 returns here.
        if (position < first || position > listView.getLastVisiblePosition()) return;
        // Child indexes count from the first visible row, so position 5 with first at 3 is child
        // 2; its tag holds the holder set in getView.
        showSelected((ViewHolder) listView.getChildAt(position - first).getTag(), getItem(position));
    }

    class ViewHolder {
        @BindView(R.id.iv_coachPic)
        ImageView ivCoachPic;
        @BindView(R.id.tv_coachName)
        TextView tvCoachName;
        @BindView(R.id.tv_coachAge)
        TextView tvCoachAge;
        @BindView(R.id.tv_workTime)
        TextView tvWorkTime;
        @BindView(R.id.iv_coachOne)
        ImageView ivCoachOne;
        @BindView(R.id.iv_coachTwo)
        ImageView ivCoachTwo;
        @BindView(R.id.iv_coachThree)
        ImageView ivCoachThree;
        @BindView(R.id.iv_coachFour)
        ImageView ivCoachFour;
        @BindView(R.id.iv_coachFive)
        ImageView ivCoachFive;
        @BindView(R.id.iv_select)
        ImageView ivSelect;

        ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
