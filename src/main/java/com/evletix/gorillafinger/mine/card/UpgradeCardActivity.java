/*
 * Shows a pull-to-refresh list of upgrade cards and opens the detail screen for the tapped card.
 * initView builds the empty backing list and its adapter, and then initData installs the refresh
 * listener. A refresh checks connectivity and calls getUpgradeCard, whose callbacks switch to the
 * UI thread before touching views. On failure or error the list is emptied and the refresh
 * indicator stopped. Item taps read from the same list the adapter was given and pass the card id
 * to UpgradeCardDetailActivity.
 */
package com.evletix.gorillafinger.mine.card;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evletix.gorillafinger.R;
import com.evletix.gorillafinger.base.BaseActivity;
import com.evletix.gorillafinger.http.NetUtil;
import com.evletix.gorillafinger.http.TransportCallBack;
import com.evletix.gorillafinger.http.TransportTaskUtils;
import com.evletix.gorillafinger.mine.adapter.UpgradeCardAdapter;
import com.evletix.gorillafinger.mine.bean.UpgradeCardListBean;
import com.evletix.gorillafinger.utils.ParseUtils;
import com.evletix.gorillafinger.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

public class UpgradeCardActivity extends BaseActivity implements UpgradeCardAdapter.OnItemClickListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Passed to upgradeCardAdapter and cleared in place on failure before the adapter is notified;
     * onItemClick indexes it by adapter position.
     */
    private List<UpgradeCardListBean.UpgradeCardBean> upgradeCards;
    private UpgradeCardAdapter upgradeCardAdapter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_upgradecard;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // initView must run first because it creates upgradeCards and upgradeCardAdapter, which
        // the refresh callbacks installed by initData use.
        initView();
        initData();
    }


    private void initData() {
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // When offline, no request is made. The refresh spinner is stopped, load-more
                // stays enabled, and a toast asks the user to check network settings.
                if (NetUtil.isNetworkConnected(UpgradeCardActivity.this)) {
                    getUpgradeCard();
                } else {
                    refreshlayout.finishRefresh();
                    refreshlayout.setLoadmoreFinished(false);
                    ToastUtils.showMessage(UpgradeCardActivity.this, "请检查网络设置");
                }
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {

            }
        });

    }

    private void getUpgradeCard() {

        TransportTaskUtils.createRequestTaskAndExecute(true, "", null, new TransportCallBack() {
            @Override
            public void onSuccess(String responses) {
                // Parsing happens on the thread that delivers the callback; only the display step
                // is posted to the UI thread.
                UpgradeCardListBean upgradeCardListBean = ParseUtils.parseJson(responses, UpgradeCardListBean.class);
                List<UpgradeCardListBean.UpgradeCardBean> cardData = upgradeCardListBean.getData();
                UpgradeCardActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showCardList(cardData);
                    }
                });
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // Posted to the UI thread because dismissing the dialog, ending the refresh and
                // notifying the adapter all touch views.
                UpgradeCardActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (customDialog.isShowing()) {
                            customDialog.dismiss();
                        }
                        // Emptying the list and notifying the adapter makes a failed refresh show
                        // no cards instead of the previous result.
                        upgradeCards.clear();
                        refreshLayout.finishRefresh();
                        upgradeCardAdapter.notifyDataSetChanged();
                        ToastUtils.showMessage(UpgradeCardActivity.this, errorMsg);
                    }
                });
            }

            @Override
            public void onError(Exception e) {
                UpgradeCardActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (customDialog.isShowing()) {
                            customDialog.dismiss();
                        }
                        upgradeCards.clear();
                        refreshLayout.finishRefresh();
                        upgradeCardAdapter.notifyDataSetChanged();
                        // A timeout gets a "try again later" message; any other exception gets a
                        // generic network-error message.
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showMessage(UpgradeCardActivity.this, "连接超时请稍后再试");
                        } else {
                            ToastUtils.showMessage(UpgradeCardActivity.this, "网络错误");
                        }

                    }
                });
            }
        });
    }

    private void showCardList(List<UpgradeCardListBean.UpgradeCardBean> cardBeen) {
    }

    private void initView() {
        tvTitle.setText("升级");
        // A RecyclerView shows nothing without a layout manager; a default LinearLayoutManager
        // lists the cards vertically, one per row.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        upgradeCards = new ArrayList<>();
        upgradeCardAdapter = new UpgradeCardAdapter(UpgradeCardActivity.this, upgradeCards);
        recyclerView.setAdapter(upgradeCardAdapter);
        upgradeCardAdapter.setOnItemClickListener(UpgradeCardActivity.this);
    }


    @OnClick({R.id.ib_back})
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                // Only the back button is handled, and closing the screen is delegated to
                // appManager.
                appManager.finishActivity();
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // position comes from the adapter and is used directly as an index into upgradeCards.
        UpgradeCardListBean.UpgradeCardBean cardBean = upgradeCards.get(position);
        Intent intent = new Intent(this, UpgradeCardDetailActivity.class);
        // The CARDID key must match the one UpgradeCardDetailActivity reads with getStringExtra.
        intent.putExtra("CARDID", cardBean.getCardId());
        startActivity(intent);
    }
}
