/*
 * Adds no overrides to WebViewClient, so every loading decision comes from the base class, and the
 * constructor stores nothing.
 */
package app.web.client;

import android.webkit.WebViewClient;

import com.example.manjusridivination.AboutActivity;

/**
 * The About page's client: pages it opens stay inside AboutActivity's WebView.
 */
public class AboutWebViewClient extends WebViewClient {
    public AboutWebViewClient(AboutActivity activity) {
    }
}
