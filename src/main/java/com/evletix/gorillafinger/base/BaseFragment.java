/*
 * Base fragment that keeps its host activity from onAttach, inflates the subclass's layout and
 * binds views in onCreateView, and creates a progress dialog there. Once the activity is created
 * it calls initView and then initData, so both can use the bound views and the dialog.
 */
package com.evletix.gorillafinger.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.evletix.gorillafinger.R;
import com.evletix.gorillafinger.view.CustomDialog;

public abstract class BaseFragment extends Fragment {
  protected Activity activity;
  /** window提示框 */
  protected CustomDialog customDialog;

  @Override public void onAttach(Context context) {
    super.onAttach( context);
    // Assumes the host context is an Activity; any other context throws ClassCastException.
    activity = (Activity) context;

  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Nullable @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned view to container
    // itself.
    View view = LayoutInflater.from(activity).inflate( getLayoutId(), container, false );
    ButterKnife.bind(this, view);
    customDialog = new CustomDialog(activity, R.style.CustomDialog);
    return view;
  }

  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    initView();
    initData();
  }

  protected abstract int getLayoutId();

  protected abstract void initView();

  protected abstract void initData();

}
