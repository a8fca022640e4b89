/*
 * Shows the list of purchasable cards in a RecyclerView, one row per entry in cardList. Each row
 * view is created with the adapter as its click listener. onBindViewHolder writes the row's
 * current position into the view's tag. onClick reads that tag back and forwards the view and
 * position to the listener set through setOnItemClickListener.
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
import com.evletix.gorillafinger.leagueclass.adaper.LeagueClassAdapter;
import com.evletix.gorillafinger.mine.bean.BuyCardListBean;

import java.util.List;

/**
 * description: 购卡列表
 */

public class BuyCardListAdapter extends RecyclerView.Adapter<BuyCardListAdapter.ViewHolder> implements View.OnClickListener {
    /**
     * cardList is used by reference and read directly in getItemCount, so it must not be null.
     */
    Context context;
    List<BuyCardListBean.BuyCardBean> cardList;

    public BuyCardListAdapter(Context context, List<BuyCardListBean.BuyCardBean> cardList) {
        this.context = context;
        this.cardList = cardList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //实例化展示的view
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_buycardlist, parent, false);
        //实例化viewholder
        ViewHolder viewHolder = new ViewHolder(v);
        //将创建的View注册点击事件
        v.setOnClickListener(this);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BuyCardListBean.BuyCardBean item = cardList.get(position);
        holder.tvCardName.setText(item.getCard_name());
        // For type_name "A" and validPeriod 30, the row reads "类型:A  有效期:30天".
        holder.tvCardDesc.setText("类型:" + item.getType_name() + "  有效期:" + item.getValidPeriod() + "天");
        holder.tvCardMoney.setText("￥" + item.getPrice());
        //将position保存在itemView的Tag中，以便点击时进行获取
        holder.itemView.setTag(position);
    }
    @Override
    public int getItemCount() {
        return cardList.size();
    }


    //自定义一个点击回调接口
    interface OnItemClickListener {
        void onItemClick(View view, int position);

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_cardPic)
        ImageView ivCardPic;
        @BindView(R.id.tv_cardName)
        TextView tvCardName;
        @BindView(R.id.tv_cardDesc)
        TextView tvCardDesc;
        @BindView(R.id.tv_cardMoney)
        TextView tvCardMoney;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Stays null until setOnItemClickListener is called; until then, row taps do nothing.
     */
    private LeagueClassAdapter.OnItemClickListener mOnItemClickListener = null;
    public void setOnItemClickListener(LeagueClassAdapter.OnItemClickListener listener){
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if(mOnItemClickListener !=null){
            //注意这里使用getTag方法获取position
            mOnItemClickListener.onItemClick(v,(int)v.getTag());
        }
    }
}
