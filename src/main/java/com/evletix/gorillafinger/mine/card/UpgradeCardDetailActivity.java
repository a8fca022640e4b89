/*
 * Loads one member card's details for the signed-in member and shows them, with a button that
 * opens the payment screen. initAllMembersView reads the card id passed as CARDID. When the device
 * is online, it shows the progress dialog and calls getUpgradeCardDetail. That request's callbacks
 * dismiss the dialog and post UI updates to the main thread; on success, showData fills the name,
 * time limit and leave fields.
 */
package com.evletix.gorillafinger.mine.card;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evletix.gorillafinger.PayForActivity;
import com.evletix.gorillafinger.R;
import com.evletix.gorillafinger.base.BaseActivity;
import com.evletix.gorillafinger.http.NetUtil;
import com.evletix.gorillafinger.http.TransportCallBack;
import com.evletix.gorillafinger.http.TransportTaskUtils;
import com.evletix.gorillafinger.mine.bean.CardDetailBean;
import com.evletix.gorillafinger.utils.ParseUtils;
import com.evletix.gorillafinger.utils.ToastUtils;

import java.net.SocketTimeoutException;

public class UpgradeCardDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_cardName)
    TextView tvCardName;
    @BindView(R.id.tv_timeLimit)
    TextView tvTimeLimit;
    @BindView(R.id.tv_leaveRecordDay)
    TextView tvLeaveRecordDay;
    @BindView(R.id.tv_serviceSeat)
    TextView tvServiceSeat;
    @BindView(R.id.tv_courseSeat)
    TextView tvCourseSeat;
    @BindView(R.id.btn_upgrade)
    Button btnUpgrade;


    @Override
    public int getContentViewId() {
        return R.layout.activity_upgradecarddetail;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

        tvTitle.setText("XXX卡");
        // This is null when the starting intent carries no String under CARDID; the request is
        // still sent, and the query then contains the text null.
        String cardId = getIntent().getStringExtra("CARDID");
        if (NetUtil.isNetworkConnected(this)) {
            customDialog.show();
            getUpgradeCardDetail(cardId);

        } else {
            // When offline, no request is made and the fields keep their layout contents.
            ToastUtils.showMessage(UpgradeCardDetailActivity.this, "请检查网络设置");
        }
    }

    private void getUpgradeCardDetail(String cardId) {

        String userId = spUtils.getString("id", "");
        // For example, stored id 12 and card id 7 give
        // /v1/api-member/get-member-info?memberId=12&memberCardId=7. Values are appended as they
        // are, and a missing stored id leaves memberId empty.
        String requestUrl = "/v1/api-member/get-member-info?memberId=" + userId + "&memberCardId=" + cardId;
        TransportTaskUtils.createRequestTaskAndExecute(true, requestUrl, null, new TransportCallBack() {
            @Override
            public void onSuccess(String responses) {
                customDialog.dismiss();
                // Parsing runs before anything is posted to the UI thread; only showData is
                // posted.
                final CardDetailBean cardDetailBean = ParseUtils.parseJson(responses, CardDetailBean.class);
                final CardDetailBean.DataBean dataBean = cardDetailBean.getData();

                UpgradeCardDetailActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showData(dataBean);
                    }
                });
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                UpgradeCardDetailActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        customDialog.dismiss();
                        ToastUtils.showMessage(UpgradeCardDetailActivity.this, errorMsg);
                    }
                });
            }

            @Override
            public void onError(final Exception e) {
                UpgradeCardDetailActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        customDialog.dismiss();
                        // A timeout yields a "try again later" toast, and any other exception a
                        // generic network-error toast.
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showMessage(UpgradeCardDetailActivity.this, "连接超时请稍后再试");
                        } else {
                            ToastUtils.showMessage(UpgradeCardDetailActivity.this, "网络错误");
                        }
                    }
                });
            }
        });

    }

    private void showData(CardDetailBean.DataBean dataBean) {
        // A null data object leaves the views unchanged.
        if (dataBean != null) {
            tvCardName.setText(dataBean.getCardName());
            tvTimeLimit.setText(dataBean.getTimeLimit().getDate());
            // For example, 3 leave times and 30 record days display as 3次/30天.
            tvLeaveRecordDay.setText(dataBean.getLeaveTimes() + "次/"+dataBean.getLeaveRecordDay()+"天");//次数/天数
        }
    }

    @OnClick({R.id.ib_back, R.id.btn_upgrade})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                appManager.finishActivity();
                break;
            case R.id.btn_upgrade:
                // Opens PayForActivity with no extras, so nothing about this card is passed on.
                Intent intent = new Intent(this, PayForActivity.class);
                startActivity(intent);
                break;
        }

    }
}
