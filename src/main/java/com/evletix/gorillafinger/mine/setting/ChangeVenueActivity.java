/*
 * Lists the venues of the stored company and lets the user pick one, saving the choice only when
 * the confirm text is tapped. initView builds an empty list that the adapter shares. initData
 * reads the stored venue id, sets up pull-to-refresh and starts the first load.
 * getVenueDataFromNet refills the list and checks the row whose id matches venueId. onItemClick
 * moves the check mark and updates venueId, and the confirm tap writes venueId back to
 * preferences. The back button closes the screen without saving.
 */
package com.evletix.gorillafinger.mine.setting;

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
import com.evletix.gorillafinger.regist.Adapter.ComListAdapter;
import com.evletix.gorillafinger.regist.bean.ComBeans;
import com.evletix.gorillafinger.utils.ParseUtils;
import com.evletix.gorillafinger.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

public class ChangeVenueActivity extends BaseActivity implements ComListAdapter.OnItemClickListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_operator)
    TextView tvOperator;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * The adapter holds this same list. It is changed in place and followed by a notify, and it is
     * never replaced.
     */
    private List<ComBeans.ComBean> data;
    private ComListAdapter adapter;
    /**
     * Index of the checked row, or -1 when no row is checked. onItemClick uses it to clear the old
     * check mark.
     */
    private int prePosition;
    /**
     * Company id read from preferences and placed in the venue query. It is an empty string when
     * none is stored.
     */
    private String comId;
    /**
     * Starts as the stored venue, follows each tap, and is saved when the user confirms.
     */
    private String venueId;

    @Override
    public int getContentViewId() {
        return R.layout.activity_venue;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

        // initView must run first, because the load started in initData fills the list and adapter
        // that initView creates.
        initView();

        initData();

        adapter.setOnItemClickListener(this);
    }

    private void initData() {
        // Read before the load, so the reply can mark the current venue.
        venueId = spUtils.getString("venue_id", "");

        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (NetUtil.isNetworkConnected(ChangeVenueActivity.this)) {
                    getVenueDataFromNet();
                } else {
                    // Without a network the pull animation ends at once instead of waiting for a
                    // reply.
                    refreshlayout.finishRefresh();
                    refreshlayout.setLoadmoreFinished(false);
                    ToastUtils.showMessage(ChangeVenueActivity.this, "请检查网络设置");
                }
            }
        });

        if (NetUtil.isNetworkConnected(this)) {
            // The dialog covers only the first load. Pull refreshes rely on the refresh header,
            // which is why the callbacks check isShowing before dismissing.
            customDialog.show();
            getVenueDataFromNet();
        } else {
            ToastUtils.showMessage(this, "请检查网络设置");
        }
    }

    private void initView() {
        tvTitle.setText("切换场馆");
        tvOperator.setVisibility(View.VISIBLE);
        tvOperator.setText("确认切换");

        comId = spUtils.getString("com_id", "");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        data = new ArrayList<>();
        adapter = new ComListAdapter(this, recyclerView, data);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setTag(0);
    }

    @OnClick({R.id.ib_back, R.id.tv_operator})
    public void viewClicck(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                appManager.finishActivity();
                break;
            case R.id.tv_operator:
                // If no row was ever checked, venueId still holds the value read in initData, so
                // the stored venue is written back unchanged.
                spUtils.put("venue_id", venueId);
                ToastUtils.showMessage(this, "切换场馆成功");
                appManager.finishActivity();
                break;
        }

    }

    /**
     * 请求接口获取场馆列表
     */
    private void getVenueDataFromNet() {
        TransportTaskUtils.createRequestTaskAndExecute(true,
                "/v1/api-venue/get-all-venue?companyId=" + comId, null, new TransportCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        // Parsing happens before the switch to the main thread. Only the parsed
                        // object is used inside run.
                        final ComBeans comBeans = ParseUtils.parseJson(result, ComBeans.class);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (customDialog.isShowing()) {
                                    customDialog.dismiss();
                                }
                                // Clearing first makes a refresh replace the rows instead of
                                // appending to them.
                                data.clear();
                                refreshLayout.finishRefresh();
                                // prePosition is the checked row's index, or -1 when no id
                                // matches and no row is checked.
                                prePosition = -1;
                                if (comBeans.getData().size() > 0) {
                                    data.addAll(comBeans.getData());

                                    // The first matching id wins. With venueId "B" and ids A, B,
                                    // C, row 1 is checked and prePosition becomes 1.
                                    for (int i = 0; i < data.size(); i++) {
                                        String id = data.get(i).getId();
                                        if (id.equals(venueId)) {
                                            prePosition = i;
                                            venueId = data.get(i).getId();
                                            data.get(i).setCheck(true);
                                            break;
                                        }
                                    }

                                } else {
                                    // An empty result leaves the list empty and shows a toast, and
                                    // the adapter is still notified.
                                    ToastUtils.showMessage(ChangeVenueActivity.this, "暂无数据");
                                }
                                adapter.notifyDataSetChanged();
                            }
                        });
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (customDialog.isShowing()) {
                                    customDialog.dismiss();
                                }
                                // On failure the old rows are cleared, so no list is shown that
                                // the server did not just return.
                                data.clear();
                                adapter.notifyDataSetChanged();
                                refreshLayout.finishRefresh();
                                ToastUtils.showMessage(ChangeVenueActivity.this, message);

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
                                    ToastUtils.showMessage(ChangeVenueActivity.this, "连接超时请稍后再试");
                                } else {
                                    ToastUtils.showMessage(ChangeVenueActivity.this, "网络错误");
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
    public void onItemClick(ViewGroup viewGroup, View view, int preposition) {
        // Tapping the row that is already checked does nothing. Otherwise the tapped row is
        // checked and the previous one is unchecked. With prePosition 1, tapping row 2 redraws
        // rows 2 and 1 and sets prePosition to 2.
        if (!data.get(preposition).isCheck()) {
            data.get(preposition).setCheck(true);
            venueId = data.get(preposition).getId();
            adapter.notifyItemChanged(preposition);
            if (prePosition >= 0) {
                data.get(prePosition).setCheck(false);
                adapter.notifyItemChanged(prePosition);
            }
            prePosition = preposition;

        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops a running pull animation when the screen is left.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
    }

}
