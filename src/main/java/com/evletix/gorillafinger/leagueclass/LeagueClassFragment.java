/*
 * Shows the league classes for the venue id saved in SpUtils, grouped under sticky headers, and
 * lets the user narrow them by a date from a picker or by a course type from MainActivity's popup
 * list. Becoming visible again, pull-to-refresh, a date pick and a type pick each set or reset
 * courseTypeId and selectdate and then call getCourseData, which builds the query URL from those
 * two fields. On success packageData flattens each day's courses into rows tagged with a header
 * text and day index, and showData swaps those rows into courseList on the UI thread. The network
 * callbacks use the adapter, courseList and headersDecoration that initView creates.
 */
package com.evletix.gorillafinger.leagueclass;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evletix.gorillafinger.MainActivity;
import com.evletix.gorillafinger.R;
import com.evletix.gorillafinger.base.BaseFragment;
import com.evletix.gorillafinger.http.NetUtil;
import com.evletix.gorillafinger.http.TransportCallBack;
import com.evletix.gorillafinger.http.TransportTaskUtils;
import com.evletix.gorillafinger.leagueclass.adaper.LeagueClassAdapter;
import com.evletix.gorillafinger.leagueclass.bean.CourseContent;
import com.evletix.gorillafinger.leagueclass.bean.LeagueClassBackBean;
import com.evletix.gorillafinger.utils.DateUtil;
import com.evletix.gorillafinger.utils.ParseUtils;
import com.evletix.gorillafinger.utils.SpUtils;
import com.evletix.gorillafinger.utils.StringUtil;
import com.evletix.gorillafinger.utils.ToastUtils;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Acts as its own listener for three sources: the activity's calendar icon, MainActivity's
 * course-type list, and row taps reported by the adapter.
 */
public class LeagueClassFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener, LeagueClassAdapter.OnItemClickListener {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private LeagueClassAdapter adapter;
    /**
     * The same instance is passed to the adapter in initView, so each load clears and refills it
     * in place instead of assigning a new list.
     */
    List<CourseContent> courseList;
    StickyRecyclerHeadersDecoration headersDecoration;
    TimePickerView timePicker;
    /**
     * Empty means no course filter; getCourseData adds the course parameter only when this is
     * non-empty, and the same rule applies to selectdate.
     */
    private String courseTypeId;
    /**
     * 选定的时间
     */
    private String selectdate;

    public static LeagueClassFragment newInstance() {
        return new LeagueClassFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_leagueclass;
    }

