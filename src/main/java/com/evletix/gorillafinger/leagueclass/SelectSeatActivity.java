/*
 * Shows the seats of one group class and books the one the user picks. Startup runs initView,
 * which reads the course and card ids from the intent and puts an adapter over seatBeanList into
 * the grid, then registers with EventBus, then initData, which sets up pull-to-refresh and sends
 * the first request. getData fetches the class details, and showData rebuilds seatBeanList and the
 * labels from them; onItemClick checks one seat at a time, tracked by seatId and prePosition.
 * Subscribe books through setAboutRecord, whose success reloads the seats and opens
 * OrderSuccessActivity; EventBus messages can close or reload the screen.
 */
package com.evletix.gorillafinger.leagueclass;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evletix.gorillafinger.R;
import com.evletix.gorillafinger.base.BaseActivity;
import com.evletix.gorillafinger.http.NetUtil;
import com.evletix.gorillafinger.http.TransportCallBack;
import com.evletix.gorillafinger.http.TransportTaskUtils;
import com.evletix.gorillafinger.leagueclass.adaper.SelectSeatRecyclerViewAdapter;
import com.evletix.gorillafinger.leagueclass.bean.SeatBean;
import com.evletix.gorillafinger.mine.BreakAppointmentActivity;
import com.evletix.gorillafinger.msg.EventMessage;
import com.evletix.gorillafinger.utils.GlideUtils;
import com.evletix.gorillafinger.utils.StringUtil;
import com.evletix.gorillafinger.utils.ToastUtils;
import com.evletix.gorillafinger.view.MyGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectSeatActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_venueName)
    TextView tvVenueName;
    @BindView(R.id.tv_courseDetail)
    TextView tvCourseDetail;
    @BindView(R.id.iv_coachPic)
    ImageView ivCoach;
    @BindView(R.id.tv_coachName)
    TextView tvCoachName;
    @BindView(R.id.gridView)
    MyGridView gridView;
    @BindView(R.id.ll_hint)
    LinearLayout llHint;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    private String courseId;
    /**
     * Passed to the adapter in initView; showData clears and refills this same object and then
     * calls notifyDataSetChanged instead of assigning a new list.
     */
    private List<SeatBean> seatBeanList;
    /**
     * Id of the checked seat; getData empties it, and the subscribe button refuses to book while
     * it is empty.
     */
    private String seatId;
    /**
     * From the MEMBERCARDID extra; getData turns null into an empty string, and setAboutRecord
     * sends it only when non-empty.
     */
    private String membercardId;
    private SelectSeatRecyclerViewAdapter seatRecyclerViewAdapter;
    /**
     * Grid position of the checked seat, or -1 when none; getData resets it because showData
     * builds new SeatBean objects and never sets them checked.
     */
    private int prePosition = -1;
    //coachId 教练id, classDate 课时时间
    private String coachId, classId, classDate;
    //判断能否预约此期课程
    private boolean isCanOrder;
    //是否旧卡，是否绑定此课程的团课
    private boolean isOldMember, isCanAboutCourse;

    @Override
    public int getContentViewId() {
        return R.layout.activity_leagueclass_selectseat;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // initView must come first, because it creates seatBeanList and the adapter that the first
        // response fills.
        initView();
        EventBus.getDefault().register(this);//订阅事件
        initData();
    }

    private void initData() {
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {//下拉刷新
                // Without a connection the refresh is ended at once so the header does not keep
                // spinning.
                if (NetUtil.isNetworkConnected(SelectSeatActivity.this)) {
                    getData();
                } else {
                    refreshlayout.finishRefresh();
                    refreshlayout.setLoadmoreFinished(false);//恢复上拉状态
                    ToastUtils.showMessage(SelectSeatActivity.this, "请检查网络设置");
                }
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {//上拉加载更多
            }
        });
        if (NetUtil.isNetworkConnected(this)) {
            // The dialog is shown only for this first load; pull-to-refresh uses the refresh
            // header, and each getData callback dismisses the dialog if it is showing.
            customDialog.show();
            getData();
        } else {
            ToastUtils.showMessage(this, "请检查网络设置");
        }
    }

    private void initView() {
        tvTitle.setText("选择座位");
        courseId = getIntent().getStringExtra("COURSEID");
        membercardId = getIntent().getStringExtra("MEMBERCARDID");
        seatBeanList = new ArrayList<>();
        seatRecyclerViewAdapter = new SelectSeatRecyclerViewAdapter(this, seatBeanList, gridView);
        gridView.setAdapter(seatRecyclerViewAdapter);
        gridView.setOnItemClickListener(this);
        scrollView.scrollTo(0, 0);
    }

    private void getData() {
        // Clears the selection before reloading because showData replaces every seat; a kept
        // seatId would let subscribe book a seat no longer shown as checked.
        prePosition = -1;
        seatId = "";
        String memberid = spUtils.getString("id", "");
        if (StringUtil.isNullOrEmpty(membercardId)) {
            membercardId = "";
        }
        // Values are concatenated as they are: courseId "12", member id "5" and an empty card id
        // give /v1/api-class/get-seat-detail?id=12&memberId=5&requestType=ios&memberCardId=.
        String url = "/v1/api-class/get-seat-detail?id=" + courseId + "&memberId=" + memberid +
                "&requestType=ios&memberCardId=" + membercardId;
        TransportTaskUtils.createRequestTaskAndExecute(true, url, null, new TransportCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (customDialog.isShowing()) {
                        customDialog.dismiss();
                    }
                    JSONObject jsonObject = new JSONObject(result);
                    final String data = jsonObject.optString("data");
                    // When data is empty, nothing on screen changes but the refresh ends.
                    if (!StringUtil.isNullOrEmpty(data)) {
                        // UI work is posted with runOnUiThread, so this callback does not depend
                        // on which thread calls it.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    refreshLayout.finishRefresh();
                                    showData(data);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                refreshLayout.finishRefresh();
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int code, final String message) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (customDialog.isShowing()) {
                            customDialog.dismiss();
                        }
                        refreshLayout.finishRefresh();
                        ToastUtils.showMessage(SelectSeatActivity.this, message);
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
                        refreshLayout.finishRefresh();
                        // A timeout gets its own message; any other exception gets the generic
                        // network-error toast.
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showMessage(SelectSeatActivity.this, "连接超时请稍后再试");
                        } else {
                            ToastUtils.showMessage(SelectSeatActivity.this, "网络错误");
                        }
                    }
                });

            }
        });
    }

    private void showData(String data) throws JSONException {
        SeatBean seatBean;
        // Clearing first keeps a refresh from appending to the previous seats.
        seatBeanList.clear();
        JSONObject jsonObject = new JSONObject(data);
        // Kept in fields for setAboutRecord, which sends these three values with the booking.
        coachId = jsonObject.optString("coach_id");
        classId = jsonObject.optString("id");
        classDate = jsonObject.optString("class_date");

        tvVenueName.setText(jsonObject.optString("venue"));
        // optBoolean yields false for a missing key, so a response without isCanOrder blocks every
        // seat choice.
        isCanOrder = jsonObject.optBoolean("isCanOrder");
        isOldMember = jsonObject.optBoolean("isOldMember");
        isCanAboutCourse = jsonObject.optBoolean("isCanAboutCourse");
        final JSONObject object = jsonObject.optJSONObject("seatDetail");
        // The coach photo comes from the COACHPIC intent extra, not from this response.
        GlideUtils.loadImageViewLoding(this, getIntent().getStringExtra("COACHPIC"), ivCoach, 0, R.mipmap.iv_head);
        // The seats and the column count are read only when seatDetail carries a non-empty seat
        // value; the grid is told of the emptied list either way.
        if (!StringUtil.isNullOrEmpty(object.optString("seat"))) {
            JSONArray jsonArray = object.optJSONArray("seat");
            for (int i = 0; i < jsonArray.length(); i++) {
                seatBean = new SeatBean();
                org.json.JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                seatBean.setClassroom_id(jsonObject1.optString("classroom_id"));
                seatBean.setColumns(jsonObject1.optString("columns"));
                seatBean.setId(jsonObject1.optString("id"));
                seatBean.setAuthority(jsonObject1.optBoolean("authority"));
                seatBean.setIs_anyone(jsonObject1.optString("is_anyone"));
                seatBean.setRows(jsonObject1.optString("rows"));
                seatBean.setSeat_number(jsonObject1.optString("seat_number"));
                seatBean.setSeat_type(jsonObject1.optString("seat_type"));
                seatBean.setSeat_type_id(jsonObject1.optString("seat_type_id"));
                seatBeanList.add(seatBean);
            }
            // Seven columns unless isNewSeatStyle is true; then total_columns is parsed, so "10"
            // gives a ten-wide grid. parseInt throws NumberFormatException on a missing or
            // non-numeric value. Without seats, the column count from the last load stays.
            int total_columns = 7;
            if (object.optBoolean("isNewSeatStyle")) {
                total_columns = Integer.parseInt(object.optString("total_columns"));
            }
            gridView.setNumColumns(total_columns);
        }
        // Called even when no seats were read, so an empty seat value clears the grid on screen.
        seatRecyclerViewAdapter.notifyDataSetChanged();
        tvCoachName.setText("教练:" + jsonObject.optString("coach"));
        // For example, a class_date of "X" and a classroomName of "Room 2" show as "X / Room 2".
        tvCourseDetail.setText(jsonObject.optString("class_date") + " / " +
                jsonObject.optString("classroomName"));
    }

    @OnClick({R.id.btn_subscribeNow, R.id.ib_back, R.id.ll_hint})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_hint:
                startActivity(new Intent(this, BreakAppointmentActivity.class));
                break;
            case R.id.btn_subscribeNow:
                // Booking needs a chosen seat, set by onItemClick, and a connection.
                if (!StringUtil.isNullOrEmpty(seatId)) {
                    if (NetUtil.isNetworkConnected(this)) {
                        setAboutRecord();
                    } else {
                        ToastUtils.showMessage(this, "请检查网络设置");
                    }
                } else {
                    ToastUtils.showMessage(this, "请选择座位");
                }
                break;
            case R.id.ib_back:
                // The same appManager call closes the screen from the EventBus handler below.
                appManager.finishActivity();
                break;
        }
    }

    private void setAboutRecord() {
        customDialog.show();
        Map<String, String> map = new HashMap<>();
        // Member id and venue id fall back to empty strings, so an unset value is sent as an empty
        // field rather than left out.
        map.put("memberId", spUtils.getString("id", ""));
        map.put("coachId", coachId);
        map.put("classId", classId);
        map.put("classDate", classDate);
        // memberCardId is the only optional key. getData has already turned a null card id into an
        // empty string, so an empty id means the key is left out here.
        if (!StringUtil.isNullOrEmpty(membercardId)) {
            map.put("memberCardId", membercardId);
        }
        map.put("seatId", seatId);
        map.put("classType", "group");
        map.put("aboutType", "app");
        map.put("venueId", spUtils.getString("venue_id", ""));
        TransportTaskUtils.createRequestTaskAndExecute(false, "/v1/api-about-record/set-about-record", map, new TransportCallBack() {
            @Override
            public void onSuccess(final String result) {
                customDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String aboutId = jsonObject.optString("data");
                    // An empty data field is treated as no booking, and nothing more is shown.
                    // With an id, the seats are reloaded, which also clears the local selection.
                    // OrderSuccessActivity then opens with the booking id, type group and hide
                    // false.
                    if (!StringUtil.isNullOrEmpty(aboutId)) {
                        getData();
                        Intent intent = new Intent(SelectSeatActivity.this, OrderSuccessActivity.class);
                        intent.putExtra("ABOUTID", aboutId);
                        intent.putExtra("TYPE", "group");
                        intent.putExtra("hide", false);
                        startActivity(intent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int code, final String message) {
                customDialog.dismiss();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showMessage(SelectSeatActivity.this, message);
                    }
                });
            }

            @Override
            public void onError(final Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        customDialog.dismiss();
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showMessage(SelectSeatActivity.this, "连接超时请稍后再试");
                        } else {
                            ToastUtils.showMessage(SelectSeatActivity.this, "网络错误");
                        }
                    }
                });

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initAllMembersView, so the destroyed activity no longer
        // receives events.
        EventBus.getDefault().unregister(this);//解除订阅
    }

    //关闭页面
    @Subscribe(priority = 2, threadMode = ThreadMode.MainThread)
    public void finishActivity(EventMessage<Boolean> result) {
        // Only type 1 messages whose data is true close the screen. Priority 2 makes EventBus
        // deliver this ahead of lower-priority subscribers to the same event in the same thread
        // mode.
        if (result.getType() == 1) {
            if (result.getData()) {
                appManager.finishActivity();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void updateActivity(String type) {
        // Every posted String reaches this method; TextUtils.equals tolerates null, and only
        // "UPDATE" reloads, which also drops the current seat choice.
        if (TextUtils.equals("UPDATE", type)) {
            getData();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // The checks run in this order, so a card that is also unbound still gets the cross-store
        // message first.
        if (!isCanOrder) {
            ToastUtils.showMessage(this, "您的会员卡暂不支持跨店预约！");
        } else if (isOldMember && !isCanAboutCourse) {
            ToastUtils.showMessage(this, "该卡未绑定此课程！");
        } else {
            // Tapping the checked seat again does nothing, so a choice can move to another seat
            // but cannot be cleared.
            if (prePosition != position) {
                // Only an unchecked seat whose is_anyone is "0" reacts; any other seat is ignored
                // without a message.
                if (!seatBeanList.get(position).isChecked() && seatBeanList.get(position).getIs_anyone().equals("0")) {
                    if (seatBeanList.get(position).isAuthority()) {
                        seatId = seatBeanList.get(position).getId();
                        seatBeanList.get(position).setChecked(true);
                        seatRecyclerViewAdapter.updateItem(position);
                        // Example: with seat 2 checked, tapping seat 5 checks 5, unchecks 2,
                        // refreshes both items and sets prePosition to 5. On the first pick
                        // prePosition is -1, so nothing is unchecked.
                        if (prePosition >= 0) {
                            seatBeanList.get(prePosition).setChecked(false);
                            seatRecyclerViewAdapter.updateItem(prePosition);
                        }
                        prePosition = position;
                    } else {
                        ToastUtils.showMessage(this, "请升级您的会员卡");
                    }
                }
            }
        }
    }

}
