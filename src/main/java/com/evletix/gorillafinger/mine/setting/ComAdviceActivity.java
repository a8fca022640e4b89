/*
 * Screen for sending a complaint or suggestion. It loads the venues and departments returned for
 * the stored company and venue ids into two single-choice lists, lets the user pick a venue, a
 * department and one of three complaint types, and posts the typed message. The selection lives in
 * shared fields: comitVenueId and comitDepId are what gets submitted, while venuePrePosition and
 * depPrePosition remember which row is ticked so that its tick can be cleared later. Choosing
 * another venue replaces the department list with that venue's departments and drops the
 * department choice. Every network callback applies its list and view changes through
 * runOnUiThread.
 */
package com.evletix.gorillafinger.mine.setting;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.evletix.gorillafinger.regist.Adapter.ComListAdapter;
import com.evletix.gorillafinger.regist.bean.ComBeans;
import com.evletix.gorillafinger.utils.StringUtil;
import com.evletix.gorillafinger.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 投诉、建议
 */

public class ComAdviceActivity extends BaseActivity implements ComListAdapter.OnItemClickListener{

    /**
     * tv_title and tv_operator are the header's title and right-hand action, which initView turns
     * into the submit button.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_operator)
    TextView tvOperator;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView_venue)
    RecyclerView recyclerViewVenue;
    @BindView(R.id.recyclerView_dep)
    RecyclerView recyclerViewDep;
    /**
     * These are the three type rows; in viewClick each ll_ row sets complaintType and shows only
     * its own iv_ tick image.
     */
    @BindView(R.id.ll_serve)
    LinearLayout llServe;
    @BindView(R.id.ll_memberShip)
    LinearLayout llMemberShip;
    @BindView(R.id.iv_memberShip)
    ImageView ivMemberShip;
    @BindView(R.id.iv_hardware)
    ImageView ivHardware;
    @BindView(R.id.iv_serve)
    ImageView ivServe;
    @BindView(R.id.et_msg)
    EditText etMsg;
    /**
     * Read from the preference keys com_id and venue_id in initView and used only to build the
     * first-load URL; they are empty strings when the keys are missing.
     */
    private String companyId;
    private String venueId;
    /**
     * Both adapters wrap venueList and depList directly, so any change to those lists must be
     * followed by a notify call on the matching adapter.
     */
    private ComListAdapter venueAdapter;
    private ComListAdapter depAdapter;
    List<ComBeans.ComBean> venueList;
    List<ComBeans.ComBean> depList;
    /**
     * 0 means no type has been chosen yet, and submission is blocked; viewClick sets it to 1, 2 or
     * 3.
     */
    private int complaintType=0;//01 服务 02 硬件 03 会籍
    private int venuePrePosition = 0;//当前选中项的上一个选中项
    /**
     * This starts at -1 because no department is ticked until the user taps one, and it goes back
     * to -1 whenever departments are reloaded for a new venue or on refresh.
     */
    private int depPrePosition = -1;//当前选中项的上一个选中项，-1表示没有
    /**
     * Set to the first venue's id when the list loads, then to a tapped venue's id once that
     * venue's departments have arrived. Cleared on refresh.
     */
    private String comitVenueId;//要被提交的场馆id
    /**
     * This stays empty until a department row is tapped, and it is emptied again when a new
     * venue's departments arrive or on refresh, so a department must be picked again after either.
     */
    private String comitDepId;//要被提交的部门id

    @Override
    public int getContentViewId() {
        return R.layout.activity_comadvice;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
       // initView must run first, because it creates the lists and adapters that getComplainMsg
       // clears and notifies.
       initView();
       initData();
    }

