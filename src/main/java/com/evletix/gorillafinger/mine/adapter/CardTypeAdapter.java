package com.evletix.gorillafinger.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evletix.gorillafinger.R;
import com.evletix.gorillafinger.mine.bean.CardTypeBackBean;

import java.util.List;

/** The card kinds of the 卡种 popup, a name a row. The list is kept by reference. */
public class CardTypeAdapter extends BaseAdapter {
    private final Context context;
    private final List<CardTypeBackBean.CardTypeBean> cardTypes;

    public CardTypeAdapter(Context context, List<CardTypeBackBean.CardTypeBean> cardTypes) {
        this.context = context;
        this.cardTypes = cardTypes;
    }

    @Override
    public int getCount() {
        return cardTypes.size();
    }

    @Override
    public CardTypeBackBean.CardTypeBean getItem(int position) {
        return cardTypes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_coursetype, parent, false);
        }
        ((TextView) convertView).setText(getItem(position).getType_name());
        return convertView;
    }
}
