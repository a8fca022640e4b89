/*
 * Shows the details of a private-class course: its picture, name, five score images, class count
 * and price, and a list of either package classes or price intervals. initData picks the request
 * from the intent extras. With no ID extra it loads the public course named by COURSEID; otherwise
 * it loads the member's purchased package named by ID. Each request's success callback parses the
 * "data" array on the UI thread through the matching show method, which reads only the first array
 * element. Failures and errors close the progress dialog and show a toast.
 */
package com.evletix.gorillafinger.privatelessons;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evletix.gorillafinger.R;
import com.evletix.gorillafinger.base.BaseActivity;
import com.evletix.gorillafinger.http.NetUtil;
import com.evletix.gorillafinger.http.TransportCallBack;
import com.evletix.gorillafinger.http.TransportTaskUtils;
import com.evletix.gorillafinger.privatelessons.adapter.CourseAdapter;
import com.evletix.gorillafinger.privatelessons.adapter.CourseDetailTaoAdapter;
import com.evletix.gorillafinger.privatelessons.bean.CourseDetailBean;
import com.evletix.gorillafinger.privatelessons.bean.PrivateClassDetailBackBean;
import com.evletix.gorillafinger.utils.GlideUtils;
import com.evletix.gorillafinger.utils.StringUtil;
import com.evletix.gorillafinger.utils.ToastUtils;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PrivateClassCourseDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_privateClassPic)
    ImageView ivPrivateClassPic;
    @BindView(R.id.tv_privateCourseName)
    TextView tvPrivateCourseName;
    /**
     * The five score images are filled in order from scoreImg keys one through five.
     */
    @BindView(R.id.iv_one)
    ImageView ivOne;
    @BindView(R.id.iv_two)
    ImageView ivTwo;
    @BindView(R.id.iv_three)
    ImageView ivThree;
    @BindView(R.id.iv_four)
    ImageView ivFour;
    @BindView(R.id.iv_five)
    ImageView ivFive;
    @BindView(R.id.tv_totalPrice)
    TextView tvTotalPrice;
    @BindView(R.id.lv_courseDetail)
    ListView lvCourseDetail;
    /**
     * Holds the class count text; the price goes in tvTotalPrice.
     */
    @BindView(R.id.tv_classCount)
    TextView tvClassCount;

    @Override
    public int getContentViewId() {
        return R.layout.activity_privateclass_coursedetail;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        tvTitle.setText("课程");
        initData();
    }

    private void initData() {
        if (NetUtil.isNetworkConnected(this)) {
            // A non-empty ID extra means the screen was opened for a purchased package; otherwise
            // COURSEID names a public course.
            if (StringUtil.isNullOrEmpty(getIntent().getStringExtra("ID"))) {
                getCourseDetailList();
            } else {
                getMyCourseDetailList();
            }
        } else {
            ToastUtils.showMessage(PrivateClassCourseDetailActivity.this, "请检查网络设置");
        }

    }

    /**
     * 获得课程详情列表，我的已购课程区别公共课程Id
     */
    private void getMyCourseDetailList() {
        customDialog.show();
        // The ID extra and the member id from preferences go in the query string; ID is non-empty
        // here because initData checked it.
        TransportTaskUtils.createRequestTaskAndExecute(true, "/v1/api-private/get-class-package-detail?id=" + getIntent().getStringExtra("ID")
                + "&memberId=" + spUtils.getString("id", "") + "&requestType=ios", null, new TransportCallBack() {
            @Override
            public void onSuccess(String resultStr) {
                customDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(resultStr);
                    // Declared final so the Runnable can capture it. When data is empty or absent
                    // nothing is shown, but the dialog still closes.
                    final String result = jsonObject.optString("data");
                    if (!StringUtil.isNullOrEmpty(result)) {
                        // The views are filled on the UI thread; a JSONException from the show
                        // method is only printed.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    showMyCourseDetailLisData(result);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int resultCode, String resultStr) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        customDialog.dismiss();
                        ToastUtils.showMessage(PrivateClassCourseDetailActivity.this, resultStr);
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
                            ToastUtils.showMessage(PrivateClassCourseDetailActivity.this, "连接超时请稍后再试");
                        } else {
                            ToastUtils.showMessage(PrivateClassCourseDetailActivity.this, "网络错误");
                        }
                    }
                });

            }
        });
    }

    /**
     * 显示购买的课程数据
     */
    private void showMyCourseDetailLisData(String result) throws JSONException {
        // Only the first element of the data array is shown, and its packageClass entries become
        // the rows.
        JSONArray arr = new JSONArray(result);
        JSONObject data = arr.optJSONObject(0);
        // The header picture comes from the PIC extra, not from the response, with iv_error_normal
        // passed as the loader's last argument.
        GlideUtils.loadImageViewLoding(PrivateClassCourseDetailActivity.this, getIntent().getStringExtra("PIC"), ivPrivateClassPic, 0, R.mipmap.iv_error_normal);
        tvPrivateCourseName.setText(data.optString("product_name"));
        // Each score image URL is read from the scoreImg object under its own key.
        GlideUtils.loadImageView(PrivateClassCourseDetailActivity.this, data.optJSONObject("scoreImg").optString("one"), ivOne);
        GlideUtils.loadImageView(PrivateClassCourseDetailActivity.this, data.optJSONObject("scoreImg").optString("two"), ivTwo);
        GlideUtils.loadImageView(PrivateClassCourseDetailActivity.this, data.optJSONObject("scoreImg").optString("three"), ivThree);
        GlideUtils.loadImageView(PrivateClassCourseDetailActivity.this, data.optJSONObject("scoreImg").optString("four"), ivFour);
        GlideUtils.loadImageView(PrivateClassCourseDetailActivity.this, data.optJSONObject("scoreImg").optString("five"), ivFive);
        // Here the currency sign ends the count text and the price stays bare. For example,
        // course_amount 10 and money_amount 800 give "10节/￥" and "800"; showCourseDetailLisData
        // instead puts the sign in front of the price.
        tvClassCount.setText(data.optString("course_amount") + "节/￥");
        tvTotalPrice.setText(data.optString("money_amount"));
        JSONArray arr1 = data.optJSONArray("packageClass");
        List<CourseDetailBean> courseDetailList = new ArrayList<>();
        // Each packageClass entry becomes one CourseDetailBean with times, name, status, class
        // length and sale price strings.
        for (int i = 0; i < arr1.length(); i++) {
            JSONObject obj = arr1.optJSONObject(i);
            CourseDetailBean courseDetailbean = new CourseDetailBean();
            courseDetailbean.setTimes(obj.optString("times"));
            courseDetailbean.setName(obj.optString("name"));
            courseDetailbean.setStatus(obj.optString("status"));
            courseDetailbean.setClass_length(obj.optString("class_length"));
            courseDetailbean.setSale_price(obj.optString("sale_price"));
            courseDetailList.add(courseDetailbean);
        }
        // A new adapter is created on each call and replaces any list shown before.
        CourseDetailTaoAdapter adapter = new CourseDetailTaoAdapter(PrivateClassCourseDetailActivity.this, courseDetailList);
        lvCourseDetail.setAdapter(adapter);
    }

    /**
     * 获得课程详情列表
     */
    private void getCourseDetailList() {
        customDialog.show();
        // Same flow as getMyCourseDetailList, but keyed by the COURSEID extra and a different
        // endpoint.
        TransportTaskUtils.createRequestTaskAndExecute(true, "/v1/api-private/get-private-detail?id=" + getIntent().getStringExtra("COURSEID")
                + "&memberId=" + spUtils.getString("id", "") + "&requestType=ios", null, new TransportCallBack() {
            @Override
            public void onSuccess(String resultStr) {
                customDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(resultStr);
                    final String result = jsonObject.optString("data");
                    if (!StringUtil.isNullOrEmpty(result)) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    showCourseDetailLisData(result);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int resultCode, String resultStr) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        customDialog.dismiss();
                        ToastUtils.showMessage(PrivateClassCourseDetailActivity.this, resultStr);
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
                            ToastUtils.showMessage(PrivateClassCourseDetailActivity.this, "连接超时请稍后再试");
                        } else {
                            ToastUtils.showMessage(PrivateClassCourseDetailActivity.this, "网络错误");
                        }
                    }
                });

            }
        });
    }

    /**
     * 显示课程数据
     */
    private void showCourseDetailLisData(String result) throws JSONException {
        JSONArray arr = new JSONArray(result);
        JSONObject data = arr.optJSONObject(0);
        // The header picture again comes from the PIC extra rather than from the response.
        GlideUtils.loadImageViewLoding(PrivateClassCourseDetailActivity.this, getIntent().getStringExtra("PIC"), ivPrivateClassPic, 0, R.mipmap.iv_error_normal);
        tvPrivateCourseName.setText(data.optString("product_name"));
        GlideUtils.loadImageView(PrivateClassCourseDetailActivity.this, data.optJSONObject("scoreImg").optString("one"), ivOne);
        GlideUtils.loadImageView(PrivateClassCourseDetailActivity.this, data.optJSONObject("scoreImg").optString("two"), ivTwo);
        GlideUtils.loadImageView(PrivateClassCourseDetailActivity.this, data.optJSONObject("scoreImg").optString("three"), ivThree);
        GlideUtils.loadImageView(PrivateClassCourseDetailActivity.this, data.optJSONObject("scoreImg").optString("four"), ivFour);
        GlideUtils.loadImageView(PrivateClassCourseDetailActivity.this, data.optJSONObject("scoreImg").optString("five"), ivFive);
        // Here the sign moves to the price: course_amount 10 and money_amount 800 give "10节/" and
        // "￥800".
        tvClassCount.setText(data.optString("course_amount") + "节/");
        tvTotalPrice.setText("￥" + data.optString("money_amount"));
        // Category "1" selects the package class list. Any other value, including a missing one
        // (optString gives ""), selects the price interval list built from chargeClassPrice.
        if (data.optString("category").equals("1")) {
            JSONArray arr1 = data.optJSONArray("packageClass");
            List<CourseDetailBean> courseDetailList = new ArrayList<>();
            for (int i = 0; i < arr1.length(); i++) {
                JSONObject obj = arr1.optJSONObject(i);
                CourseDetailBean courseDetailbean = new CourseDetailBean();
                courseDetailbean.setTimes(obj.optString("times"));
                courseDetailbean.setName(obj.optString("name"));
                courseDetailbean.setStatus(obj.optString("status"));
                courseDetailbean.setClass_length(obj.optString("class_length"));
                courseDetailbean.setSale_price(obj.optString("sale_price"));
                courseDetailList.add(courseDetailbean);
            }
            CourseDetailTaoAdapter adapter = new CourseDetailTaoAdapter(PrivateClassCourseDetailActivity.this, courseDetailList);
            lvCourseDetail.setAdapter(adapter);
        } else {
            // 单节组合课程
            JSONArray arr1 = data.optJSONArray("chargeClassPrice");
            // Each chargeClassPrice entry contributes intervalStart, intervalEnd, posPrice and
            // unitPrice strings to one interval bean.
            List<PrivateClassDetailBackBean.DataBean.IntervalArrBean> intervalArr = new ArrayList<>();
            for (int i = 0; i < arr1.length(); i++) {
                JSONObject obj = arr1.optJSONObject(i);
                PrivateClassDetailBackBean.DataBean.IntervalArrBean intervalArrBeanList = new PrivateClassDetailBackBean.DataBean.IntervalArrBean();
                intervalArrBeanList.setIntervalStart(obj.optString("intervalStart"));
                intervalArrBeanList.setIntervalEnd(obj.optString("intervalEnd"));
                intervalArrBeanList.setPosPrice(obj.optString("posPrice"));
                intervalArrBeanList.setUnitPrice(obj.optString("unitPrice"));
                intervalArr.add(intervalArrBeanList);
            }
            CourseAdapter adapter = new CourseAdapter(PrivateClassCourseDetailActivity.this, intervalArr);
            // The newMember flag reaches the adapter through setTag; optBoolean gives false when
            // the field is missing.
            adapter.setTag(data.optBoolean("newMember"));
            lvCourseDetail.setAdapter(adapter);
        }
    }

    @OnClick({R.id.ib_back})
    public void viewClick() {
            appManager.finishActivity();
    }
}
