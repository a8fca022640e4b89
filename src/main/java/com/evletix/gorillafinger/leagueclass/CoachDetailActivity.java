/*
 * Shows one coach's profile. After BaseActivity binds the views, it sets the title and, if NetUtil
 * reports a connection, shows the progress dialog and sends a GET for the coach whose id came in
 * the COACHID intent extra; otherwise it only toasts a no-network message. A successful reply's
 * data is parsed into a CoachBean and rendered by showData on the UI thread. Failures and errors
 * dismiss the dialog and toast the server message or a timeout or network text, and the back
 * button finishes the screen through appManager.
 */
package com.evletix.gorillafinger.leagueclass;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evletix.gorillafinger.R;
import com.evletix.gorillafinger.base.BaseActivity;
import com.evletix.gorillafinger.http.Constant;
import com.evletix.gorillafinger.http.NetUtil;
import com.evletix.gorillafinger.http.TransportCallBack;
import com.evletix.gorillafinger.http.TransportTaskUtils;
import com.evletix.gorillafinger.privatelessons.bean.CoachBean;
import com.evletix.gorillafinger.utils.GlideUtils;
import com.evletix.gorillafinger.utils.ParseUtils;
import com.evletix.gorillafinger.utils.StringUtil;
import com.evletix.gorillafinger.utils.ToastUtils;

import java.net.SocketTimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 教练详情
 */

public class CoachDetailActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_coachPic)
    ImageView ivCoachPic;
    @BindView(R.id.tv_coachName)
    TextView tvCoachName;
    @BindView(R.id.tv_coachAge)
    TextView tvCoachAge;
    @BindView(R.id.tv_workTime)
    TextView tvWorkTime;
    @BindView(R.id.iv_coachOne)
    ImageView ivCoachOne;
    @BindView(R.id.iv_coachTwo)
    ImageView ivCoachTwo;
    @BindView(R.id.iv_coachThree)
    ImageView ivCoachThree;
    @BindView(R.id.iv_coachFour)
    ImageView ivCoachFour;
    @BindView(R.id.iv_coachFive)
    ImageView ivCoachFive;
    @BindView(R.id.tv_coachDesc)
    TextView tvCoachDesc;


    @Override
    public int getContentViewId() {
        return R.layout.activity_coach;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // Runs from BaseActivity.onCreate after ButterKnife.bind, so tvTitle is already set.
        tvTitle.setText("教练详情");
        initData();
    }

    private void initData() {
        if (NetUtil.isNetworkConnected(this)) {
            getData();
        } else {
            ToastUtils.showMessage(this, Constant.NONETWORK);
        }
    }

    @OnClick(R.id.ib_back)
    public void viewClick() {
        appManager.finishActivity();
    }


    private void getData() {
        customDialog.show();
        // Parameters go in the path because GET ignores the params map. With COACHID "12" the path
        // is /v1/api-coach/get-coach-detail?id=12&requestType=ios; a missing extra puts id=null in
        // the query.
        TransportTaskUtils.createRequestTaskAndExecute(true, Constant.GETCOACHDETAIL + "?" + "id=" + getIntent().getStringExtra("COACHID") + "&requestType=" + Constant.REQUESTTYPE, null,
                new TransportCallBack() {
                    @Override
                    public void onSuccess(String content) {
                        customDialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(content);
                            //解析data数据
                            String data = jsonObject.optString(Constant.DATA);
                            // An empty or absent data field leaves the screen unchanged after the
                            // dialog closes.
                            if (!StringUtil.isNullOrEmpty(data)) {
                                // ParseUtils turns the data JSON text into a CoachBean, which is
                                // final so the Runnable can read it.
                                final CoachBean cardCostList = ParseUtils.parseJson(data, CoachBean.class);
                                // showData touches views, so it is posted to the UI thread instead
                                // of running on the thread that delivered the callback.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        showData(cardCostList);
                                    }
                                });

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
                                ToastUtils.showMessage(CoachDetailActivity.this, message);
                            }
                        });
                    }

                    @Override
                    public void onError(final Exception e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                customDialog.dismiss();
                                // A SocketTimeoutException gets the timeout text; any other
                                // exception, including a JSON parse failure reported by
                                // TransportTaskUtils, gets the general network error text.
                                if (e instanceof SocketTimeoutException) {
                                    ToastUtils.showMessage(CoachDetailActivity.this, Constant.CONNECTTIMEOUT);
                                } else {
                                    ToastUtils.showMessage(CoachDetailActivity.this, Constant.ERRORNETWORK);
                                }
                            }
                        });
                    }
                });
    }


    /**
     * Text views keep their layout text when a value is null or empty; non-empty values get units,
     * e.g. age "28" shows 28岁 and work time "5" shows 从业时间5年.
     */
    private void showData(CoachBean coachBean) {
        GlideUtils.loadImageViewLoding(this, coachBean.getCoachPic(), ivCoachPic, 0, R.mipmap.iv_head);
        if (!StringUtil.isNullOrEmpty(coachBean.getName())) {
            tvCoachName.setText(coachBean.getName());
        }
        if (!StringUtil.isNullOrEmpty(coachBean.getAge())) {
            tvCoachAge.setText(coachBean.getAge() + "岁");
        }
        if (!StringUtil.isNullOrEmpty(coachBean.getWorkTime())) {
            tvWorkTime.setText("从业时间" + coachBean.getWorkTime() + "年");
        }
        // Each of the five score views gets its own image from the object returned by getScoreImg.
        GlideUtils.loadImageView(this, coachBean.getScoreImg().getOne(), ivCoachOne);
        GlideUtils.loadImageView(this, coachBean.getScoreImg().getTwo(), ivCoachTwo);
        GlideUtils.loadImageView(this, coachBean.getScoreImg().getThree(), ivCoachThree);
        GlideUtils.loadImageView(this, coachBean.getScoreImg().getFour(), ivCoachFour);
        GlideUtils.loadImageView(this, coachBean.getScoreImg().getFive(), ivCoachFive);
        if (!StringUtil.isNullOrEmpty(coachBean.getIntro())) {
            tvCoachDesc.setText(coachBean.getIntro());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
