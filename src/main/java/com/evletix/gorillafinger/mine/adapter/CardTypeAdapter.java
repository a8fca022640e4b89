/*
 * Feeds a list view from the list of card kinds and recycles its rows. Each row is inflated once
 * and keeps its holder in the row's tag, so for each position only the name text is reset.
 */
package com.evletix.gorillafinger.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evletix.gorillafinger.R;
import com.evletix.gorillafinger.mine.bean.CardTypeBackBean;

import java.util.List;

/** The card kinds of the 卡种 popup, a name a row. The list is kept by reference. */
public class CardTypeAdapter extends BaseAdapter {
    /**
     * Shared with the caller, so changes to it show after notifyDataSetChanged; getCount and
     * getItem read it directly.
     */
    private final List<CardTypeBackBean.CardTypeBean> cardTypes;
    private final LayoutInflater mLayoutInflater;

    public CardTypeAdapter(Context context, List<CardTypeBackBean.CardTypeBean> cardTypes) {
        this.cardTypes = cardTypes;
        this.mLayoutInflater = LayoutInflater.from(context);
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
        // The position serves as the id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_coursetype, parent, false);
            viewHolder = new ViewHolder(convertView);
            // The holder rides in the tag so that a recycled row skips the view lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tvTypeName.setText(getItem(position).getType_name());
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.tv_typeName)
        TextView tvTypeName;

        ViewHolder(View itemView) {
            // Fills tvTypeName through the generated binding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
