/*
 * Lists the member's class orders in a pull-to-refresh RecyclerView, paging through one of three
 * server lists chosen by the TAG intent extra. initView must run before initData, because it reads
 * the tag, sets the title, and creates the list and adapter that every reply updates. Refresh and
 * load-more both go through getAllOrder, which builds the query from the stored member id and the
 * current page, then applies the reply on the UI thread. Tapping a row opens OrderDetailActivity
 * with that order's ids.
 */
package com.evletix.gorillafinger.subscribeclass;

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
import com.evletix.gorillafinger.leagueclass.OrderDetailActivity;
import com.evletix.gorillafinger.subscribeclass.adapter.OrderAdapter;
import com.evletix.gorillafinger.subscribeclass.bean.RecentlyClassesBean;
import com.evletix.gorillafinger.utils.ParseUtils;
import com.evletix.gorillafinger.utils.SpUtils;
import com.evletix.gorillafinger.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

public class AllOrderActivity extends BaseActivity implements OrderAdapter.OnItemClickListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Zero-based page index sent as the page query parameter. Refresh sets it back to 0, and
     * load-more adds 1, which a failed load-more takes back.
     */
    private int page = 0;
    /**
     * Created in initView and passed to OrderAdapter; the reply handlers only clear and refill
     * this same object in place, then notify the adapter.
     */
    private List<RecentlyClassesBean.RecentlyClass> recentlyClasses;
    private OrderAdapter adapter;
    /**
     * Copied from the TAG extra; the values 1, 2 and 3 each pick a title in initView and an
     * endpoint in getAllOrder.
     */
    private int tag = 0;

    @Override
    public int getContentViewId() {
        return R.layout.activity_allorder;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        initView();
        initData();
    }

    private void initData() {
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // With no network, a pull stops the refresh spinner at once and re-enables
                // load-more, and no request is sent.
                if (NetUtil.isNetworkConnected(AllOrderActivity.this)) {
                    page = 0;
                    getAllOrder();
                } else {
                    refreshLayout.finishRefresh();
                    refreshLayout.setLoadmoreFinished(false);
                    ToastUtils.showMessage(AllOrderActivity.this, "请检查网络设置");
                }
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                if (NetUtil.isNetworkConnected(AllOrderActivity.this)) {
                    page = page + 1;
                    getAllOrder();
                } else {
                    // Only the load-more spinner is stopped, and page is left unchanged because no
                    // request went out.
                    refreshLayout.finishLoadmore();
                    ToastUtils.showMessage(AllOrderActivity.this, "请检查网络设置");
                }
            }
        });

        // Only the first load shows the blocking dialog, and each reply handler dismisses it;
        // without network the list stays empty until the user pulls to refresh.
        if (NetUtil.isNetworkConnected(this)) {
            customDialog.show();
            getAllOrder();
        } else {
            ToastUtils.showMessage(this, "请检查网络设置");
        }

    }

    private void getAllOrder() {
        String memberId = SpUtils.getInstance(this).getString("id", "");
        String url = "";
        if (tag == 1) {
            url = "/v1/api-member/get-whole-member-class";
        } else if (tag == 2) {
            url = "/v1/api-member/get-class-cancel-class";
        } else if (tag == 3) {
            url = "/v1/api-member/get-class-not-class";
        }
        // Example: with tag 2 and page 3 the request is
        // /v1/api-member/get-class-cancel-class?memberId=<stored id>&requestType=ios&page=3.
        String _url = url + "?memberId=" + memberId + "&requestType=ios&page=" + page;

        TransportTaskUtils.createRequestTaskAndExecute(true, _url, null, new TransportCallBack() {
            @Override
            public void onSuccess(String result) {
                // The dialog is shown only for the first load, so later replies find it already
                // hidden.
                if (customDialog.isShowing()) {
                    customDialog.dismiss();
                }
                final RecentlyClassesBean recentlyClassesBean = ParseUtils.parseJson(result, RecentlyClassesBean.class);
                // Copied here, so a reply without data still goes to onError.
                final List<RecentlyClassesBean.RecentlyClass> rows = new ArrayList<>(recentlyClassesBean.getData());

                // The list, adapter and refresh-layout calls are posted to the UI thread. Page 0
                // replaces the list; a later page is appended to the earlier ones.
                AllOrderActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (page == 0) {
                            recentlyClasses.clear();
                        }
                        recentlyClasses.addAll(rows);
                        adapter.notifyDataSetChanged();
                        // Page 0 comes from a refresh or the first load, so it ends the refresh
                        // and reopens any load-more closed by an earlier last page; later pages
                        // only end the load-more spinner.
                        if (page == 0) {
                            refreshLayout.finishRefresh();
                            refreshLayout.setLoadmoreFinished(false);
                        } else {
                            refreshLayout.finishLoadmore();
                        }
                        // Checked after the page-0 reset above, so a first page whose endPage is 2
                        // still ends with load-more switched off.
                        if (recentlyClassesBean.getEndPage() == 2) {
                            refreshLayout.setLoadmoreFinished(true);
                        }
                    }
                });
            }

            @Override
            public void onFailed(int retCode, final String retMsg) {
                AllOrderActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (customDialog.isShowing()) {
                            customDialog.dismiss();
                        }
                        // A failure reply empties the shown list whichever page was requested.
                        recentlyClasses.clear();
                        adapter.notifyDataSetChanged();
                        // Both spinners are stopped because the handler cannot tell whether a
                        // refresh or a load-more sent the request.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadmore();
                        // The next load-more asks again for the page that failed.
                        if (page > 0) page--;
                        ToastUtils.showMessage(AllOrderActivity.this, retMsg);
                    }
                });
            }

            @Override
            public void onError(final Exception e) {
                AllOrderActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (customDialog.isShowing()) {
                            customDialog.dismiss();
                        }
                        // Unlike onFailed, an exception keeps the rows already shown.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadmore();
                        if (page > 0) page--;
                        // A timeout gets its own message, and every other exception shows a
                        // general network error.
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showMessage(AllOrderActivity.this, "连接超时请稍后再试");
                        } else {
                            ToastUtils.showMessage(AllOrderActivity.this, "网络错误");
                        }
                    }
                });
            }
        });
    }

    private void initView() {
        // Defaults to 0 when the extra is missing, and then none of the branches below sets the
        // title.
        tag = getIntent().getIntExtra("TAG", 0);
        if (tag == 1) {
            tvTitle.setText("全部订单");
        } else if (tag == 2) {
            tvTitle.setText("取消的课程");
        } else if (tag == 3) {
            tvTitle.setText("待使用的课程");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recentlyClasses = new ArrayList<>();
        adapter = new OrderAdapter(this, recentlyClasses);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @OnClick(R.id.ib_back)
    public void viewClick() {
        appManager.finishActivity();
    }

    @Override
    public void onItemClick(View v, int position) {
        Intent intent = new Intent(this, OrderDetailActivity.class);
        // position is used directly as an index into recentlyClasses, the same list the adapter
        // shows.
        intent.putExtra("ABOUTID", recentlyClasses.get(position).getAboutId());
        intent.putExtra("TYPE", recentlyClasses.get(position).getClassType());
        intent.putExtra("ISCLASS", recentlyClasses.get(position).getIsClass());
        startActivity(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
    }

}
