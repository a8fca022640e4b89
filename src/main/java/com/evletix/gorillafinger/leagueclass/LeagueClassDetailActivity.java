/*
 * Shows a group class's detail screen and starts its booking. On start it registers with EventBus,
 * builds a bottom popup for choosing a card, then requests the class detail and the member's
 * cards; pull-to-refresh repeats both requests. The card reply either fills cardBeanList, when the
 * member has more than one card, or stores the single card id in memberCardId. The subscribe
 * button reads that list size to choose between the popup and going straight to seat selection.
 * Bus events can close the screen or reload the detail, and onDestroy unregisters.
 */
package com.evletix.gorillafinger.leagueclass;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evletix.gorillafinger.PayForActivity;
import com.evletix.gorillafinger.R;
import com.evletix.gorillafinger.base.BaseActivity;
import com.evletix.gorillafinger.http.NetUtil;
import com.evletix.gorillafinger.http.TransportCallBack;
import com.evletix.gorillafinger.http.TransportTaskUtils;
import com.evletix.gorillafinger.leagueclass.adaper.CardAdapter;
import com.evletix.gorillafinger.leagueclass.bean.CardBean;
import com.evletix.gorillafinger.mine.BreakAppointmentActivity;
import com.evletix.gorillafinger.msg.EventMessage;
import com.evletix.gorillafinger.utils.DensityUtil;
import com.evletix.gorillafinger.utils.GlideUtils;
import com.evletix.gorillafinger.utils.StringUtil;
import com.evletix.gorillafinger.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


/**
 * 课程详情
 */
