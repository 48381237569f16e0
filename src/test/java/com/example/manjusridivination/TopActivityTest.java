/*
 * Covers the top screen's three exits: its page button to Step1, the About menu item to
 * AboutActivity and back, and the Up item that finishes it. The first test starts whichever
 * activity the manifest's launcher intent names, not TopActivity directly, so it also guards the
 * manifest entry.
 */
package com.example.manjusridivination;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.widget.PopupMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TopActivityTest {

    /** The README's start command: the activity that the manifest's launcher intent names. */
    @Test
    public void launcherStartsTopPageWhoseButtonOpensStep1() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException if the launcher entry names a class that is not an
        // Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        Activity started = Robolectric.buildActivity(launcher, launch).setup().get();
        // Prints the started class and the URL its WebView last loaded, for the test log only.
        System.out.println("Started " + started.getClass().getSimpleName() + " showing "
                + shadowOf((android.webkit.WebView) started.findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals(TopActivity.class, started.getClass());

        ((TopActivity) WebPages.appObject(started, "top.html", "APPOBJ.btnNext()")).btnNext();
        assertEquals(Step1Activity.class.getName(),
                shadowOf(started).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aboutItemOpensAboutPageWhoseButtonClosesIt() throws Exception {
        TopActivity top = Robolectric.buildActivity(TopActivity.class).setup().get();
        // A PopupMenu supplies an empty Menu for onCreateOptionsMenu to fill outside a real action
        // bar.
        Menu menu = new PopupMenu(top, top.webView).getMenu();
        top.onCreateOptionsMenu(menu);
        assertEquals(top.getString(R.string.about), menu.findItem(R.id.about).getTitle());
        top.onOptionsItemSelected(menu.findItem(R.id.about));
        Intent intent = shadowOf(top).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), intent.getComponent().getClassName());
        // The About intent carries the image name both on its own and as the last path segment of
        // uri.
        assertEquals("picture1234999", intent.getStringExtra("openImg"));
        assertTrue(intent.getStringExtra("uri").endsWith("/blelockqrcode/picture1234999"));

        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
        ((AboutActivity) WebPages.appObject(about, "about.html", "APPOBJ.close()")).close();
        assertTrue(about.isFinishing());
    }

    @Test
    public void homeItemClosesTopActivity() {
        TopActivity top = Robolectric.buildActivity(TopActivity.class).setup().get();
        // Up in the action bar arrives as android.R.id.home, and TopActivity is expected to finish
        // rather than navigate.
        shadowOf(top).clickMenuItem(android.R.id.home);
        assertTrue(top.isFinishing());
    }
}
