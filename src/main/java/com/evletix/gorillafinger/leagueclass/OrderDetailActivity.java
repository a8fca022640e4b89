/*
 * Shows the details of one booked lesson and lets the member cancel it. initAllMembersView reads
 * the booking id, lesson type, status code and picture URL from the launching Intent;
 * getOrderDetailData then fetches the detail, and showData fills the views through either the
 * "group" or the "charge" branch. The cancel button opens a confirm dialog, after which
 * cancelOrder sends the request. On success, cancelSuccess marks the screen cancelled, posts
 * "UPDATE" on EventBus, marks the matching package lesson and sets result 2. Network callbacks
 * reach the views through runOnUiThread, and the fields type, isClass, currentNum and courseList
 * carry state between these steps.
 */
package com.evletix.gorillafinger.leagueclass;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evletix.gorillafinger.R;
import com.evletix.gorillafinger.base.BaseActivity;
import com.evletix.gorillafinger.http.NetUtil;
import com.evletix.gorillafinger.http.TransportCallBack;
import com.evletix.gorillafinger.http.TransportTaskUtils;
import com.evletix.gorillafinger.privatelessons.adapter.CourseDetailTaoAdapter;
import com.evletix.gorillafinger.privatelessons.bean.CourseDetailBean;
import com.evletix.gorillafinger.utils.DateUtil;
import com.evletix.gorillafinger.utils.GlideUtils;
import com.evletix.gorillafinger.utils.StringUtil;
import com.evletix.gorillafinger.utils.ToastUtils;
import com.evletix.gorillafinger.view.MAlertDialog;
import com.evletix.gorillafinger.view.MyListview;

import de.greenrobot.event.EventBus;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：订单详情
 */
public class OrderDetailActivity extends BaseActivity {

