/*
 * Builds the result screen in portrait from two sources: the question and wish held as fields on
 * the shared MyApplication, and the two cast strings carried as launch-intent extras. Everything
 * is read once in onCreate, so the fields and extras must exist before the activity starts.
 */
package com.example.manjusridivination;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.manjusridivination.util.MyApplication;

/**
 * Result screen: the title and wish that Step1 stored on MyApplication, and the two casts that
 * Step3 sends as the strings "val1" and "val2".
 */
public class Step4Activity extends AppCompatActivity {
    public MyApplication app;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_step4);
        //屏幕的朝向为竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        app = (MyApplication) this.getApplication();

        // Each value is formatted through its own string resource. For example, title 今年运势如何 reads
        // 所问之事：今年运势如何, and extras 3 and 6 read 两次打卦：3，6.
        Bundle bundle = getIntent().getExtras();
        ((TextView) findViewById(R.id.title)).setText(getString(R.string.step4_title, app.title));
        ((TextView) findViewById(R.id.message)).setText(getString(R.string.step4_message, app.message));
        ((TextView) findViewById(R.id.result)).setText(getString(R.string.step4_result,
                bundle.getString("val1"), bundle.getString("val2")));
    }
}
