/*
 * Fills a RecyclerView with the user's private classes, one row per MyPrivateClass entry, showing
 * a cover picture, five score images, the course name, the class count and price, up to two tags,
 * and a totals line. Every row view shares the adapter as its click listener. onBindViewHolder
 * writes the row's position into the view's tag, and onClick reads it back and passes it to the
 * listener set through setOnItemClickListener. Clicks before a listener is set are ignored.
 */
package com.evletix.gorillafinger.mine.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evletix.gorillafinger.R;
import com.evletix.gorillafinger.mine.bean.MyPrivateClassBean;
import com.evletix.gorillafinger.utils.GlideUtils;

import java.util.List;

/**
 * 描述：我的私教课列表适配器,整个条目的点击通过OnItemClickListener回调,位置保存在itemView的tag中
 */
public class MyPrivateClassAdapter extends RecyclerView.Adapter<MyPrivateClassAdapter.ItemViewHolder> implements View.OnClickListener {

    /**
     * May be null, which getItemCount treats as an empty list, so onBindViewHolder is never asked
     * for a row in that case.
     */
    private List<MyPrivateClassBean.MyPrivateClass> data;
    /**
     * Used both to inflate rows and as the context for every GlideUtils image load.
     */
    private Activity mActivity;
    private OnItemClickListener mOnItemClickListener = null;

    public MyPrivateClassAdapter(Activity mActivity, List<MyPrivateClassBean.MyPrivateClass> data) {
        this.data = data;
        this.mActivity = mActivity;
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows rather than a NullPointerException.
        return data == null ? 0 : data.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params, but attachToRoot is false because RecyclerView
        // attaches the row itself.
        View v = LayoutInflater.from(mActivity).inflate(R.layout.item_myprivateclass, parent, false);
        // One listener serves all rows, so the row is identified by the position tag rather than
        // by which view was clicked.
        v.setOnClickListener(this);
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        MyPrivateClassBean.MyPrivateClass myPrivateClass = data.get(position);
        holder.tvPrivateCourseName.setText(myPrivateClass.getProduct_name());
        // Each of the five score images comes from the matching getter of
        // getScore().getScoreImg(). A null score or scoreImg throws a NullPointerException here.
        GlideUtils.loadImageView(mActivity, myPrivateClass.getScore().getScoreImg().getOne(), holder.ivOne);
        GlideUtils.loadImageView(mActivity, myPrivateClass.getScore().getScoreImg().getTwo(), holder.ivTwo);
        GlideUtils.loadImageView(mActivity, myPrivateClass.getScore().getScoreImg().getThree(), holder.ivThree);
        GlideUtils.loadImageView(mActivity, myPrivateClass.getScore().getScoreImg().getFour(), holder.ivFour);
        GlideUtils.loadImageView(mActivity, myPrivateClass.getScore().getScoreImg().getFive(), holder.ivFive);
        GlideUtils.loadImageViewLoding(mActivity, myPrivateClass.getPic(), holder.ivPrivateClassPic, 0,
                R.mipmap.iv_error_normal);
        // For a class count of 10, the text reads "10节/￥", and tvTotalPrice beside it shows the
        // price string.
        holder.tvClassCount.setText(myPrivateClass.getClassCount() + "节/￥");
        holder.tvTotalPrice.setText(myPrivateClass.getTotalPrice());
        // Rows are recycled, so each branch sets both tag views' visibility explicitly. With no
        // tags, both are hidden. With one tag, the first is shown and the second hidden. With two
        // or more, the first two are shown and the rest are ignored. A null tag list throws here.
        if (myPrivateClass.getTag().size() > 0) {
            if (myPrivateClass.getTag().size() < 2) {
                holder.tvTag1.setVisibility(View.VISIBLE);
                holder.tvTag1.setText(myPrivateClass.getTag().get(0));
                holder.tvTag2.setVisibility(View.GONE);
            } else {
                holder.tvTag1.setVisibility(View.VISIBLE);
                holder.tvTag2.setVisibility(View.VISIBLE);
                holder.tvTag1.setText(myPrivateClass.getTag().get(0));
                holder.tvTag2.setText(myPrivateClass.getTag().get(1));
            }
        } else {
            holder.tvTag1.setVisibility(View.GONE);
            holder.tvTag2.setVisibility(View.GONE);

        }

        // This is set on every bind, so the totals block always shows whatever state the recycled
        // view was in.
        holder.llTotal.setVisibility(View.VISIBLE);
        // For classCount 10 and totalPrice "1200", this gives "总节数:10节" and "总金额:1200".
        holder.tvTotalNum.setText("总节数:" + myPrivateClass.getClassCount() + "节");
        holder.tvTotalMoney.setText("总金额:" + myPrivateClass.getTotalPrice());

        // The tag is rewritten on every bind, so a recycled view reports the position it was last
        // bound to.
        holder.itemView.setTag(position);

    }

    /**
     * Replaces any earlier listener. Passing null turns item clicks off again.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View v) {
        // The cast unboxes the Integer that onBindViewHolder stored in the tag.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    /**
     * Receives the clicked row view and the position read from its tag.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }


    /**
     * The fields are package-private so the binding class in the same package can assign them
     * directly. They stay null until the constructor's bind call.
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
        @BindView(R.id.ll_total)
        LinearLayout llTotal;
        @BindView(R.id.tv_totalNum)
        TextView tvTotalNum;
        @BindView(R.id.tv_totalMoney)
        TextView tvTotalMoney;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
