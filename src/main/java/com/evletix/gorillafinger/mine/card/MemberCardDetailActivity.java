/*
 * Shows one member card's details, fetched by the card id that MemberCardActivity passes in the
 * intent. initAllMembersView reads the id and, when a network is available, shows the loading
 * dialog and calls getCardDetail. On success the response is parsed into CardDetailBean and
 * showData fills the text views on the UI thread. showData also stores cardCategoryId. viewClick
 * needs that value before the course and service package rows will open ClassPackageActivity, so
 * those rows do nothing until a detail response has been shown.
 */
package com.evletix.gorillafinger.mine.card;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evletix.gorillafinger.R;
import com.evletix.gorillafinger.base.BaseActivity;
import com.evletix.gorillafinger.http.NetUtil;
import com.evletix.gorillafinger.http.TransportCallBack;
import com.evletix.gorillafinger.http.TransportTaskUtils;
import com.evletix.gorillafinger.mine.ClassPackageActivity;
import com.evletix.gorillafinger.mine.bean.CardDetailBean;
import com.evletix.gorillafinger.utils.ParseUtils;
import com.evletix.gorillafinger.utils.StringUtil;
import com.evletix.gorillafinger.utils.ToastUtils;

import java.net.SocketTimeoutException;

/**
 * 会员卡详情
 */
public class MemberCardDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_cardName)
    TextView tvCardName;
    @BindView(R.id.tv_cardNumber)
    TextView tvCardNumber;
    @BindView(R.id.tv_timeLimit)
    TextView tvTimeLimit;
    @BindView(R.id.tv_cardCreateAt)
    TextView tvCardCreateAt;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_lastTime)
    TextView tvLastTime;
    @BindView(R.id.tv_surplus)
    TextView tvSurplus;
    @BindView(R.id.tv_leaveRecordDay)
    TextView tvLeaveRecordDay;
    @BindView(R.id.tv_activeTime)
    TextView tvActiveTime;
    @BindView(R.id.tv_venueName)
    TextView tvVenueName;

    /**
     * Stays null until showData runs with non-null data; viewClick checks it before starting
     * ClassPackageActivity.
     */
    private String cardCategoryId;

    @Override
    public int getContentViewId() {
        return R.layout.activity_membercard_detail;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        tvTitle.setText("会员卡详情");
        Intent intent = getIntent();
        // MemberCardActivity stores the id under this key; if the extra is absent the value is
        // null and string concatenation puts the text "null" into the URL.
        String memberCardId = intent.getStringExtra("MEMBERCARDID");
        if (NetUtil.isNetworkConnected(this)){
            customDialog.show();
            getCardDetail(memberCardId);
        }else {
            ToastUtils.showMessage(MemberCardDetailActivity.this,"请检查网络设置");
        }
    }

    private void getCardDetail(String memberCardId) {
        // Both the stored member id and the card id are passed as query parameters.
        String url = "/v1/api-member/get-member-info?memberId="+spUtils.getString("id","")+"&memberCardId="+memberCardId;
        TransportTaskUtils.createRequestTaskAndExecute(true, url, null, new TransportCallBack() {
            @Override
            public void onSuccess(String json) {
                customDialog.dismiss();
                // ParseUtils maps the whole JSON reply onto CardDetailBean; the inner data object
                // may be null, and showData then leaves the screen unchanged.
                CardDetailBean cardDetailBean = ParseUtils.parseJson(json, CardDetailBean.class);
                final CardDetailBean.DataBean data = cardDetailBean.getData();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showData(data);
                    }
                });

            }

            @Override
            public void onFailed(int code, final String message) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        customDialog.dismiss();
                        ToastUtils.showMessage(MemberCardDetailActivity.this, message);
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
                            ToastUtils.showMessage(MemberCardDetailActivity.this, "连接超时请稍后再试");
                        } else {
                            ToastUtils.showMessage(MemberCardDetailActivity.this, "网络错误");
                        }
                    }
                });
            }
        });
    }

    private void showData(CardDetailBean.DataBean data) {
        if (data != null){
            cardCategoryId = data.getCardCategoryId();
            tvCardName.setText(data.getCardName());
            tvCardNumber.setText(data.getCardNumber());
            // The time limit is a nested object, and only its date text is shown.
            tvTimeLimit.setText(data.getTimeLimit().getDate());
            tvCardCreateAt.setText(data.getCreateAt());
            // The money description gets the 元 unit appended, for example "200" is shown as
            // "200元".
            tvBalance.setText(data.getMoneyDescribe()+"元");
            // A description of "30" is shown as "30天", while the not-activated text is shown as is
            // without a day unit.
            if (data.getTimeDescribe().equals("该卡未激活")){
                tvLastTime.setText(data.getTimeDescribe());
            }else {
                tvLastTime.setText(data.getTimeDescribe() + "天");
            }
            // Concatenating with "" turns the value into a String before setText receives it.
            tvSurplus.setText(data.getSurplus() + "");
            // Combines the leave count and the leave days, for example leaveTimes 2 and
            // leaveRecordDay 10 give "2次/10天".
            tvLeaveRecordDay.setText(data.getLeaveTimes() + "次/" + data.getLeaveRecordDay() + "天");
            tvActiveTime.setText(data.getActiveTime());
            tvVenueName.setText(data.getVenueName());
        }
    }

    /**
     * The two package rows open the same ClassPackageActivity with the stored category id; TAG 1
     * marks the service package and TAG 0 the course package.
     */
    @OnClick({R.id.ib_back, R.id.ll_courseSetMeal,R.id.ll_serviceSetMeal})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                appManager.finishActivity();
                break;

            case R.id.ll_serviceSetMeal:
                if (!StringUtil.isNullOrEmpty(cardCategoryId)) {
                    Intent serviceIntent = new Intent(this, ClassPackageActivity.class);
                    serviceIntent.putExtra("TAG",1);
                    serviceIntent.putExtra("CARDCATEGORYID",cardCategoryId);
                    startActivity(serviceIntent);
                }
                break;

            case R.id.ll_courseSetMeal:
                if (!StringUtil.isNullOrEmpty(cardCategoryId)) {
                    Intent intent = new Intent(this, ClassPackageActivity.class);
                    intent.putExtra("TAG",0);
                    intent.putExtra("CARDCATEGORYID",cardCategoryId);
                    startActivity(intent);
                }
                break;


        }
    }
}
