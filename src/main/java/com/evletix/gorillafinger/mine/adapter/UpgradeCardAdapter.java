/*
 * Shows upgrade cards in a RecyclerView and reports row taps by position. The adapter is the click
 * listener of every row it inflates. onBindViewHolder writes the row's position into the view's
 * tag, and onClick reads it back and passes it, with the view, to the listener set by
 * setOnItemClickListener, if there is one.
 */
package com.evletix.gorillafinger.mine.adapter;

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
import com.evletix.gorillafinger.mine.bean.UpgradeCardListBean;
import com.evletix.gorillafinger.utils.GlideUtils;

import java.util.List;

/**
 * The cards a member may upgrade to, a row each: picture, name, services, packages and price. The
 * list is kept by reference; a row's position is kept in its tag for the click listener.
 */
public class UpgradeCardAdapter extends RecyclerView.Adapter<UpgradeCardAdapter.ViewHolder> implements View.OnClickListener {
    private final Context context;
    private final List<UpgradeCardListBean.UpgradeCardBean> cards;
    /**
     * Null until set, and taps are ignored while it is null.
     */
    private OnItemClickListener onItemClickListener;

    public UpgradeCardAdapter(Context context, List<UpgradeCardListBean.UpgradeCardBean> cards) {
        this.context = context;
        this.cards = cards;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_upgradecard, parent, false);
        // One listener, the adapter, serves all rows; which row was hit comes from the tag set at
        // bind time.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        UpgradeCardListBean.UpgradeCardBean card = cards.get(position);
        GlideUtils.loadImageViewLoding(context, card.getPic(), holder.ivCardPic, 0, R.mipmap.iv_error_normal);
        holder.tvCardName.setText(card.getCardName());
        holder.tvService.setText(card.getService());
        holder.tvSetMeal.setText(card.getSetMeal());
        // Prefixes the yuan sign, so a money value of 399 reads ￥399.
        holder.tvMoney.setText("￥" + card.getMoney());
        // Boxed as an Integer and cast back to int in onClick; the tag holds the position from the
        // row's most recent bind.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) {
            // Click callbacks run on the UI thread, so the listener may touch views directly.
            onItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_cardPic)
        ImageView ivCardPic;
        @BindView(R.id.tv_cardName)
        TextView tvCardName;
        @BindView(R.id.tv_service)
        TextView tvService;
        @BindView(R.id.tv_setMeal)
        TextView tvSetMeal;
        @BindView(R.id.tv_money)
        TextView tvMoney;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