    /**
     * Booking id from the "ABOUTID" extra. It goes into the detail request and is the only value
     * sent in the cancel request.
     */
    private String aboutId;
    @BindView(R.id.iv_courseState)
    ImageView ivCourseState;// 上课中、待使用、已使用
    @BindView(R.id.tv_orderState)
    TextView tvOrderState;//订单状态
    @BindView(R.id.tv_startTime)
    TextView tvStartTime;//开课时间：
    @BindView(R.id.tv_orderTime)
    TextView tvOrderTime;//下单时间：
    @BindView(R.id.tv_courseDesc)
    TextView tvCourseDesc;//第三节/侧踢入门/45分钟/四号位置
    @BindView(R.id.tv_coachName)// 教练：
    TextView tvCoachName;
    @BindView(R.id.tv_setName) //套餐产品
    TextView tvSetName;
    @BindView(R.id.tv_venueName)
    TextView tvVenueName;//场馆名称
    @BindView(R.id.tv_venueAddress)
    TextView tvVenueAddress;//场馆地址
    @BindView(R.id.iv_coursePic)
    ImageView ivCoursePic;
    @BindView(R.id.tv_courseName)
    TextView tvCourseName;//课程名称
    @BindView(R.id.tv_className)
    TextView tvClassName;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tv_classCount)
    TextView tvClassCount;// 16节/￥750.0  第一位是课时  ；第二位是 价格
    @BindView(R.id.tv_totalPrice)
    TextView tvTotalPrice;//实付

    @Override
    public int getContentViewId() {
        return R.layout.activity_orderdetail;
    }

    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * type ("group" or "charge") picks the branch in showData and decides whether cancelSuccess
     * touches the package list. isClass picks the status text: only "1", "2" and "3" are handled,
     * and any other value leaves the state label, the cancel button and, for group lessons, the
     * order time as the layout set them. Both come from Intent extras and are compared with
     * equals, so they must be present before showData runs.
     */
    private String type, isClass;
    private String pic;

    /**
     * Compared as text with each package item's times value, so both must use the same form, for
     * example "3".
     */
    private String currentNum;//当前节数，取消后用于更新套餐列表中的状态

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        tvTitle.setText("课程详情");
        aboutId = getIntent().getStringExtra("ABOUTID");

        type = getIntent().getStringExtra("TYPE");// group  charge

        isClass = getIntent().getStringExtra("ISCLASS");
        pic = getIntent().getStringExtra("PIC");
        scrollView.scrollTo(0, 0);
        // The adapter is attached to an empty list here so that showData can later append to this
        // same list and only needs notifyDataSetChanged.
        courseList = new ArrayList<>();
        courseAdapter = new CourseDetailTaoAdapter(this, courseList);
        lvCourse.setAdapter(courseAdapter);
        // The list sits inside the ScrollView; keeping it unfocusable stops it from taking focus
        // when rows arrive, which together with scrollTo(0, 0) keeps the page at its top.
        lvCourse.setFocusable(false);

        // Without a connection only a toast appears. No request is made, the loading dialog stays
        // hidden and every view keeps its layout content.
        if (NetUtil.isNetworkConnected(this)) {
            customDialog.show();
            getOrderDetailData();
        } else {
            ToastUtils.showMessage(this, "请检查网络设置");
        }
    }

    /**
     * Requests the lesson detail with the booking id, the type, a fixed requestType of ios and the
     * venue id saved in preferences ("" when none is stored). The values are concatenated into the
     * query as they are: aboutId "12", type "group" and no venue give
     * ".../get-class-detail?aboutId=12&type=group&requestType=ios&venueId=".
     */
    private void getOrderDetailData() {
        String venueId = spUtils.getString("venue_id", "");

        TransportTaskUtils.createRequestTaskAndExecute(true, "/v1/api-member/get-class-detail" +
                        "?aboutId=" + aboutId + "&type=" + type + "&requestType=ios&venueId=" + venueId,
                null, new TransportCallBack() {
                    @Override
                    public void onSuccess(String data) {
                        customDialog.dismiss();
                        try {
                            // The reply's "data" member is read as a string that showData parses
                            // as a JSON array. A missing or empty value shows nothing and gives no
                            // message, and a reply that is not JSON is only logged.
                            final String temp = new JSONObject(data).optString("data");
                            if (!StringUtil.isNullOrEmpty(temp)) {
                                // View updates have to happen on the UI thread, so showData is
                                // posted there.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        showData(temp);
                                    }
                                });
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(int code, final String msg) {
                        customDialog.dismiss();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showMessage(OrderDetailActivity.this, msg);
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
                                    ToastUtils.showMessage(OrderDetailActivity.this, "连接超时请稍后再试");
                                } else {
                                    ToastUtils.showMessage(OrderDetailActivity.this, "网络错误");
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Only the first element of the array is used. The opt calls give "" for a missing key, but
     * getLong throws when "start" or "end" is missing or not a number. The catch then skips every
     * later step here, including the venue, the picture and the score images.
     */
    private void showData(String info) {
        try {
            JSONArray data = new JSONArray(info);
            JSONObject obj = data.optJSONObject(0);
            // Group lessons show classroom and seat, and they hide the three views that only
            // package lessons use.
            if (type.equals("group")) {
                tvClassName.setText("教室:" + obj.optString("classroomName") + "  座位:" + obj.optString("seatNum") + "号位置");
                tvCourseName.setText(obj.optString("name"));
                tvCourseDesc.setVisibility(View.GONE);
                tvCoachName.setVisibility(View.GONE);
                tvSetName.setVisibility(View.GONE);
                if (!StringUtil.isNullOrEmpty(obj.optString("cancel_time"))) {
                    tvOrderState.setText("已取消");
                    tvCancelOrder.setVisibility(View.GONE);
                    ivCourseState.setImageResource(R.mipmap.icon_aboutcancel);
                    // A cancelled group lesson shows its end time in the start-time view, under
                    // the label 下课时间.
                    tvStartTime.setText("下课时间：" + DateUtil.getTime_1(obj.getLong("end")));
                } else {
                    tvStartTime.setText("开课时间：" + DateUtil.getTime_1(obj.getLong("start")));
                    ivCourseState.setImageResource(R.mipmap.icon_aboutsuccess);
                    if (isClass.equals("1")) { // 上课中  显示下单时间  取消订单按钮消失
                        tvOrderState.setText("上课中");
                        tvCancelOrder.setVisibility(View.GONE);
                        tvOrderTime.setText("下单时间：" + obj.optString("create_at"));
                    } else if (isClass.equals("2")) { // 待使用  显示下单时间 取消订单按钮出现
                        tvOrderState.setText("待使用");
                        tvCancelOrder.setVisibility(View.VISIBLE);
                        tvOrderTime.setText("下单时间：" + obj.optString("create_at"));
                    } else if (isClass.equals("3")) {// 已使用  显示下课时间，取消订单按钮隐藏
                        tvOrderState.setText("已使用");
                        tvCancelOrder.setVisibility(View.GONE);
                        // For a used group lesson the order-time view holds the end time instead
                        // of the order time.
                        tvOrderTime.setText("下课时间：" + DateUtil.getTime_1(obj.getLong("end")));
                    }
                }
            } else if (type.equals("charge")) {
                tvCourseDesc.setVisibility(View.VISIBLE);
                tvCoachName.setVisibility(View.VISIBLE);
                tvSetName.setVisibility(View.VISIBLE);
                tvCourseName.setText(obj.optString("productName"));
                tvStartTime.setText("开课时间：" + DateUtil.getTime_1(obj.getLong("start")));
                // Kept so cancelSuccess can find this lesson in the package list.
                currentNum = obj.optString("chargeNum");
                // With chargeNum "3" and classLength "45" this reads "第3节/<courseName>/45分钟".
                tvCourseDesc.setText("第" + obj.optString("chargeNum") + "节/" + obj.optString("courseName") + "/" + obj.optString("classLength") + "分钟");
                tvCoachName.setText("教练：" + obj.optString("coachName"));
                tvSetName.setText("套餐产品：" + obj.optString("productName"));
                tvOrderTime.setText("下单时间：" + obj.optString("create_at"));
                // With courseAmount "16" this shows "16节/￥"; the amount itself goes into
                // tvTotalPrice from totalPrice.
                tvClassCount.setText(obj.optString("courseAmount") + "节" + "/￥");
                tvTotalPrice.setText(obj.optString("totalPrice"));
                //套餐要单独显示数据
                JSONArray arr = obj.optJSONArray("packageClass");
                // Items are appended without clearing the list. The screen loads once, from
                // initAllMembersView. A reply without the list leaves it empty.
                for (int i = 0; arr != null && i < arr.length(); i++) {
                    JSONObject objTao = arr.optJSONObject(i);
                    CourseDetailBean item = new CourseDetailBean();
                    item.setTimes(objTao.optString("times"));
                    item.setName(objTao.optString("name"));
                    item.setStatus(objTao.optString("status"));
                    item.setClass_length(objTao.optString("course_length"));
                    item.setSale_price(objTao.optString("sale_price"));
                    courseList.add(item);
                }
                // A single notify after the loop redraws all the appended rows.
                courseAdapter.notifyDataSetChanged();

                // The cancel check comes after the list is filled, so a cancelled package order
                // still lists its lessons. Unlike the group branch, the time views keep the start
                // and order times in every state.
                if (!StringUtil.isNullOrEmpty(obj.optString("cancel_time"))) {
                    tvOrderState.setText("已取消");
                    tvCancelOrder.setVisibility(View.GONE);
                    ivCourseState.setImageResource(R.mipmap.icon_aboutcancel);
                } else {
                    if (isClass.equals("1")) { // 上课中  取消订单按钮消失
                        tvOrderState.setText("上课中");
                        tvCancelOrder.setVisibility(View.GONE);
                    } else if (isClass.equals("2")) { // 待使用  取消订单按钮出现
                        tvOrderState.setText("待使用");
                        tvCancelOrder.setVisibility(View.VISIBLE);
                    } else if (isClass.equals("3")) {// 已使用  取消订单按钮隐藏
                        tvOrderState.setText("已使用");
                        tvCancelOrder.setVisibility(View.GONE);
                    }
                }
            }

            // These steps run for both types. The course picture URL comes from the PIC extra
            // rather than from the reply, and R.mipmap.iv_error_normal is shown if it fails to
            // load.
            tvVenueName.setText(obj.optString("venueName"));
            tvVenueAddress.setText(obj.optString("venueAddress"));
            GlideUtils.loadImageViewLoding(this, pic, ivCoursePic, 0, R.mipmap.iv_error_normal);

            // A lesson not yet scored has no score images and keeps the layout's.
            JSONObject scoreImg = obj.optJSONObject("scoreImg");
            if (scoreImg != null) {
                GlideUtils.loadImageView(this, scoreImg.optString("one"), ivCourseOne);
                GlideUtils.loadImageView(this, scoreImg.optString("two"), ivCourseTwo);
                GlideUtils.loadImageView(this, scoreImg.optString("three"), ivCourseThree);
                GlideUtils.loadImageView(this, scoreImg.optString("four"), ivCourseFour);
                GlideUtils.loadImageView(this, scoreImg.optString("five"), ivCourseFive);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @BindView(R.id.iv_courseOne)
    ImageView ivCourseOne;
    @BindView(R.id.iv_courseTwo)
    ImageView ivCourseTwo;
    @BindView(R.id.iv_courseThree)
    ImageView ivCourseThree;
    @BindView(R.id.iv_courseFour)
    ImageView ivCourseFour;
    @BindView(R.id.iv_courseFive)
    ImageView ivCourseFive;
    @BindView(R.id.tv_cancleOrder)
    TextView tvCancelOrder;// 取消订单 显示  或  隐藏

    //套餐
    @BindView(R.id.lv_course)
    MyListview lvCourse;
    List<CourseDetailBean> courseList;
    CourseDetailTaoAdapter courseAdapter;

    /**
     * OrderDetailActivity_ViewBinding attaches this handler to three views and calls it on their
     * clicks.
     */
    @OnClick({R.id.rl_venueAddress, R.id.tv_cancleOrder, R.id.ib_back})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                appManager.finishActivity();
                break;
            case R.id.rl_venueAddress://场馆地址
                // The venue name is set only once showData has run, so before the detail loads, or
                // if loading failed, tapping the address does nothing. The venue screen is started
                // without extras.
                if (!StringUtil.isNullOrEmpty(tvVenueName.getText().toString())) {
                    Intent intent1 = new Intent(this, VenueDetailActivity.class);
                    startActivity(intent1);
                }

                break;
            case R.id.tv_cancleOrder:
                MAlertDialog.show(this, "小运动军的啰嗦提示!!!", false, "您确认要取消吗？", "确定", "取消", new MAlertDialog.OnConfirmListener() {
                    @Override
                    public void onConfirmClick(String confirmContent) {
                        // Connectivity is checked when the member confirms, not when the button is
                        // tapped.
                        if (NetUtil.isNetworkConnected(OrderDetailActivity.this)) {
                            customDialog.show();
                            cancelOrder();
                        } else {
                            ToastUtils.showMessage(OrderDetailActivity.this, "请检查网络设置");
                        }
                    }
                });
                break;
        }
    }

    /**
     * Success means a reply whose "code" is 1. Any other code, or a reply that is not JSON, closes
     * the dialog and leaves the screen unchanged with no message.
     */
    private void cancelOrder() {
        TransportTaskUtils.createRequestTaskAndExecute(true, "/v1/api-about-record/cancel-about" + "?aboutId=" + aboutId,
                null, new TransportCallBack() {
                    @Override
                    public void onSuccess(String data) {
                        if (customDialog.isShowing()) {
                            customDialog.dismiss();
                        }
                        try {
                            JSONObject obj = new JSONObject(data);
                            int code = obj.optInt("code");
                            if (code == 1) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        cancelSuccess();
                                    }
                                });
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(int code, final String msg) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (customDialog.isShowing()) {
                                    customDialog.dismiss();
                                }
                                ToastUtils.showMessage(OrderDetailActivity.this, msg);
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
                                    ToastUtils.showMessage(OrderDetailActivity.this, "连接超时请稍后再试");
                                } else {
                                    ToastUtils.showMessage(OrderDetailActivity.this, "网络错误");
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Marks the screen cancelled after the server accepts the cancellation. The string "UPDATE"
     * goes to the default EventBus for any subscriber listening for it, and result code 2 is left
     * for a caller that started this screen for a result.
     */
    private void cancelSuccess() {
        tvOrderState.setVisibility(View.VISIBLE); // 订单取消成功  显示取消状态
        tvOrderState.setText("订单已取消");
        ivCourseState.setImageResource(R.mipmap.icon_aboutcancel);
        tvCancelOrder.setVisibility(View.GONE);
        EventBus.getDefault().post("UPDATE");
        // Only package orders fill the list. The first item whose times equals currentNum gets
        // status "2" and the loop stops; for example, currentNum "3" updates the item with times
        // "3". With no match the list stays as it was.
        if (type.equals("charge") && courseList.size() > 0) {
            for (int i = 0; i < courseList.size(); i++) {
                if (courseList.get(i).getTimes().equals(currentNum)) {
                    courseList.get(i).setStatus("2");
                    courseAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
        setResult(2);
    }

}