    private void initData() {
        // Only pull-to-refresh has behaviour here.
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (NetUtil.isNetworkConnected(ComAdviceActivity.this)){
                    getComplainMsg();//请求当前场馆信息
                    // After the reload is sent, the selection returns to its starting state: first
                    // venue as the previous position, no department, and both ids empty until the
                    // reply marks the first venue again.
                    venuePrePosition=0;
                    depPrePosition=-1;
                    comitDepId="";
                    comitVenueId="";
                }else{
                    // With no network, no reply will come, so the refresh indicator is stopped
                    // here at once.
                    refreshlayout.finishRefresh();
                    refreshlayout.setLoadmoreFinished(false);
                    ToastUtils.showMessage(ComAdviceActivity.this,"请检查网络设置");
                }
            }
        });

        //请求场馆信息
        if (NetUtil.isNetworkConnected(ComAdviceActivity.this)){
            // The progress dialog shown here is dismissed in the success, failure and error
            // handlers of getComplainMsg.
            customDialog.show();
            getComplainMsg();
        }else{
            ToastUtils.showMessage(ComAdviceActivity.this,"请检查网络设置");
        }

    }

    //请求投诉数据
    private void getComplainMsg() {
        // Both lists are emptied before the request is sent, and refilled on the UI thread when
        // the reply comes.
        venueList.clear();
        depList.clear();
        venueAdapter.notifyDataSetChanged();
        depAdapter.notifyDataSetChanged();
        // The ids are appended to the path as query parameters; empty ids from missing preferences
        // are sent as empty values.
        TransportTaskUtils.createRequestTaskAndExecute(true,
                "/v1/api-venue/get-complain-message?companyId="+companyId+"&venueId="+venueId,
                null, new TransportCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject object=new JSONObject(result);
                            // The reply is read as data[0].venueS and data[0].depS; only the first
                            // element of data is used.
                            JSONArray array=object.optJSONArray("data");
                            final List<ComBeans.ComBean> venues=new ArrayList<>();
                            final List<ComBeans.ComBean> deps=new ArrayList<>();
                            JSONObject ob=array.optJSONObject(0);
                            JSONArray venueArray=ob.optJSONArray("venueS");
                            for (int i=0;i<venueArray.length();i++){
                                ComBeans.ComBean bean=new ComBeans.ComBean();
                                JSONObject o=venueArray.optJSONObject(i);
                                bean.setId(o.optString("id"));
                                bean.setName(o.optString("name"));
                                // The first venue is pre-ticked and made the submit venue, which
                                // matches venuePrePosition's starting value of 0. For example,
                                // with venues A, B and C, A is ticked and comitVenueId holds A's
                                // id.
                                if (i==0){
                                    bean.setCheck(true);
                                    comitVenueId=o.optString("id");
                                }else{
                                    bean.setCheck(false);
                                }

                                venues.add(bean);
                            }

                            // Departments from the initial load get no check flag set here, and
                            // none becomes the submit department, so the user must tap one.
                            JSONArray depArray=ob.optJSONArray("depS");
                            for (int i=0;i<depArray.length();i++){
                                ComBeans.ComBean bean=new ComBeans.ComBean();
                                JSONObject o=depArray.optJSONObject(i);
                                bean.setId(o.optString("id"));
                                bean.setName(o.optString("name"));
                                deps.add(bean);
                            }
                            // Lists, adapters and views may only be touched on the UI thread, so
                            // the updates are posted there.
                            ComAdviceActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    customDialog.dismiss();
                                    // Items are appended to lists that getComplainMsg emptied
                                    // before sending, so a reload does not duplicate rows.
                                    venueList.addAll(venues);
                                    depList.addAll(deps);
                                    venueAdapter.notifyDataSetChanged();
                                    depAdapter.notifyDataSetChanged();
                                    refreshLayout.finishRefresh();
                                }
                            });
                        } catch (JSONException e) {
                            // A malformed reply is only logged, and both lists stay as emptied.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, final String msg) {
                        ComAdviceActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                customDialog.dismiss();
                                // On failure both lists are cleared, the refresh indicator is
                                // stopped and the server's message is shown.
                                venueList.clear();
                                depList.clear();
                                venueAdapter.notifyDataSetChanged();
                                depAdapter.notifyDataSetChanged();
                                refreshLayout.finishRefresh();
                                ToastUtils.showMessage(ComAdviceActivity.this,msg);
                            }
                        });
                    }

                    @Override
                    public void onError(final Exception e) {
                        ComAdviceActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                customDialog.dismiss();
                                venueList.clear();
                                depList.clear();
                                venueAdapter.notifyDataSetChanged();
                                depAdapter.notifyDataSetChanged();
                                refreshLayout.finishRefresh();
                                // A SocketTimeoutException gets its own try-later message; any
                                // other exception shows a general network-error text.
                                if (e instanceof SocketTimeoutException){
                                    ToastUtils.showMessage(ComAdviceActivity.this,"连接超时请稍后再试");
                                }else{
                                    ToastUtils.showMessage(ComAdviceActivity.this,"网络错误");
                                }
                            }
                        });
                    }
                });

    }

    private void initView() {
        tvTitle.setText("投诉、建议");
        tvOperator.setVisibility(View.VISIBLE);
        tvOperator.setText("提交");
        //场馆列表
        recyclerViewVenue.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewVenue.setItemAnimator(new DefaultItemAnimator());
        venueList=new ArrayList<>();
        venueAdapter=new ComListAdapter(this,recyclerViewVenue,venueList);
        recyclerViewVenue.setAdapter(venueAdapter);
        // One activity listens to both adapters; onItemClick tells them apart by the parent
        // RecyclerView's id.
        venueAdapter.setOnItemClickListener(this);
        recyclerViewVenue.setNestedScrollingEnabled(false);
        //部门列表
        recyclerViewDep.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewDep.setItemAnimator(new DefaultItemAnimator());
        depList=new ArrayList<>();
        depAdapter=new ComListAdapter(this,recyclerViewDep,depList);
        recyclerViewDep.setAdapter(depAdapter);
        depAdapter.setOnItemClickListener(this);
        recyclerViewDep.setNestedScrollingEnabled(false);
        companyId=spUtils.getString("com_id","");
        venueId=spUtils.getString("venue_id","");
    }

    /**
     * All five bound views share this handler, which switches on the clicked view's id.
     */
    @OnClick({R.id.ll_serve, R.id.ll_hardware, R.id.ll_memberShip, R.id.tv_operator, R.id.ib_back})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                appManager.finishActivity();
                break;
            // Each type row sets complaintType and shows only its own tick, so the three ticks act
            // as one radio group. For example, picking hardware after membership turns 3 into 2
            // and hides the membership tick.
            case R.id.ll_memberShip:
                complaintType=3;
                ivMemberShip.setVisibility(View.VISIBLE);
                ivHardware.setVisibility(View.GONE);
                ivServe.setVisibility(View.GONE);
                break;
            case R.id.ll_hardware:
                complaintType=2;
                ivHardware.setVisibility(View.VISIBLE);
                ivMemberShip.setVisibility(View.GONE);
                ivServe.setVisibility(View.GONE);
                break;
            case R.id.ll_serve:
                complaintType=1;
                ivServe.setVisibility(View.VISIBLE);
                ivHardware.setVisibility(View.GONE);
                ivMemberShip.setVisibility(View.GONE);
                break;
            case R.id.tv_operator:
                // The checks run in order and stop at the first failure, each with its own toast:
                // venue, department, type, empty text, then length. For example, a 14-character
                // message passes the emptiness check but fails the length check, while 15
                // characters are accepted.
                hideSoftInput(etMsg);
                if (StringUtil.isNullOrEmpty(comitVenueId)){
                    ToastUtils.showMessage(this,"请选择场馆");
                }else if (StringUtil.isNullOrEmpty(comitDepId)){
                    ToastUtils.showMessage(this,"请选择部门");
                }else if (complaintType==0){
                    ToastUtils.showMessage(this,"请选择类型");
                }else if (StringUtil.isNullOrEmpty(etMsg.getText().toString())){
                    ToastUtils.showMessage(this,"请输入举报的内容");
                }else if (etMsg.getText().length()<15){
                    ToastUtils.showMessage(this,"字数不能小于15个");
                }else{
                    // A live network is needed to submit; commitMsg's callbacks dismiss the dialog
                    // shown here.
                    if (NetUtil.isNetworkConnected(ComAdviceActivity.this)) {
                        customDialog.show();
                        commitMsg();
                    } else {
                        ToastUtils.showMessage(ComAdviceActivity.this, "请检查网络设置");
                    }
                }
                break;
        }
    }

    //提交舉報信息
    private void commitMsg() {
        // memberId comes from the id preference, and complaintType is sent as its digit, so 2
        // becomes "2".
        Map<String,String> map=new HashMap<>();
        map.put("venueId",comitVenueId);
        map.put("departmentId",comitDepId);
        map.put("memberId",spUtils.getString("id",""));
        map.put("complaintType",complaintType+"");
        map.put("complaintContent",etMsg.getText().toString());
        TransportTaskUtils.createRequestTaskAndExecute(false,"/v1/api-about-record/member-complaint",
                map, new TransportCallBack() {
                    @Override
                    public void onSuccess(final String result) {
                        ComAdviceActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if (customDialog.isShowing())customDialog.dismiss();
                                    JSONObject object=new JSONObject(result);
                                    ToastUtils.showMessage(ComAdviceActivity.this,object.optString("message"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailed(int errorCode, final String msg) {
                        ComAdviceActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (customDialog.isShowing())customDialog.dismiss();
                                ToastUtils.showMessage(ComAdviceActivity.this,msg);
                            }
                        });
                    }

                    @Override
                    public void onError(final Exception e) {
                        ComAdviceActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                customDialog.dismiss();
                                if (e instanceof SocketTimeoutException){
                                    ToastUtils.showMessage(ComAdviceActivity.this,"连接超时请稍后再试");
                                }else{
                                    ToastUtils.showMessage(ComAdviceActivity.this,"网络错误");
                                }
                            }
                        });
                    }
                });
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, int position) {
        switch(parent.getId()){
            case R.id.recyclerView_venue:
                // A tap on the ticked venue does nothing. Any other venue tap empties the
                // department list and reloads it for that venue, while the venue tick and
                // comitVenueId change only after that reload succeeds.
                if (venuePrePosition!=position&&!venueList.get(position).isCheck()){
                    if (NetUtil.isNetworkConnected(ComAdviceActivity.this)){
                        // This local venueId is the tapped row's id; it hides the field of the
                        // same name that was read from preferences.
                        String venueId=venueList.get(position).getId();
                        customDialog.show();
                        depList.clear();
                        depAdapter.notifyDataSetChanged();
                        getDepData(venueId,position);
                    }else{
                        ToastUtils.showMessage(ComAdviceActivity.this,"请检查网络设置");
                    }
                }

                break;
            case R.id.recyclerView_dep:
                // The tapped department is ticked and recorded as the submit department, and the
                // previous tick is cleared if there is one. For example, with depPrePosition at
                // -1, tapping row 1 ticks it and it becomes depPrePosition; tapping row 3 then
                // ticks row 3 and unticks row 1.
                if (depPrePosition!=position&&!depList.get(position).isCheck()){//判断此部门是否已经被选中
                    depList.get(position).setCheck(true);
                    comitDepId=depList.get(position).getId();
                    depAdapter.notifyItemChanged(position);   //通知adapter数据项发生改变
                    if (depPrePosition>=0){
                        depList.get(depPrePosition).setCheck(false);
                        depAdapter.notifyItemChanged(depPrePosition);   //通知adapter数据项发生改变
                    }
                    depPrePosition=position;
                }
                break;
        }
    }

    //请求部门数据
    private void getDepData(String venueId, final int position) {
        // position is the tapped venue row; the success handler keeps it and moves the venue tick
        // there.
        TransportTaskUtils.createRequestTaskAndExecute(true,
                "/v1/api-venue/get-dep-message?venueId="+venueId,
                null, new TransportCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject object=new JSONObject(result);
                            // Here data is the department array itself, whereas the first-load
                            // reply keeps departments under data[0].depS.
                            JSONArray depArray=object.optJSONArray("data");
                            final List<ComBeans.ComBean> deps=new ArrayList<>();
                            for (int i=0;i<depArray.length();i++){
                                ComBeans.ComBean bean=new ComBeans.ComBean();
                                JSONObject o=depArray.optJSONObject(i);
                                bean.setId(o.optString("id"));
                                bean.setName(o.optString("name"));
                                deps.add(bean);
                            }
                            ComAdviceActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    customDialog.dismiss();
                                    depList.addAll(deps);
                                    // Because the selection is applied only on success, the old
                                    // venue keeps its tick and id if the request fails. For
                                    // example, with venue 0 ticked and row 2 tapped, row 2 is
                                    // ticked, comitVenueId takes its id, row 0 is unticked and
                                    // venuePrePosition becomes 2.
                                    venueList.get(position).setCheck(true);
                                    comitVenueId=venueList.get(position).getId();
                                    // The department list now belongs to another venue, so the old
                                    // department id and tick position are dropped.
                                    comitDepId="";
                                    depPrePosition=-1;
                                    venueAdapter.notifyItemChanged(position);   //通知adapter数据项发生改变
                                    if (venuePrePosition>=0){
                                        venueList.get(venuePrePosition).setCheck(false);
                                        venueAdapter.notifyItemChanged(venuePrePosition);   //通知adapter数据项发生改变
                                    }
                                    venuePrePosition=position;
                                    depAdapter.notifyDataSetChanged();
                                    refreshLayout.finishRefresh();
                                }
                            });
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, final String msg) {
                        ComAdviceActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (customDialog.isShowing())customDialog.dismiss();
                                // On failure the department list stays empty and the previous
                                // venue keeps its tick, so no department rows appear until another
                                // venue loads or the page is refreshed.
                                depList.clear();
                                depAdapter.notifyDataSetChanged();
                                ToastUtils.showMessage(ComAdviceActivity.this,msg);
                            }
                        });
                    }

                    @Override
                    public void onError(final Exception e) {
                        ComAdviceActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (customDialog.isShowing())customDialog.dismiss();
                                depList.clear();
                                depAdapter.notifyDataSetChanged();
                                if (e instanceof SocketTimeoutException){
                                    ToastUtils.showMessage(ComAdviceActivity.this,"连接超时请稍后再试");
                                }else{
                                    ToastUtils.showMessage(ComAdviceActivity.this,"网络错误");
                                }
                            }
                        });
                    }
                });


    }
}
