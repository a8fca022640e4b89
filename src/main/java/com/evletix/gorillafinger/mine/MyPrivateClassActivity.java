/*
 * Lists the signed-in member's private classes and opens a class's detail screen when a row is
 * tapped. initView hands one list object to the adapter, and each request outcome clears or
 * refills that same list in place and then calls notifyDataSetChanged. getMyCourse runs on first
 * load when the device is online, and again on each pull-to-refresh. Every request callback moves
 * to the UI thread before it touches the dialog, the list or the refresh layout.
 */
package com.evletix.gorillafinger.mine;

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
import com.evletix.gorillafinger.mine.adapter.MyPrivateClassAdapter;
import com.evletix.gorillafinger.mine.bean.MyPrivateClassBean;
import com.evletix.gorillafinger.privatelessons.PrivateClassDetailActivity;
import com.evletix.gorillafinger.utils.ParseUtils;
import com.evletix.gorillafinger.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

/**
 * description: 我的私课
 */

public class MyPrivateClassActivity extends BaseActivity implements MyPrivateClassAdapter.OnItemClickListener {


    /**
     * The three view fields are filled by MyPrivateClassActivity_ViewBinding, which looks up each
     * id in the layout and casts it to the field's type.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private MyPrivateClassAdapter adapter;
    /**
     * Created in initView and shared with the adapter, so row positions in onItemClick index this
     * same list.
     */
    private List<MyPrivateClassBean.MyPrivateClass> myPrivateClasses;

    @Override
    public int getContentViewId() {
        return R.layout.activity_myprivateclass;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // initView must run first: the request callbacks started by initData use adapter and
        // myPrivateClasses, which are null until initView creates them.
        initView();
        initData();
    }

    private void initView() {
        tvTitle.setText("我的私课");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        myPrivateClasses = new ArrayList<>();
        adapter = new MyPrivateClassAdapter(this, myPrivateClasses);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    private void initData() {
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // When offline, no request is sent, so finishRefresh is called here to stop the
                // pull-to-refresh indicator that a callback would otherwise end.
                if (NetUtil.isNetworkConnected(MyPrivateClassActivity.this)) {
                    getMyCourse();
                } else {
                    refreshlayout.finishRefresh();
                    refreshlayout.setLoadmoreFinished(false);
                    ToastUtils.showMessage(MyPrivateClassActivity.this, "请检查网络设置");
                }
            }
        });
        // Only the first load shows customDialog; a refresh relies on the refresh layout's own
        // indicator, and every callback dismisses the dialog only if it is showing.
        if (NetUtil.isNetworkConnected(this)) {
            customDialog.show();
            getMyCourse();
        } else {
            ToastUtils.showMessage(this, "请检查网络设置");
        }
    }


    /**
     * 获取我的课程
     */
    private void getMyCourse() {
        // Builds a relative URL such as /v1/api-private/get?requestType=ios&memberId=42, where the
        // member id is the "id" value stored in spUtils.
        StringBuilder builder = new StringBuilder();
        builder.append("/v1/api-private/get").append("?").append("requestType").append("=")
                .append("ios").append("&").append("memberId").append("=").append(spUtils.getString("id", ""));
        TransportTaskUtils.createRequestTaskAndExecute(true, builder.toString(), null, new TransportCallBack() {
            @Override
            public void onSuccess(String resultStr) {
                //parse json
                final MyPrivateClassBean bean = ParseUtils.parseJson(resultStr, MyPrivateClassBean.class);
                MyPrivateClassActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (customDialog.isShowing()) {
                            customDialog.dismiss();
                        }
                        showData(bean);
                    }
                });

            }

            @Override
            public void onFailed(int code, final String msg) {
                MyPrivateClassActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (customDialog.isShowing()) {
                            customDialog.dismiss();
                        }
                        // A failed request empties the list so that rows from an earlier load are
                        // not shown next to the error message.
                        myPrivateClasses.clear();
                        refreshLayout.finishRefresh();
                        adapter.notifyDataSetChanged();
                        ToastUtils.showMessage(MyPrivateClassActivity.this, msg);
                    }
                });

            }

            @Override
            public void onError(final Exception e) {
                MyPrivateClassActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (customDialog.isShowing()) {
                            customDialog.dismiss();
                        }
                        myPrivateClasses.clear();
                        refreshLayout.finishRefresh();
                        adapter.notifyDataSetChanged();
                        // A SocketTimeoutException gets the timeout message; any other exception
                        // gets the generic network-error message.
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showMessage(MyPrivateClassActivity.this, "连接超时请稍后再试");
                        } else {
                            ToastUtils.showMessage(MyPrivateClassActivity.this, "网络错误");
                        }
                    }
                });
            }
        });
    }

    /**
     * Expects a non-null bean whose getData() is non-null, since ArrayList.addAll throws
     * NullPointerException for a null collection.
     */
    private void showData(MyPrivateClassBean bean) {
        myPrivateClasses.clear();
        myPrivateClasses.addAll(bean.getData());
        refreshLayout.finishRefresh();
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.ib_back)
    public void viewClick() {
        // The back button in the layout is wired to this method by the binding class; appManager
        // closes the screen.
        appManager.finishActivity();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops a refresh still in progress so the indicator is not left running while the screen
        // is paused.
        if (refreshLayout.isRefreshing())
            refreshLayout.finishRefresh();
    }

    @Override
    public void onItemClick(View view, int position) {

        // Passes TAG 1 plus the tapped class's picture and id as extras to
        // PrivateClassDetailActivity.
        Intent intent = new Intent(this, PrivateClassDetailActivity.class);
        intent.putExtra("TAG", 1);
        intent.putExtra("PIC", myPrivateClasses.get(position).getPic());
        intent.putExtra("id", myPrivateClasses.get(position).getId());
        startActivity(intent);

    }
}
