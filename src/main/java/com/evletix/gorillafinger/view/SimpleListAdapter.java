package com.evletix.gorillafinger.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * A ListView adapter over a list kept by reference, so callers change the list and notify: each
 * row is the given layout, filled by bind.
 */
public abstract class SimpleListAdapter<T> extends BaseAdapter {
    protected final Context context;
    private final List<T> items;
    private final int layout;

    protected SimpleListAdapter(Context context, List<T> items, int layout) {
        this.context = context;
        this.items = items;
        this.layout = layout;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layout, parent, false);
        }
        bind(convertView, getItem(position), position);
        return convertView;
    }

    /** Fills a row's views with the item at this position. */
    protected abstract void bind(View row, T item, int position);

    protected static void setText(View row, int id, CharSequence text) {
        ((TextView) row.findViewById(id)).setText(text);
    }
}
