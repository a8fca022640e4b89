/*
 * Shows the member's record list in a RecyclerView inside a SmartRefreshLayout. Nothing loads on
 * open; a pull-to-refresh calls getRecord when online, and otherwise ends the refresh and shows a
 * toast. A successful response is parsed into RecordListBean, and its data list is handed to
 * showRecordList on the UI thread. On failure or error the shared list is cleared, the refresh is
 * ended, the adapter is notified and a toast is shown. The activity and RecordAdapter share one
 * recordBeans list, so updates must change that list in place.
 */
package com.evletix.gorillafinger.mine;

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
import com.evletix.gorillafinger.mine.adapter.RecordAdapter;
import com.evletix.gorillafinger.mine.bean.RecordListBean;
import com.evletix.gorillafinger.utils.ParseUtils;
import com.evletix.gorillafinger.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

public class BreakAppointmentActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * This exact list instance is given to RecordAdapter. Clearing it and then notifying the
     * adapter updates the screen, but assigning a new list here would leave the adapter showing
     * the old one.
     */
    private List<RecordListBean.RecordBean> recordBeans;
    private RecordAdapter recordAdapter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_breakappointment;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // initView must run first, because it creates the list and adapter that the refresh
        // callbacks set up in initData later clear and notify.
        initView();
        initData();
    }
    private void initView () {
        tvTitle.setText("我的记录");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recordBeans = new ArrayList<>();
        recordAdapter = new RecordAdapter(this,recordBeans);
        recyclerView.setAdapter(recordAdapter);
    }
    private void initData () {
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (NetUtil.isNetworkConnected(BreakAppointmentActivity.this)) {
                    getRecord();
                } else {
                    // Without network the refresh is ended at once, so the spinner does not stay
                    // up. Resetting load-more keeps that gesture available.
                    refreshlayout.finishRefresh();
                    refreshlayout.setLoadmoreFinished(false);
                    ToastUtils.showMessage(BreakAppointmentActivity.this,"请检查网络设置");
                }
            }
        });
    }
    //获取有约无约记录request
    private void getRecord () {
        String url = "" ;
        TransportTaskUtils.createRequestTaskAndExecute(true, url, null, new TransportCallBack() {
            @Override
            public void onSuccess(String responseBody) {
                // Parsing happens on the callback's thread. The local recordBeans here hides the
                // field of the same name, so the shared adapter list is not changed at this step.
                RecordListBean recordListBean = ParseUtils.parseJson(responseBody,RecordListBean.class);
                List<RecordListBean.RecordBean> recordBeans = recordListBean.getData();
                // The parsed list is moved to the UI thread, because showing it touches the
                // adapter and views.
                runOnUiThread(new Runnable() {
                    public void run() {
                        showRecordList(recordBeans);
                        
                    }
                });

            }

            @Override
            public void onFailed(int errorId, final String message) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        if (customDialog.isShowing())
                            customDialog.dismiss();
                        // Clearing the shared list and then notifying the adapter removes stale
                        // rows, and finishRefresh stops the pull spinner.
                        recordBeans.clear();
                        refreshLayout.finishRefresh();
                        recordAdapter.notifyDataSetChanged();
                        ToastUtils.showMessage(BreakAppointmentActivity.this,message);
                    }
                });
            }

            @Override
            public void onError(final Exception e) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        if (customDialog.isShowing())
                            customDialog.dismiss();
                        recordBeans.clear();
                        refreshLayout.finishRefresh();
                        recordAdapter.notifyDataSetChanged();
                        // A socket timeout gets its own retry-later message, and every other
                        // exception gets the generic network error text.
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showMessage(BreakAppointmentActivity.this, "连接超时请稍后再试");
                        } else {
                            ToastUtils.showMessage(BreakAppointmentActivity.this, "网络错误");
                        }
                    }
                });
            }
        });
    }
    //显示请求获取的有约无约记录
    private void showRecordList (List<RecordListBean.RecordBean> recordBeans) {

    }

    /**
     * Only the back button is bound here, so the switch has a single case that closes the screen.
     */
    @OnClick(R.id.ib_back)
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                appManager.finishActivity();
                break;
        }
    }
}
