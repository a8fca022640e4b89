/*
 * Hosts four bottom tabs that swap their fragments in one container, and offers a dropdown list of
 * course types for the first two tabs. initAllMembersView gets the fragments and then initView
 * builds the popup and registers the tab listener before adding the tabs. The first addTab selects
 * tab 0 and so runs onTabItemSelected. Each selection hides the shown fragments, adds the chosen
 * one or shows it again, updates the title bar, and may request course types that fill
 * privateClassTypes or leagueClassTypes. Tapping tvOpertor copies the list for courseTypeTag into
 * the adapter's list and opens the popup.
 */
package com.evletix.gorillafinger;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evletix.gorillafinger.base.BaseActivity;
import com.evletix.gorillafinger.http.Constant;
import com.evletix.gorillafinger.http.TransportCallBack;
import com.evletix.gorillafinger.http.TransportTaskUtils;
import com.evletix.gorillafinger.leagueclass.LeagueClassFragment;
import com.evletix.gorillafinger.leagueclass.adaper.CourseTypeAdapter;
import com.evletix.gorillafinger.leagueclass.bean.CourseTypeBackData;
import com.evletix.gorillafinger.mine.MineFragment;
import com.evletix.gorillafinger.privatelessons.PrivateClassFragment;
import com.evletix.gorillafinger.subscribeclass.SubscribeClassFragment;
import com.evletix.gorillafinger.utils.DensityUtil;
import com.evletix.gorillafinger.utils.ParseUtils;
import com.evletix.gorillafinger.utils.SpUtils;
import com.evletix.gorillafinger.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 主activity
 */
