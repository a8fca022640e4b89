package com.evletix.gorillafinger;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evletix.gorillafinger.base.BaseActivity;
import com.evletix.gorillafinger.http.Constant;
import com.evletix.gorillafinger.http.HttpTransportUtils;

/**
 * 用户协议: the user agreement page, loaded in a WebView under the title bar.
 */
public class UserProtocolActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.webView)
    WebView webView;

    @Override
    public int getContentViewId() {
        return R.layout.activity_userprotocol;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        tvTitle.setText("用户协议");
        // Links open in this page rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(HttpTransportUtils.url(Constant.USERPROTOCOL));
    }

    @OnClick(R.id.ib_back)
    public void viewClick() {
        appManager.finishActivity();
    }
}
