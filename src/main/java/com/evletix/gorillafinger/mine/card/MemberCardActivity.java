/*
 * Shows the signed-in member's cards in a pull-to-refresh list loaded from the server.
 * initAllMembersView runs initView before initData, because the first request can reach
 * showCarData, which needs the list and adapter that initView creates. getAllCard requests every
 * card for the stored member id and posts its view updates to the UI thread. Those updates close
 * the loading dialog or refresh indicator and then fill the shared list or show a message. The
 * server's "no card" failure opens a dialog leading to the card purchase list. Tapping a row opens
 * MemberCardDetailActivity for that card, and the operator text opens the purchase list directly.
 */
package com.evletix.gorillafinger.mine.card;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evletix.gorillafinger.R;
import com.evletix.gorillafinger.base.BaseActivity;
import com.evletix.gorillafinger.http.NetUtil;
import com.evletix.gorillafinger.http.TransportCallBack;
import com.evletix.gorillafinger.http.TransportTaskUtils;
import com.evletix.gorillafinger.leagueclass.adaper.CardAdapter;
import com.evletix.gorillafinger.leagueclass.bean.CardBean;
import com.evletix.gorillafinger.utils.StringUtil;
import com.evletix.gorillafinger.utils.ToastUtils;
import com.evletix.gorillafinger.view.MAlertDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 会员卡
 */
