package com.evletix.gorillafinger.leagueclass.adaper;

import android.content.Context;
import android.view.View;

import com.evletix.gorillafinger.R;
import com.evletix.gorillafinger.leagueclass.bean.CardBean;
import com.evletix.gorillafinger.view.SimpleListAdapter;

import java.util.List;

/** The member's cards, a row each: name, number and state. */
public class CardAdapter extends SimpleListAdapter<CardBean> {
    private static final String[] STATES = {"", "正常", "未激活", "已冻结", "已过期"};

    public CardAdapter(Context context, List<CardBean> cards) {
        super(context, cards, R.layout.item_card);
    }

    @Override
    protected void bind(View row, CardBean card, int position) {
        setText(row, R.id.tv_cardName, card.getCardName());
        setText(row, R.id.tv_cardNumber, "卡号：" + card.getCardNumber());
        int status = card.getCardStatus();
        setText(row, R.id.tv_cardStatus, status > 0 && status < STATES.length ? STATES[status] : "");
    }
}
