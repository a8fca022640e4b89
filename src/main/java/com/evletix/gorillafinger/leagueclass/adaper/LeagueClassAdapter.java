/*
 * Lists courses in a RecyclerView with sticky section headers. Every position is a course row
 * inflated from item_leagueclasscontent. The sticky-headers library calls getHeaderId to decide
 * which header a row sits under, and the header text comes from the same course list. Each row
 * uses the adapter itself as its click listener, and the position saved in the row's tag during
 * binding is passed to the OnItemClickListener set from outside.
 */
package com.evletix.gorillafinger.leagueclass.adaper;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evletix.gorillafinger.R;
import com.evletix.gorillafinger.leagueclass.bean.CourseContent;
import com.evletix.gorillafinger.utils.GlideUtils;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.List;

public  class LeagueClassAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  implements View.OnClickListener,StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
    Context context;
    /**
     * getItemCount and every bind index straight into this list, so callers that change it have to
     * notify the adapter.
     */
    List<CourseContent> courses;

    public LeagueClassAdapter(Context context, List<CourseContent> courses) {
        this.context = context;
        this.courses = courses;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only one view type exists, so viewType is ignored and every row is a ContentHolder.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_leagueclasscontent, parent, false);
        ContentHolder holder =  new ContentHolder(view);
        //将创建的View注册点击事件
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Rows are recycled, so every view below is set again on each bind, or a reused row would
        // keep the previous course's values.
        CourseContent course = courses.get(position);
        ((ContentHolder)holder).tvStartTime.setText(course.getStart());
        ((ContentHolder)holder).tvEndTime.setText(course.getEnd() +"结束");
        ((ContentHolder)holder).tvCourseName.setText(course.getCourseName());
        ((ContentHolder)holder).tvLevel.setText(course.getLevel());
        ((ContentHolder)holder).tvCoachName.setText(course.getCoach());
        // Courses whose end flag is false are grey and the others black; both branches set all
        // five texts, so the colour always matches the current course.
        if(!course.isIsTimeEndClass()){
            ((ContentHolder)holder).tvStartTime.setTextColor(context.getResources().getColor(R.color.color_wordgrey));
            ((ContentHolder)holder).tvEndTime.setTextColor(context.getResources().getColor(R.color.color_wordgrey));
            ((ContentHolder)holder).tvCourseName.setTextColor(context.getResources().getColor(R.color.color_wordgrey));
            ((ContentHolder)holder).tvLevel.setTextColor(context.getResources().getColor(R.color.color_wordgrey));
            ((ContentHolder)holder).tvCoachName.setTextColor(context.getResources().getColor(R.color.color_wordgrey));
        }else {
            ((ContentHolder)holder).tvStartTime.setTextColor(context.getResources().getColor(R.color.color_black));
            ((ContentHolder)holder).tvEndTime.setTextColor(context.getResources().getColor(R.color.color_black));
            ((ContentHolder)holder).tvCourseName.setTextColor(context.getResources().getColor(R.color.color_black));
            ((ContentHolder)holder).tvLevel.setTextColor(context.getResources().getColor(R.color.color_black));
            ((ContentHolder)holder).tvCoachName.setTextColor(context.getResources().getColor(R.color.color_black));
        }
        //五个标签
        GlideUtils.loadImageView(context,course.getScoreImg().getOne(),((ContentHolder)holder).ivOne);
        GlideUtils.loadImageView(context,course.getScoreImg().getTwo(),((ContentHolder)holder).ivTwo);
        GlideUtils.loadImageView(context,course.getScoreImg().getThree(),((ContentHolder)holder).ivThree);
        GlideUtils.loadImageView(context,course.getScoreImg().getFour(),((ContentHolder)holder).ivFour);
        GlideUtils.loadImageView(context,course.getScoreImg().getFive(),((ContentHolder)holder).ivFive);

        //头像
        GlideUtils.loadImageViewLoding(context,course.getCoachPic(),((ContentHolder)holder).ivCoachPic,0,R.mipmap.iv_head);
        //将position保存在itemView的Tag中，以便点击时进行获取
        ((ContentHolder)holder).itemView.setTag(position);


    }

    @Override
    public long getHeaderId(int position) {
        // Consecutive rows with equal ids share one header, so top ids 1, 1, 2 give two headers
        // over three rows.
        return courses.get(position).getTopId();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_course_top, parent, false);
        // Headers use their own holder type, separate from the course rows.
        return new LeagueClassAdapter.TopViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header text comes from the course at the position the library passes in.
        String course = courses.get(position).getTop();
        ((LeagueClassAdapter.TopViewHolder) holder).tvPrefix.setText(course);
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }
    /**
     * Holds one course row's views, which ButterKnife fills in the constructor.
     */
    class ContentHolder extends  RecyclerView.ViewHolder {
        @BindView(R.id.tv_startTime)
        TextView tvStartTime;
        @BindView(R.id.tv_endTime)
        TextView tvEndTime;
        @BindView(R.id.tv_courseName)
        TextView tvCourseName;
        @BindView(R.id.tv_level)
        TextView tvLevel;
        @BindView(R.id.iv_one)
        ImageView ivOne;
        @BindView(R.id.iv_two)
        ImageView ivTwo;
        @BindView(R.id.iv_three)
        ImageView ivThree;
        @BindView(R.id.iv_four)
        ImageView ivFour;
        @BindView(R.id.iv_five)
        ImageView ivFive;
        @BindView(R.id.iv_coachPic)
        ImageView ivCoachPic;
        @BindView(R.id.tv_coachName)
        TextView tvCoachName;

        public ContentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Header holder; tvPrefix is its only bound view.
     */
    class TopViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_prefix)
        TextView tvPrefix;

        public TopViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
    /**
     * Null until setOnItemClickListener is called, and clicks are ignored until then.
     */
    private OnItemClickListener mOnItemClickListener = null;
    //define interface
    public static interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
    @Override
    public void onClick(View v) {
        // The tag holds the position saved by onBindViewHolder, so a click reports where the row
        // was last bound.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取position
            mOnItemClickListener.onItemClick(v,(int)v.getTag());
        }
    }
}
