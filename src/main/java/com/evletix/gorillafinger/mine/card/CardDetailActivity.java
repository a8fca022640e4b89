/*
 * Shows the details of one card category and leads to its packages or to payment. The id arrives
 * as the CARDID extra and is used to request the detail. showCardDetail then fills the text views
 * on the UI thread from the response's data object and replaces cardCategoryId with the id that
 * object carries. viewClick reads that id and the shown price: the package rows open
 * ClassPackageActivity with TAG 0 or 1, and the buy button opens PayForActivity.
 */
package com.evletix.gorillafinger.mine.card;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evletix.gorillafinger.PayForActivity;
import com.evletix.gorillafinger.R;
import com.evletix.gorillafinger.base.BaseActivity;
import com.evletix.gorillafinger.http.NetUtil;
import com.evletix.gorillafinger.http.TransportCallBack;
import com.evletix.gorillafinger.http.TransportTaskUtils;
import com.evletix.gorillafinger.mine.ClassPackageActivity;
import com.evletix.gorillafinger.utils.StringUtil;
import com.evletix.gorillafinger.utils.ToastUtils;

import java.net.SocketTimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

public class CardDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_card)
    ImageView ivCard;
    @BindView(R.id.tv_attributes)
    TextView tvAttributes;
    @BindView(R.id.tv_cardName)
    TextView tvCardName;
    @BindView(R.id.tv_cardType)
    TextView tvCardType;
    @BindView(R.id.tv_cardLimtTime)
    TextView tvCardLimtTime;
    @BindView(R.id.tv_cardVeunu)
    TextView tvCardVeunu;
    @BindView(R.id.tv_transfeTimes)
    TextView tvTransfeTimes;
    @BindView(R.id.tv_transfeMoney)
    TextView tvTransfeMoney;
    @BindView(R.id.tv_leaveDays)
    TextView tvLeaveDays;
    @BindView(R.id.tv_lowestDays)
    TextView tvLowestDays;
    @BindView(R.id.tv_cardMoney)
    TextView tvCardMoney;

    private String cardCategoryId;

    @Override
    public int getContentViewId() {
        return R.layout.activity_carddetail;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        tvTitle.setText("购卡详情");
        Intent intent = getIntent();
        // Null when the extra is absent; the request URL then ends with the text null.
        cardCategoryId = intent.getStringExtra("CARDID");
        if (NetUtil.isNetworkConnected(this)) {
            customDialog.show();
            getCardDetail();
        } else {
            ToastUtils.showMessage(this, "请检查网络设置");
        }
    }

    private void getCardDetail() {
        TransportTaskUtils.createRequestTaskAndExecute(true, "/v1/api-member-card/get-card-category-detail?cardCategoryId=" + cardCategoryId, null, new TransportCallBack() {
            @Override
            public void onSuccess(String string) {
                // The dialog is dismissed before parsing, so it also closes when data is empty or
                // the JSON is malformed.
                customDialog.dismiss();
                try {
                    final JSONObject json =new JSONObject(string);
                    // optString gives an empty string for a missing data key, and then nothing is
                    // shown.
                    final String data=json.optString("data");
                    if(!StringUtil.isNullOrEmpty(data)) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                   showCardDetail(data);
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
            public void onFailed(int statusCode, final String response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        customDialog.dismiss();
                        ToastUtils.showMessage(CardDetailActivity.this, response);
                    }
                });
            }

            @Override
            public void onError(final Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        customDialog.dismiss();
                        if(e instanceof SocketTimeoutException){
                            ToastUtils.showMessage(CardDetailActivity.this,"连接超时请稍后再试");
                        }else {
                            ToastUtils.showMessage(CardDetailActivity.this,"网络错误");
                        }
                    }
                });
            }
        });
    }
    private void showCardDetail(String string) throws JSONException {
        JSONObject detailJson =new JSONObject(string);
        tvAttributes.setText(detailJson.optString("attributes"));
        tvCardName.setText(detailJson.optString("card_name"));
        tvCardType.setText(detailJson.optString("type_name"));
        // Units are appended to whatever comes back, so a missing field still shows the unit
        // suffix on its own.
        tvCardLimtTime.setText((detailJson.optString("validPeriod"))+"天");
        tvCardVeunu.setText(detailJson.optString("shopVenue"));
        tvTransfeTimes.setText(detailJson.optString("transfer_number")+"次");
        tvTransfeMoney.setText(detailJson.optString("transfer_price")+"元");
        tvLeaveDays.setText(detailJson.optString("totalDay")+"天");
        tvLowestDays.setText(detailJson.optString("leastDay")+"天");
        // The price is shown only when present, so 199 becomes ￥199; otherwise tvCardMoney keeps
        // its layout text.
        if(!StringUtil.isNullOrEmpty(detailJson.optString("price"))){
            tvCardMoney.setText("￥"+detailJson.optString("price"));
        }
        // A detail without an id leaves cardCategoryId empty, which makes the set-meal, service
        // and buy branches in viewClick do nothing.
        cardCategoryId=detailJson.optString("id");
    }

    @OnClick({R.id.ib_back, R.id.ll_courseSetMeal, R.id.ll_courseServiceMeal,R.id.btn_buyCard})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_courseSetMeal:
                if (!StringUtil.isNullOrEmpty(cardCategoryId)) {
                    Intent intent = new Intent(this, ClassPackageActivity.class);
                    // TAG 0 and 1 let ClassPackageActivity tell the set-meal row from the service
                    // row; both pass the same category id.
                    intent.putExtra("TAG", 0);
                    intent.putExtra("CARDCATEGORYID", cardCategoryId);
                    startActivity(intent);
                }
                break;
            case R.id.ll_courseServiceMeal:
                if (!StringUtil.isNullOrEmpty(cardCategoryId)) {
                    Intent mIntent = new Intent(this, ClassPackageActivity.class);
                    mIntent.putExtra("TAG", 1);
                    mIntent.putExtra("CARDCATEGORYID", cardCategoryId);
                    startActivity(mIntent);
                }
                break;
            case R.id.btn_buyCard:
                // Buying needs both an id and a price. substring(1) drops the first character, so
                // ￥199 is sent as MONEY 199.
                if (!StringUtil.isNullOrEmpty(cardCategoryId) && !StringUtil.isNullOrEmpty(tvCardMoney.getText().toString())) {
                    Intent mIntent = new Intent(this, PayForActivity.class);
                    mIntent.putExtra("TYPEID", cardCategoryId);
                    mIntent.putExtra("MONEY", tvCardMoney.getText().toString().substring(1));
                    mIntent.putExtra("TAG", 0);
                    startActivity(mIntent);
                }
                break;
            case R.id.ib_back:
                appManager.finishActivity();
                break;
        }
    }
}
