/*
 * Middle step with no input of its own. It locks portrait, turns off the action bar's up
 * affordance and shows the bundled step-two page with the usual WebView settings. It exposes
 * btnNext to the page as APPOBJ, so a tap there opens Step3Activity. Here the plain WebViewClient
 * set in onCreate stays in effect.
 */
package com.example.manjusridivination;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

public class Step2Activity extends AppCompatActivity {
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_step2);
        //屏幕的朝向为竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        //设置主界面的标题栏
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar, hence the check.
        if(actionBar != null) {
            actionBar.setHomeButtonEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);
        }

        webView = findViewById(R.id.webview);
        webView.loadUrl("file:///android_asset/step2.html");
        // With a plain client set, link loads stay inside this WebView instead of going to another
        // app.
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
    }

    /**
     * Page script calls this; it opens the third step with no extras and leaves this screen on the
     * back stack.
     */
    @JavascriptInterface
    public void btnNext(){
        Intent intent = new Intent();
        intent.setClass(Step2Activity.this, Step3Activity.class);
        startActivity(intent);
    }
}
