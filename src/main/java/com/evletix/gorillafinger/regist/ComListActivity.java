/*
 * Shows a pull-to-refresh list of companies fetched from "/v1/api-venue/get-all-company". Tapping
 * a company opens VenueActivity with that company's name and id. initAllMembersView registers with
 * EventBus, then builds the adapter over a shared list, then wires refresh and starts the first
 * load. Every network callback switches to the UI thread, hides the progress dialog, replaces the
 * list contents and notifies the adapter. An EventMessage of type 2 closes the screen, and
 * onDestroy unregisters from EventBus.
 */
package com.evletix.gorillafinger.regist;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evletix.gorillafinger.R;
import com.evletix.gorillafinger.base.BaseActivity;
import com.evletix.gorillafinger.http.NetUtil;
import com.evletix.gorillafinger.http.TransportCallBack;
import com.evletix.gorillafinger.http.TransportTaskUtils;
import com.evletix.gorillafinger.msg.EventMessage;
import com.evletix.gorillafinger.regist.Adapter.ComListAdapter;
import com.evletix.gorillafinger.regist.bean.ComBeans;
import com.evletix.gorillafinger.utils.ParseUtils;
import com.evletix.gorillafinger.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

//选择公司
public class ComListActivity extends BaseActivity implements ComListAdapter.OnItemClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * One list instance is shared with the adapter. Callbacks clear and refill it in place rather
     * than replacing it, so the adapter keeps seeing the current rows.
     */
    private List<ComBeans.ComBean> data;
    private ComListAdapter adapter;


    @Override
    public int getContentViewId() {
        return R.layout.activity_comlist;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // Paired with the unregister call in onDestroy, so events reach onShowMsgEvent only while
        // the activity exists.
        EventBus.getDefault().register(this);

        // initView must run first, because the request started in initData uses data and adapter,
        // which are created there.
        initView();
        initData();
    }

    private void initView() {
        tvTitle.setText("请选择公司");

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        data = new ArrayList<>();

        adapter = new ComListAdapter(this, recyclerView, data);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        /*点击事件哪来标记*/
        adapter.setTag(1);
    }

    private void initData() {

        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Only pull-to-refresh refetches. onLoadmore below is empty, so loading more does
                // nothing.
                if (NetUtil.isNetworkConnected(ComListActivity.this)) {
                    getDataFromNet();
                } else {
                    // When offline, no request callback will arrive, so the refresh spinner is
                    // ended here.
                    refreshLayout.finishRefresh();
                    refreshLayout.setLoadmoreFinished(false);
                    ToastUtils.showMessage(ComListActivity.this, "请检查网络设置");
                }
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {

            }
        });


        /*第一次进来立即请求数据*/
        if (NetUtil.isNetworkConnected(this)) {
            // The dialog is shown only for the first load. Callbacks dismiss it only if it is
            // showing, so later refreshes are unaffected.
            customDialog.show();
            getDataFromNet();
        } else {
            ToastUtils.showMessage(this, "请检查网络设置");
        }
    }

    //********************************* 网络请求，解析数据 ***********************************

    private void getDataFromNet() {
        TransportTaskUtils.createRequestTaskAndExecute(true, "/v1/api-venue/get-all-company", null, new TransportCallBack() {
            @Override
            public void onSuccess(String json) {
                // Parsing runs on the callback's thread before switching to the UI thread. The
                // result is final so the Runnable can capture it.
                final ComBeans comBean = ParseUtils.parseJson(json, ComBeans.class);

                ComListActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (customDialog.isShowing()) {
                            customDialog.dismiss();
                        }
                        data.clear();
                        refreshLayout.finishRefresh();
                        // An empty company list leaves the screen empty and shows the "暂无数据"
                        // toast. A non-empty list is copied into data.
                        if (comBean.getData().size() > 0) {
                            data.addAll(comBean.getData());
                        } else {
                            ToastUtils.showMessage(ComListActivity.this, "暂无数据");
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onFailed(final int code, final String message) {
                ComListActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (customDialog.isShowing()) {
                            customDialog.dismiss();
                        }
                        // Failure and error both clear the list, so an earlier result is not left
                        // on screen next to an error message.
                        data.clear();
                        adapter.notifyDataSetChanged();
                        refreshLayout.finishRefresh();
                        ToastUtils.showMessage(ComListActivity.this, message);
                    }
                });
            }

            @Override
            public void onError(final Exception e) {
                ComListActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (customDialog.isShowing()) {
                            customDialog.dismiss();
                        }
                        data.clear();
                        adapter.notifyDataSetChanged();
                        refreshLayout.finishRefresh();

                        // A timeout gets its own message. Any other exception shows the generic
                        // network-error toast.
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showMessage(ComListActivity.this, "连接超时请稍后再试");
                        } else {
                            ToastUtils.showMessage(ComListActivity.this, "网络错误");
                        }
                    }
                });
            }
        });
    }


    /*EventMessage 随便定义什么东西，只是一个标识*/
    @Subscribe(priority = 2, threadMode = ThreadMode.MainThread)
    public void onShowMsgEvent(EventMessage<String> event) {
        // Subscribed on the main thread with priority 2, so it receives events before
        // lower-priority subscribers. Only type 2 closes this screen, and other types are ignored.
        if (event.getType() == 2) {
            appManager.finishActivity();
        }
    }


    @OnClick(R.id.ib_back)
    public void viewClick() {
        appManager.finishActivity();
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, int position) {
        //跳转场馆
        Intent intent = new Intent(this, VenueActivity.class);
        // The position indexes data directly. This is valid because the adapter's rows come from
        // the same list.
        intent.putExtra("comName",data.get(position).getName());
        intent.putExtra("comId",data.get(position).getId());
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops a running refresh animation when the screen leaves the foreground.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
    }
}
