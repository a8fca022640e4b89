/*
 * Shows the venue's coaches in a list, lets the member mark one, and books a charged private class
 * with that coach. On creation the class date and class id are read from the launching intent.
 * getAllCoach then fetches the coaches for the venue stored in preferences and fills
 * coachBeanList, checking the first entry. The adapter's select callback moves the single check
 * mark and keeps coachId and prePosition in step with it, while a plain row tap opens that coach's
 * detail screen instead. The subscribe button calls setAboutRecord with the current coachId and,
 * on success, hands over to the order success screen and closes this one.
 */
package com.evletix.gorillafinger.privatelessons;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evletix.gorillafinger.R;
import com.evletix.gorillafinger.base.BaseActivity;
import com.evletix.gorillafinger.http.NetUtil;
import com.evletix.gorillafinger.http.TransportCallBack;
import com.evletix.gorillafinger.http.TransportTaskUtils;
import com.evletix.gorillafinger.leagueclass.CoachDetailActivity;
import com.evletix.gorillafinger.leagueclass.OrderSuccessActivity;
import com.evletix.gorillafinger.mine.BreakAppointmentActivity;
import com.evletix.gorillafinger.privatelessons.adapter.CaoachAdapter;
import com.evletix.gorillafinger.privatelessons.bean.CoachBean;
import com.evletix.gorillafinger.utils.DateUtil;
import com.evletix.gorillafinger.utils.StringUtil;
import com.evletix.gorillafinger.utils.ToastUtils;

