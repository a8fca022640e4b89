/*
 * Shows the member's booked classes in a paged list that reloads on pull-to-refresh and loads more
 * pages on pull-up, and opens order screens from it. initView creates the list and its adapter,
 * and initData attaches the refresh listener and fetches page 0. A refresh, the fragment becoming
 * visible again, or result code 2 from the detail screen each reset page to 0 and call
 * getRecycleData. getRecycleData sends the request for the current page. packageData or the
 * failure handlers then apply the reply through runOnUiThread. The page field is shared by all
 * these paths, so each reply is interpreted by whatever value page holds when it is handled.
 */
package com.evletix.gorillafinger.subscribeclass;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.evletix.gorillafinger.R;
import com.evletix.gorillafinger.base.BaseFragment;
import com.evletix.gorillafinger.http.NetUtil;
import com.evletix.gorillafinger.http.TransportCallBack;
import com.evletix.gorillafinger.http.TransportTaskUtils;
import com.evletix.gorillafinger.leagueclass.OrderDetailActivity;
import com.evletix.gorillafinger.leagueclass.adaper.LeagueClassAdapter;
import com.evletix.gorillafinger.subscribeclass.adapter.SubsribeClassAdapter;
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

/**
 * Registers itself as the adapter's item click listener in initView, so a tapped row reaches
 * onItemClick with its position.
 */
