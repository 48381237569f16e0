/*
 * Lets the screen tests reach a page's JavaScript bridge without running JavaScript. It checks the
 * loaded asset URL, scans the asset's HTML for the expected call text, and hands back the object
 * registered as APPOBJ for the test to call directly.
 */
package com.example.manjusridivination;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/** Test helper for the screens that show a bundled page in their WebView. */
final class WebPages {
    private WebPages() {
    }

    /**
     * Checks that the activity's WebView loaded the bundled page and that the page's script makes
     * the call, then returns what the page reaches through APPOBJ.
     */
    static Object appObject(Activity activity, String page, String call) throws IOException {
        WebView webView = activity.findViewById(R.id.webview);
        assertEquals("file:///android_asset/" + page, shadowOf(webView).getLastLoadedUrl());
        try (InputStream in = activity.getAssets().open(page)) {
            // The \A delimiter makes the whole stream a single token, and an empty asset makes
            // next() throw NoSuchElementException.
            String html = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            assertTrue(page + " calls " + call, html.contains(call));
        }
        // Callers cast this to the screen's own class, so each screen is expected to register
        // itself as APPOBJ.
        return shadowOf(webView).getJavascriptInterface("APPOBJ");
    }
}
