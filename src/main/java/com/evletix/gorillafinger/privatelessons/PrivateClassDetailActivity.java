/*
 * Shows one private-lesson course in one of two modes, chosen by the launching intent's TAG extra.
 * A value of 1 loads a purchased order by its id and offers to book a session through a date
 * picker. Any other value loads a catalog course plus the member's cards and offers a purchase
 * popup. Callbacks fill the views inside runOnUiThread, and pull-to-refresh reruns the same
 * requests. The course response sets unit, money, newMember and priceIntervals, which the quantity
 * watcher later reads to price an order; the buy button's label decides what a tap does, and
 * EventBus messages can close or reload the screen.
 */
package com.evletix.gorillafinger.privatelessons;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.evletix.gorillafinger.leagueclass.VenueDetailActivity;
import com.evletix.gorillafinger.leagueclass.bean.CardBean;
import com.evletix.gorillafinger.mine.BreakAppointmentActivity;
import com.evletix.gorillafinger.mine.card.BuyCardListActivity;
import com.evletix.gorillafinger.msg.EventMessage;
import com.evletix.gorillafinger.privatelessons.adapter.CourseAdapter;
import com.evletix.gorillafinger.privatelessons.adapter.CourseTaoAdapter;
import com.evletix.gorillafinger.privatelessons.bean.PriceInterval;
import com.evletix.gorillafinger.privatelessons.bean.PrivateClassDetailBackBean;
import com.evletix.gorillafinger.utils.DateUtil;
import com.evletix.gorillafinger.utils.GlideUtils;
import com.evletix.gorillafinger.utils.StringUtil;
import com.evletix.gorillafinger.utils.ToastUtils;
import com.evletix.gorillafinger.view.MyListview;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.net.SocketTimeoutException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * 私教课程详情
 * </p>
 */
public class PrivateClassDetailActivity extends BaseActivity implements View.OnClickListener, PopupWindow.OnDismissListener {

