/*
 * Lists purchasable membership card categories for the stored venue and lets the user filter them
 * by card type. Startup builds the list, then the type popup, and then loads data. getCard fetches
 * categories, filtered by cardTypeId when it is set, while getCardType fills cardTypes once.
 * Picking a type reloads with that filter, pull-to-refresh clears the filter and reloads, and
 * tapping a card opens CardDetailActivity. Every load outcome clears and refills buyCardBeans in
 * place, so the adapter always holds the same list.
 */
package com.evletix.gorillafinger.mine.card;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evletix.gorillafinger.R;
import com.evletix.gorillafinger.base.BaseActivity;
import com.evletix.gorillafinger.http.NetUtil;
import com.evletix.gorillafinger.http.TransportCallBack;
import com.evletix.gorillafinger.http.TransportTaskUtils;
import com.evletix.gorillafinger.leagueclass.adaper.LeagueClassAdapter;
import com.evletix.gorillafinger.mine.adapter.BuyCardListAdapter;
import com.evletix.gorillafinger.mine.adapter.CardTypeAdapter;
import com.evletix.gorillafinger.mine.bean.BuyCardListBean;
import com.evletix.gorillafinger.mine.bean.CardTypeBackBean;
import com.evletix.gorillafinger.utils.DensityUtil;
import com.evletix.gorillafinger.utils.ParseUtils;
import com.evletix.gorillafinger.utils.SpUtils;
import com.evletix.gorillafinger.utils.StringUtil;
import com.evletix.gorillafinger.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

