/*
 * Shows the member's nickname and avatar and opens the other member screens from six rows.
 * initData reads both values from SpUtils. Only the nickname screen is opened for a result, and
 * the nickname is read again from SpUtils when that screen answers.
 */
package com.evletix.gorillafinger.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evletix.gorillafinger.R;
import com.evletix.gorillafinger.base.BaseFragment;
import com.evletix.gorillafinger.mine.card.MemberCardActivity;
import com.evletix.gorillafinger.mine.card.UpgradeCardActivity;
import com.evletix.gorillafinger.mine.setting.SettingActivity;
import com.evletix.gorillafinger.mine.wardrobe.MyWardrobeActivity;
import com.evletix.gorillafinger.utils.GlideUtils;
import com.evletix.gorillafinger.utils.SpUtils;

/**
 * 我的: the member's avatar and nickname, and the ways to the nickname, cards, private classes,
 * lockers, card upgrade and settings screens. A new nickname shows when its screen returns 2.
 */
public class MineFragment extends BaseFragment {
    /**
     * Request code for the nickname screen, which onActivityResult matches on.
     */
    private static final int ALERT_NAME = 1;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        SpUtils spUtils = SpUtils.getInstance(activity);
        tvName.setText(spUtils.getString("userName", ""));
        GlideUtils.loadImageViewLoding(activity, spUtils.getString("pic", ""), ivHead, 0, R.mipmap.iv_head);
    }

    @OnClick({R.id.ll_alertName, R.id.ll_memberCard, R.id.ll_privateClass, R.id.ll_wardrobe, R.id.ll_upgradeCard, R.id.ll_setting})
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.ll_alertName:
                // Started from the fragment, so the result comes back to this fragment's
                // onActivityResult with ALERT_NAME.
                startActivityForResult(new Intent(activity, AlertNameActivity.class), ALERT_NAME);
                break;
            case R.id.ll_memberCard:
                // The other screens are started without a result, so nothing here refreshes when
                // they close.
                startActivity(new Intent(activity, MemberCardActivity.class));
                break;
            case R.id.ll_privateClass:
                startActivity(new Intent(activity, MyPrivateClassActivity.class));
                break;
            case R.id.ll_wardrobe:
                startActivity(new Intent(activity, MyWardrobeActivity.class));
                break;
            case R.id.ll_upgradeCard:
                startActivity(new Intent(activity, UpgradeCardActivity.class));
                break;
            case R.id.ll_setting:
                startActivity(new Intent(activity, SettingActivity.class));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first. Any other request code or result code leaves the name unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ALERT_NAME && resultCode == 2) {
            // The name comes from SpUtils, not from the returned Intent, so the new name shows
            // only if the nickname screen stored it before returning.
            tvName.setText(SpUtils.getInstance(activity).getString("userName", ""));
        }
    }
}
