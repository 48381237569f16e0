/*
 * Application subclass holding public mutable int and String fields.
 */
package com.example.manjusridivination.util;

import android.app.Application;

public class MyApplication extends Application {
    public int counter = 0, firstResult = 0;
    /**
     * Both stay null until something assigns them.
     */
    public String message, title;
    public int secondResult = 0;
}