public class MainActivity extends BaseActivity {
    @BindView(R.id.bottom_tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView mTextViewTitle;
    @BindView(R.id.tv_operator)
    TextView tvOpertor;
    @BindView(R.id.iv_calendar)
    ImageView ivCalendar;
    /**
     * Fragments in tab order. Each typed field below stays null until its tab is first selected,
     * and after that it refers to the same object as its slot here.
     */
    private Fragment[] mFragmensts;
    private PrivateClassFragment privateClassFragment;
    private SubscribeClassFragment subsribeClassFragment;
    private MineFragment mineFragment;
    private LeagueClassFragment leagueClassFragment;
    /**
     * Starts at 0, so the first back press always only shows the exit hint.
     */
    private long mExitTime = 0;//返回标识

    @Override
    public int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    public void initAllMembersView(Bundle savedInstanceState) {
        // Must run before initView, because adding the first tab selects it and reads mFragmensts.
        mFragmensts = DataGenerator.getFragments();
        initView();
    }

    /**
     * 初始化监听
     */
    private void initView() {
        ibBack.setVisibility(View.GONE);
        // Runs before any tab is added, because it creates the course-type lists that the first
        // tab selection reads.
        initPopupWindow();
        // The listener is registered before the tabs are added, so the automatic selection of the
        // first tab reaches it.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                onTabItemSelected(tab.getPosition());
                // Every tab is restyled on each selection. For example, selecting position 2 gives
                // tab 2 icon_subscribe_press and the selected color, and gives tabs 0, 1 and 3
                // their normal selectors and color.
                for (int i = 0; i < mTabLayout.getTabCount(); i++) {
                    View view = mTabLayout.getTabAt(i).getCustomView();
                    ImageView imageView = (ImageView) view.findViewById(R.id.tab_content_image);
                    TextView textView = (TextView) view.findViewById(R.id.tab_content_text);
                    if (i == tab.getPosition()) {
                        imageView.setImageResource(DataGenerator.mTabResPressed[i]);

                        textView.setTextColor(getResources().getColor(R.color.tab_select));
                    } else {
                        imageView.setImageResource(DataGenerator.mTabRes[i]);
                        textView.setTextColor(getResources().getColor(R.color.tab_normal));
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Four matches the length of the DataGenerator arrays, and the first addTab selects tab 0.
        for (int i = 0; i < 4; i++) {
            TabLayout.Tab tab = mTabLayout.newTab().setCustomView(DataGenerator.getTabView(this, i));
            mTabLayout.addTab(tab);
        }

    }

    /**
     * 底部选择的item
     */
    private void onTabItemSelected(int position) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Hiding every added fragment first leaves only the chosen one visible after the commit.
        hideAllFragment(transaction);
        switch (position) {
            case 0:
                // courseTypeTag chooses which list viewClick and getCourseType use. Tabs 2 and 3
                // leave it unchanged.
                courseTypeTag=0;
                if (leagueClassFragment == null) {
                    // The fragment is added on its first selection and only shown after that, so
                    // it is not recreated on tab switches.
                    leagueClassFragment = (LeagueClassFragment) mFragmensts[0];
                    transaction.add(R.id.home_container, leagueClassFragment);
                } else {
                    transaction.show(leagueClassFragment);
                }
                ivCalendar.setVisibility(View.VISIBLE);
                tvOpertor.setVisibility(View.VISIBLE);
                tvOpertor.setText("课种");
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_downarrow);
                // setCompoundDrawables draws nothing without bounds; here the bounds are the
                // drawable's own minimum size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvOpertor.setCompoundDrawablePadding(5);
                tvOpertor.setCompoundDrawables(null, null, drawable, null);
                // The list is fetched only while it is empty and not yet requested. The flag stays
                // set after a success, so this path requests each list once unless it fails.
                if(leagueClassTypes.size()==0&&!isRequestLeagueType) {
                    getCourseType();
                }
                break;
            case 1:
                courseTypeTag=1;
                if (privateClassFragment == null) {
                    privateClassFragment = (PrivateClassFragment) mFragmensts[1];
                    transaction.add(R.id.home_container, privateClassFragment);
                } else {
                    transaction.show(privateClassFragment);
                }
                // Tab 1 shares the course-type button with tab 0 but hides the calendar.
                ivCalendar.setVisibility(View.GONE);
                tvOpertor.setVisibility(View.VISIBLE);
                tvOpertor.setText("课种");
                Drawable drawable2 = getResources().getDrawable(R.mipmap.icon_downarrow);
                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                tvOpertor.setCompoundDrawablePadding(5);
                tvOpertor.setCompoundDrawables(null, null, drawable2, null);
                // Same fetch rule as tab 0, using the private list and its flag.
                if(privateClassTypes.size()==0&&!isRequestPrivateType) {
                    getCourseType();
                }
                break;
            case 2:
                if (subsribeClassFragment == null) {
                    subsribeClassFragment = (SubscribeClassFragment) mFragmensts[2];
                    transaction.add(R.id.home_container, subsribeClassFragment);
                } else {
                    transaction.show(subsribeClassFragment);
                }
                // Tabs 2 and 3 hide both title-bar controls, so tvOpertor cannot be tapped there.
                ivCalendar.setVisibility(View.GONE);
                tvOpertor.setVisibility(View.GONE);
                break;
            case 3:
                if (mineFragment == null) {
                    mineFragment = (MineFragment) mFragmensts[3];
                    transaction.add(R.id.home_container, mineFragment);
                } else {
                    transaction.show(mineFragment);
                }
                ivCalendar.setVisibility(View.GONE);
                tvOpertor.setVisibility(View.GONE);
                break;
        }
        // position indexes mTabTitle directly, so it must be 0 to 3.
        mTextViewTitle.setText(DataGenerator.mTabTitle[position]);//修改标题
        transaction.commit();
    }

    /**
     * 隐藏Tab
     */
    private void hideAllFragment(FragmentTransaction ft) {
        // A null field means that tab was never selected and its fragment never added, so it is
        // skipped.
        if (mineFragment != null) {
            ft.hide(mineFragment);
        }
        if (leagueClassFragment != null) {
            ft.hide(leagueClassFragment);
        }
        if (privateClassFragment != null) {
            ft.hide(privateClassFragment);
        }
        if (subsribeClassFragment != null) {
            ft.hide(subsribeClassFragment);
        }
    }

    /**
     * 点击返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Two presses within 2000 ms exit. For example, presses at t and t+1500 exit, while
            // presses at t and t+2500 each only show the hint and record the time.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                ToastUtils.showMessage(this, "再按一次退出程序");
                mExitTime = System.currentTimeMillis();
            } else {
                appManager.AppExit(this);//退出应用
            }
            // Returning true consumes the back key, so the default handling never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.tv_operator})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_operator:
                // courseTypes is the adapter's own list, so it is cleared and refilled in place
                // before notifyDataSetChanged redraws it.
                courseTypes.clear();
                // Tag 1 selects the private types; any other value, including 0, selects the
                // league types.
                if (courseTypeTag == 1) {
                    if (privateClassTypes.size() > 0) {
                        courseTypes.addAll(privateClassTypes);
                        couseTypeAdapter.notifyDataSetChanged();
                        // The popup opens below the button only when the chosen list has data;
                        // otherwise a toast is shown.
                        popupWindow.showAsDropDown(tvOpertor);
                    } else {
                        ToastUtils.showMessage(this, "暂无数据");
                    }
                } else {
                    if (leagueClassTypes.size() > 0) {
                        courseTypes.addAll(leagueClassTypes);
                        couseTypeAdapter.notifyDataSetChanged();
                        popupWindow.showAsDropDown(tvOpertor);
                    } else {
                        ToastUtils.showMessage(this, "暂无数据");
                    }
                }
                break;
        }
    }

    public PopupWindow popupWindow;
    private CourseTypeAdapter couseTypeAdapter;
    public ListView lvCourseType;
    /**
     * Backing list of couseTypeAdapter, refilled from one of the two typed lists each time the
     * popup opens.
     */
    private List<CourseTypeBackData.CourseType> courseTypes;

    /**
     * 初始化弹出窗口
     */
    private void initPopupWindow() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View customView = inflater.inflate(R.layout.popup_coursetype_view, null);
        customView.setFocusable(true);
        customView.setFocusableInTouchMode(true);
        // The popup is one third of the width from DensityUtil.getWidth and as tall as its
        // content.
        popupWindow = new PopupWindow(customView, DensityUtil.getWidth(this) / 3, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A focusable popup with a non-null background, here a transparent one, is closed by
        // touches outside it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Back presses are consumed inside the popup and only close it.
        customView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });

