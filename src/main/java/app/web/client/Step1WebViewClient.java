/*
 * Adds no overrides to WebViewClient, so every loading decision comes from the base class, and the
 * constructor stores nothing.
 */
package app.web.client;

import android.webkit.WebViewClient;

import com.example.manjusridivination.Step1Activity;

/**
 * The input page's client: pages it opens stay inside Step1Activity's WebView.
 */
public class Step1WebViewClient extends WebViewClient {
    public Step1WebViewClient(Step1Activity activity) {
    }
}
