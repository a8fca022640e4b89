/*
 * Shows one rented cabinet's details, fetched by the member id in spUtils and the memberCabinetId
 * that MyWardrobeActivity puts in the launching Intent. initView sets the title, then initData,
 * when online, shows the progress dialog and sends the request. There is no refresh. The callbacks
 * close the dialog and either fill the five detail TextViews through showWardrobeDetail or show an
 * error message.
 */
package com.evletix.gorillafinger.mine.wardrobe;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evletix.gorillafinger.R;
import com.evletix.gorillafinger.base.BaseActivity;
import com.evletix.gorillafinger.http.NetUtil;
import com.evletix.gorillafinger.http.TransportCallBack;
import com.evletix.gorillafinger.http.TransportTaskUtils;
import com.evletix.gorillafinger.utils.ToastUtils;

import java.net.SocketTimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

public class WardrobeDetailActivity extends BaseActivity {


    /**
     * These fields are filled by WardrobeDetailActivity_ViewBinding before initAllMembersView uses
     * them.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_wardrobeType)
    TextView tvWardrobeType;

    @BindView(R.id.tv_wardrobeNumber)
    TextView tvWardrobeNumber;

    @BindView(R.id.tv_rentDay)
    TextView tvRentDay;

    @BindView(R.id.tv_timeLimit)
    TextView tvTimeLimit;

    @BindView(R.id.tv_cash)
    TextView tvCash;


    @Override
    public int getContentViewId() {
        return R.layout.activity_wardrobedetail;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        initView();
        initData();
    }

    private void initData() {

        // When offline only a message appears, and the fields keep whatever text the layout gives
        // them.
        if (NetUtil.isNetworkConnected(WardrobeDetailActivity.this)) {
            customDialog.show();
            getWardrobeDetail();
        } else {
            ToastUtils.showMessage(WardrobeDetailActivity.this, "请检查网络设置");
        }
    }

    /**
     * 获取柜子信息
     */
    private void getWardrobeDetail() {
        // Without the extra, getStringExtra returns null, and string concatenation puts the text
        // "null" into the query.
        TransportTaskUtils.createRequestTaskAndExecute(true, "/v1/api-member/get-member-cabinet-info?memberId=" + spUtils.getString("id", "") + "&memberCabinetId=" + getIntent().getStringExtra("MEMBERCABINETID"), null, new TransportCallBack() {
            @Override
            public void onSuccess(String json) {
                // The dialog is dismissed before parsing, so a malformed body that throws
                // JSONException still leaves it closed.
                customDialog.dismiss();
                try {
                    // The "data" object is parsed before switching threads. Only the display work
                    // runs on the UI thread; a reply without it leaves the fields as they are.
                    final JSONObject object = new JSONObject(json).optJSONObject("data");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (object != null) showWardrobeDetail(object);
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int responseCode, final String errorMsg) {
                //请求失败
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // A failure shows only the server's message and leaves the detail fields
                        // unchanged.
                        customDialog.dismiss();
                        ToastUtils.showMessage(WardrobeDetailActivity.this, errorMsg);
                    }
                });
            }

            @Override
            public void onError(final Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        customDialog.dismiss();

                        // A timeout gets its own message, and any other exception gets the generic
                        // network message.
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showMessage(WardrobeDetailActivity.this, "连接超时请稍后再试");
                        } else {
                            ToastUtils.showMessage(WardrobeDetailActivity.this, "网络错误");
                        }

                    }
                });
                //请求错误
            }
        });
    }

    private void showWardrobeDetail(JSONObject object) {
        // Each value comes from optString, so a missing key shows as empty text rather than
        // throwing.
        tvWardrobeType.setText(object.optString("cabinetModel"));
        tvWardrobeNumber.setText(object.optString("cabinetNum"));
        // A unit suffix is appended to the raw value; for example, "cabinetDay" 30 shows as "30天",
        // and a missing key shows just "天".
        tvRentDay.setText(object.optString("cabinetDay") + "天");
        tvTimeLimit.setText(object.optString("end_rent"));
        // The deposit gets the same suffix treatment, so a "deposit" of 50 shows as "50元".
        tvCash.setText(object.optString("deposit") + "元");

    }

    private void initView() {
        tvTitle.setText("柜子信息");
    }

    @OnClick(R.id.ib_back)
    public void viewClick() {
        // Back closes the screen through appManager, which comes from BaseActivity.
        appManager.finishActivity();

    }
}