public class MemberCardActivity extends BaseActivity implements AdapterView.OnItemClickListener{

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_operator)
    TextView tvOperator;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.lv_card)
    ListView lvCard;

    /**
     * The adapter is given this same list object, so showCarData clears and refills it in place
     * and then notifies the adapter; onItemClick also indexes into it by row position.
     */
    private List<CardBean> cardBeanList;
    private CardAdapter cardAdapter;
    @Override
    public int getContentViewId() {
        return R.layout.activity_membercard;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        initView();
        initData();
    }

    private void initData() {
        // Only pull-to-refresh starts a new request; the load-more callback does nothing, so the
        // list always holds the full result of the latest fetch.
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                //加载更多
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Without a network the refresh indicator is ended at once and a toast replaces
                // the request, so the spinner never stays stuck.
                if (NetUtil.isNetworkConnected(MemberCardActivity.this)) {
                    getAllCard();
                } else {
                    refreshlayout.finishRefresh();
                    refreshlayout.setLoadmoreFinished(false);
                    ToastUtils.showMessage(MemberCardActivity.this, "请检查网络设置");
                }
            }
        });
        // Only the first load shows the blocking dialog; refreshes rely on the refresh indicator.
        // The callbacks check both before closing them, so both paths share one set of handlers.
        if (NetUtil.isNetworkConnected(this)){
            customDialog.show();
            getAllCard();
        }else {
            ToastUtils.showMessage(MemberCardActivity.this,"请检查网络设置");
        }
    }

    private void initView() {
        tvTitle.setText("会员卡");
        tvOperator.setText("购卡");
        tvOperator.setVisibility(View.VISIBLE);
        cardBeanList = new ArrayList<>();
        cardAdapter = new CardAdapter(this,cardBeanList);
        lvCard.setAdapter(cardAdapter);
        lvCard.setOnItemClickListener(this);
    }

    private void getAllCard() {
        // The member id comes from spUtils under the key "id" and is sent as a query parameter.
        String url = "/v1/api-member/get-member-card-all?memberId="+spUtils.getString("id","");
        TransportTaskUtils.createRequestTaskAndExecute(true, url, null, new TransportCallBack() {
            @Override
            public void onSuccess(String json) {
                if (customDialog.isShowing()){
                    customDialog.dismiss();
                }
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String data = jsonObject.optString("data");
                    // optString returns "" when "data" is absent, so the list is left as it was and
                    // only the refresh ends. getJSONArray throws if data is not an array, and that
                    // is caught below.
                    if (!StringUtil.isNullOrEmpty(data)){
                        final JSONArray dataArray = jsonObject.getJSONArray("data");
                        // View changes are posted with runOnUiThread because the callbacks in this
                        // class treat their caller's thread as possibly not the UI thread;
                        // dataArray is final so the Runnable can capture it.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if (refreshLayout.isRefreshing()){
                                        refreshLayout.finishRefresh();
                                    }
                                    // showCarData throws JSONException when an array element is
                                    // not an object; it is caught here, after the refresh
                                    // indicator has already been ended.
                                    showCarData(dataArray);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                refreshLayout.finishRefresh();
                            }
                        });
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int code, final String message) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (customDialog.isShowing()){
                            customDialog.dismiss();
                        }
                        if (refreshLayout.isRefreshing()){
                            refreshLayout.finishRefresh();
                        }
                        // The failure message is compared as exact text. Only this server message
                        // opens the purchase dialog, and any other message is shown as a toast
                        // unchanged.
                        if (message.equals("您没有会员卡")){
                            showAlertMsg();
                        }else{
                            ToastUtils.showMessage(MemberCardActivity.this,message);
                        }
                    }
                });
            }

            @Override
            public void onError(final Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (customDialog.isShowing()){
                            customDialog.dismiss();
                        }
                        if (refreshLayout.isRefreshing()){
                            refreshLayout.finishRefresh();
                        }
                        // A timeout gets its own toast; every other exception gets the generic
                        // network error text.
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showMessage(MemberCardActivity.this, "连接超时请稍后再试");
                        } else {
                            ToastUtils.showMessage(MemberCardActivity.this, "网络错误");
                        }
                    }
                });

            }
        });
    }

    private void showAlertMsg() {
        // Only the confirm callback is supplied, and confirming opens BuyCardListActivity; the
        // other button has no handler here.
        MAlertDialog.show(MemberCardActivity.this, "温馨提示", false, "您还未办理会员卡！", "去购买会员卡", "稍后再去", new MAlertDialog.OnConfirmListener() {
            @Override
            public void onConfirmClick(String name) {
                Intent intent = new Intent(MemberCardActivity.this,BuyCardListActivity.class);
                startActivity(intent);

            }
        });
    }

    /**
     * Rebuilds the list from the server array, for example two objects give two CardBeans in
     * server order. Missing fields become "" via optString and 0 via optInt. An empty array leaves
     * the list empty and shows the no-data toast. notifyDataSetChanged runs in both cases, so
     * earlier rows disappear even when nothing new arrives.
     */
    private void showCarData(JSONArray dataArray) throws JSONException {
        cardBeanList.clear();
        if (dataArray.length() > 0){
            for (int i = 0; i < dataArray.length(); i++) {
                CardBean cardBean = new CardBean();
                JSONObject object = dataArray.getJSONObject(i);
                cardBean.setMemberCardId(object.optString("memberCardId"));
                cardBean.setCardNumber(object.optString("cardNumber"));
                cardBean.setCardName(object.optString("cardName"));
                cardBean.setCardStatus(object.optInt("cardStatus"));
                cardBeanList.add(cardBean);
            }
        }else {
            ToastUtils.showMessage(this,"暂无数据");
        }
        cardAdapter.notifyDataSetChanged();
    }

    /**
     * Both the back button and the operator text reach this method, and the view id decides which
     * action runs.
     */
    @OnClick({R.id.ib_back, R.id.tv_operator})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_operator:
                Intent intent = new Intent(this,BuyCardListActivity.class);
                startActivity(intent);
                break;

            case R.id.ib_back:
                appManager.finishActivity();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is used directly as an index into cardBeanList, which matches the rows
        // because the adapter was built on this same list.
        CardBean cardBean = cardBeanList.get(position);
        Intent intent = new Intent(this,MemberCardDetailActivity.class);
        // The extra key "MEMBERCARDID" is the one MemberCardDetailActivity reads to know which
        // card to request.
        intent.putExtra("MEMBERCARDID",cardBean.getMemberCardId());
        startActivity(intent);
    }
}
