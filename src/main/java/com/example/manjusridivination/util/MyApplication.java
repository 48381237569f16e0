package com.example.manjusridivination.util;

import android.app.Application;

/**
 * One instance per process; fields reset whenever the process restarts.
 */
public class MyApplication extends Application {
    public int counter = 0, retryCount = 0;
    public String message, title;
    public int errorCount = 0;
}