    private TextView tvCourseType;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible re-takes the course-type list's single item listener and reloads with
        // both filters cleared.
        if (!hidden) {
            ((MainActivity) activity).lvCourseType.setOnItemClickListener(this);
            if (NetUtil.isNetworkConnected(activity)) {
                courseTypeId = "";
                selectdate = "";
                // The dialog is shown before the request, and each callback path dismisses it.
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
        // Re-registers only when MainActivity.courseTypeTag is 0; otherwise the list keeps
        // whatever listener it has.
        if (MainActivity.courseTypeTag == 0) {
            ((MainActivity) activity).lvCourseType.setOnItemClickListener(this);
        }
    }

    @Override
    protected void initView() {
        // tv_operator and iv_calendar are looked up through activity, so they come from the
        // activity's layout rather than this fragment's.
        tvCourseType = (TextView) activity.findViewById(R.id.tv_operator);
        ((ImageView) activity.findViewById(R.id.iv_calendar)).setOnClickListener(this);
        courseList = new ArrayList<>();
        adapter = new LeagueClassAdapter(activity, courseList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The decoration draws headers from the adapter; showData calls invalidateHeaders on each
        // load so the cached headers follow the new rows.
        headersDecoration = new StickyRecyclerHeadersDecoration(adapter);
        recyclerView.addItemDecoration(headersDecoration);
    }

    @Override
    protected void initData() {
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            // Does nothing, so a load-more gesture fetches no further rows.
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh drops both filters and resets the type label, while the date and
                // type handlers each change one filter and keep the other.
                boolean networkConnected = NetUtil.isNetworkConnected(activity);
                if (networkConnected) {
                    courseTypeId = "";
                    selectdate = "";
                    tvCourseType.setText("课种");
                    getCourseData();
                } else {
                    // Without a network the refresh state is still finished, so the pulled header
                    // does not stay in the refreshing state.
                    refreshlayout.finishRefresh();
                    refreshlayout.setLoadmoreFinished(false);
                    ToastUtils.showMessage(activity, "请检查网络设置");
                }
            }
        });
        boolean networkConnected = NetUtil.isNetworkConnected(activity);
        if (networkConnected) {
            customDialog.show();
            getCourseData();
        } else {
            ToastUtils.showMessage(activity, "请检查网络设置");
        }
    }

    /**
     * 联盟课
     */
    private void getCourseData() {
        // Example: venue_id 12, selectdate D and courseTypeId 7 give
        // /v1/api-class/get?venueId=12&date=D&course=7&requestType=ios; with both filters empty
        // only venueId and requestType remain, and a missing venue_id gives an empty venueId
        // value.
        String venueId = SpUtils.getInstance(activity).getString("venue_id", "");
        String param = "?venueId=" + venueId;
        if (!StringUtil.isNullOrEmpty(selectdate)) {
            param += "&date=" + selectdate;
        }
        if (!StringUtil.isNullOrEmpty(courseTypeId)) {
            param += "&course=" + courseTypeId;
        }
        String url = "/v1/api-class/get" + param + "&requestType=ios";
        // onFailed and onError move to the UI thread with runOnUiThread before touching views, and
        // onSuccess reaches the views only through showData, which does the same.
        TransportTaskUtils.createRequestTaskAndExecute(true, url, null, new TransportCallBack() {
            @Override
            public void onSuccess(String content) {
                customDialog.dismiss();
                LeagueClassBackBean backBean = ParseUtils.parseJson(content, LeagueClassBackBean.class);
                packageData(backBean);
            }

            @Override
            public void onFailed(int errorcode, final String message) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        customDialog.dismiss();
                        // On failure the old rows are cleared, so results for an earlier filter do
                        // not stay on screen after the new request fails.
                        courseList.clear();
                        adapter.notifyDataSetChanged();
                        refreshLayout.finishRefresh();
                        ToastUtils.showMessage(activity, message);
                    }
                });

            }

            @Override
            public void onError(final Exception e) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        customDialog.dismiss();
                        courseList.clear();
                        adapter.notifyDataSetChanged();
                        refreshLayout.finishRefresh();
                        // A socket timeout gets its own toast, and any other exception gets a
                        // general network-error toast.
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

    /**
     * Example: two days, the first with 3 courses and the second with 2, give 5 rows; the first
     * three get topId 0 and a top made of day one's info, a space and its class_date, and the last
     * two get topId 1.
     */
    private void packageData(LeagueClassBackBean backBean) {
        // Built apart here; showData puts these rows in place of the list's on the UI thread.
        final List<CourseContent> rows = new ArrayList<>();
        List<LeagueClassBackBean.Course> data = backBean.getData();
        for (int i = 0; i < data.size(); i++) {
            String top = data.get(i).getInfo() + " " + data.get(i).getClass_date();
            for (int j = 0; j < data.get(i).getList().size(); j++) {
                CourseContent courseContent = data.get(i).getList().get(j);
                courseContent.setTop(top);
                courseContent.setTopId(i);
                rows.add(courseContent);
            }
        }
        showData(rows);
    }

    private void showData(final List<CourseContent> rows) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                courseList.clear();
                courseList.addAll(rows);
                // The isShowing check is needed because a pull-to-refresh load never shows the
                // dialog.
                if (customDialog.isShowing()) {
                    customDialog.dismiss();
                }
                refreshLayout.finishRefresh();
                headersDecoration.invalidateHeaders();
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_calendar:
                showCustomTime();
                break;
            default:
                break;
        }
    }

    /**
     * 显示时间选择器
     */
    private void showCustomTime() {
        // The picker is rebuilt on each calendar tap; it is kept in a field so the custom layout's
        // buttons, set up inside the builder, can reach it after build returns.
        timePicker = new TimePickerView.Builder(activity, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // A chosen date replaces only selectdate and keeps the current course-type filter.
                selectdate = DateUtil.getDate(date);
                boolean networkConnected = NetUtil.isNetworkConnected(activity);
                if (networkConnected) {
                    customDialog.show();
                    getCourseData();
                } else {
                    ToastUtils.showMessage(activity, "请检查网络设置");
                }
            }
        }).setLayoutRes(R.layout.pickerview_mytime, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData passes the picked date to onTimeSelect above; the cancel icon
                        // only dismisses, so selectdate keeps its old value.
                        timePicker.returnData();
                        timePicker.dismiss();
                    }
                });
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        timePicker.dismiss();
                    }
                });
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .build();
        // setType enables only the year, month and day columns, and the picker opens on the date
        // that DateUtil reports as current.
        Calendar ca = Calendar.getInstance();
        ca.set(DateUtil.getCurYear(), DateUtil.getCurMonth(), DateUtil.getCurDay());
        timePicker.setDate(ca);
        timePicker.show();
    }

    /**
     * 子集item的点击回调
     *
     * @param view
     * @param position
     */
    @Override
    public void onItemClick(View view, int position) {
        // Rows whose isIsTimeEndClass is false only show a toast; the others open
        // LeagueClassDetailActivity with the row's id under the key courseId.
        if (!courseList.get(position).isIsTimeEndClass()) {
            ToastUtils.showMessage(activity, "课程已经开始，不能预约");
        } else {
            Intent intent = new Intent(activity, LeagueClassDetailActivity.class);
            intent.putExtra("courseId", courseList.get(position).getId()); //联盟课id
            startActivity(intent);
        }
    }

    /**
     * 课种选择回调
     *
     * @param parent
     * @param view
     * @param position
     * @param id
     */

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ((MainActivity) activity).popupWindow.dismiss();
        // The popup was already dismissed above, so when offline the selection is dropped with a
        // toast and the type label keeps its old text.
        boolean networkConnected = NetUtil.isNetworkConnected(activity);
        if (networkConnected) {
            // position is used directly as an index into MainActivity.leagueClassTypes for both
            // the id and the label.
            courseTypeId = ((MainActivity) activity).leagueClassTypes.get(position).getId();
            tvCourseType.setText(((MainActivity) activity).leagueClassTypes.get(position).getName());
            customDialog.show();
            getCourseData();
        } else {
            ToastUtils.showMessage(activity, "请检查网络设置");
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        // Finishing a refresh that is still running on pause keeps the layout from staying in the
        // refreshing state when the fragment returns.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
    }
}
