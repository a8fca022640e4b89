/*
 * Shows the venues of one company, chosen by the comId intent extra, and lets the member tick one
 * and save. Venue rows load from the server on start and on pull-to-refresh, and each load clears
 * the previous choice. Selection state lives in two places that onItemClick keeps in step:
 * prePosition and each row's check flag. Saving posts an EventBus type 2 message with "company
 * venue" text, which RegistActivity shows. It also stores com_id and venue_id in spUtils, where
 * the sign-up and bind requests read them, and then closes the screen.
 */
package com.evletix.gorillafinger.regist;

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
import com.evletix.gorillafinger.utils.StringUtil;
import com.evletix.gorillafinger.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import de.greenrobot.event.EventBus;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

public class VenueActivity extends BaseActivity implements ComListAdapter.OnItemClickListener {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_operator)
    TextView tvOperator;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place so the adapter's
     * reference stays valid.
     */
    private List<ComBeans.ComBean> data;
    private ComListAdapter adapter;
    private String comId;
    private String comName;
    private String venueName;
    private String venueId;
    /**
     * Index of the checked row, or -1 when none; reset on every load so it never points into a
     * replaced list.
     */
    private int prePosition = -1;

    @Override
    public int getContentViewId() {
        return R.layout.activity_venue;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // initView must run first, since it creates the list and adapter that initData's request
        // callbacks fill.
        initView();
        initData();
        adapter.setOnItemClickListener(this);

    }

    private void initData() {
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                // Offline, the refresh is ended at once and loading is re-enabled, so the spinner
                // does not stay up.
                if (!NetUtil.isNetworkConnected(VenueActivity.this)) {
                    refreshlayout.finishRefresh();
                    refreshlayout.setLoadmoreFinished(false);
                    ToastUtils.showMessage(VenueActivity.this, "请检查网络设置");
                } else {
                    getVenueDataFromNet();
                }
            }
        });

        // comName is only used to build the saved label; comId selects the company in the request
        // and is stored on save.
        comId = getIntent().getStringExtra("comId");
        comName = getIntent().getStringExtra("comName");

        if (!NetUtil.isNetworkConnected(this)) {
            ToastUtils.showMessage(this, "请检查网络设置");
        } else {
            // The dialog is shown only for the first load; pull-to-refresh uses the layout's own
            // indicator, and each callback dismisses the dialog only if it is showing.
            customDialog.show();
            getVenueDataFromNet();
        }

    }

    private void initView() {
        tvTitle.setText("请选择场馆");
        tvOperator.setVisibility(View.VISIBLE);
        tvOperator.setText("保存");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        data = new ArrayList<>();
        adapter = new ComListAdapter(this, recyclerView, data);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setTag(0);
    }

    @OnClick({R.id.ib_back, R.id.tv_operator})
    public void viewClicck(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                appManager.finishActivity();
                break;
            case R.id.tv_operator:
                // venueName is null until a row is picked after the latest load, so saving without
                // a fresh choice shows a toast instead.
                if (StringUtil.isNullOrEmpty(venueName)) {
                    ToastUtils.showMessage(this, "请选择场馆");
                } else {
                    // The label joins company and venue with two spaces; the ids are stored before
                    // finishing so the next sign-up or bind request sends them.
                    EventBus.getDefault().post(new EventMessage<String>(2, comName + "  " + venueName));
                    spUtils.put("com_id", comId);
                    spUtils.put("venue_id", venueId);
                    appManager.finishActivity();
                }
                break;
        }
    }

    /**
     * 获取场馆列表数据
     */
    private void getVenueDataFromNet() {
        // Every load replaces the rows, so the member picks a venue again afterwards.
        prePosition = -1;
        venueName = null;
        // comId is appended by string concatenation, so a missing extra sends the literal text
        // "null".
        TransportTaskUtils.createRequestTaskAndExecute(true, "/v1/api-venue/get-all-venue?companyId=" + comId, null, new TransportCallBack() {
            @Override
            public void onSuccess(String Json) {
                // Parsing happens on the callback thread; only the list and view updates are
                // posted to the UI thread.
                final ComBeans comBeans = ParseUtils.parseJson(Json, ComBeans.class);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (customDialog.isShowing()) {
                            customDialog.dismiss();
                        }
                        data.clear();
                        refreshLayout.finishRefresh();
                        // An empty result leaves the list empty and shows a no-data toast; the
                        // adapter is notified in both cases.
                        if (comBeans.getData().size() > 0) {
                            data.addAll(comBeans.getData());
                        } else {
                            ToastUtils.showMessage(VenueActivity.this, "暂无数据");
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onFailed(int i, final String msg) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (customDialog.isShowing()) {
                            customDialog.dismiss();
                        }
                        // Failure also empties the list, matching the cleared selection, so no
                        // stale rows remain selectable.
                        data.clear();
                        adapter.notifyDataSetChanged();
                        refreshLayout.finishRefresh();
                        ToastUtils.showMessage(VenueActivity.this, msg);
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
                        data.clear();
                        adapter.notifyDataSetChanged();
                        refreshLayout.finishRefresh();
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showMessage(VenueActivity.this, "连接超时请稍后再试");
                        } else {
                            ToastUtils.showMessage(VenueActivity.this, "网络错误");
                        }

                    }
                });

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClick(ViewGroup parent, View childView, int position) {
        // Tapping the checked row again does nothing, so a choice can be changed but not cleared.
        // Example: with prePosition -1, tapping row 2 checks it and sets prePosition to 2; tapping
        // row 5 then checks 5, unchecks 2 and sets prePosition to 5.
        if (prePosition != position && !data.get(position).isCheck()) {
            data.get(position).setCheck(true);
            venueName = data.get(position).getName();
            venueId = data.get(position).getId();
            adapter.notifyItemChanged(position);
            if (prePosition >= 0) {
                data.get(prePosition).setCheck(false);
                adapter.notifyItemChanged(prePosition);
            }
            prePosition = position;
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        // Ends a running refresh when the screen leaves the foreground, so the indicator is not
        // left spinning.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
    }
}
