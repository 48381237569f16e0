/*
 * First input step: a WebView page collects a question title and a wish, and its script hands both
 * to btnNext through the APPOBJ bridge. btnNext replaces a blank answer with a fixed default
 * phrase. It stores the pair on the shared MyApplication object as title and message, then opens
 * Step2Activity.
 */
package com.example.manjusridivination;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import app.web.client.Step1WebViewClient;

import com.example.manjusridivination.util.MyApplication;

public class Step1Activity extends AppCompatActivity {
    public WebView webView;
    public MyApplication app;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_step1);
        //屏幕的朝向为竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // getApplication returns the same object to every activity of the process, so values
        // written to it outlive this screen.
        app = (MyApplication) this.getApplication();

        webView = findViewById(R.id.webview);
        webView.loadUrl("file:///android_asset/step1.html");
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

        // This replaces the plain client set above, so Step1WebViewClient is the one in effect
        // after onCreate.
        webView.setWebViewClient(new Step1WebViewClient(this));

    }

    //页面中点击按钮时触发的事件
    @JavascriptInterface
    public void btnNext(String userInputTitle, String wantToDo){
        Log.d("TTTTT","dddddd"+userInputTitle+"wantToDo"+wantToDo);

        // Because of trim(), input made only of spaces also counts as blank; a null argument would
        // throw NullPointerException at trim().
        if("".equals(userInputTitle.trim())) {
            userInputTitle = "自己心里想的";
        }

        if("".equals(wantToDo.trim())) {
            wantToDo = "自己心里想的";
        }

        // The values go on the application object rather than into the intent, so they stay
        // available after this activity is gone.
        app.title = userInputTitle;
        app.message = wantToDo;

        // An explicit intent with no extras; Step2Activity goes on top and this screen stays on
        // the back stack.
        Intent intent = new Intent();
        intent.setClass(Step1Activity.this, Step2Activity.class);

        startActivity(intent);
        Log.d("TTTTT","fffffff");
    }
}
