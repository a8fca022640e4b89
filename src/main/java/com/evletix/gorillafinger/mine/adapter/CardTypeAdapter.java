package com.evletix.gorillafinger.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evletix.gorillafinger.R;
import com.evletix.gorillafinger.mine.bean.CardTypeBackBean;
import com.evletix.gorillafinger.view.SimpleListAdapter;

import java.util.List;

/** The card kinds of the 卡种 popup, a name a row. */
public class CardTypeAdapter extends SimpleListAdapter<CardTypeBackBean.CardTypeBean> {

    public CardTypeAdapter(Context context, List<CardTypeBackBean.CardTypeBean> cardTypes) {
        super(context, cardTypes, R.layout.item_coursetype);
    }

    @Override
    protected void bind(View row, CardTypeBackBean.CardTypeBean type, int position) {
        ((TextView) row).setText(type.getType_name());
    }
}
