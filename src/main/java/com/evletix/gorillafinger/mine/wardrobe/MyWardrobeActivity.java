/*
 * Shows the member's cabinets as a pull-to-refresh list and opens a detail screen for a tapped
 * row. initAllMembersView builds the list and adapter, then registers refresh handling and, when
 * online, shows the progress dialog and makes the first request. getWardrobe asks for the cabinets
 * of the id stored under "id" in spUtils. Each outcome moves to the UI thread and closes the
 * dialog. A success rebuilds the rows through showData; a failure or error empties them and shows
 * a message. The shared list is only changed in place, and each change is followed by
 * notifyDataSetChanged.
 */
package com.evletix.gorillafinger.mine.wardrobe;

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
import com.evletix.gorillafinger.leagueclass.adaper.LeagueClassAdapter;
import com.evletix.gorillafinger.mine.adapter.WardrobeAdapter;
import com.evletix.gorillafinger.mine.bean.WardrobeBean;
import com.evletix.gorillafinger.utils.ToastUtils;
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
 * 我的衣柜
 *
 */
public class MyWardrobeActivity extends BaseActivity implements LeagueClassAdapter.OnItemClickListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    private WardrobeAdapter wardrobeAdapter;
    /**
     * The same instance is handed to WardrobeAdapter in initView and is never reassigned
     * afterwards, only cleared and refilled.
     */
    private List<WardrobeBean> wardrobeBeanList;

    @Override
    public int getContentViewId() {
        return R.layout.activity_wardrobe;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // initView must come first, because initData's request and refresh handler use
        // wardrobeBeanList and wardrobeAdapter, which initView creates.
        initView();
        initData();
    }

    private void initView() {

        tvTitle.setText("柜子");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        wardrobeBeanList = new ArrayList<>();
        wardrobeAdapter = new WardrobeAdapter(this, wardrobeBeanList);
        recyclerView.setAdapter(wardrobeAdapter);
        // The activity itself receives row taps, through onItemClick below.
        wardrobeAdapter.setOnItemClickListener(this);
    }

    private void initData() {

        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Connectivity is rechecked on every pull; when offline, the spinner is stopped
                // straight away and the current rows are kept.
                if (NetUtil.isNetworkConnected(MyWardrobeActivity.this)) {

                    getWardrobe();

                } else {
                    refreshlayout.finishRefresh();
                    refreshlayout.setLoadmoreFinished(false);
                    ToastUtils.showMessage(MyWardrobeActivity.this, "请检查网络设置");
                }
            }

        });

        if (NetUtil.isNetworkConnected(MyWardrobeActivity.this)) {
            // Only this first load opens the modal dialog; a pull-to-refresh relies on the
            // layout's own indicator.
            customDialog.show();
            getWardrobe();
        } else {
            ToastUtils.showMessage(MyWardrobeActivity.this, "请检查网络设置");
        }
    }

    /**
     * 获取柜子
     */
    private void getWardrobe() {
        // Both the first load and pull-to-refresh run this same request, so the callbacks below
        // serve both paths.
        TransportTaskUtils.createRequestTaskAndExecute(true, "/v1/api-member/get-member-cabinet?memberId=" + spUtils.getString("id", ""), null, new TransportCallBack() {
            @Override
            public void onSuccess(String json) {
                try {
                    // optJSONArray gives null when "data" is absent or not an array, and showData
                    // accepts that null.
                    final JSONArray array = new JSONObject(json).optJSONArray("data");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The isShowing check is needed because a request started by
                            // pull-to-refresh never opened the dialog.
                            if (customDialog.isShowing()) {
                                customDialog.dismiss();
                            }
                            showData(array);
                        }
                    });

                } catch (JSONException e) {
                    // A body that is not a JSON object ends here, and the only action is printing
                    // the stack trace.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int responseCode, final String errorMsg) {
                //请求失败
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (customDialog.isShowing()) {
                            customDialog.dismiss();
                        }
                        // On failure the rows are emptied rather than left stale, and the pull
                        // indicator is stopped.
                        wardrobeBeanList.clear();
                        wardrobeAdapter.notifyDataSetChanged();
                        refreshLayout.finishRefresh();
                        ToastUtils.showMessage(MyWardrobeActivity.this, errorMsg);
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
                        wardrobeBeanList.clear();
                        wardrobeAdapter.notifyDataSetChanged();
                        refreshLayout.finishRefresh();
                        // A timeout gets its own message, and any other exception gets the generic
                        // network message.
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showMessage(MyWardrobeActivity.this, "连接超时请稍后再试");
                        } else {
                            ToastUtils.showMessage(MyWardrobeActivity.this, "网络错误");
                        }

                    }
                });
                //请求错误
            }
        });
    }

    /**
     * 显示数据
     */
    private void showData(JSONArray array) {

        // Each load replaces the whole list. There is no paging. No array means no cabinets.
        wardrobeBeanList.clear();
        for (int i = 0; array != null && i < array.length(); i++) {
            WardrobeBean bean = new WardrobeBean();
            JSONObject object = array.optJSONObject(i);
            // optString turns a missing key into an empty string instead of throwing, so a partial
            // row still gets added.
            bean.setCabinet_id(object.optString("cabinet_id"));
            bean.setCabinetModel(object.optString("cabinetModel"));
            bean.setCabinetNum(object.optString("cabinetNum"));
            bean.setMemberCabinetId(object.optString("memberCabinetId"));
            bean.setStatus(object.optString("status"));
            wardrobeBeanList.add(bean);
        }
        // This runs after every successful load, whether it came from a pull or from the first
        // call.
        refreshLayout.finishRefresh();
        wardrobeAdapter.notifyDataSetChanged();

    }

    @Override
    public void onItemClick(View view, int postion) {
        Intent intent = new Intent(MyWardrobeActivity.this, WardrobeDetailActivity.class);
        // The position indexes wardrobeBeanList directly, so rows must stay in this list's order.
        // The id goes under "MEMBERCABINETID", the key WardrobeDetailActivity reads to build its
        // request.
        intent.putExtra("MEMBERCABINETID", wardrobeBeanList.get(postion).getMemberCabinetId());
        startActivity(intent);
    }

    @OnClick(R.id.ib_back)
    public void viewClick() {
        // Back closes the screen through appManager, which comes from BaseActivity.
        appManager.finishActivity();
    }

    @Override
    public void onPause() {
        super.onPause();
        // This stops a visible refresh when the screen is paused; nothing here cancels the
        // request, so its callback may still update the list afterwards.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
    }
}