import de.greenrobot.event.EventBus;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CoachListActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_coach)
    ListView lvCoach;
    @BindView(R.id.ll_hint)
    LinearLayout llHint;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    /**
     * Handed to the adapter in initData. getAllCoach appends to this same list and then calls
     * notifyDataSetChanged, so the rows are redrawn from it after a load.
     */
    private List<CoachBean> coachBeanList;
    private CaoachAdapter caoachAdapter;
    /**
     * Sent as coachId in the booking; set to the first coach when the list loads and replaced on
     * each new selection.
     */
    private String coachId;
    /**
     * Index of the row that is currently checked. It starts at 0 because getAllCoach checks the
     * first coach, and selectClick uses it to uncheck that row before checking another.
     */
    private int prePosition = 0; // 之前选择的位置
    /**
     * Full class date sent with the booking, built in initView.
     */
    private String classDate;
    /**
     * Class id taken from the ORDERID extra and sent as classId.
     */
    private String orderId;

    @Override
    public int getContentViewId() {
        return R.layout.activity_coachlist;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // initView runs first so classDate and orderId are set before the list loads or any
        // booking can be sent.
        initView();
        initData();
    }

    private void initData() {
        coachBeanList = new ArrayList<>();
        caoachAdapter = new CaoachAdapter(this, lvCoach, coachBeanList);
        lvCoach.setAdapter(caoachAdapter);
        lvCoach.setOnItemClickListener(this);
        // Row taps go to onItemClick and open details, while the adapter's own select control
        // reports through MySelectClickListener; these are two separate paths.
        caoachAdapter.setSelectClickListener(new MySelectClickListener());
        // Without a network no request is made: the list stays empty and only a toast appears.
        if (NetUtil.isNetworkConnected(this)) {
            getAllCoach();
        } else {
            ToastUtils.showMessage(CoachListActivity.this, "请检查网络设置");
        }
    }

    /**
     * 获得全部教练
     */
    private void getAllCoach() {
        customDialog.show();
        // The venue id comes from preferences with "" as the default; every parameter rides in the
        // URL and the map argument is null.
        TransportTaskUtils.createRequestTaskAndExecute(true, "/v1/api-coach/get-coach?venueId="
                + spUtils.getString("venue_id", "") + "&requestType=ios", null, new TransportCallBack() {
            @Override
            public void onSuccess(String resultStr) {
                customDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(resultStr);
                    // optString yields an empty string when "data" is absent, so a missing or
                    // empty payload skips parsing and leaves the list unchanged.
                    String result = jsonObject.optString("data");
                    if (!StringUtil.isNullOrEmpty(result)) {
                        JSONArray jsonArray = new JSONArray(result);
                        // Each array entry becomes one CoachBean; optString gives "" for a missing
                        // field instead of throwing.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            CoachBean coachBean = new CoachBean();
                            JSONObject urlInfo = jsonArray.optJSONObject(i);
                            coachBean.setName(urlInfo.optString("name"));
                            coachBean.setAge(urlInfo.optString("age"));
                            coachBean.setPic(urlInfo.optString("pic"));
                            // The score image holder is attached to every coach, even when left
                            // empty, so each bean carries a ScoreImgBean.
                            CoachBean.ScoreImgBean scoreImg = new CoachBean.ScoreImgBean();
                            JSONObject url = urlInfo.optJSONObject("scoreImg");
                            // A coach not yet rated has no score images.
                            if (url != null) {
                                scoreImg.setOne(url.optString("one"));
                                scoreImg.setTwo(url.optString("two"));
                                scoreImg.setThree(url.optString("three"));
                                scoreImg.setFour(url.optString("four"));
                                scoreImg.setFive(url.optString("five"));
                            }
                            coachBean.setScoreImg(scoreImg);
                            coachBean.setId(urlInfo.optString("id"));
                            coachBean.setWorkTime(urlInfo.optString("workTime"));
                            // Only the first coach is checked and its id becomes coachId, which
                            // matches prePosition's initial 0; with three coaches, index 0 is
                            // checked and 1 and 2 are not.
                            if (i == 0) {
                                coachBean.setCheck(true);
                                coachId = coachBean.getId();
                            }
                            // Entries are appended to whatever the list already holds.
                            coachBeanList.add(coachBean);
                        }
                        // The refresh is posted to the UI thread because the adapter drives the
                        // ListView.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                caoachAdapter.notifyDataSetChanged();
                            }
                        });

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int resultCode, String resultStr) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        customDialog.dismiss();
                        ToastUtils.showMessage(CoachListActivity.this, resultStr);
                    }
                });
            }

            @Override
            public void onError(Exception exception) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        customDialog.dismiss();
                        // A timeout gets its own message; every other exception gets a generic
                        // network error toast.
                        if (exception instanceof SocketTimeoutException) {
                            ToastUtils.showMessage(CoachListActivity.this, "连接超时请稍后再试");
                        } else {
                            ToastUtils.showMessage(CoachListActivity.this, "网络错误");
                        }
                    }
                });

            }
        });
    }

    private void initView() {
        tvTitle.setText("选择教练");
        // The CLASSDATE extra is prefixed with the current year and a hyphen, so an extra in
        // month-day form becomes a year-month-day string.
        classDate = DateUtil.getCurYear() + "-" + getIntent().getStringExtra("CLASSDATE");
        orderId = getIntent().getStringExtra("ORDERID");
    }

    @OnClick({R.id.btn_subscribe, R.id.ib_back, R.id.ll_hint})
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.btn_subscribe:
                // A booking is attempted only when connected; otherwise only a toast is shown.
                if (NetUtil.isNetworkConnected(this)) {
                    setAboutRecord();
                } else {
                    ToastUtils.showMessage(CoachListActivity.this, "请检查网络设置");
                }

                break;
            case R.id.ib_back:
                appManager.finishActivity();
                break;
            case R.id.ll_hint:
                // The hint row opens BreakAppointmentActivity.
                startActivity(new Intent(CoachListActivity.this, BreakAppointmentActivity.class));
                break;
        }
    }

    /**
     * 私教约课
     */
    private void setAboutRecord() {
        customDialog.show();
        // The booking carries the member id from preferences, the selected coach, the class id and
        // date from the intent, the venue id, and fixed classType and aboutType values.
        Map<String, String> map = new HashMap<>();
        map.put("memberId", spUtils.getString("id", ""));
        map.put("coachId", coachId);
        map.put("classId", orderId);
        map.put("classDate", classDate);
        map.put("classType", "charge");
        map.put("aboutType", "mobile");
        map.put("venueId", spUtils.getString("venue_id", ""));

        TransportTaskUtils.createRequestTaskAndExecute(false, "/v1/api-about-record/set-about-record", map, new TransportCallBack() {
            @Override
            public void onSuccess(String resultStr) {
                customDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(resultStr);
                    String result = jsonObject.optString("data");
                    // A non-empty data value is passed on as ABOUTID to the success screen; an
                    // empty one leaves this screen open with no message.
                    if (!StringUtil.isNullOrEmpty(result)) {
                        Intent intent = new Intent(CoachListActivity.this, OrderSuccessActivity.class);
                        intent.putExtra("ABOUTID", result);
                        intent.putExtra("TYPE", "charge");
                        intent.putExtra("hide", false);
                        startActivity(intent);
                        // "UPDATE" is posted on the default EventBus so subscribed screens can
                        // react, and this activity is finished only after the success screen has
                        // been started.
                        EventBus.getDefault().post("UPDATE");
                        appManager.finishActivity();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int resultCode, String resultStr) {
                customDialog.dismiss();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showMessage(CoachListActivity.this, resultStr);
                    }
                });

            }

            @Override
            public void onError(Exception exception) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        customDialog.dismiss();
                        if (exception instanceof SocketTimeoutException) {
                            ToastUtils.showMessage(CoachListActivity.this, "连接超时请稍后再试");
                        } else {
                            ToastUtils.showMessage(CoachListActivity.this, "网络错误");
                        }
                    }
                });

            }
        });
    }

    /**
     * Moves the single check mark between rows and keeps coachId and prePosition matching the
     * checked row.
     */
    class MySelectClickListener implements CaoachAdapter.SelectClickListener {
        @Override
        public void selectClick(int position) {
            // Tapping the row that is already checked does nothing. Example: with prePosition 0,
            // selecting 2 clears and redraws row 0, checks and redraws row 2, sets coachId to row
            // 2's id, and sets prePosition to 2.
            if (position != prePosition) {
                // 把之前的设成false
                coachBeanList.get(prePosition).setCheck(false);
                caoachAdapter.updateItem(prePosition);
                // 设置新位置选中
                coachBeanList.get(position).setCheck(true);
                caoachAdapter.updateItem(position);
                coachId = coachBeanList.get(position).getId();
                // 记录现在的位置
                prePosition = position;
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(CoachListActivity.this, CoachDetailActivity.class);
        intent.putExtra("COACHID", coachBeanList.get(position).getId());
        startActivity(intent);
    }
}
