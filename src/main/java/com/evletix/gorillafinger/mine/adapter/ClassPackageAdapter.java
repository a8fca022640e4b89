/*
 * Shows ClassPackage entries as rows made of a name and a daily count, with labels chosen by tag.
 * With tag 0 the rows use the course labels, and with any other value they use the package labels.
 * A number of "-1" is shown as unlimited in both modes. tag is read at bind time, so callers set
 * it before the list is shown.
 */
package com.evletix.gorillafinger.mine.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evletix.gorillafinger.R;
import com.evletix.gorillafinger.mine.bean.ClassPackage;

import java.util.List;

public class ClassPackageAdapter extends RecyclerView.Adapter<ClassPackageAdapter.ViewHolder> {
    private Activity mActivity;
    private List<ClassPackage> classPackageList;
    /**
     * Defaults to 0, so the course labels are used until setTag changes it.
     */
    private int tag;

    public ClassPackageAdapter(Activity activity, List<ClassPackage> classPackageList) {
        mActivity = activity;
        this.classPackageList = classPackageList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_textview, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ClassPackage item = classPackageList.get(position);
        // tag 0: 课程, otherwise: 套餐
        if (tag == 0) {
            holder.tvName.setText("课程名称：" + item.getName());
            // getNumber is compared as a string and must be non-null. "-1" shows 不限次数, and "3"
            // shows 每日3节 here or 每日3次 in the package branch.
            if (item.getNumber().equals("-1")) {
                holder.tvNumber.setText("不限次数");
            } else
                holder.tvNumber.setText("每日" + item.getNumber() + "节");
        } else {
            holder.tvName.setText("套餐名称：" + item.getName());
            if (item.getNumber().equals("-1")) {
                holder.tvNumber.setText("不限次数");
            } else
                holder.tvNumber.setText("每日" + item.getNumber() + "次");
        }

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of an exception.
        return classPackageList == null ? 0 : classPackageList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_number)
        TextView tvNumber;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }

    /**
     * Does not call notifyDataSetChanged, so rows already bound keep their old labels until they
     * are bound again.
     */
    public void setTag(int tag) {
        this.tag = tag;
    }
}
