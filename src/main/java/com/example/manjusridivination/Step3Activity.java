/*
 * Casts the two lots of a divination, each a number from 1 to 6, and opens Step4Activity with them
 * as the strings val1 and val2. There are two paths. Tapping the native image button runs castLot,
 * which shows a three-second progress dialog per tap and lets ResultDelayTask navigate after the
 * second tap. The page's btnNext keeps its progress on MyApplication (counter, firstResult,
 * secondResult) and navigates at once on its second call. Both paths write this activity's result
 * fields but use separate counters, clickCount and app.counter.
 */
package com.example.manjusridivination;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import com.example.manjusridivination.util.MyApplication;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class Step3Activity extends AppCompatActivity {
    //定义一个控件
    public ImageButton imageButton;
    //保存首次打卦的结果
    public static final int NO_RESULT = 0;
    /**
     * 0 means not cast yet; a real result is never 0, because both casting paths map it into 1..6.
     */
    public int firstResult = NO_RESULT;
    public int secondResult = NO_RESULT;
    //定义一个点击次数参数
    public int clickCount = 0;
    //定义一个计时器。
    public Timer timer = new Timer();
    /**
     * A new dialog is assigned on each counted tap, so ResultDelayTask dismisses whichever dialog
     * was shown last.
     */
    public ProgressDialog progressDialog;
    public MyApplication app;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_step3);
        //屏幕的朝向为竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        app = (MyApplication) this.getApplication();
        imageButton = findViewById(R.id.imageButton);
        //设置一个点击事件来生成一个随机数字。
        imageButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                System.out.println("我点击了图片按钮。");
                //打卦方法
                castLot();
            }
        });
        // The page's button reaches btnNext through APPOBJ, on a background thread.
        WebView webView = findViewById(R.id.webview);
        webView.loadUrl("file:///android_asset/step3.html");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(this, "APPOBJ");
    }

    private void castLot(){
        //生成一个1~107之间的随机数。
        Random random = new Random();
        // nextInt(107) yields 0..106, so num is 1..107. For example, num 12 gives 12 % 6 = 0,
        // which maps to 6, and num 107 gives 5.
        int num = random.nextInt(107) + 1;
        //对6取模，余数为0时记为6，就是打卦的结果。
        int result = num % 6;
        if(result == 0){
            result = 6;
        }
        Log.d("FFF", "随机数"+ num + "得到的打卦结果为...."+result);
        // While clickCount is 2, further taps fall through both branches and do nothing until
        // ResultDelayTask resets the count to 0.
        if(this.clickCount == 0){
            this.clickCount += 1;
            //弹出一个进度条，进度条的时间为通过计时器来设置。
            this.progressDialog = new ProgressDialog(Step3Activity.this);
            progressDialog.setTitle("打卦");
            progressDialog.setMessage("正在进行中......，本次结束后请再次点击以完成打卦。");
            progressDialog.setCancelable(false);
            progressDialog.show();
            TimerTask timerTask = new ResultDelayTask();
            ////设置一个延迟的方法，来模拟效果。计时器的延迟3秒之后执行任务
            timer.schedule(timerTask,3000L);
            //将打卦结果保存到成员变量里面。
            firstResult = result;
        } else if(this.clickCount == 1){
            //假如是第2次点击
            this.clickCount += 1;
            //弹出一个进度条，进度条的时间为通过计时器来设置。
            this.progressDialog = new ProgressDialog(Step3Activity.this);
            progressDialog.setTitle("打卦");
            progressDialog.setMessage("请等待本次打卦完成");
            progressDialog.setCancelable(false);
            progressDialog.show();
            TimerTask timerTask = new ResultDelayTask();
            ////设置一个延迟的方法，来模拟效果。计时器的延迟3秒之后执行任务
            timer.schedule(timerTask,3000L);

            //将打卦结果保存到成员变量里面。
            secondResult = result;
        }

    }

    /**
     * Runs on the timer thread after each tap's delay. Only a run that finds clickCount at 2 sends
     * both results on, so the first tap's task just closes its dialog.
     */
    public class ResultDelayTask extends TimerTask{
        /**
         * The task to run should be specified in the implementation of the {@code run()}
         * method.
         */
        @Override
        public void run() {
            // Any exception from dismiss is caught and dropped, so the navigation check below
            // still runs.
            try {
                progressDialog.dismiss();
            }catch(Exception e){

            }

            if(clickCount == 2){
                //将clickCount归零
                clickCount = 0;
                //获取打卦结果。跳转到Step4Activity

                Intent intent = new Intent();

                Bundle bundle = new Bundle();
                // The results travel as decimal strings under the keys val1 and val2; for example,
                // 3 becomes "3".
                bundle.putString("val1",String.valueOf(firstResult));
                bundle.putString("val2",String.valueOf(secondResult));
                intent.putExtras(bundle);

                //将两个成员变量都设置为0
                firstResult = NO_RESULT;
                secondResult = NO_RESULT;
                // The bundle already holds copies of the strings, so resetting the fields above
                // does not change what is sent.
                intent.setClass(Step3Activity.this, Step4Activity.class);
                Step3Activity.this.startActivity(intent);

            }
        }
    }

    /**
     * Each call casts one lot. The one-second sleep pauses only the thread that delivered the
     * bridge call before the cast happens.
     */
    @JavascriptInterface
    public void btnNext(){
        // app.counter persists across calls: 0 means no cast yet, 1 means the first is stored in
        // app.firstResult.
        int counter=app.counter;
        Log.d("FFF", "m的值"+ counter);

        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Second cast: the result goes to app.secondResult, the counter returns to 0, and Step4
        // receives app.firstResult and app.secondResult.
        if(counter==1){

            //生成一个1~107之间的随机数。
            Random random = new Random();
            int num = random.nextInt(107) + 1;
            //对6取模，余数为0时记为6，就是打卦的结果。
            int result = num % 6;
            if(result == 0){
                result = 6;
            }
            secondResult = result;
            counter++;
            // Reset before navigating, so the next call, even from a new Step3Activity, starts a
            // fresh pair.
            app.counter = 0;
            app.secondResult = result;

            Log.d("FFF", "随机数"+ num + "得到的打卦结果为...."+result+"i的值"+clickCount);

            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // Reads the pair from the application object, so a first cast made in an earlier
            // instance of this activity still counts.
            bundle.putString("val1", String.valueOf(app.firstResult));
            bundle.putString("val2", String.valueOf(app.secondResult));
            intent.putExtras(bundle);

            intent.setClass(Step3Activity.this, Step4Activity.class);
            startActivity(intent);
        }
        // counter is already 2 after the branch above, so both branches never run in one call.
        if(counter==0){
            Random random = new Random();
            int num = random.nextInt(107) + 1;
            //对6取模，余数为0时记为6，就是打卦的结果。
            int result = num % 6;
            if(result == 0){
                result = 6;
            }
            firstResult = result;
            counter++;

            // Only app.counter carries the step to the next call; the local counter disappears
            // when this method returns.
            app.counter = counter;
            app.firstResult = result;

            Log.d("FFF", "随机数"+ num + "得到的打卦结果为...."+result+"m的值"+counter);
        }

    }
}
