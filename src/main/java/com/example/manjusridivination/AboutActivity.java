/*
 * Shows the bundled about page in a WebView with JavaScript and DOM storage turned on. The page's
 * script can close the screen by calling close() on the object it sees as APPOBJ. onCreate loads
 * the page first, then applies the settings and the bridge, and finally sets AboutWebViewClient.
 */
package com.example.manjusridivination;

import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import app.web.client.AboutWebViewClient;

public class AboutActivity extends AppCompatActivity {
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        webView = findViewById(R.id.webview);

        webView.loadUrl("file:///android_asset/about.html");

        // setWebViewClient keeps only one client, so AboutWebViewClient replaces this plain one at
        // the end of onCreate.
        webView.setWebViewClient(new WebViewClient());

        WebSettings webSettings = webView.getSettings();

        webSettings.setBuiltInZoomControls(true);//设置是否支持缩放，默认false
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);   //设置缓存模式
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS); //设置布局，字体，不要出现网页太大或太小的情况
        webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true); //缩放至屏幕的大小
        webSettings.setSavePassword(true);      //设置保存密码
        webSettings.setSaveFormData(true);      //设置保存表单数据
        webSettings.setJavaScriptEnabled(true); //设置支持javascript脚本
        webSettings.setDomStorageEnabled(true); //开启DOM存储

        webView.requestFocus();
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.addJavascriptInterface(this, "APPOBJ");

        webView.setWebViewClient(new AboutWebViewClient(this));
    }

    /**
     * Page script calls this through APPOBJ; finish() ends this activity and returns to the one
     * beneath it on the back stack.
     */
    @JavascriptInterface
    public void close() {
        this.finish();
    }
}
