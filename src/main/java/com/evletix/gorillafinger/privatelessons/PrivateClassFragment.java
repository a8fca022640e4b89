/*
 * Shows a paged list of private classes for the venue saved in preferences, optionally filtered by
 * a course type picked from a list owned by MainActivity. Every load goes through getCourseData,
 * which reads the shared page and courseTypeId fields to build the request. Its callbacks run on
 * the UI thread: they replace the list on page 0, append to it on later pages, and settle the
 * refresh layout's indicators. Pull-to-refresh, becoming visible and picking a course type all
 * reset page to 0, while load-more advances it first and failures step it back. Tapping a row
 * opens PrivateClassDetailActivity for that class.
 */
package com.evletix.gorillafinger.privatelessons;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import com.evletix.gorillafinger.MainActivity;
import com.evletix.gorillafinger.R;
import com.evletix.gorillafinger.base.BaseFragment;
import com.evletix.gorillafinger.http.NetUtil;
import com.evletix.gorillafinger.http.TransportCallBack;
import com.evletix.gorillafinger.http.TransportTaskUtils;
import com.evletix.gorillafinger.privatelessons.adapter.PrivateClassAdapter;
import com.evletix.gorillafinger.privatelessons.bean.PrivateClassBackBean;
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

public class PrivateClassFragment extends BaseFragment implements AdapterView.OnItemClickListener,
      PrivateClassAdapter.OnItemClickListener{

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private PrivateClassAdapter adapter;                               //课程adapter
    private List<PrivateClassBackBean.PrivateClassBean> privateClassData; //课程数据
    private String courseTypeId;                                       //课种id
    private TextView tvCourseType;                                     //课种名称
    /**
     * Zero-based page sent to the server; a value of 0 also decides that a reply replaces the list
     * rather than extending it.
     */
    private int page = 0;                                           //页数

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_privateclass;
    }

    @Override
    protected void initView() {
        // Looked up in the host activity rather than this fragment, so that activity's layout must
        // contain tv_operator.
        tvCourseType = (TextView) activity.findViewById(R.id.tv_operator);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Created once here; the load callbacks only clear and fill this list, never reassign it.
        privateClassData = new ArrayList<>();
        adapter = new PrivateClassAdapter(activity, privateClassData);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            ((MainActivity) activity).lvCourseType.setOnItemClickListener(this);
            if (NetUtil.isNetworkConnected(activity)){
                // Showing the fragment drops any course-type filter and restarts from page 0.
                courseTypeId = "";
                page = 0;
                customDialog.show();
                getCourseData();
            } else {
                ToastUtils.showMessage(activity, "请检查网络设置");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-registers the list listener on resume only while MainActivity's courseTypeTag equals
        // 1; otherwise the list keeps whatever listener it has.
        if (MainActivity.courseTypeTag == 1) {
            ((MainActivity)activity).lvCourseType.setOnItemClickListener(this);
        }
    }

    @Override
    protected void initData() {
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (NetUtil.isNetworkConnected(activity)){
                    // A pull-to-refresh also clears the filter and resets the label to its default
                    // text before reloading page 0.
                    courseTypeId = "";
                    tvCourseType.setText("课种");
                    page = 0;
                    getCourseData();
                } else {
                    refreshLayout.finishRefresh();
                    // Re-enables load-more even though no request is sent.
                    refreshLayout.setLoadmoreFinished(false);
                    ToastUtils.showMessage(activity, "请检查网络设置");
                }
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                if (NetUtil.isNetworkConnected(activity)){
                    // The page is advanced before the request so getCourseData() sends the next
                    // page. A failed load-more takes it back.
                    page++;
                    getCourseData();
                } else {
                    // The page stays unchanged here because it is advanced only when a request is
                    // actually sent.
                    refreshLayout.finishLoadmore();
                    ToastUtils.showMessage(activity, "请检查网络设置");
                }
            }
        });
        if (NetUtil.isNetworkConnected(activity)){
            customDialog.show();
            getCourseData();
        } else {
            ToastUtils.showMessage(activity, "请检查网络设置");
        }
        if (NetUtil.isNetworkConnected(activity)){
            customDialog.show();
            getCourseData();
        } else {
            ToastUtils.showMessage(activity, "请检查网络设置");
        }
    }

    public static PrivateClassFragment newInstance() {
        return new PrivateClassFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    private void getCourseData() {
        // Builds the query string: for venue "12", course type "3" and page 1 it becomes
        // ?venueId=12&course=3&requestType=ios&page=1. An empty or null courseTypeId leaves out
        // the course parameter.
        String string = "?venueId=" + SpUtils.getInstance(activity).getString("venue_id", "");
        if (!StringUtil.isNullOrEmpty(courseTypeId)) {
            string = string + "&course=" + courseTypeId;
        }
        string = string + "&requestType=ios&page=" + page;

        TransportTaskUtils.createRequestTaskAndExecute(true, "/v1/api-private/get-all-private-class"
                + string, null, new TransportCallBack(){
            @Override
            public void onSuccess(String data) {
                // The loading dialog shown by the callers is closed on every outcome.
                if (customDialog.isShowing()) {
                    customDialog.dismiss();
                }
                final PrivateClassBackBean bean = ParseUtils.parseJson(data, PrivateClassBackBean.class);
                // Copied here, so a reply without data still goes to onError.
                final List<PrivateClassBackBean.PrivateClassBean> rows = new ArrayList<>(bean.getData());
                // List, adapter and refresh-layout updates are posted to the UI thread. Page 0
                // replaces the list; a later page is appended to the earlier ones.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (page == 0) {
                            privateClassData.clear();
                        }
                        privateClassData.addAll(rows);
                        adapter.notifyDataSetChanged();
                        // Page 0 came from a refresh or a fresh load, so the refresh indicator is
                        // finished and load-more is re-enabled; later pages only end the load-more
                        // indicator.
                        if (page == 0) {
                            refreshLayout.finishRefresh();
                            refreshLayout.setLoadmoreFinished(false);
                        } else {
                            refreshLayout.finishLoadmore();
                        }
                        // An endPage value of 2 in the reply turns load-more off; any other value
                        // leaves it as the branches above set it.
                        if (bean.getEndPage() == 2) {
                            refreshLayout.setLoadmoreFinished(true);
                        }
                    }
                });
            }

            @Override
            public void onFailed(int code, String msg) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (customDialog.isShowing()) {
                            customDialog.dismiss();
                        }
                        // A failure reported by the server empties the list whatever page was
                        // requested, whereas onError keeps the rows already shown.
                        privateClassData.clear();
                        adapter.notifyDataSetChanged();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadmore();
                        // Guarded at 0, so a failed page-0 load leaves it there, and after a
                        // failed load-more the next attempt asks for the same page again.
                        if (page > 0) page--;
                        ToastUtils.showMessage(activity, msg);
                    }
                });
            }

            @Override
            public void onError(Exception e) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (customDialog.isShowing()) {
                            customDialog.dismiss();
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadmore();
                        if (page > 0) page--;
                        // A timeout gets its own message; any other exception gets a generic
                        // network error.
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showMessage(activity, "连接超时请稍后再试");
                        } else {
                            ToastUtils.showMessage(activity, "网络错误");
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(activity, PrivateClassDetailActivity.class);
        intent.putExtra("TAG", 0);
        // The course id is passed as a String, with TAG 0 and the picture alongside it; position
        // must lie within the current list.
        intent.putExtra("COURSEID","" + privateClassData.get(position).getId());
        intent.putExtra("PIC", privateClassData.get(position).getPic());
        startActivity(intent);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The filter is stored and the popup closed before the network check, so when offline the
        // new courseTypeId is kept without a reload or label change, and a following load-more
        // would send it.
        courseTypeId = ((MainActivity)activity).privateClassTypes.get(position).getId();
        ((MainActivity)activity).popupWindow.dismiss();
        if (NetUtil.isNetworkConnected(activity)){
            tvCourseType.setText(((MainActivity)activity).privateClassTypes.get(position).getName());
            customDialog.show();
            page = 0;
            getCourseData();
        } else {
            ToastUtils.showMessage(activity, "请检查网络设置");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends any running refresh or load-more animation when the fragment pauses, so the
        // indicator is not left spinning.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
    }

}
