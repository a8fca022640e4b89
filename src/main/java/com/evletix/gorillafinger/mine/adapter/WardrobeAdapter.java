/*
 * Shows the member's lockers in a RecyclerView and reports row taps. It uses LeagueClassAdapter's
 * item listener type instead of declaring its own. The adapter listens to every row it inflates,
 * stores the bound position in the row's tag, and hands the tapped view and that position to the
 * listener.
 */
package com.evletix.gorillafinger.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evletix.gorillafinger.R;
import com.evletix.gorillafinger.leagueclass.adaper.LeagueClassAdapter;
import com.evletix.gorillafinger.mine.bean.WardrobeBean;

import java.util.List;

/**
 * The member's lockers, one row each: type, number and status. The list is kept by reference; a
 * row's position is kept in its tag for the click listener.
 */
public class WardrobeAdapter extends RecyclerView.Adapter<WardrobeAdapter.ViewHolder> implements View.OnClickListener {
    private final Context context;
    private final List<WardrobeBean> wardrobes;
    /**
     * Optional; while none is set, taps do nothing.
     */
    private LeagueClassAdapter.OnItemClickListener onItemClickListener;

    public WardrobeAdapter(Context context, List<WardrobeBean> wardrobes) {
        this.context = context;
        this.wardrobes = wardrobes;
    }

    public void setOnItemClickListener(LeagueClassAdapter.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_wardrobe, parent, false);
        // A single listener serves all rows, and the tag tells the rows apart.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        WardrobeBean bean = wardrobes.get(position);
        holder.tvWardrobeType.setText(bean.getCabinetModel());
        holder.tvWardrobeNumber.setText(bean.getCabinetNum());
        holder.tvStatus.setText(bean.getStatus());
        // Set on each bind, so a recycled row carries the position it now shows.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return wardrobes.size();
    }

    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) {
            // Unboxes the Integer set in onBindViewHolder; only views inflated here are
            // registered, and each one is bound before it can be shown and tapped.
            onItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_wardrobeType)
        TextView tvWardrobeType;
        @BindView(R.id.tv_wardrobeNumber)
        TextView tvWardrobeNumber;
        @BindView(R.id.tv_status)
        TextView tvStatus;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
