/*
 * Adapts a list of booked-class rows to RecyclerView items and reports taps by position.
 * onCreateViewHolder inflates a row and sets the adapter itself as the row's click listener.
 * onBindViewHolder fills the texts and image and stores the position as the view's tag. onClick
 * reads that tag back and passes it to the listener given to setOnItemClickListener. The adapter
 * stores the caller's list reference, so the caller notifies the adapter after changing it.
 */
package com.evletix.gorillafinger.subscribeclass.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evletix.gorillafinger.R;
import com.evletix.gorillafinger.http.Constant;
import com.evletix.gorillafinger.subscribeclass.bean.RecentlyClassesBean;
import com.evletix.gorillafinger.utils.DateUtil;
import com.evletix.gorillafinger.utils.GlideUtils;

import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.ItemViewHolder> implements View.OnClickListener {
    private Activity mActivity;
    private List<RecentlyClassesBean.RecentlyClass> data;
    private OnItemClickListener mOnItemClickListener = null;
    public OrderAdapter(Activity activity, List<RecentlyClassesBean.RecentlyClass> data) {
        this.data = data;
        mActivity = activity;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are created or bound.
        return data == null ? 0 : data.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_subscribe, parent, false);
        view.setOnClickListener(this);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        RecentlyClassesBean.RecentlyClass rc = data.get(position);
        // Rows whose type equals Constant.TUANKE_TAG show the name field. Every other type shows
        // course_name with the other course-type label.
        if (rc.getType() == Constant.TUANKE_TAG){
            holder.tvCourseType.setText("团课");
            holder.tvCourseName.setText(rc.getName());
        }else {
            holder.tvCourseType.setText("私课");
            holder.tvCourseName.setText(rc.getCourse_name());
        }
        holder.tvCoachName.setText("教练："+ rc.getCoachName());
        // Cancelled rows show the formatted cancel time and a cancelled label. Other rows show the
        // class date and start time, and a state chosen from isClass values 1, 2 or 3. For any
        // other isClass value the state text is not set in this bind.
        if (rc.isCancelFlag()){
            holder.tvCourseStartTime.setText("取消时间："+ DateUtil.getTime_1(rc.getCancel_time()));
            holder.tvCourseState.setText("已取消");
        }else {
            holder.tvCourseStartTime.setText("开课时间："+ rc.getClass_date()+"  "+rc.getStart());
            if (rc.getIsClass().equals("1")){
                holder.tvCourseState.setText("上课中");
            }else if (rc.getIsClass().equals("2")){
                holder.tvCourseState.setText("待使用");
            }else if (rc.getIsClass().equals("3")){
                holder.tvCourseState.setText("已使用");
            }
        }

        if (mActivity != null){
            // The image is loaded through GlideUtils, with R.mipmap.iv_error_normal as the error
            // image. Nothing is loaded when the adapter was built without an activity.
            GlideUtils.loadImageViewLoding(mActivity,rc.getPic(),holder.ivCoursePic,0, R.mipmap.iv_error_normal);
        }

        // The tag is rewritten on every bind, so a recycled row view reports the position it was
        // most recently bound to.
        holder.itemView.setTag(position);
    }


    // 定义接口
    public static interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * 将点击事件监听传递过来,并赋值给全局的监听
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Taps made before a listener is set are ignored.
        if (mOnItemClickListener != null) {
            // 注意这里使用getTag方法获取position
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }
    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_coursePic)
        ImageView ivCoursePic;
        @BindView(R.id.tv_courseName)
        TextView tvCourseName;
        @BindView(R.id.tv_courseType)
        TextView tvCourseType;
        @BindView(R.id.tv_coachName)
        TextView tvCoachName;
        @BindView(R.id.tv_courseStartTime)
        TextView tvCourseStartTime;
        @BindView(R.id.tv_courseState)
        TextView tvCourseState;
        @BindView(R.id.tv_evaluate)
        TextView tvEvaluate;
        @BindView(R.id.tv_chargeNum_Name)
        TextView tvChargeNumName;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
