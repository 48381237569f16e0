/*
 * Start screen: it locks portrait and shows the bundled top page in a WebView with JavaScript on.
 * It exposes btnNext to the page as APPOBJ, so the page's button opens Step1Activity. The options
 * menu is inflated from menu2. Its about item opens AboutActivity with two string extras, and the
 * home item closes this screen.
 */
package com.example.manjusridivination;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

public class TopActivity extends AppCompatActivity {
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top);
        //屏幕的朝向为竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        //设置主界面的标题栏
        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) {
            actionBar.setHomeButtonEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);
        }

        webView = findViewById(R.id.webview);

        //加载网页
        webView.loadUrl("file:///android_asset/top.html");
        // With a plain client, page navigation stays inside this WebView; no other client is set
        // later in this class.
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
        // This exposes the activity's @JavascriptInterface methods to page script under the name
        // APPOBJ; in this class that is only btnNext.
        webView.addJavascriptInterface(this, "APPOBJ");
    }

    @JavascriptInterface
    public void btnNext(){
        Intent intent = new Intent();
        intent.setClass(TopActivity.this, Step1Activity.class);

        startActivity(intent);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu2, menu);
        // Returning true lets the inflated menu be displayed.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //如果点击了home按钮，直接返回，也就是关闭Activity。
        if (id == android.R.id.home) {
            this.finish();
            return true;
        }

        if (id == R.id.about){
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // This is plain concatenation, so the name is always picture1234999.
            String fileName = "picture" + "1234999";
            bundle.putString("openImg", fileName);
            bundle.putString("uri", "file://"+ Environment.getExternalStorageDirectory() +
                    File.separator + "blelockqrcode" + File.separator + fileName);
            intent.putExtras(bundle);
            intent.setClass(TopActivity.this, AboutActivity.class);
            startActivity(intent);
        }

        // The about item also reaches this line, so the superclass sees that selection too; its
        // return value becomes this method's result.
        return super.onOptionsItemSelected(item);
    }
}