    @BindView(R.id.iv_courseDetail)
    ImageView ivCourseDetail;
    @BindView(R.id.tv_courseName)
    TextView tvCourseName;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.ll_hint)
    LinearLayout llHint;
    @BindView(R.id.tv_courseDesrc)
    TextView tvCourseDesrc;
    @BindView(R.id.tv_venue)
    TextView tvVenue;
    @BindView(R.id.tv_local)
    TextView tvLocal;
    @BindView(R.id.tv_classCount)
    TextView tvClassCount;
    @BindView(R.id.tv_totalPrice)
    TextView tvTotalPrice;
    @BindView(R.id.btn_buy)
    Button btnBuy;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_course)
    MyListview lvCourse;
    @BindView(R.id.tv_name)
    TextView tvName;
    /**
     * myView follows the course list: it is GONE when the parsed list is empty and VISIBLE
     * otherwise, in both render methods.
     */
    @BindView(R.id.view)
    View myView;
    /**
     * The detail requests call finishRefresh on this layout from their callbacks so the
     * pull-to-refresh spinner stops.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * The purchase popup is built only in catalog mode by initPopupWindow. In purchased mode it
     * and the popup views below stay null, so only catalog paths may touch them.
     */
    private PopupWindow popupWindow;
    ImageView popupClassPic;
    TextView popupCourseName;
    EditText courseNumberEdit;
    TextView unitLabel;
    ImageView scoreOneImage;
    ImageView scoreTwoImage;
    ImageView scoreThreeImage;
    ImageView scoreFourImage;
    ImageView scoreFiveImage;
    TextView tagOne;
    TextView tagTwo;
    /**
     * The One pair shows the course's base package from the response. The Two pair shows the count
     * and total that the quantity watcher computes, and totalPriceTwo's text is the amount onClick
     * passes on as MONEY.
     */
    TextView classCountOne, classCountTwo, totalPriceOne, totalPriceTwo;
    Button buyButton;
    /**
     * Screen mode from the TAG extra: 1 for a purchased order, anything else (default -1 when the
     * extra is absent) for a catalog course.
     */
    private int tag;
    /**
     * Image URL from the PIC extra, used for the header, the popup picture and forwarded to the
     * course detail screen.
     */
    private String pic;
    /**
     * Catalog course id from the COURSEID extra; it keys the catalog request, the course detail
     * link and the TYPEID sent to payment.
     */
    private String courseId;
    /**
     * Id from the last detail response; while it is null or empty the venue, course and buy taps
     * return early.
     */
    private String backId;
    /**
     * unit and money hold the package's course_amount and money_amount; outside interval pricing
     * the watcher multiplies both by the typed quantity.
     */
    private int unit;
    private double money;
    private TimePickerView pvCustomTime;
    /**
     * Member cards filled by getAllCard; a non-empty list lets the buy button open the popup
     * instead of starting BuyCardListActivity.
     */
    private List<CardBean> cardBeanList = new ArrayList<>();
    /**
     * Order id from the id extra, used by the purchased-mode request and forwarded to
     * CoachListActivity as ORDERID.
     */
    private String orderId;
    /**
     * Taken from the response's newMember flag; it selects posPrice over unitPrice in interval
     * pricing and is passed to CourseAdapter.
     */
    private boolean newMember;
    /**
     * Quantity price tiers, rebuilt only for category "2" courses; each keeps its start and end
     * counts as strings that the watcher parses to ints.
     */
    private List<PriceInterval> priceIntervals=new ArrayList<>();

    @Override
    public int getContentViewId() {
        return R.layout.activity_privateclass_detail;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // initView must run first: it reads tag from the intent and builds the popup, and initData
        // branches on tag.
        initView();
        initData();
    }

    private void initData() {
        // Pull-to-refresh repeats the initial load for the current mode; load-more does nothing.
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (NetUtil.isNetworkConnected(PrivateClassDetailActivity.this)) {
                    // Purchased mode loads only the order, while catalog mode also loads the
                    // member's cards, which the buy button needs.
                    if (tag == 1) {
                        getMyCourseDetail();
                    } else {
                        getCourseDetail();
                        getAllCard();
                    }

                } else {
                    // Without a network the refresh is stopped at once so the header does not keep
                    // spinning.
                    refreshlayout.finishRefresh();
                    refreshlayout.setLoadmoreFinished(false);
                    ToastUtils.showMessage(PrivateClassDetailActivity.this, "请检查网络设置");
                }
            }
        });

        if (NetUtil.isNetworkConnected(this)) {
            // The loading dialog is shown once here; in catalog mode both requests dismiss it,
            // whichever answers first.
            customDialog.show();
            if (tag == 1) {
                getMyCourseDetail();
            } else {
                getCourseDetail();
                getAllCard();
            }
        } else {
            ToastUtils.showMessage(this, "请检查网络设置");
        }
    }

    private void getMyCourseDetail() {
        // The member id comes from stored preferences and is an empty string when none is saved;
        // it and orderId are concatenated into the query.
        String memberId = spUtils.getString("id", "");
        TransportTaskUtils.createRequestTaskAndExecute(
                true,
                "/v1/api-private/get-detail" + "?id=" + orderId + "&memberId=" + memberId + "&requestType=ios",
                null,
                new TransportCallBack() {
                    @Override
                    public void onSuccess(String resultJson) {
                        customDialog.dismiss();
                        try {
                            JSONObject object = new JSONObject(resultJson);
                            // data holds a JSON array as text, and only its first element is used;
                            // when data is empty only the refresh is stopped.
                            String data = object.optString("data");
                            if (StringUtil.isNullOrEmpty(data)) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        refreshLayout.finishRefresh();
                                    }
                                });
                                return;
                            }
                            JSONArray arr = new JSONArray(data);
                            JSONObject jsonObject = arr.optJSONObject(0);
                            // The views are touched only on the UI thread, because the callback's
                            // thread is not assumed to be the main one. An empty array shows nothing.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    refreshLayout.finishRefresh();
                                    if (jsonObject != null) showMyCourseDetailData(jsonObject);
                                }
                            });

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // On a server failure or an exception, the dialog is dismissed if still
                    // showing and the refresh is stopped. A failure toasts the server message; an
                    // exception toasts a timeout text for SocketTimeoutException and a generic
                    // network text otherwise.
                    @Override
                    public void onFailed(int code, String msg) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (customDialog.isShowing()) {
                                    customDialog.dismiss();
                                }
                                refreshLayout.finishRefresh();
                                ToastUtils.showMessage(PrivateClassDetailActivity.this, msg);
                            }
                        });
                    }

                    @Override
                    public void onError(Exception e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (customDialog.isShowing()) {
                                    customDialog.dismiss();
                                }
                                refreshLayout.finishRefresh();
                                if (e instanceof SocketTimeoutException) {//判断超时异常
                                    ToastUtils.showMessage(PrivateClassDetailActivity.this, "连接超时请稍后再试");
                                } else {
                                    ToastUtils.showMessage(PrivateClassDetailActivity.this, "网络错误");
                                }
                            }
                        });
                    }
                }
        );
    }

    /**
     * Renders a purchased order. The button label comes from aboutNum: 0 gives the used-up text,
     * otherwise it names the next session, e.g. aboutNum 3 gives a label to book session 3 now.
     * viewClick later matches these labels to choose an action. No popup view is touched here, so
     * this works when the popup was never built.
     */
    private void showMyCourseDetailData(JSONObject jsonObject) {
        GlideUtils.loadImageViewLoding(this, pic, ivCourseDetail, 0, R.mipmap.iv_error_big);
        if (jsonObject.optInt("aboutNum")==0){
            btnBuy.setText("购买的课程已使用完");
        }else{
            btnBuy.setText("立即预约第" + jsonObject.opt("aboutNum") + "节");
        }
        tvCourseName.setText(jsonObject.optString("product_name"));
        tvName.setText(jsonObject.optString("product_name"));
        tvCourseDesrc.setText(jsonObject.optString("desc"));
        tvVenue.setText(jsonObject.optString("venueName"));
        tvLocal.setText(jsonObject.optString("venueAddress"));
        tvClassCount.setText(jsonObject.optString("course_amount") + "节/￥");
        tvTotalPrice.setText(jsonObject.optString("money_amount"));
        newMember=jsonObject.optBoolean("newMember");
        // backId from the order response gates the row taps and is passed to the course detail
        // screen as ID.
        backId = jsonObject.optString("id");

        // Category "1" is a package listed with CourseTaoAdapter; any other category is treated as
        // interval pricing and listed with CourseAdapter. Unlike the catalog path, nothing here
        // fills unit, money or priceIntervals.
        if (jsonObject.optString("category").equals("1")) {
            JSONArray arr=jsonObject.optJSONArray("memberCourseOrderDetails");
            List<PrivateClassDetailBackBean.DataBean.MemberCourseOrderDetailsBean> data=new ArrayList<>();
            // Each array element becomes one row bean; missing string keys become empty strings
            // through optString.
            for (int i = 0; i < arr.length(); i++) {
                JSONObject ja=arr.optJSONObject(i);
                PrivateClassDetailBackBean.DataBean.MemberCourseOrderDetailsBean bean=new PrivateClassDetailBackBean.DataBean.MemberCourseOrderDetailsBean();
                bean.setName(ja.optString("name"));
                bean.setCourse_length(ja.optString("course_length"));
                bean.setOriginal_price(ja.optString("original_price"));
                bean.setCourse_num(ja.optString("course_num"));
                data.add(bean);
            }
            CourseTaoAdapter courseTaoAdapter=new CourseTaoAdapter(this,data);
            lvCourse.setAdapter(courseTaoAdapter);
            if (data.size()==0) {
                myView.setVisibility(View.GONE);
            } else {
                myView.setVisibility(View.VISIBLE);
            }
        } else {
            JSONArray arr= jsonObject.optJSONArray("intervalArr");
            List<PrivateClassDetailBackBean.DataBean.IntervalArrBean> data=new ArrayList<>();
            for (int i = 0; i < arr.length(); i++) {
                JSONObject ja=arr.optJSONObject(i);
                PrivateClassDetailBackBean.DataBean.IntervalArrBean bean=new PrivateClassDetailBackBean.DataBean.IntervalArrBean();
                bean.setIntervalStart(ja.optString("intervalStart"));
                bean.setIntervalEnd(ja.optString("intervalEnd"));
                bean.setPosPrice(ja.optString("posPrice"));
                bean.setUnitPrice(ja.optString("unitPrice"));
                data.add(bean);
            }
            CourseAdapter courseAdapter=new CourseAdapter(this,data);
            courseAdapter.setTag(newMember);
            lvCourse.setAdapter(courseAdapter);
            if (data.size()==0) {
                myView.setVisibility(View.GONE);
            } else {
                myView.setVisibility(View.VISIBLE);
            }
        }


    }


    /**
     * Loads all of the member's cards into cardBeanList. On success only the list changes and no
     * view is filled; viewClick reads its size when the buy-now label is tapped.
     */
    private void getAllCard() {
        TransportTaskUtils.createRequestTaskAndExecute(
                true,
                "/v1/api-member/get-member-card-all" + "?memberId=" + spUtils.getString("id", ""),
                null,
                new TransportCallBack() {
                    @Override
                    public void onSuccess(String resultJson) {
                        customDialog.dismiss();
                        try {
                            JSONObject object = new JSONObject(resultJson);
                            String data = object.optString("data");
                            // Empty data leaves the list unchanged; getJSONArray below throws
                            // JSONException, which is caught and printed, when data is not an
                            // array.
                            if (StringUtil.isNullOrEmpty(data)) return;
                            JSONArray arr = object.getJSONArray("data");
                            if (arr.length() > 0) {
                                for (int i = 0; i < arr.length(); i++) {
                                    CardBean cardBean = new CardBean();
                                    JSONObject jsonObject1 = arr.getJSONObject(i);
                                    cardBean.setMemberCardId(jsonObject1.optString("memberCardId"));
                                    cardBean.setCardNumber(jsonObject1.optString("cardNumber"));
                                    cardBean.setCardName(jsonObject1.optString("cardName"));
                                    // cardStatus is read as an int with optInt and is 0 when the
                                    // key is missing.
                                    cardBean.setCardStatus(jsonObject1.optInt("cardStatus"));
                                    cardBeanList.add(cardBean);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                customDialog.dismiss();
                                ToastUtils.showMessage(PrivateClassDetailActivity.this, msg);
                            }
                        });
                    }

                    @Override
                    public void onError(Exception e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                customDialog.dismiss();
                                if (e instanceof SocketTimeoutException) {//判断超时异常
                                    ToastUtils.showMessage(PrivateClassDetailActivity.this, "连接超时请稍后再试");
                                } else {
                                    ToastUtils.showMessage(PrivateClassDetailActivity.this, "网络错误");
                                }
                            }
                        });
                    }
                }
        );
    }

    /**
     * Reads the launching intent. The popup is built only for catalog mode, and the EventBus
     * registration here is paired with the unregister in onDestroy.
     */
    private void initView() {
        tvTitle.setText("私课详情");
        tag = getIntent().getIntExtra("TAG", -1);
        pic = getIntent().getStringExtra("PIC");
        courseId = getIntent().getStringExtra("COURSEID");
        orderId = getIntent().getStringExtra("id");
        if (tag != 1) {
            initPopupWindow();
        }
        EventBus.getDefault().register(this);
    }

    private void initPopupWindow() {
        // The layout is inflated with no parent, so its root layout params are ignored and the
        // PopupWindow size below applies: full width, content height.
        View view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_buyclass, null);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A focusable popup lets the quantity EditText take keyboard input. The transparent
        // background together with setOutsideTouchable lets a tap outside close it, and each close
        // calls onDismiss to undim the window.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(this);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The back key, while the popup view has focus, closes the popup and consumes the event;
        // other keys pass through.
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean keyUp = false;
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    popupWindow.dismiss();
                    keyUp = true;
                }
                return keyUp;
            }
        });

        popupClassPic = (ImageView) view.findViewById(R.id.iv_privateClassPic);
        popupCourseName = (TextView) view.findViewById(R.id.tv_privateCourseName);
        courseNumberEdit = (EditText) view.findViewById(R.id.et_courseNumber);
        // The watcher writes classCountTwo and totalPriceTwo on every edit, so no text may be set
        // in this field before those views are found below.
        courseNumberEdit.addTextChangedListener(new MyTextWatcher());
        unitLabel = (TextView) view.findViewById(R.id.tv_unit);
        scoreOneImage = (ImageView) view.findViewById(R.id.iv_one);
        scoreTwoImage = (ImageView) view.findViewById(R.id.iv_two);
        scoreThreeImage = (ImageView) view.findViewById(R.id.iv_three);
        scoreFourImage = (ImageView) view.findViewById(R.id.iv_four);
        scoreFiveImage = (ImageView) view.findViewById(R.id.iv_five);
        tagOne = (TextView) view.findViewById(R.id.tag1);
        tagTwo = (TextView) view.findViewById(R.id.tag2);
        classCountOne = (TextView) view.findViewById(R.id.tv_classCount1);
        totalPriceOne = (TextView) view.findViewById(R.id.tv_totalPrice1);
        classCountTwo = (TextView) view.findViewById(R.id.tv_classCount2);
        totalPriceTwo = (TextView) view.findViewById(R.id.tv_totalPrice2);
        buyButton = (Button) view.findViewById(R.id.btn_buyPrivateClass);
        // The popup's buy button is handled by the activity's own onClick.
        buyButton.setOnClickListener(this);
        popupWindow.setAnimationStyle(R.style.anim_bottomCardPop);
    }

    /**
     * Loads the catalog course by courseId; empty data leaves the views as they are.
     */
    private void getCourseDetail() {
        String memberId = spUtils.getString("id", "");
        TransportTaskUtils.createRequestTaskAndExecute(
                true,
                "/v1/api-private/get-private-class-info" + "?id=" + courseId + "&memberId=" + memberId + "&requestType=ios",
                null,
                new TransportCallBack() {
                    @Override
                    public void onSuccess(String resultJson) {
                        customDialog.dismiss();
                        try {
                            JSONObject object = new JSONObject(resultJson);
                            String data = object.optString("data");
                            if (StringUtil.isNullOrEmpty(data)) return;
                            JSONArray arr = new JSONArray(data);
                            JSONObject jsonObject = arr.optJSONObject(0);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // showCourseDetailData declares JSONException for its tag
                                    // array reads, so it is caught here inside the UI-thread
                                    // runnable.
                                    try {
                                        refreshLayout.finishRefresh();
                                        showCourseDetailData(jsonObject);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (customDialog.isShowing()) {
                                    customDialog.dismiss();
                                }
                                refreshLayout.finishRefresh();
                                ToastUtils.showMessage(PrivateClassDetailActivity.this, msg);
                            }
                        });
                    }

                    @Override
                    public void onError(Exception e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (customDialog.isShowing()) {
                                    customDialog.dismiss();
                                }
                                refreshLayout.finishRefresh();
                                if (e instanceof SocketTimeoutException) {//判断超时异常
                                    ToastUtils.showMessage(PrivateClassDetailActivity.this, "连接超时请稍后再试");
                                } else {
                                    ToastUtils.showMessage(PrivateClassDetailActivity.this, "网络错误");
                                }
                            }
                        });
                    }
                }
        );
    }

    /**
     * Renders a catalog course. It also fills the purchase popup, which initView creates only when
     * tag is not 1. It sets unit, money, newMember and priceIntervals, which the text watcher prices
     * with.
     */
    private void showCourseDetailData(JSONObject jsonObject) throws JSONException {
        GlideUtils.loadImageViewLoding(this, pic, ivCourseDetail, 0, R.mipmap.iv_error_big);
        // viewClick matches this exact label to open the purchase popup.
        btnBuy.setText("立即购买");
        tvCourseName.setText(jsonObject.optString("product_name"));
        tvName.setText(jsonObject.optString("product_name"));
        tvCourseDesrc.setText(jsonObject.optString("desc"));
        tvVenue.setText(jsonObject.optString("venueName"));
        tvLocal.setText(jsonObject.optString("venueAddress"));
        tvClassCount.setText(jsonObject.optString("course_amount") + "节/￥");
        tvTotalPrice.setText(jsonObject.optString("money_amount"));
        backId = jsonObject.optString("id");
        newMember=jsonObject.optBoolean("newMember");
        // Category "1" prices whole packages, shown with the unit 套 (a set); "2" prices per
        // session (节) with quantity tiers. Other categories leave the list, the tiers and the unit
        // label unchanged.
        if (jsonObject.optString("category").equals("1")) {
            unitLabel.setText("套");
            JSONArray arr=jsonObject.optJSONArray("memberCourseOrderDetails");
            List<PrivateClassDetailBackBean.DataBean.MemberCourseOrderDetailsBean> data=new ArrayList<>();
            for (int i = 0; i < arr.length(); i++) {
                JSONObject ja=arr.optJSONObject(i);
                PrivateClassDetailBackBean.DataBean.MemberCourseOrderDetailsBean bean=new PrivateClassDetailBackBean.DataBean.MemberCourseOrderDetailsBean();
                bean.setName(ja.optString("name"));
                bean.setCourse_length(ja.optString("course_length"));
                bean.setOriginal_price(ja.optString("original_price"));
                bean.setCourse_num(ja.optString("course_num"));
                data.add(bean);
            }
            CourseTaoAdapter courseTaoAdapter=new CourseTaoAdapter(this,data);
            lvCourse.setAdapter(courseTaoAdapter);
            if (data.size()==0) {
                myView.setVisibility(View.GONE);
            } else {
                myView.setVisibility(View.VISIBLE);
            }
        } else if (jsonObject.optString("category").equals("2")) {
            JSONArray arr= jsonObject.optJSONArray("intervalArr");
            List<PrivateClassDetailBackBean.DataBean.IntervalArrBean> data=new ArrayList<>();
            for (int i = 0; i < arr.length(); i++) {
                JSONObject ja=arr.optJSONObject(i);
                PrivateClassDetailBackBean.DataBean.IntervalArrBean bean=new PrivateClassDetailBackBean.DataBean.IntervalArrBean();
                bean.setIntervalStart(ja.optString("intervalStart"));
                bean.setIntervalEnd(ja.optString("intervalEnd"));
                bean.setPosPrice(ja.optString("posPrice"));
                bean.setUnitPrice(ja.optString("unitPrice"));
                data.add(bean);
            }
            CourseAdapter courseAdapter=new CourseAdapter(this,data);
            courseAdapter.setTag(newMember);
            lvCourse.setAdapter(courseAdapter);
            if (data.size()==0) {
                myView.setVisibility(View.GONE);
            } else {
                myView.setVisibility(View.VISIBLE);
            }
            unitLabel.setText("节");

            // The list is cleared before refilling so a refresh does not stack tiers from an
            // earlier response.
            priceIntervals.clear();
            JSONArray array=jsonObject.optJSONArray("intervalArr");
            // The tiers are parsed from the same intervalArr as the list above but kept as
            // PriceInterval objects for the watcher.
            if(array.length()>0) {
               for (int i = 0; i < array.length(); i++) {
                    JSONObject object=array.optJSONObject(i);
                    PriceInterval priceInterval=new PriceInterval();
                    priceInterval.setIntervalStart(object.optString("intervalStart"));
                    priceInterval.setIntervalEnd(object.optString("intervalEnd"));
                    priceInterval.setUnitPrice(object.optString("unitPrice"));
                    priceInterval.setPosPrice(object.optString("posPrice"));
                   priceIntervals.add(priceInterval);
                }
            }
        }


        popupCourseName.setText(jsonObject.optString("product_name"));
        GlideUtils.loadImageViewLoding(this, pic, popupClassPic, 0, R.mipmap.iv_error_normal);
        // A course not yet scored has no score images and keeps the layout's.
        if (jsonObject.optJSONObject("scoreImg") != null) {
            GlideUtils.loadImageView(this, jsonObject.optJSONObject("scoreImg").optString("one"), scoreOneImage);
            GlideUtils.loadImageView(this, jsonObject.optJSONObject("scoreImg").optString("two"), scoreTwoImage);
            GlideUtils.loadImageView(this, jsonObject.optJSONObject("scoreImg").optString("three"), scoreThreeImage);
            GlideUtils.loadImageView(this, jsonObject.optJSONObject("scoreImg").optString("four"), scoreFourImage);
            GlideUtils.loadImageView(this, jsonObject.optJSONObject("scoreImg").optString("five"), scoreFiveImage);
        }
        // The base package: course_amount sessions for money_amount, e.g. 10 sessions at 1999
        // shows "10节/￥" and "1999".
        classCountOne.setText(jsonObject.optInt("course_amount") + "节/￥");
        totalPriceOne.setText(jsonObject.optString("money_amount"));
        unit = jsonObject.optInt("course_amount");
        // money_amount arrives as text and is parsed to a double, e.g. "1999" becomes 1999.0; unit
        // is 0 when course_amount is missing.
        money = Double.parseDouble(jsonObject.optString("money_amount"));
        // Shows up to two tag strings: one tag fills only the first view, two or more fill both
        // and ignore the rest, and none hides both.
        JSONArray array = jsonObject.optJSONArray("tag");
        if (array.length() > 0) {
            if (array.length() < 2) {
                tagOne.setVisibility(View.VISIBLE);
                tagOne.setText(array.get(0).toString());
                tagTwo.setVisibility(View.GONE);
            } else {
                tagOne.setVisibility(View.VISIBLE);
                tagTwo.setVisibility(View.VISIBLE);
                tagOne.setText(array.get(0).toString());
                tagTwo.setText(array.get(1).toString());
            }
        } else {
            tagOne.setVisibility(View.GONE);
            tagTwo.setVisibility(View.GONE);
        }
    }

    /**
     * ButterKnife routes taps on these five views here. The venue, course and buy cases return
     * early until a detail response has set backId.
     */
    @OnClick({R.id.ll_hint, R.id.rl_venueAddress, R.id.rl_course, R.id.btn_buy, R.id.ib_back})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_hint:
                startActivity(new Intent(PrivateClassDetailActivity.this, BreakAppointmentActivity.class));
                break;
            case R.id.rl_venueAddress:
                if (StringUtil.isNullOrEmpty(backId)) return;
                if (StringUtil.isNullOrEmpty(tvVenue.getText().toString())) return;
                // VenueDetailActivity is started with no extras.
                startActivity(new Intent(PrivateClassDetailActivity.this, VenueDetailActivity.class));
                break;
            case R.id.rl_course:
                if (StringUtil.isNullOrEmpty(backId)) return;
                if (StringUtil.isNullOrEmpty(tvCourseName.getText().toString())) return;
                Intent intent = new Intent(PrivateClassDetailActivity.this, PrivateClassCourseDetailActivity.class);
                // Catalog mode (tag other than 1) opens the course detail by the course id.
                // Purchased mode opens it by the id returned in the detail response.
                if (tag != 1) {
                    intent.putExtra("COURSEID", courseId);
                } else {
                    intent.putExtra("ID", backId);
                }
                intent.putExtra("PIC", pic);
                startActivity(intent);
                break;
            case R.id.btn_buy:
                if (StringUtil.isNullOrEmpty(backId)) return;
                // A pay-fine label sends the user to PayForActivity with TAG 2 instead of buying
                // or booking.
                if (TextUtils.equals(btnBuy.getText().toString(),"缴纳罚金")){
                    Intent intent1=new Intent(PrivateClassDetailActivity.this,PayForActivity.class);
                    intent1.putExtra("TAG",2);
                    startActivity(intent1);
                    return ;
                }
                // The label set by the last response picks the action. Buy-now opens the quantity
                // popup when the member holds a card and starts BuyCardListActivity otherwise; the
                // used-up label does nothing; any other label, such as the next-session text,
                // opens the date picker.
                if (btnBuy.getText().equals("立即购买")) {
                    if (cardBeanList.size() > 0) {
                        // Clearing the quantity fires the watcher's empty case, which resets the
                        // popup to the base package count and price before it shows.
                        courseNumberEdit.setText("");
                        // The window is dimmed to half opacity while the popup is up; onDismiss
                        // restores full opacity.
                        setBackgroundAlpha(0.5f);
                        popupWindow.showAtLocation(tvVenue, Gravity.BOTTOM, 0, 0);
                    } else {
                        startActivity(new Intent(PrivateClassDetailActivity.this, BuyCardListActivity.class));
                    }
                } else if (btnBuy.getText().equals("购买的课程已使用完")){
                    return;
                }else {
                    showCustomTime();
                }
                break;
            case R.id.ib_back:
                appManager.finishActivity();
                break;
        }
    }

    /**
     * Builds a fresh picker on each call, starting at today's date. Choosing the present or a
     * later time opens CoachListActivity with the date string and orderId; an earlier time is
     * rejected with a toast and the picker stays open.
     */
    private void showCustomTime() {
        pvCustomTime = new TimePickerView.Builder(
                this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Both times go through DateUtil.getDateToLong, so the comparison keeps only the
                // resolution that conversion keeps.
                if (DateUtil.getDateToLong(date) >= DateUtil.getDateToLong(new Date())) {
                    pvCustomTime.dismiss();
                    Intent intent = new Intent(PrivateClassDetailActivity.this, CoachListActivity.class);
                    intent.putExtra("CLASSDATE", DateUtil.getDateString(date));
                    intent.putExtra("ORDERID", orderId);
                    startActivity(intent);
                } else {
                    ToastUtils.showMessage(PrivateClassDetailActivity.this, "不能回到过去约课");
                }
            }
        }).setLayoutRes(R.layout.pickerview_mytime, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);

                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // returnData makes the picker deliver the chosen date to onTimeSelect
                        // above; the cancel icon only dismisses.
                        pvCustomTime.returnData();
                    }
                });


                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pvCustomTime.dismiss();
                    }
                });
            }
        }).setType(new boolean[]{false, true, true, true, true, false})
                .build();
        Calendar selectedDate = Calendar.getInstance();
        int curYear = DateUtil.getCurYear();
        int curMonth = DateUtil.getCurMonth();
        int curDay = DateUtil.getCurDay();
        // Only year, month and day are replaced, so hour and minute stay at the current time from
        // Calendar.getInstance().
        selectedDate.set(curYear, curMonth, curDay);
        pvCustomTime.setDate(selectedDate);
        pvCustomTime.show();
    }

    @Override
    public void onClick(View view) {
        // Handles only the popup's buy button. The quantity must be non-empty and above zero; it
        // goes to PayForActivity with TAG 1, with courseId as TYPEID and the total shown in
        // totalPriceTwo as MONEY.
        if (StringUtil.isNullOrEmpty(courseNumberEdit.getText().toString()) ||
                Integer.parseInt(courseNumberEdit.getText().toString()) <= 0) {
            ToastUtils.showMessage(this, "数量必须大于0");
            return;
        }
        hideSoftInput(courseNumberEdit);
        // Without a courseId the tap stops here, after the keyboard is hidden, and the popup stays
        // open.
        if (StringUtil.isNullOrEmpty(courseId)) return;
        popupWindow.dismiss();
        Intent intent = new Intent(PrivateClassDetailActivity.this, PayForActivity.class);
        intent.putExtra("TYPEID", courseId);
        intent.putExtra("NUM", courseNumberEdit.getText().toString());
        intent.putExtra("MONEY", totalPriceTwo.getText().toString());
        intent.putExtra("TAG", 1);
        startActivity(intent);
    }

    /**
     * Changes the alpha of the whole activity window; 0.5 dims it behind the popup and 1 restores
     * it.
     */
    private void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public void onDismiss() {
        setBackgroundAlpha(1f);
    }

    /**
     * A Boolean EventMessage of type 1 with data true closes this screen; other types, and false,
     * are ignored. Priority 1 delivers the event here ahead of default-priority subscribers.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MainThread)
    public void finishActivity(EventMessage<Boolean> msg) {
        if (msg.getType() == 1) {
            if (msg.getData()) {
                appManager.finishActivity();
            }
        }
    }

    /**
     * A plain "UPDATE" string event reloads the purchased-order detail through getMyCourseDetail.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void updateActivity(String msg) {
        if (TextUtils.equals("UPDATE",msg)){
            getMyCourseDetail();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering here pairs with the register in initView, so events stop reaching a
        // destroyed activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Prices the quantity typed in the popup and writes the result to classCountTwo and
     * totalPriceTwo; only onTextChanged does work. It reads unitLabel to tell per-session courses
     * (节) from packages.
     */
    class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Empty input shows the base package: unit sessions, with money in Double.toString
            // form, e.g. 1999.0.
            if (StringUtil.isNullOrEmpty(s.toString())) {
                classCountTwo.setText(unit + "节/￥");
                totalPriceTwo.setText(money + "");
            } else if (s.toString().equals("0")) {
                classCountTwo.setText("0" + "节/￥");
                totalPriceTwo.setText("0");
            } else {
                // Totals are formatted with two decimals, e.g. 90 × 7 becomes "630.00".
                DecimalFormat df=new DecimalFormat("#.00");
                if (unitLabel.getText().toString().equals("节")){
                    classCountTwo.setText(s.toString() + "节/￥");
                    if(priceIntervals.size()>0){
                        // The last tier's end is taken as the top of the tiered range, so tiers
                        // are expected in ascending order.
                        PriceInterval priceInterval=priceIntervals.get(priceIntervals.size()-1);//取出区间数组最后一个数据
                        String maxIntervalEnd=priceInterval.getIntervalEnd();
                        if (Integer.parseInt(s.toString())<=Integer.parseInt(maxIntervalEnd)) {
                            // Tiers are scanned in order, and the first one containing the
                            // quantity wins and returns. A missed tier first writes the package
                            // price, quantity × unit sessions for money × quantity. For tiers 1–5
                            // and 6–10 at 90, a non-member entering 7 misses tier one, then
                            // matches tier two and gets 630.00.
                            for (int i = 0; i < priceIntervals.size(); i++) {
                                PriceInterval priceInterval1=priceIntervals.get(i);
                                int intervalStart=Integer.parseInt(priceInterval1.getIntervalStart());
                                int intervalEnd=Integer.parseInt(priceInterval1.getIntervalEnd());
                                if (intervalStart<=Integer.parseInt(s.toString())&&Integer.parseInt(s.toString())<=intervalEnd){
                                    classCountTwo.setText(s.toString() + "节/￥");
                                    // New members pay posPrice per session and others unitPrice;
                                    // that price times the quantity gives the total.
                                    if (newMember){
                                        String posPrice=df.format(Double.parseDouble(priceInterval1.getPosPrice())*Integer.parseInt(s.toString()));
                                        totalPriceTwo.setText(posPrice);
                                    }else {
                                        String unitPriceTotal=df.format(Double.parseDouble(priceInterval1.getUnitPrice())*Integer.parseInt(s.toString()));
                                        totalPriceTwo.setText(unitPriceTotal);
                                    }
                                    ToastUtils.showMessage(PrivateClassDetailActivity.this,"已享受区间价");
                                    return;
                                }else {
                                    classCountTwo.setText(Integer.parseInt(s.toString()) * unit + "节/￥");
                                    String sumPrice=df.format(money * Integer.parseInt(s.toString()));
                                    totalPriceTwo.setText(sumPrice);
                                }
                            }
                        } else {
                            // Above the last tier's end, the last tier's price applies to every
                            // session, e.g. 12 sessions at unitPrice 90 gives 1080.00; the count
                            // text stays as written before the tier check.
                            if (newMember){
                                String posPrice=df.format(Double.parseDouble(priceInterval.getPosPrice())*Integer.parseInt(s.toString()));
                                totalPriceTwo.setText(posPrice);
                            }else {
                                String unitPriceTotal=df.format(Double.parseDouble(priceInterval.getUnitPrice())*Integer.parseInt(s.toString()));
                                totalPriceTwo.setText(unitPriceTotal);
                            }
                            ToastUtils.showMessage(PrivateClassDetailActivity.this,"已享受区间价");
                        }
                    }else {
                        // Without tiers, a per-session course falls back to package pricing:
                        // quantity × unit sessions for money × quantity.
                        classCountTwo.setText(Integer.parseInt(s.toString()) * unit + "节/￥");
                        String sumPrice=df.format(money * Integer.parseInt(s.toString()));
                        totalPriceTwo.setText(sumPrice);
                    }

                }else {
                    // Package courses (套) multiply the base package, e.g. quantity 2 with 10
                    // sessions at 1999 shows "20节/￥" and 3998.00.
                    classCountTwo.setText(Integer.parseInt(s.toString()) * unit + "节/￥");
                    String sumPrice=df.format(money * Integer.parseInt(s.toString()));
                    totalPriceTwo.setText(sumPrice);
                }

            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
