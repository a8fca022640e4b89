/*
 * Supplies one row per CardBean to an AdapterView, inflating item_card for new rows and reusing
 * recycled rows through a ViewHolder kept in the row's tag. The adapter never notifies the widget
 * itself, so changes to the list show only after the owner refreshes it.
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
import com.evletix.gorillafinger.leagueclass.bean.CardBean;

import java.util.List;

/** The member's cards, a row each: name, number and state. The list is kept by reference. */
public class CardAdapter extends BaseAdapter {
    /**
     * Index 0 is a blank placeholder so a status indexes the array directly; for example, status 3
     * gives 已冻结.
     */
    private static final String[] STATES = {"", "正常", "未激活", "已冻结", "已过期"};
    private final List<CardBean> cards;
    private final LayoutInflater mLayoutInflater;

    public CardAdapter(Context context, List<CardBean> cards) {
        this.cards = cards;
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public CardBean getItem(int position) {
        return cards.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_card, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            // A recycled row already carries the holder put in its tag when it was inflated.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        CardBean card = getItem(position);
        viewHolder.tvCardName.setText(card.getCardName());
        viewHolder.tvCardNumber.setText("卡号：" + card.getCardNumber());
        int status = card.getCardStatus();
        // Only statuses 1 to 4 have text. Status 0, negative values and 5 or more show blank
        // rather than going out of bounds.
        viewHolder.tvCardStatus.setText(status > 0 && status < STATES.length ? STATES[status] : "");
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.tv_cardName)
        TextView tvCardName;
        @BindView(R.id.tv_cardNumber)
        TextView tvCardNumber;
        @BindView(R.id.tv_cardStatus)
        TextView tvCardStatus;

        ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
