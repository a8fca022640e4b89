/*
 * Binds a list of ComBeans.ComBean items to RecyclerView rows that show each name, a check mark
 * when isCheck() is true, and a right-hand image only when tag is 1. The adapter is itself the
 * click listener of every row: each bind stores the row position in the view tag, and onClick
 * reads it back to call the registered OnItemClickListener with the RecyclerView given at
 * construction.
 */
package com.evletix.gorillafinger.regist.Adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evletix.gorillafinger.R;
import com.evletix.gorillafinger.regist.bean.ComBeans;

import java.util.List;

public class ComListAdapter extends RecyclerView.Adapter<ItemViewHolder> implements View.OnClickListener {

    private List<ComBeans.ComBean> data;
    private Activity mActivity;
    /**
     * Read at each bind: 1 shows ivRightView and any other value hides it, so rows already on
     * screen change only when they are bound again.
     */
    private int tag;

    public void setTag(int tag) {
        this.tag = tag;
    }

    public ComListAdapter(Activity activity, RecyclerView view, List<ComBeans.ComBean> data) {
        this.data = data;
        recyclerView = view;
        mActivity = activity;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    private RecyclerView recyclerView;

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_comlist, parent, false);
        view.setOnClickListener(this);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.tvComName.setText(data.get(position).getName());
        if (tag == 1) {
            holder.ivRightView.setVisibility(View.VISIBLE);
        } else {
            holder.ivRightView.setVisibility(View.GONE);
        }
        if (data.get(position).isCheck()) {
            holder.ivChecked.setVisibility(View.VISIBLE);
        } else {
            holder.ivChecked.setVisibility(View.GONE);
        }
        // Read back by onClick; when a recycled view is bound again, this is overwritten with its
        // new position.
        holder.itemView.setTag(position);
    }

    private ComListAdapter.OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(ComListAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // Nothing happens when no listener has been registered.
            mOnItemClickListener.onItemClick(recyclerView, v, (Integer) v.getTag());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(ViewGroup parent, View view, int position);
    }
}
