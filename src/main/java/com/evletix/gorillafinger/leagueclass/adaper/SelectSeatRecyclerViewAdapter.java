/*
 * Feeds a grid of seats from a list of SeatBean records and colours each cell by its state.
 * Occupied cells are grey, free standard seats are white, free VIP seats show the VIP icon, and
 * checked seats turn green and show their number. getView builds a fresh cell for every request.
 * updateItem repaints one visible cell in place from its current SeatBean, without going through
 * getView. The list and grid are kept as passed, so a SeatBean's checked state changed elsewhere
 * shows on the next getView or updateItem.
 */
package com.evletix.gorillafinger.leagueclass.adaper;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evletix.gorillafinger.R;
import com.evletix.gorillafinger.leagueclass.bean.SeatBean;

import java.util.List;

public class SelectSeatRecyclerViewAdapter extends BaseAdapter {

    private List<SeatBean> seatDetail;
    private final LayoutInflater mLayoutInflater;
    /**
     * Used only by updateItem to find the on-screen child for a position.
     */
    private GridView gridView;

    public SelectSeatRecyclerViewAdapter(Activity activity, List<SeatBean> seatDetail, GridView gridView) {
        this.seatDetail = seatDetail;
        this.mLayoutInflater = LayoutInflater.from(activity);
        this.gridView = gridView;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows no cells instead of failing.
        return seatDetail == null ? 0 : seatDetail.size();
    }

    @Override
    public SeatBean getItem(int position) {
        // There is no null or range check here; callers rely on getCount to bound position.
        return seatDetail.get(position);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (true) {// a new item view is inflated every time, recycled views are not reused
            convertView = mLayoutInflater.inflate(R.layout.item_seat, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        SeatBean item = getItem(position);
        // An occupied seat is painted grey whatever its type or checked state. Its number text is
        // not set here, so it keeps what the freshly inflated layout holds.
        if (item.getIs_anyone().equals("1")) {
            viewHolder.ivSeat.setBackgroundResource(R.color.color_lightgrey);
        } else {
            // A seat type other than "0", "1" or "2" matches no branch and keeps the layout's
            // default look.
            if (item.getSeat_type().equals("1") || item.getSeat_type().equals("0")) {// 是普通座位
                if (item.isChecked()) {
                    viewHolder.tvSeatNumber.setText(item.getSeat_number());
                    viewHolder.ivSeat.setBackgroundResource(R.color.color_green);
                } else {
                    viewHolder.tvSeatNumber.setText("");
                    viewHolder.ivSeat.setBackgroundResource(R.color.color_white);
                }
            } else if (item.getSeat_type().equals("2")) {// 是VIP座位
                if (item.isChecked()) {
                    viewHolder.tvSeatNumber.setText(item.getSeat_number());
                    viewHolder.ivSeat.setBackgroundResource(R.color.color_green);
                } else {
                    viewHolder.tvSeatNumber.setText("");
                    viewHolder.ivSeat.setBackgroundResource(R.mipmap.icon_vip);
                }
            }
        }
        return convertView;
    }

    /**
     * Holds the two child views of one cell. ButterKnife fills both fields in the constructor
     * through the matching binding class.
     */
    class ViewHolder {
        @BindView(R.id.iv_seat)
        ImageView ivSeat;
        @BindView(R.id.tv_seatNumber)
        TextView tvSeatNumber;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

    public void updateItem(int position) {
        // Traced example: with first visible 10 and last visible 25, position 12 maps to child
        // index 2. Position 30 is outside that range and returns without drawing, and getView
        // paints it once it becomes visible.
        int visiblePosition = gridView.getFirstVisiblePosition();
        int lastPosition = gridView.getLastVisiblePosition();
        if (position < visiblePosition || position > lastPosition) return;// 更新范围检查
        View view = gridView.getChildAt(position - visiblePosition);  // 获取当前item的view对象
        TextView tvSeatNumber = ((TextView) view.findViewById(R.id.tv_seatNumber));
        ImageView ivSeat = (ImageView) view.findViewById(R.id.iv_seat);
        SeatBean item = getItem(position);
        // Only seat type and checked state decide the look here; is_anyone is not consulted.
        if (item.getSeat_type().equals("1") || item.getSeat_type().equals("0")) {// 是普通座位
            if (item.isChecked()) {
                tvSeatNumber.setText(item.getSeat_number());
                ivSeat.setBackgroundResource(R.color.color_green);
            } else {
                tvSeatNumber.setText("");
                ivSeat.setBackgroundResource(R.color.color_white);
            }
        } else if (item.getSeat_type().equals("2")) {// 是VIP座位
            if (item.isChecked()) {
                tvSeatNumber.setText(item.getSeat_number());
                ivSeat.setBackgroundResource(R.color.color_green);
            } else {
                tvSeatNumber.setText("");
                ivSeat.setBackgroundResource(R.mipmap.icon_vip);
            }
        }
    }


}
