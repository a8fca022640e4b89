/*
 * Shows one venue's details. initAllMembersView sets the title, the map and the scrolling
 * description, then calls initData, which requests the venue whose id is kept under "venue_id" in
 * spUtils, but only when the network is up. The response's "data" object goes to showData on the
 * UI thread. showData fills the texts, the image and the phone row, and then moveTo places a
 * marker and centres the map. The phone field set there is read later by the dial click, and the
 * MapView follows the activity's resume, pause and destroy calls.
 */
package com.evletix.gorillafinger.leagueclass;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evletix.gorillafinger.R;
import com.evletix.gorillafinger.base.BaseActivity;
import com.evletix.gorillafinger.http.NetUtil;
import com.evletix.gorillafinger.http.TransportCallBack;
import com.evletix.gorillafinger.http.TransportTaskUtils;
import com.evletix.gorillafinger.utils.DateUtil;
import com.evletix.gorillafinger.utils.GlideUtils;
import com.evletix.gorillafinger.utils.StringUtil;
import com.evletix.gorillafinger.utils.ToastUtils;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

import java.net.SocketTimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

public class VenueDetailActivity extends BaseActivity {
    @BindView(R.id.iv_venueDetail)
    ImageView ivVenueDetail;
    @BindView(R.id.tv_venueName)
    TextView tvVenueName;
    @BindView(R.id.tv_venueTime)
    TextView tvVenueTime;
    @BindView(R.id.tv_establishTime)
    TextView tvEstablishTime;
    @BindView(R.id.tv_area)
    TextView tvVenueArea;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.tv_venueTitle)
    TextView tvVenueTitle;
    @BindView(R.id.tv_venueDesc)
    TextView tvVenueDesc;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.bmapView)
    MapView mMapView;
    /**
     * Taken from mMapView in initAllMembersView, so moveTo depends on that having run first.
     */
    private BaiduMap mBaiduMap;
    /**
     * Null until showData runs; the dial intent is built from whatever it holds at click time.
     */
    private String phone ; //电话号码

    @Override
    public int getContentViewId() {
        return R.layout.activity_venue_detail;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        tvTitle.setText("场馆详情");
        mBaiduMap = mMapView.getMap();
        // Lets a long description scroll inside its TextView instead of being cut off.
        tvVenueDesc.setMovementMethod(ScrollingMovementMethod.getInstance());
        initData();
    }

    private void initData() {
        // Without a connection no request is made and nothing is filled in; only a toast appears.
        if(NetUtil.isNetworkConnected(this)){
            getData();
        }else {
            ToastUtils.showMessage(this,"请检查网络设置");
        }
    }


    private void getData(){
        // Every callback below dismisses the dialog first, so it closes on success, failure and
        // error alike.
        customDialog.show();
        // The id is read with "" as default, so venue_id "12" gives
        // "/v1/api-venue/get-venue-detail?id=12&requestType=ios", and a missing id still sends
        // "id=".
        TransportTaskUtils.createRequestTaskAndExecute(true, "/v1/api-venue/get-venue-detail?id=" + spUtils.getString("venue_id", "") + "&requestType=ios", null, new TransportCallBack() {
            @Override
            public void onSuccess(final String response) {
                customDialog.dismiss();
                try {
                    JSONObject bodyObj = new JSONObject(response);
                    // optString gives "" when "data" is absent, so that case leaves the screen
                    // unfilled, just like a parse failure.
                    final String data = bodyObj.optString("data");
                    if (!StringUtil.isNullOrEmpty(data)) {
                        // showData touches views, so it is posted to the main thread whichever
                        // thread delivered the callback.
                        VenueDetailActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showData(data);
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
                VenueDetailActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showMessage(VenueDetailActivity.this,message);
                    }
                });
            }

            @Override
            public void onError(final Exception e) {
                customDialog.dismiss();
                VenueDetailActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only a socket timeout gets its own message; any other exception shows
                        // the generic network error.
                        if(e instanceof SocketTimeoutException){
                            ToastUtils.showMessage(VenueDetailActivity.this,"连接超时请稍后再试");
                        }else {
                            ToastUtils.showMessage(VenueDetailActivity.this,"网络错误");
                        }
                    }
                });
            }
        });
    }

    /**
     * Each text is set only when its field is non-empty, so missing fields keep the layout's text;
     * the area line is the exception and is always set.
     */
    private void showData(String data) {
        try {
            JSONObject dataObj = new JSONObject(data);
            GlideUtils.loadImageViewThumbnail(this,dataObj.optString("pic"),ivVenueDetail);
            // A venue without a phone keeps the phone row hidden; the rest is still shown.
            phone = dataObj.optString("phone");
            if(!StringUtil.isNullOrEmpty(phone)){
                llPhone.setVisibility(View.VISIBLE);
            }
            if(!StringUtil.isNullOrEmpty(dataObj.optString("name"))){
                // optInt drops any fraction, so name "Gym" with score 4 shows "Gym  4.0分", and a
                // score of 4.5 also shows 4.0.
                tvVenueName.setText(dataObj.optString("name") + "  " + dataObj.optInt("score") + ".0分");
                tvVenueTitle.setText(dataObj.optString("name"));
            }
            if(!StringUtil.isNullOrEmpty(dataObj.optString("businessHours"))){
                tvVenueTime.setText(dataObj.optString("businessHours"));
            }
             if(!StringUtil.isNullOrEmpty(dataObj.optString("establish_time"))){
                 // The server may send this placeholder text instead of a timestamp, so it is
                 // matched literally before any date conversion.
                 if(dataObj.optString("establish_time").equals("暂无数据")){
                     tvEstablishTime.setText("成立时间：暂无数据");
                 }else {
                     // Any other value is read as a long and formatted by DateUtil.getVenueTime.
                     tvEstablishTime.setText("成立时间："+ DateUtil.getVenueTime(dataObj.optLong("establish_time")));
                 }
            }else {
                 tvEstablishTime.setText("暂无数据");
             }
             // optString yields "" for a missing area, so the label then ends right after the
             // colon.
             tvVenueArea.setText("占地面积：" +dataObj.optString("area"));
            if(!StringUtil.isNullOrEmpty(dataObj.optString("describe"))){
                tvVenueDesc.setText(dataObj.optString("describe"));
            }
            // optDouble gives NaN for a missing coordinate; the map is moved even then.
            moveTo(dataObj.optDouble("latitude"),dataObj.optDouble("longitude"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 定位场馆位置
     */
    private void moveTo(double lat,double lng) {
        // The same point serves as the marker position and the camera target, so the marker lands
        // at the centre of the map.
        LatLng point = new LatLng(lat,lng);
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.mipmap.icon_marka);
        //构建MarkerOption，用于在地图上添加Marker
        MarkerOptions option = new MarkerOptions().position(point).icon(bitmap);
        //在地图上添加Marker，并显示
        mBaiduMap.addOverlay(option);
        //更新状态
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(new LatLng(lat,lng)).zoom(15.0f);
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    /**
     * One handler serves both clickable views; back closes the activity through appManager.
     */
    @OnClick({R.id.ib_back, R.id.ll_phone})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                appManager.finishActivity();
                break;
            case R.id.ll_phone:
                 // ACTION_DIAL opens the dialer with the number filled in rather than placing the
                 // call.
                 Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" +phone));
                 intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                 startActivity(intent);
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时must调用mMapView. onResume ()
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时must调用mMapView. onPause ()
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map is torn down before the base class destroys the activity.
        mMapView.onDestroy();
        super.onDestroy();

    }
}
