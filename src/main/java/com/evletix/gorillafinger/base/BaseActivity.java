/*
 * Base screen: it sets the layout the subclass names, tints the status bar, binds views, and
 * creates a shared progress dialog and an SpUtils instance. It then adds itself to AppManager and
 * hands off to the subclass's initAllMembersView. On destroy it unbinds and asks AppManager to
 * finish it, and hideSoftInput closes the keyboard for a given view.
 */
package com.evletix.gorillafinger.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

import com.evletix.gorillafinger.R;
import com.evletix.gorillafinger.utils.AppManager;
import com.evletix.gorillafinger.utils.SpUtils;
import com.evletix.gorillafinger.view.CustomDialog;
import com.jaeger.library.StatusBarUtil;

public abstract class BaseActivity extends AppCompatActivity {


  /** 管理Activity */
  public AppManager appManager;
  /** window提示框 */
  protected CustomDialog customDialog;
  protected SpUtils spUtils;

  /**
   * customDialog, appManager and spUtils are all assigned before initAllMembersView runs, so
   * subclasses may use them there.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be set before ButterKnife.bind so the annotated views exist to be found.
    setContentView(getContentViewId());
    setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));

    //绑定黄油刀
    ButterKnife.bind(this);
    //初始化window提示框
    customDialog = new CustomDialog(this, R.style.CustomDialog);
    appManager = AppManager.getAppManager();
    spUtils = SpUtils.getInstance(this);

    //添加Activity到堆栈
    appManager.addActivity(this);
    //传递Bundle用来恢复数据
    initAllMembersView(savedInstanceState);
  }


  /**
   * 得到setContentView的参数:布局id
   *
   * @return 布局id
   */
  public abstract int getContentViewId();

  /**
   * 初始化界面
   *
   * @param savedInstanceState 保存的状态
   */
  protected abstract void initAllMembersView(Bundle savedInstanceState);

  protected void setStatusBarColor(int color) {
    // 120 is the status bar alpha StatusBarUtil lays over the color.
    StatusBarUtil.setColor(this, color, 120);
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    ButterKnife.bind(this).unbind();
    AppManager.getAppManager().finishActivity(this);
  }

  public void hideSoftInput(View view){
    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    //判断软键盘是否显示
    if (inputMethodManager.isActive()){
      // With flags 0 the keyboard is hidden however it was opened.
      inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
      //清除焦点
      view.clearFocus();
    }
  }
}
