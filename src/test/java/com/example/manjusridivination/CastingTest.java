/*
 * Exercises the casting screen through both of its triggers, then the result screen. Step3's image
 * button and the page's btnNext bridge method must each be pressed twice. The first press starts
 * nothing, and the second opens Step4 with both casts as digit strings. The last test seeds
 * MyApplication and the intent itself to check Step4's formatted text.
 */
package com.example.manjusridivination;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.example.manjusridivination.util.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class CastingTest {

    /** Waits, up to ten seconds, for the timer's work to reach the main thread. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Each pass sleeps 100 ms so the real timer can fire, then drains the paused main looper
        // so posted work, such as dismissing the dialog, runs. The loop returns early once done
        // holds. It never fails by itself, so callers assert afterwards.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void assertCast(String value) {
        // A cast is one digit from 1 to 6, and the value doubles as the failure message.
        assertTrue(value, value.matches("[1-6]"));
    }

    @Test
    public void twoTapsCastUnderDialogsThenOpenStep4() throws Exception {
        Step3Activity step3 = Robolectric.buildActivity(Step3Activity.class).setup().get();
        ShadowActivity shadow = shadowOf(step3);

        // After the first tap the dialog shows at once, and once it closes no activity has been
        // started yet.
        step3.imageButton.performClick();
        assertTrue(step3.progressDialog.isShowing());
        waitFor(() -> !step3.progressDialog.isShowing());
        assertFalse(step3.progressDialog.isShowing());
        assertNull(shadow.getNextStartedActivity());

        // The second tap opens Step4 after the dialog instead, and the tap counter is expected
        // back at 0 for the next round.
        step3.imageButton.performClick();
        assertTrue(step3.progressDialog.isShowing());
        waitFor(() -> shadow.peekNextStartedActivity() != null);
        Intent intent = shadow.getNextStartedActivity();
        assertEquals(Step4Activity.class.getName(), intent.getComponent().getClassName());
        assertCast(intent.getStringExtra("val1"));
        assertCast(intent.getStringExtra("val2"));
        assertEquals(0, step3.clickCount);
    }

    @Test
    public void pageButtonCastsTwiceThroughAppCounterThenOpensStep4() throws Exception {
        Step3Activity step3 = Robolectric.buildActivity(Step3Activity.class).setup().get();
        Step3Activity page = (Step3Activity) WebPages.appObject(step3, "step3.html", "APPOBJ.btnNext()");

        page.btnNext();
        // The app-wide counter records one press. The second press resets it to 0 and sends
        // firstResult and secondResult as val1 and val2.
        assertEquals(1, step3.app.counter);
        assertNull(shadowOf(step3).getNextStartedActivity());

        page.btnNext();
        assertEquals(0, step3.app.counter);
        Intent intent = shadowOf(step3).getNextStartedActivity();
        assertEquals(Step4Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals(String.valueOf(step3.app.firstResult), intent.getStringExtra("val1"));
        assertEquals(String.valueOf(step3.app.secondResult), intent.getStringExtra("val2"));
        assertCast(intent.getStringExtra("val1"));
        assertCast(intent.getStringExtra("val2"));
    }

    @Test
    public void step4ShowsStoredQuestionAndWishWithBothCasts() {
        // Step4 reads these fields in onCreate, so they are set before the activity is built.
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        app.title = "今年运势如何";
        app.message = "自己心里想的";
        Intent intent = new Intent().putExtra("val1", "3").putExtra("val2", "6");
        Step4Activity step4 = Robolectric.buildActivity(Step4Activity.class, intent).setup().get();
        assertEquals("所问之事：今年运势如何", text(step4, R.id.title));
        assertEquals("所求之事：自己心里想的", text(step4, R.id.message));
        assertEquals("两次打卦：3，6", text(step4, R.id.result));
    }

    private static String text(Step4Activity step4, int id) {
        return ((TextView) step4.findViewById(id)).getText().toString();
    }
}
