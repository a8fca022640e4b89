package com.evletix.gorillafinger.leagueclass.adaper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evletix.gorillafinger.R;
import com.evletix.gorillafinger.leagueclass.bean.CardBean;

import java.util.List;

/** The member's cards, a row each: name, number and state. The list is kept by reference. */
public class CardAdapter extends BaseAdapter {
    private static final String[] STATES = {"", "正常", "未激活", "已冻结", "已过期"};
    private final Context context;
    private final List<CardBean> cards;

    public CardAdapter(Context context, List<CardBean> cards) {
        this.context = context;
        this.cards = cards;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_card, parent, false);
        }
        CardBean card = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_cardName)).setText(card.getCardName());
        ((TextView) convertView.findViewById(R.id.tv_cardNumber)).setText("卡号：" + card.getCardNumber());
        int status = card.getCardStatus();
        ((TextView) convertView.findViewById(R.id.tv_cardStatus)).setText(status > 0 && status < STATES.length ? STATES[status] : "");
        return convertView;
    }
}