public class SubscribeClassFragment extends BaseFragment implements LeagueClassAdapter.OnItemClickListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * This list is created once in initView and is never reassigned afterwards. It is cleared and
     * appended to in place, and each change is followed by notifyDataSetChanged.
     */
    private List<RecentlyClassesBean.RecentlyClass> recentlyClasses;
    private SubsribeClassAdapter adapter;
    /**
     * Zero-based page number sent with each request. A value of 0 also tells packageData to
     * replace the shown rows instead of appending to them.
     */
    private int page = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_subsribeclass;
    }

    public static SubscribeClassFragment newInstance() {
        return new SubscribeClassFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initView() {
        // set layoutManager
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        //set itemAnimation
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recentlyClasses = new ArrayList<>();
        adapter = new SubsribeClassAdapter(activity, recentlyClasses);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // With nested scrolling disabled, the RecyclerView does not dispatch nested scroll events
        // to a scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);

    }

    @Override
    protected void initData() {
        // A refresh requests page 0 again, and load-more requests the next page. When there is no
        // network, each branch stops its own indicator at once so it is not left spinning.
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (NetUtil.isNetworkConnected(activity)) {
                    page = 0;
                    getRecycleData();
                } else {
                    refreshLayout.finishRefresh();
                    // Turns load-more back on, undoing any earlier setLoadmoreFinished(true) from
                    // packageData.
                    refreshLayout.setLoadmoreFinished(false);
                    ToastUtils.showMessage(activity, "请检查网络设置");
                }
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                if (NetUtil.isNetworkConnected(activity)) {
                    // The page is advanced before the request because getRecycleData reads the
                    // field to build the URL. A failed load-more takes it back.
                    page++;
                    getRecycleData();
                } else {
                    refreshLayout.finishLoadmore();
                    ToastUtils.showMessage(activity, "请检查网络设置");
                }
            }

        });
        // Only the first load, and the reloads in onHiddenChanged and onActivityResult, show the
        // blocking dialog; a pull refresh relies on the header indicator instead.
        if (NetUtil.isNetworkConnected(activity)) {
            customDialog.show();
            getRecycleData();
        } else {
            ToastUtils.showMessage(activity, "请检查网络设置");
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads the first page each time the fragment becomes visible again.
        if (!hidden) {
            if (NetUtil.isNetworkConnected(activity)) {
                page = 0;
                customDialog.show();
                getRecycleData();
            } else {
                ToastUtils.showMessage(activity, "请检查网络设置");
            }
        }
    }


    /**
     * Builds the URL from the saved member id, or an empty string if none is saved, plus the
     * current page. The failure handlers and packageData do their view updates inside
     * runOnUiThread.
     */
    private void getRecycleData() {
        TransportTaskUtils.createRequestTaskAndExecute(true, "/v1/api-member/get-member-class?memberId="
                        + SpUtils.getInstance(activity).getString("id", "") + "&requestType=ios&page=" + page
                , null, new TransportCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        if (customDialog.isShowing()) {
                            customDialog.dismiss();
                        }
                        // The reply is parsed in the callback before any view work. packageData
                        // then copies the rows and posts the list update.
                        RecentlyClassesBean bean = ParseUtils.parseJson(response, RecentlyClassesBean.class);
                        packageData(bean);
                    }

                    @Override
                    public void onFailed(int errorCode, final String errorMsg) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (customDialog.isShowing()) {
                                    customDialog.dismiss();
                                }
                                // A failure reported by the server empties the shown list whatever
                                // the page. onError below leaves the list as it was.
                                recentlyClasses.clear();
                                adapter.notifyDataSetChanged();
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadmore();
                                // Undoes the increment from onLoadmore, so the next load-more asks
                                // for the same page again. For example, if page 3 fails, page goes
                                // back to 2 and the next load-more requests 3 again; at 0 there is
                                // nothing to undo.
                                if (page > 0) page--;
                                ToastUtils.showMessage(activity, errorMsg);
                            }
                        });
                    }

                    @Override
                    public void onError(final Exception e) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (customDialog.isShowing()) {
                                    customDialog.dismiss();
                                }
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadmore();
                                if (page > 0) page--;
                                // A timeout gets its own message, and every other exception shows
                                // a general network-error message.
                                if (e instanceof SocketTimeoutException) {
                                    ToastUtils.showMessage(activity, "连接超时请稍后再试");
                                } else {
                                    ToastUtils.showMessage(activity, "网络错误");
                                }
                            }
                        });
                    }
                }
        );
    }

    private void packageData(final RecentlyClassesBean bean) {
        // Copied here, so a reply without data still goes to onError. On the UI thread page 0
        // replaces the list, and a later page is appended to the earlier ones.
        final List<RecentlyClassesBean.RecentlyClass> rows = new ArrayList<>(bean.getData());
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // For example, a refresh sets page to 0, so the old rows are dropped and the
                // reply's rows become the whole list. A load-more with page 2 appends its rows
                // after those from pages 0 and 1.
                if (page == 0) {
                    recentlyClasses.clear();
                }
                recentlyClasses.addAll(rows);
                adapter.notifyDataSetChanged();
                // A page-0 reply ends the refresh header and re-enables load-more; any later page
                // only ends the footer.
                if (page == 0) {
                    refreshLayout.finishRefresh();
                    refreshLayout.setLoadmoreFinished(false);
                } else {
                    refreshLayout.finishLoadmore();
                }
                // An end-page value of 2 turns load-more off. It stays off until a page-0 reply or
                // an offline refresh sets it back to false.
                if (bean.getEndPage() == 2) {
                    refreshLayout.setLoadmoreFinished(true);
                }
            }
        });

    }

    /**
     * Reads four fields from the row at the tapped position and starts the detail screen with
     * request code 1, the code onActivityResult checks for.
     */
    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(activity, OrderDetailActivity.class);
        intent.putExtra("ABOUTID", recentlyClasses.get(position).getAboutId());
        intent.putExtra("TYPE", recentlyClasses.get(position).getClassType());
        intent.putExtra("PIC", recentlyClasses.get(position).getPic());
        intent.putExtra("ISCLASS", recentlyClasses.get(position).getIsClass());
        startActivityForResult(intent,1);
    }

    /**
     * Each of the three bound views opens AllOrderActivity with its own TAG value: ll_allOrder 1,
     * tv_cancel 2 and tv_noUse 3.
     */
    @OnClick({R.id.ll_allOrder, R.id.tv_noUse, R.id.tv_cancel})
    public void viewClick(View view) {
        Intent intent = new Intent(activity,AllOrderActivity.class);
        switch (view.getId()) {
            case R.id.ll_allOrder:
                intent.putExtra("TAG",1);
                break;
            case R.id.tv_cancel:
                intent.putExtra("TAG",2);
                break;
            case R.id.tv_noUse:
                intent.putExtra("TAG",3);
                break;
        }
        startActivity(intent);
    }


    /**
     * Stops any running refresh or load-more animation while the fragment is paused, so the header
     * or footer is not left spinning.
     */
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1, sent by onItemClick, together with result code 2 reloads page 0.
        // Any other result leaves the list unchanged.
        if (requestCode ==1 && resultCode == 2){
            if (NetUtil.isNetworkConnected(activity)) {
                page = 0;
                customDialog.show();
                getRecycleData();
            } else {
                ToastUtils.showMessage(activity, "请检查网络设置");
            }

        }
    }
}
