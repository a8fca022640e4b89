/*
 * Lists the packages of one card category, either course packages (TAG 0) or service packages (any
 * other TAG). initView reads the TAG and CARDCATEGORYID extras, which set the title, the adapter
 * tag and the type query parameter. Data loads once on open with the progress dialog, and again on
 * each pull-to-refresh. Each element of the response's "data" array becomes a ClassPackage with a
 * name and a number, written into the list shared with ClassPackageAdapter. Failures clear that
 * list, and onPause ends any refresh still in progress.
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
import com.evletix.gorillafinger.mine.adapter.ClassPackageAdapter;
import com.evletix.gorillafinger.mine.bean.ClassPackage;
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

public class ClassPackageActivity extends BaseActivity {
                @BindView(R.id.tv_title)
    TextView tvTitle;
                @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
                @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The adapter holds this same list instance, so all updates clear and refill it in place and
     * then notify the adapter.
     */
    private List<ClassPackage> classPackages;
    private ClassPackageAdapter classPackageAdapter;
    /**
     * This value is concatenated into the request URL. If the extra is absent it stays null, and
     * string concatenation writes the text "null" into the query.
     */
    private String cardCategoryId;
    //tag == 0  课程套餐 1 服务套餐
    private int tag;

    @Override
    public int getContentViewId() {
        return R.layout.activity_classpackage;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        initView();
        initData();
    }
    private void initView () {
        // A missing TAG gives -1, and every value other than 0 (including -1) is treated as
        // service packages. So TAG 0 shows the course title and anything else shows the service
        // title.
        tag = getIntent().getIntExtra("TAG", -1);
        if (tag == 0) {
            tvTitle.setText("课程套餐");
        } else {
            tvTitle.setText("服务套餐");
        }
        cardCategoryId = getIntent().getStringExtra("CARDCATEGORYID");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        classPackages = new ArrayList<>();
        classPackageAdapter = new ClassPackageAdapter(this, classPackages);
        // The adapter tag is always 0 or 1 and follows the same rule, so the adapter agrees with
        // the title and the URL type.
        if (tag == 0) {
            classPackageAdapter.setTag(0);
        } else {
            classPackageAdapter.setTag(1);
        }
        recyclerView.setAdapter(classPackageAdapter);
    }
    private void initData() {
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The same load runs on pull, but without the progress dialog, because the refresh
                // header already shows that work is in progress.
                if (NetUtil.isNetworkConnected(ClassPackageActivity.this)) {
                    getClassPackage();
                } else {
                    // Without network the refresh is ended at once, so the spinner does not stay
                    // up. Resetting load-more keeps that gesture available.
                    refreshlayout.finishRefresh();
                    refreshlayout.setLoadmoreFinished(false);
                    ToastUtils.showMessage(ClassPackageActivity.this,"请检查网络设置");
                }
            }
        });
        // The first load shows the blocking dialog, which the success, failure and error paths
        // each dismiss if it is still showing.
        if (NetUtil.isNetworkConnected(this)) {
            customDialog.show();
            getClassPackage ();
        } else {
            ToastUtils.showMessage(this,"请检查网络设置");
        }
    }
    //获取课程套餐 request
    private void getClassPackage () {
        // Example: cardCategoryId "12" with tag 0 builds
        // /v1/api-member-card/get-class-package?cardCategoryId=12&type=class. With tag 1 the
        // ending is &type=server.
        String url = "/v1/api-member-card/get-class-package?cardCategoryId=" + cardCategoryId;
        if (tag == 0) {
            url = url + "&type=class";
        } else {
            url = url + "&type=server";
        }
        TransportTaskUtils.createRequestTaskAndExecute(true, url, null, new TransportCallBack() {
            @Override
            public void onSuccess(String responseBody) {
                try {
                    // The body is parsed on the callback's thread. A body that is not a JSON
                    // object goes to the catch, which only prints the stack trace.
                    JSONArray array = new JSONObject(responseBody).optJSONArray("data");
                    runOnUiThread(new Runnable() {
                        public void run() {
                            if (customDialog.isShowing())
                                customDialog.dismiss();
                            // The dialog is dismissed before the list is rebuilt, and both happen
                            // on the UI thread because they touch views.
                            showData(array);
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int errorId, final String message) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        if (customDialog.isShowing())
                            customDialog.dismiss();
                        // Clearing the list and then notifying the adapter removes rows from an
                        // earlier load, and finishRefresh stops the pull spinner.
                        classPackages.clear();
                        refreshLayout.finishRefresh();
                        classPackageAdapter.notifyDataSetChanged();
                        ToastUtils.showMessage(ClassPackageActivity.this,message);
                    }
                });
            }

            @Override
            public void onError(final Exception e) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        if (customDialog.isShowing())
                            customDialog.dismiss();
                        classPackages.clear();
                        refreshLayout.finishRefresh();
                        classPackageAdapter.notifyDataSetChanged();
                        // A socket timeout gets its own retry-later message, and every other
                        // exception gets the generic network error text.
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showMessage(ClassPackageActivity.this, "连接超时请稍后再试");
                        } else {
                            ToastUtils.showMessage(ClassPackageActivity.this, "网络错误");
                        }
                    }
                });
            }
        });
    }
    //显示请求获取的课程套餐
    private void showData (JSONArray array) {
        // The list is cleared before refilling, so a refresh replaces rows instead of adding to
        // them. For example, 3 shown items followed by a 2-element response leaves 2 rows.
        classPackages.clear();
        for (int i = 0; i < array.length(); i ++) {
            ClassPackage classPackage = new ClassPackage();
            JSONObject object = array.optJSONObject(i);
            // optString returns an empty string for a missing key instead of throwing, so an
            // element without name or number still becomes a row.
            classPackage.setName(object.optString("name"));
            classPackage.setNumber(object.optString("number"));
            classPackages.add(classPackage);
        }
        // Ending the refresh here covers both the pull path and the first load; on the first load
        // no refresh is active.
        refreshLayout.finishRefresh();
        classPackageAdapter.notifyDataSetChanged();
    }
    @OnClick(R.id.ib_back)
    public void viewClick(View view) {
        // Only ib_back is bound to this handler, so it closes the screen without checking the view
        // id.
        appManager.finishActivity();
    }
    @Override
    public void onPause() {
        super.onPause();
        // This stops the refresh animation when the screen is paused. A request still in flight
        // can still update the list when its callback arrives.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
    }
}
