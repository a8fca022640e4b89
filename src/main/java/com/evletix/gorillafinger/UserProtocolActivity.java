package com.evletix.gorillafinger;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.evletix.gorillafinger.base.BaseActivity;
import com.evletix.gorillafinger.http.Constant;
import com.evletix.gorillafinger.http.HttpTransportUtils;

/**
 * 用户协议: the user agreement page, loaded in a WebView under the title bar.
 */
public class UserProtocolActivity extends BaseActivity {

    @Override
    public int getContentViewId() {
        return R.layout.activity_userprotocol;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("用户协议");
        findViewById(R.id.ib_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appManager.finishActivity();
            }
        });
        WebView webView = (WebView) findViewById(R.id.webView);
        // Links open in this page rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(HttpTransportUtils.url(Constant.USERPROTOCOL));
    }
}