public class BuyCardListActivity extends BaseActivity implements AdapterView.OnItemClickListener, LeagueClassAdapter.OnItemClickListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_operator)
    TextView tvOperator;
    public ListView lvCardType;
    public PopupWindow popupWindow;
    private BuyCardListAdapter buyCardListAdapter;
    private CardTypeAdapter cardTypeAdapter;
    /**
     * Backing list owned jointly with BuyCardListAdapter; it is only changed with clear/addAll, so
     * the adapter never needs a new reference.
     */
    private List<BuyCardListBean.BuyCardBean> buyCardBeans;
    /**
     * Empty until getCardType succeeds; viewClick refuses to open the popup while it is empty.
     */
    public List<CardTypeBackBean.CardTypeBean> cardTypes;
    /**
     * Type filter for getCard; null or empty means all categories.
     */
    private String cardTypeId;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    public int getContentViewId() {
        return R.layout.activity_buycardlist;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // Order matters: initView and initPopupWindow create buyCardBeans and cardTypes before
        // initData starts requests whose callbacks write into them.
        initView();
        initPopupWindow();
        initData();
    }

    private void initView() {
        tvTitle.setText("购买会员卡");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        buyCardBeans = new ArrayList<>();
        buyCardListAdapter = new BuyCardListAdapter(this, buyCardBeans);
        recyclerView.setAdapter(buyCardListAdapter);
        buyCardListAdapter.setOnItemClickListener(this);
    }

    private void initPopupWindow() {
        LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popView = mLayoutInflater.inflate(R.layout.popup_coursetype_view, null);
        popView.setFocusable(true);
        popView.setFocusableInTouchMode(true);
        // The popup is a third of the width and height that DensityUtil reports; with integer
        // division, a width of 1080 gives 360.
        popupWindow = new PopupWindow(popView, DensityUtil.getWidth(this) / 3, DensityUtil.getHeight(this) / 3);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // The back key, pressed while the popup's view has focus, closes the popup and consumes
        // the event; other keys are not handled here.
        popView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean flag = false;
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    popupWindow.dismiss();
                    flag = true;
                }
                return flag;
            }
        });
        lvCardType = (ListView) popView.findViewById(R.id.lv_courseType);
        cardTypes = new ArrayList<>();
        cardTypeAdapter = new CardTypeAdapter(this, cardTypes);
        lvCardType.setAdapter(cardTypeAdapter);
        lvCardType.setOnItemClickListener(this);
        popupWindow.setAnimationStyle(R.style.anim_courseTypePop);
    }

    private void initData() {
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (NetUtil.isNetworkConnected(BuyCardListActivity.this)) {
                    // Refresh drops any type filter and restores the default label, so it always
                    // reloads every category for the venue.
                    cardTypeId = "";
                    tvOperator.setText("卡种");
                    getCard();
                } else {
                    // Offline, the spinner is stopped at once so it does not hang.
                    refreshlayout.finishRefresh();
                    refreshlayout.setLoadmoreFinished(false);
                    ToastUtils.showMessage(BuyCardListActivity.this, "请检查网络设置");
                }

            }
        });
        // The first load shows the inherited dialog, which showCarList or the failure paths
        // dismiss; card types are requested only here, never on refresh.
        if (NetUtil.isNetworkConnected(this)) {
            customDialog.show();
            getCard();
            getCardType();
        } else {
            ToastUtils.showMessage(this, "请检查网络设置");
        }
    }

    private void getCardType() {
        TransportTaskUtils.createRequestTaskAndExecute(true, "/v1/api-member-card/get-card-type", null, new TransportCallBack() {
            @Override
            public void onSuccess(String string) {
                CardTypeBackBean cardTypeBackBean = ParseUtils.parseJson(string, CardTypeBackBean.class);
                // Adds without notifying cardTypeAdapter; viewClick calls notifyDataSetChanged
                // before showing the popup. On failure cardTypes stays empty.
                cardTypes.addAll(cardTypeBackBean.getData());
            }

            @Override
            public void onFailed(int statusCode, String response) {

            }

            @Override
            public void onError(Exception e) {

            }
        });
    }

    private void getCard() {
        // For venue_id 12 and cardTypeId 3 this builds
        // /v1/api-member-card/get-card-category?venueId=12&cardTypeId=3; with an empty cardTypeId
        // it ends at ?venueId=12.
        String url = "?venueId=" + SpUtils.getInstance(this).getString("venue_id", "");
        String transUrl = "/v1/api-member-card/get-card-category";
        if (!StringUtil.isNullOrEmpty(cardTypeId)) {
            transUrl = transUrl + url + "&cardTypeId=" + cardTypeId;
        } else {
            transUrl = transUrl + url;
        }
        TransportTaskUtils.createRequestTaskAndExecute(true, transUrl, null, new TransportCallBack() {
            @Override
            public void onSuccess(String string) {
                BuyCardListBean buyCardListBean = ParseUtils.parseJson(string, BuyCardListBean.class);
                final List<BuyCardListBean.BuyCardBean> beans = buyCardListBean.getData();
                // The response is parsed in the callback; only the list update is posted to the UI
                // thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showCarList(beans);
                    }
                });
            }

            @Override
            public void onFailed(int statusCode, final String response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (customDialog.isShowing()) {
                            customDialog.dismiss();
                        }
                        // On failure the list is emptied rather than left showing an earlier
                        // filter's results, and the dialog and refresh are stopped.
                        buyCardBeans.clear();
                        refreshLayout.finishRefresh();
                        buyCardListAdapter.notifyDataSetChanged();
                        ToastUtils.showMessage(BuyCardListActivity.this, response);

                    }
                });
            }

            @Override
            public void onError(final Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (customDialog.isShowing()) {
                            customDialog.dismiss();
                        }
                        buyCardBeans.clear();
                        refreshLayout.finishRefresh();
                        buyCardListAdapter.notifyDataSetChanged();
                        // Timeouts get their own message; any other exception shows a generic
                        // network error.
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showMessage(BuyCardListActivity.this, "连接超时请稍后再试");
                        } else {
                            ToastUtils.showMessage(BuyCardListActivity.this, "网络错误");
                        }

                    }
                });
            }
        });
    }

    private void showCarList(List<BuyCardListBean.BuyCardBean> cardBeans) {
        // Common end of a successful load from startup, refresh or a type pick: close the dialog
        // if it is open, replace the contents, stop refreshing and redraw.
        if (customDialog.isShowing()) {
            customDialog.dismiss();
        }
        buyCardBeans.clear();
        buyCardBeans.addAll(cardBeans);
        refreshLayout.finishRefresh();
        buyCardListAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.ib_back, R.id.tv_operator})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                appManager.finishActivity();
                break;
            case R.id.tv_operator:
                if (cardTypes.size() > 0) {
                    cardTypeAdapter.notifyDataSetChanged();
                    popupWindow.showAsDropDown(tvOperator);
                } else {
                    ToastUtils.showMessage(this, "暂无数据");
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes cardTypes because the popup's adapter wraps that list; the chosen id
        // becomes the filter and its name the label.
        cardTypeId = cardTypes.get(position).getId();
        popupWindow.dismiss();
        tvOperator.setText(cardTypes.get(position).getType_name());
        customDialog.show();
        getCard();

    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(this, CardDetailActivity.class);
        intent.putExtra("CARDID", buyCardBeans.get(position).getId());
        startActivity(intent);
    }
    @Override
    public void onPause() {
        super.onPause();
        // Stops a refresh that is still spinning when the screen leaves the foreground.
        if(refreshLayout.isRefreshing()){
            refreshLayout.finishRefresh();
        }
    }
}