        lvCourseType = (ListView) customView.findViewById(R.id.lv_courseType);
        // These three lists are created once, before any tab is selected, and are not replaced
        // afterwards. The adapter holds courseTypes.
        courseTypes = new ArrayList<>();
        privateClassTypes = new ArrayList<>();
        leagueClassTypes=new ArrayList<>();
        couseTypeAdapter = new CourseTypeAdapter(this, courseTypes);
        lvCourseType.setAdapter(couseTypeAdapter);
        popupWindow.setAnimationStyle(R.style.anim_courseTypePop);
    }
    /**
     * Set by getCourseType when a request starts, and cleared by onFailed and onError.
     */
    private boolean isRequestLeagueType;
    private boolean isRequestPrivateType;
    public List<CourseTypeBackData.CourseType> privateClassTypes;
    public List<CourseTypeBackData.CourseType> leagueClassTypes;
    /**
     * Static, so its value is shared by every MainActivity instance and outlives this one. 0 means
     * league types and 1 means private types.
     */
    public static int courseTypeTag=0;
    /**
     * 获取课程类别
     */
    private void getCourseType() {
        // The query string is built from the stored venue_id, which is empty if none is saved. For
        // example, with venue 12 on tab 1 the path ends in ?requestType=ios&venueId=12&type=
        // followed by Constant.SIKE_TAG.
        String params = "?requestType=ios&venueId=" + SpUtils.getInstance(this).getString("venue_id", "");
        // The tag is copied when the request starts, so the callbacks still know the source tab if
        // courseTypeTag changes before the response.
        final int tag = courseTypeTag;
        // Only tags 0 and 1 add a type parameter and set a flag.
        if (courseTypeTag==1) {
            isRequestPrivateType = true;
           params+="&type=" + Constant.SIKE_TAG;
        }else if(courseTypeTag==0) {
            isRequestLeagueType=true;
            params+="&type=" + Constant.TUANKE_TAG;
        }
        TransportTaskUtils.createRequestTaskAndExecute(true, "/v1/api-class/get-course-data" + params, null, new TransportCallBack() {
            @Override
            public void onSuccess(String datas) {
                // The parsed data is appended to the list. The popup copies that list only when it
                // opens, so data that arrives while the popup is showing appears the next time it
                // opens.
                CourseTypeBackData courseType = ParseUtils.parseJson(datas, CourseTypeBackData.class);
                // The target list is the one of the tab that sent the request, whichever tab is
                // shown when the response arrives.
                if (tag==1)
                    privateClassTypes.addAll(courseType.getData());
                else
                    leagueClassTypes.addAll(courseType.getData());
            }

            // A failed request clears its flag, so the tab asks again when it is next selected.
            @Override
            public void onFailed(int resultCode, String errorMsg) {
                if (tag == 1) isRequestPrivateType = false; else isRequestLeagueType = false;
            }

            @Override
            public void onError(Exception exception) {
                // An exception is handled the same way as a failed response.
                if (tag == 1) isRequestPrivateType = false; else isRequestLeagueType = false;
            }
        });
    }
}
