/*
 * A RecyclerView adapter that shows private-class entries, one row per bean in the list given to
 * the constructor. The adapter keeps that list by reference, so the caller's later changes appear
 * after a notify call. onCreateViewHolder inflates each row and registers the adapter itself as
 * the row's click listener. onBindViewHolder fills the texts and images and stores the row
 * position as the view tag. onClick reads that tag back and forwards the view and position to the
 * listener set through setOnItemClickListener. If no listener is set, clicks are ignored.
 */
package com.evletix.gorillafinger.privatelessons.adapter;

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
import com.evletix.gorillafinger.privatelessons.bean.PrivateClassBackBean;
import com.evletix.gorillafinger.utils.GlideUtils;

import java.util.List;

public class PrivateClassAdapter extends RecyclerView.Adapter<PrivateClassAdapter.ItemViewHolder> implements View.OnClickListener {
    private List<PrivateClassBackBean.PrivateClassBean> data;
    private Activity mActivity;

    public PrivateClassAdapter(Activity activity, List<PrivateClassBackBean.PrivateClassBean> data) {
        this.data = data;
        this.mActivity = activity;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so the adapter can be built before data exists.
        return data == null ? 0 : data.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_privateclass, parent, false);
        // One listener serves every row. The row is identified through the position tag written in
        // onBindViewHolder.
        view.setOnClickListener(this);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        PrivateClassBackBean.PrivateClassBean item = data.get(position);
        holder.tvPrivateCourseName.setText(item.getName());//设置课程标题

        // Each of the five score images is loaded from the bean's score-image object, so
        // getScoreImg() is expected to return an object for every item.
        GlideUtils.loadImageView(mActivity, item.getScoreImg().getOne(), holder.ivOne);
        GlideUtils.loadImageView(mActivity, item.getScoreImg().getTwo(), holder.ivTwo);
        GlideUtils.loadImageView(mActivity, item.getScoreImg().getThree(), holder.ivThree);
        GlideUtils.loadImageView(mActivity, item.getScoreImg().getFour(), holder.ivFour);
        GlideUtils.loadImageView(mActivity, item.getScoreImg().getFive(), holder.ivFive);


        GlideUtils.loadImageViewLoding(mActivity, item.getPic(), holder.ivPrivateClassPic, 0, R.mipmap.iv_error_normal);

        // Only types 1 and 2 have a label; any other type shows none.
        if (item.getType() == 1) {
            holder.tvClassCount.setText("1套/￥");
        } else if (item.getType() == 2) {
            holder.tvClassCount.setText("单节/￥");
        } else {
            holder.tvClassCount.setText("");
        }
        // Appending "" turns the price into a String, so the CharSequence overload of setText is
        // the one called.
        holder.tvTotalPrice.setText(item.getTotalPrice() + "");//设置价格
        //显示或隐藏标签
        if (item.getTag().size() > 0) {
            if (item.getTag().size() < 2) {
                holder.tvTag1.setVisibility(View.VISIBLE);
                holder.tvTag1.setText(item.getTag().get(0));
                holder.tvTag2.setVisibility(View.GONE);
            } else {
                holder.tvTag1.setVisibility(View.VISIBLE);
                holder.tvTag2.setVisibility(View.VISIBLE);
                holder.tvTag1.setText(item.getTag().get(0));
                holder.tvTag2.setText(item.getTag().get(1));
            }
        } else {
            holder.tvTag1.setVisibility(View.GONE);
            holder.tvTag2.setVisibility(View.GONE);
        }
        // Records the position at bind time. onClick casts this tag back to int.
        holder.itemView.setTag(position);
    }

    /**
     * Row holder whose annotated fields are filled by ButterKnife.bind in the constructor, using
     * the layout ids given in the annotations.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_privateClassPic)
        ImageView ivPrivateClassPic;
        @BindView(R.id.tv_privateCourseName)
        TextView tvPrivateCourseName;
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
        @BindView(R.id.tag1)
        TextView tvTag1;
        @BindView(R.id.tag2)
        TextView tvTag2;
        @BindView(R.id.tv_classCount)
        TextView tvClassCount;
        @BindView(R.id.tv_totalPrice)
        TextView tvTotalPrice;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //***************************** item点击事件 *************************************


    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }

    /**
     * Null until setOnItemClickListener is called. Each call replaces the previous listener.
     */
    private OnItemClickListener mOnItemClickListener = null;

    //设置监听接口
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // The clicked view is the row root, whose tag is the Integer position set during
            // binding.
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }
}