public class LeagueClassDetailActivity extends BaseActivity implements AdapterView.OnItemClickListener, PopupWindow.OnDismissListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;//标题
    @BindView(R.id.iv_courseDetail)
    ImageView ivCourseDetail;//顶部课程大图
    @BindView(R.id.tv_courseName)
    TextView tvCourseName;//课程名称
    @BindView(R.id.iv_one)
    ImageView ivOne;
    @BindView(R.id.iv_two)
    ImageView ivTwo;
    @BindView(R.id.iv_three)
    ImageView ivThree;
    @BindView(R.id.iv_four)
    ImageView ivFour;
    @BindView(R.id.iv_five)
    ImageView ivFive;//课程强度
    @BindView(R.id.tv_seat)
    TextView tvSeat;//座位数/已报名人数
    @BindView(R.id.tv_date)
    TextView tvDate;//时间
    @BindView(R.id.tv_venue)
    TextView tvVenue;//场馆名称
    @BindView(R.id.tv_local)
    TextView tvLocal;//场馆地址
    @BindView(R.id.iv_coachPic)
    ImageView ivCoachPic;//教练头像
    @BindView(R.id.tv_coachName)
    TextView tvCoachName;//教练姓名
    @BindView(R.id.tv_coachAge)
    TextView tvCoachAge;//年龄
    @BindView(R.id.tv_workTime)
    TextView tvWorkTime;//从业年限
    @BindView(R.id.iv_coachOne)
    ImageView ivCoachOne;
    @BindView(R.id.iv_coachTwo)
    ImageView ivCoachTwo;
    @BindView(R.id.iv_coachThree)
    ImageView ivCoachThree;
    @BindView(R.id.iv_coachFour)
    ImageView ivCoachFour;
    @BindView(R.id.iv_coachFive)
    ImageView ivCoachFive;//教练口碑
    @BindView(R.id.tv_name)
    TextView tvName;//课程名称
    @BindView(R.id.tv_courseDesrc)
    TextView tvCourseDesrc;//课程介绍
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.btn_subscribe)
    Button btnSubscribe;//定座
    @BindView(R.id.ll_hint)
    LinearLayout llHint;//赔约提示
    @BindView(R.id.tv_hint)
    TextView tvHint;//赔约提示内容


    /**
     * Shared with cardAdapter and onItemClick. It is filled only when the server returns two or
     * more cards, so its size decides whether the card popup is shown.
     */
    private List<CardBean> cardBeanList;//会员卡列表
    private CardAdapter cardAdapter;
    private PopupWindow popupWindow;
    private ListView lvCard;
    private TextView tvCancel;

    /**
     * Set only when the detail reply has a non-empty coach_id; the coach row does nothing while
     * this is still null.
     */
    private String coachId;//教练id
    private String coachPic;//教练头像
    /**
     * Read from the launching intent in getCourseDetailData, so it stays null until that first
     * runs. While it is null, the subscribe button does nothing.
     */
    private String courseId;//课程id
    /**
     * Set only in getAllCard's single-card branch; otherwise it keeps its earlier value, null at
     * start, and is passed to seat selection as it is.
     */
    private String memberCardId;//会员卡id

    @Override
    public int getContentViewId() {
        return R.layout.activity_leagueclass_detail;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        tvTitle.setText("团课详情");
        // Paired with the unregister in onDestroy, so the bus stops delivering to this screen once
        // it is destroyed.
        EventBus.getDefault().register(this);
        // Must run before initData, because getAllCard calls clear() on cardBeanList, which only
        // initView creates; swapping the two would throw a NullPointerException.
        initView();
        initData();
    }


    private void initView() {
        //初始化底部弹出层布局
        LayoutInflater inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.popup_cardbottom, null);
        //Popup获取焦点
        popupView.setFocusable(true);
        popupView.setFocusableInTouchMode(true);
        // Full screen width, with height wrapping the popup layout; the null root at inflate means
        // the layout's own root params are not applied.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        // Focus lets the popup take the back key and list taps. A tap outside closes it, and like
        // every other dismissal that goes through onDismiss.
        popupWindow.setOutsideTouchable(true);
        // Every way of closing the popup (back key, cancel, outside tap, picking a card) ends in
        // onDismiss, which restores the window alpha set before showing.
        popupWindow.setOnDismissListener(this);
        //背景设置透明
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        //设置Popup的按键事件
        popupView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    //退出键
                    popupWindow.dismiss();
                    // Consuming the back key keeps it from also finishing the activity while the
                    // popup is open.
                    return true;
                }
                return false;
            }
        });

        //获取控件
        lvCard = (ListView) popupView.findViewById(R.id.lv_cardlist);
        tvCancel = (TextView) popupView.findViewById(R.id.tv_cancel);

        //初始化ListView
        cardBeanList = new ArrayList<>();
        // The adapter holds this same list object, so cards added later in getAllCard appear once
        // notifyDataSetChanged is called.
        cardAdapter = new CardAdapter(this, cardBeanList);
        lvCard.setAdapter(cardAdapter);
        lvCard.setOnItemClickListener(this);
        //取消按钮
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        //设置展示动画
        popupWindow.setAnimationStyle(R.style.anim_bottomCardPop);
    }

    private void initData() {
        //刷新
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh reloads both the detail and the cards. Only the detail callbacks call
                // finishRefresh; the card callbacks never touch the refresh layout.
                if (NetUtil.isNetworkConnected(LeagueClassDetailActivity.this)) {
                    getCourseDetailData();
                    getAllCard();
                } else {
                    // With no network, the spinner is stopped at once and load-more is reset, so
                    // the refresh does not hang.
                    refreshlayout.finishRefresh();
                    refreshlayout.setLoadmoreFinished(false);
                    ToastUtils.showMessage(LeagueClassDetailActivity.this, "请检查网络设置");
                }
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {

            }
        });

        if (NetUtil.isNetworkConnected(this)) {
            // Both requests dismiss this dialog when they return, so whichever callback arrives
            // first closes it.
            customDialog.show();
            getCourseDetailData();//请求课程详情
            getAllCard();//请求会员卡信息
        } else {
            // Nothing loads when offline, so courseId stays null and subscribing is ignored until
            // a refresh succeeds.
            ToastUtils.showMessage(this, "请检查网络设置");
        }

    }


    @OnClick({R.id.rl_venueAddress, R.id.rl_coach, R.id.btn_subscribe, R.id.ib_back, R.id.ll_hint})
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                appManager.finishActivity();
                break;
            case R.id.rl_venueAddress:
                //场馆详情
                if (!StringUtil.isNullOrEmpty(tvVenue.getText().toString())) {
                    Intent intent = new Intent(this, VenueDetailActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_coach:
                //教练
                if (!StringUtil.isNullOrEmpty(coachId)) {
                    Intent intent = new Intent(this, CoachDetailActivity.class);
                    intent.putExtra("COACHID", coachId);
                    startActivity(intent);
                }
                break;
            case R.id.btn_subscribe:
                //立即定座
                //得到按钮的文字
                String btnText = btnSubscribe.getText().toString();
                // The button's current label chooses the branch. When it shows the fine label, the
                // user is sent to pay with TAG 2 instead of booking.
                if (TextUtils.equals(btnText, "缴纳罚金")) {
                    //跳转去交钱
                    Intent payIntent = new Intent(LeagueClassDetailActivity.this, PayForActivity.class);
                    payIntent.putExtra("TAG", 2);//将标记保存到tag
                    startActivity(payIntent);
                } else {
                    //跳转定座
                    if (!StringUtil.isNullOrEmpty(courseId)) {
                        // Example: three cards returned gives a list size of 3 and the popup
                        // opens. One card returned leaves the list empty with memberCardId set, so
                        // the user goes straight to seat selection.
                        if (cardBeanList.size() >= 2) {
                            // The list was filled inside the network callback without notifying
                            // the adapter, so it is refreshed here before it is shown.
                            cardAdapter.notifyDataSetChanged();
                            //设置窗口变暗
                            setBackgroundAlpha(0.5f);
                            //显示底部弹出框
                            popupWindow.showAtLocation(tvCoachAge, Gravity.BOTTOM, 0, 0);
                        } else {
                            Intent intent = new Intent(this, SelectSeatActivity.class);
                            intent.putExtra("MEMBERCARDID", memberCardId);//保存会员卡id
                            intent.putExtra("COACHPIC", coachPic);//保存教练头像
                            intent.putExtra("VENUENAME", tvVenue.getText().toString());//保存场馆名称
                            intent.putExtra("COURSEID", courseId);//保存课程id
                            startActivity(intent);
                        }
                    }
                }
                break;
            case R.id.ll_hint:
                //跳转爽约说明
                startActivity(new Intent(this, BreakAppointmentActivity.class));
                break;
        }
    }

    /**
     * 设置窗口背景透明度
     */
    private void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        // The alpha applies to the whole activity window, so everything behind the popup dims; 0.5
        // is used while it is open and 1 after.
        getWindow().setAttributes(lp);
    }

    /**
     * 选择会员卡后跳转选座
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Dismissing first runs onDismiss, so the window is back to full alpha before seat
        // selection opens.
        popupWindow.dismiss();
        // position maps straight into cardBeanList, because the adapter was built on that list.
        CardBean cardBean = cardBeanList.get(position);
        //跳转
        Intent intent = new Intent(LeagueClassDetailActivity.this, SelectSeatActivity.class);
        // The chosen card's id is sent instead of memberCardId; the other extras match the direct
        // path in viewClick.
        intent.putExtra("MEMBERCARDID", cardBean.getMemberCardId());//保存会员卡id
        intent.putExtra("COACHPIC", coachPic);//保存教练头像
        intent.putExtra("VENUENAME", tvVenue.getText().toString());//保存场馆名称
        intent.putExtra("COURSEID", courseId);//保存课程id
        startActivity(intent);
    }

    /**
     * 窗口消失事件
     */
    @Override
    public void onDismiss() {
        //设置窗口恢复正常
        setBackgroundAlpha(1f);
    }

    /**
     * 请求课程详情数据
     */
    private void getCourseDetailData() {
        // Read again on every call, so a refresh and the UPDATE event both reload the same course.
        courseId = getIntent().getStringExtra("courseId");
        String memberId = spUtils.getString("id", "");//获取会员id
        // Example: courseId "12" and memberId "7" give
        // "/v1/api-class/get-detail?id=12&memberId=7&requestType=ios". An unsaved member id
        // becomes an empty memberId parameter.
        String url = "/v1/api-class/get-detail?id=" + courseId + "&memberId=" + memberId + "&requestType=ios";
        TransportTaskUtils.createRequestTaskAndExecute(true, url, null, new TransportCallBack() {

            @Override
            public void onSuccess(String returnValue) {
                if (customDialog.isShowing()) {
                    customDialog.dismiss();
                }
                try {
                    JSONObject jsonObject = new JSONObject(returnValue);
                    // optString gives "" when "data" is missing, and that case only ends the
                    // refresh, leaving the views as they were.
                    final String data = jsonObject.optString("data");
                    if (!StringUtil.isNullOrEmpty(data)) {
                        //更新数据
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    refreshLayout.finishRefresh();//完成刷新
                                    showCourseDetailData(data);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                refreshLayout.finishRefresh();//完成刷新
                            }
                        });
                    }
                } catch (JSONException e) {
                    // A body that is not valid JSON is only logged.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int type, final String value) {
                // On a server failure the dialog is closed, the refresh ends, and the message
                // returned by the server is shown.
                LeagueClassDetailActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (customDialog.isShowing()) {
                            customDialog.dismiss();
                        }
                        refreshLayout.finishRefresh();//完成刷新
                        ToastUtils.showMessage(LeagueClassDetailActivity.this, value);
                    }
                });
            }

            @Override
            public void onError(final Exception ex) {
                LeagueClassDetailActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (customDialog.isShowing()) {
                            customDialog.dismiss();
                        }
                        refreshLayout.finishRefresh();//完成刷新
                        // Timeouts and any other exception both end the dialog and the refresh
                        // before the toast.
                        if (ex instanceof SocketTimeoutException) {
                            ToastUtils.showMessage(LeagueClassDetailActivity.this, "连接超时请稍后再试");
                        } else {
                            ToastUtils.showMessage(LeagueClassDetailActivity.this, "连接超时请稍后再试");
                        }
                    }
                });
            }
        });
    }

    /**
     * 获取所有会员卡
     */
    public void getAllCard() {
        // Cleared at once, before the request, so a refresh does not append the same cards twice;
        // the new cards arrive in onSuccess.
        cardBeanList.clear();
        String memberId = spUtils.getString("id", "");//获取会员id
        // Example: memberId "7" gives "/v1/api-member/get-member-card-all?memberId=7".
        String url = "/v1/api-member/get-member-card-all?memberId=" + memberId;
        TransportTaskUtils.createRequestTaskAndExecute(true, url, null, new TransportCallBack() {
            @Override
            public void onSuccess(String returnValue) {
                if (customDialog.isShowing()) {
                    customDialog.dismiss();
                }
                try {
                    JSONObject jsonObject = new JSONObject(returnValue);
                    final String data = jsonObject.optString("data");
                    if (!StringUtil.isNullOrEmpty(data)) {
                        // The data string is read again as an array; a value that is not an array
                        // throws a JSONException, which the catch below absorbs.
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        // More than one card fills the list. Exactly one stores only its id. An
                        // empty array makes getJSONObject(0) throw, which is caught, leaving
                        // memberCardId unchanged.
                        if (jsonArray.length() > 1) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                CardBean cardBean = new CardBean();
                                JSONObject object = jsonArray.getJSONObject(i);
                                // optString returns "" for a missing key, so a card with no id or
                                // number gets empty strings. A missing cardStatus becomes 0
                                // through optInt.
                                cardBean.setMemberCardId(object.optString("memberCardId") + "");
                                cardBean.setCardNumber(object.optString("cardNumber") + "");
                                cardBean.setCardName(object.optString("cardName"));
                                cardBean.setCardStatus(object.optInt("cardStatus"));
                                cardBeanList.add(cardBean);
                            }
                        } else {
                            JSONObject object = jsonArray.getJSONObject(0);
                            // getString throws if the key is absent, leaving memberCardId as
                            // before; the list stays empty, so subscribe takes the direct path.
                            memberCardId = object.getString("memberCardId");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int type, final String value) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (customDialog.isShowing()) {
                            customDialog.dismiss();
                        }
                        ToastUtils.showMessage(LeagueClassDetailActivity.this, value);
                    }
                });
            }

            @Override
            public void onError(final Exception ex) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Unlike the other callbacks, this dismisses without first checking
                        // isShowing.
                        customDialog.dismiss();
                        if (ex instanceof SocketTimeoutException) {
                            ToastUtils.showMessage(LeagueClassDetailActivity.this, "连接超时请稍后再试");
                        } else {
                            ToastUtils.showMessage(LeagueClassDetailActivity.this, "连接超时请稍后再试");
                        }
                    }
                });
            }
        });
    }

    /**
     * 显示课程信息
     *
     * @param data 解析的结果
     */
    private void showCourseDetailData(String data) throws JSONException {
        // data is the "data" object's string form, taken from getCourseDetailData and parsed again
        // here.
        JSONObject jsonObject = new JSONObject(data);
        // The coach id and photo change only when coach_id is non-empty, so a reply without a
        // coach keeps whatever was loaded before.
        if (!StringUtil.isNullOrEmpty(jsonObject.optString("coach_id"))) {
            coachId = jsonObject.optString("coach_id");
            coachPic = jsonObject.optString("coachPic");
        }
        // The large image is requested at the screen width from DensityUtil, with 250 as the
        // second size, and iv_error_big as the fallback.
        GlideUtils.loadImageViewLodingSize(LeagueClassDetailActivity.this, jsonObject.optString("pic"), DensityUtil.getWidth(this), 250, ivCourseDetail, 0, R.mipmap.iv_error_big);
        if (!StringUtil.isNullOrEmpty(jsonObject.optString("name"))) {
            tvCourseName.setText(jsonObject.optString("name"));
        }

        // Each of the five intensity images takes its URL from classScoreImg keys "one" through
        // "five", in order.
        JSONObject courseImg = jsonObject.optJSONObject("classScoreImg");
        //课程强度
        GlideUtils.loadImageView(LeagueClassDetailActivity.this, courseImg.optString("one"), ivOne);
        GlideUtils.loadImageView(LeagueClassDetailActivity.this, courseImg.optString("two"), ivTwo);
        GlideUtils.loadImageView(LeagueClassDetailActivity.this, courseImg.optString("three"), ivThree);
        GlideUtils.loadImageView(LeagueClassDetailActivity.this, courseImg.optString("four"), ivFour);
        GlideUtils.loadImageView(LeagueClassDetailActivity.this, courseImg.optString("five"), ivFive);
        // Example: about "8" and classroom "20" show "8/20".
        tvSeat.setText(jsonObject.optString("about") + "/" + jsonObject.optString("classroom"));
        // Example: class date D, start "9:00", end "10:00" and room "A" show "D 9:00—10:00/A".
        tvDate.setText(jsonObject.optString("class_date") + " " + jsonObject.optString("start") + "—" + jsonObject.optString("end") + "/" + jsonObject.optString("classroomName"));
        //场馆
        if (!StringUtil.isNullOrEmpty(jsonObject.optString("venue"))) {
            // This text also enables the venue row click and is sent to seat selection as
            // VENUENAME.
            tvVenue.setText(jsonObject.optString("venue"));
        }
        //地址
        if (!StringUtil.isNullOrEmpty(jsonObject.optString("venueAddress"))) {
            tvLocal.setText(jsonObject.optString("venueAddress"));
        }
        //教练头像
        GlideUtils.loadImageViewLoding(LeagueClassDetailActivity.this, coachPic, ivCoachPic, 0, R.mipmap.iv_head);
        //教练姓名
        if (!StringUtil.isNullOrEmpty(jsonObject.optString("coach"))) {
            tvCoachName.setText(jsonObject.optString("coach"));
        }
        if (!StringUtil.isNullOrEmpty(jsonObject.optString("coachAge"))) {
            tvCoachAge.setText(jsonObject.optString("coachAge") + "岁");
        }
        //从业年限
        if (!StringUtil.isNullOrEmpty(jsonObject.optString("workTime"))) {
            // Example: workTime "5" shows "从业时间5年".
            tvWorkTime.setText("从业时间" + jsonObject.optString("workTime") + "年");
        }
        JSONObject scoreImg = jsonObject.optJSONObject("scoreImg");
        //教练口碑 (a coach not yet rated has none and keeps the layout's)
        if (scoreImg != null) {
            GlideUtils.loadImageView(LeagueClassDetailActivity.this, scoreImg.optString("one"), ivCoachOne);
            GlideUtils.loadImageView(LeagueClassDetailActivity.this, scoreImg.optString("two"), ivCoachTwo);
            GlideUtils.loadImageView(LeagueClassDetailActivity.this, scoreImg.optString("three"), ivCoachThree);
            GlideUtils.loadImageView(LeagueClassDetailActivity.this, scoreImg.optString("four"), ivCoachFour);
            GlideUtils.loadImageView(LeagueClassDetailActivity.this, scoreImg.optString("five"), ivCoachFive);
        }
        //课程名称
        if (!StringUtil.isNullOrEmpty(jsonObject.optString("name"))) {
            tvName.setText(jsonObject.optString("name"));
        }
        //课程介绍
        if (!StringUtil.isNullOrEmpty(jsonObject.optString("courseDesrc"))) {
            tvCourseDesrc.setText(jsonObject.optString("courseDesrc"));
        }
    }

    /**
     * Priority 1 puts this subscriber ahead of default-priority ones for the same event on the
     * main thread. Only a type 1 message carrying true closes the screen.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MainThread)
    public void finishActivity(EventMessage<Boolean> msg) {
        if (msg.getType() == 1) {
            if (msg.getData()) {
                appManager.finishActivity();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void updateActivity(String tag) {
        // Any String posted on the bus reaches this method, but only "UPDATE" acts, and it reloads
        // the class detail only, not the cards.
        if (TextUtils.equals("UPDATE", tag)) {
            getCourseDetailData();//请求课程详情
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
