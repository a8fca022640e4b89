/*
 * Wraps a RecyclerView adapter so that header views come before its items and footer views come
 * after them. Positions and view types are translated in both directions: getItemViewType encodes
 * a header or footer index as a negative type, onCreateViewHolder decodes that type back to the
 * stored view, and any other position is shifted by the header count and forwarded to the wrapped
 * adapter.
 */
package com.evletix.gorillafinger.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class MyWrapAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public ArrayList<View> headerViews = new ArrayList<View>();

    public ArrayList<View> footViews = new ArrayList<View>();

    public RecyclerView.Adapter adapter;

    /**
     * Header i has the view type -1 - 2i and footer i -2 - 2i, so each gets its own view. The
     * wrapped adapter must not use negative view types, or its items are taken for headers or
     * footers.
     */
    private static final int TYPE_HEADER = -1;

    private static final int TYPE_FOOTER = -2;

    /**
     * The given lists replace the empty defaults and are held by reference, not copied.
     */
    public MyWrapAdapter(RecyclerView.Adapter adapter,
                         ArrayList<View> headerViews, ArrayList footViews) {
        this.adapter = adapter;
        this.headerViews = headerViews;
        this.footViews = footViews;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // Odd negative types are headers and even negative ones are footers; for example, -5 gives
        // header (-1 + 5) / 2 = 2 and -4 gives footer (-2 + 4) / 2 = 1.
        if (viewType < 0 && viewType % 2 != 0) {
            return new RecyclerView.ViewHolder(headerViews.get((TYPE_HEADER - viewType) / 2)) {
            };
        } else if (viewType < 0) {
            return new RecyclerView.ViewHolder(footViews.get((TYPE_FOOTER - viewType) / 2)) {
            };
        }
        return adapter.onCreateViewHolder(viewGroup, viewType);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        // Header and footer holders already wrap finished views, so only positions that belong to
        // the wrapped adapter are bound.
        if (!(position >= 0 && position < headerViews.size())) {

            if (adapter != null) {

                int adjPosition = position - headerViews.size();

                if (adjPosition < adapter.getItemCount()) {
                    adapter.onBindViewHolder(viewHolder, adjPosition);
                    return;
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position >= 0 && position < headerViews.size()) {
            return TYPE_HEADER - 2 * position;
        }

        int adjPosition = position - headerViews.size();
        if (adapter != null) {
            if (adjPosition < adapter.getItemCount()) {
                return adapter.getItemViewType(adjPosition);
            }
            // With 2 headers and 3 items, position 6 gives 4 here, and 4 - 3 = 1, so the footer
            // type is -2 - 2 = -4.
            adjPosition -= adapter.getItemCount();
        }

        return TYPE_FOOTER - 2 * adjPosition;
    }

    @Override
    public int getItemCount() {
        return getCount();
    }

    public int getCount() {
        int count = headerViews.size() + footViews.size();
        if (adapter != null) {
            count += adapter.getItemCount();
        }
        return count;
    }

}
