/*
 * Drives o and q directly against a TextInputLayout with one EditText, built on a TopActivity, and
 * sets their fields by hand rather than through the layout's setters. Living in the textfield
 * package gives access to package-private members there. The caption tests use index 0 for no
 * caption, 1 for the error row and 2 for the helper row. They check which view is visible and
 * where it is parented.
 */
package com.google.android.material.textfield;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.manjusridivination.R;
import com.example.manjusridivination.TopActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TextFieldPartsTest {
    private TopActivity activity;
    private TextInputLayout layout;
    private EditText editText;

    /**
     * Each test gets a fresh layout whose child EditText becomes the field that the end icon acts
     * on.
     */
    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(TopActivity.class).setup().get();
        layout = new TextInputLayout(activity);
        editText = new EditText(activity);
        layout.addView(editText);
    }

    /** o with an enabled error view in its row, showing no caption yet. */
    private o withErrorView(TextView error) {
        o captions = new o(layout);
        // The error view is registered as indicator 1 before its fields are set, and the first
        // test expects it parented to captionArea.
        captions.addIndicator(error, 1);
        captions.errorView = error;
        captions.errorEnabled = true;
        return captions;
    }

    /** o with an error view in its row, showing the error text "太短" without animation. */
    private o showingError(TextView error) {
        o captions = withErrorView(error);
        captions.errorText = "太短";
        error.setText(captions.errorText);
        captions.captionToShow = 1;
        // Switches from caption 0 to 1 with animation off, so the state is expected to change at
        // once.
        captions.updateCaptionViewsVisibility(0, 1, false);
        return captions;
    }

    @Test
    public void captionRowShowsErrorThenClearsItAndHidesWhenLastViewLeaves() {
        TextView error = new TextView(activity);
        o captions = showingError(error);
        assertEquals(View.VISIBLE, captions.indicatorArea.getVisibility());
        assertEquals(captions.captionArea, error.getParent());
        assertTrue(captions.errorShouldBeShown());
        assertEquals(1, captions.captionDisplayed);
        assertEquals(View.VISIBLE, error.getVisibility());

        // Hiding the error is expected to empty its text, leave the view INVISIBLE rather than
        // GONE, and return to caption 0 when no helper is enabled.
        captions.hideError();
        assertEquals(0, captions.captionDisplayed);
        assertEquals(View.INVISIBLE, error.getVisibility());
        assertEquals("", error.getText().toString());
        assertFalse(captions.errorShouldBeShown());

        // Removing the only indicator should detach the view and collapse both captionArea and
        // indicatorArea to GONE.
        captions.removeIndicator(error, 1);
        assertNull(error.getParent());
        assertEquals(View.GONE, captions.captionArea.getVisibility());
        assertEquals(View.GONE, captions.indicatorArea.getVisibility());
    }

    @Test
    public void clearingErrorMovesToEnabledHelperText() {
        TextView error = new TextView(activity);
        TextView helper = new TextView(activity);
        o captions = showingError(error);
        // Index 2 places the helper directly in indicatorArea, outside captionArea, as the final
        // assertion checks.
        captions.addIndicator(helper, 2);
        captions.helperTextView = helper;
        captions.helperTextEnabled = true;
        captions.helperText = "至少六位";

        // With helper text enabled and non-empty, hiding the error is expected to move to caption
        // 2 instead of 0.
        captions.hideError();
        assertEquals(2, captions.captionDisplayed);
        assertEquals(View.VISIBLE, helper.getVisibility());
        assertEquals(View.INVISIBLE, error.getVisibility());
        assertEquals(captions.indicatorArea, helper.getParent());
    }

    @Test
    public void animatedSwitchChangesStateOnlyWhenTheAnimationEnds() {
        TextView error = new TextView(activity);
        o captions = withErrorView(error);
        error.setVisibility(View.INVISIBLE);

        // With animation on, captionDisplayed stays 0 and captionAnimator stays non-null until the
        // animator ends, though the entering view becomes VISIBLE at once.
        captions.updateCaptionViewsVisibility(0, 1, true);
        assertNotNull(captions.captionAnimator);
        assertEquals(0, captions.captionDisplayed);
        assertEquals(View.VISIBLE, error.getVisibility());
        // One second of looper time is enough for the animator to end and clear itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(captions.captionAnimator);
        assertEquals(1, captions.captionDisplayed);
        assertEquals(1f, error.getAlpha(), 0f);
    }

    @Test
    public void animatedSwitchFromNoCaptionCancelledAtOnceLeavesEnteringCaptionAtRest() {
        TextView error = new TextView(activity);
        o captions = withErrorView(error);

        // Starting at alpha 0 and cancelling immediately is expected to jump to the end state:
        // caption 1, alpha 1 and no vertical offset.
        error.setAlpha(0f);
        captions.updateCaptionViewsVisibility(0, 1, true);
        captions.cancelCaptionAnimator();
        assertEquals(1, captions.captionDisplayed);
        assertEquals(1f, error.getAlpha(), 0f);
        assertEquals(0f, error.getTranslationY(), 0f);
    }

    @Test
    public void passwordToggleSetsEyeIconAndSwitchesMaskingKeepingCursor() {
        // initialize is expected to install the end icon drawable and its content description on
        // the layout.
        q toggle = new q(layout);
        toggle.initialize();
        assertNotNull(layout.getEndIconDrawable());
        assertEquals(activity.getText(R.string.password_toggle_content_description),
                layout.getEndIconContentDescription());

        editText.setText("secret");
        // With the cursor at 3, the test can check that the selection survives each masking
        // toggle.
        editText.setSelection(3);
        View endIcon = layout.findViewById(R.id.text_input_end_icon);
        endIcon.performClick();
        assertTrue(editText.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(3, editText.getSelectionEnd());
        endIcon.performClick();
        assertNull(editText.getTransformationMethod());
        assertEquals(3, editText.getSelectionEnd());
    }

    @Test
    public void leavingPasswordToggleModeMasksAgainButLeavingOtherModesDoesNot() {
        // Clearing the layout's end-icon-changed listeners first leaves q's listener as the only
        // one when the mode next changes.
        layout.setEndIconMode(TextInputLayout.END_ICON_CLEAR_TEXT);
        layout.clearOnEndIconChangedListeners();
        new q(layout).initialize();
        editText.setTransformationMethod(null);
        layout.setEndIconMode(TextInputLayout.END_ICON_NONE);
        assertNull(editText.getTransformationMethod());

        layout.setEndIconMode(TextInputLayout.END_ICON_PASSWORD_TOGGLE);
        layout.clearOnEndIconChangedListeners();
        new q(layout).initialize();
        editText.setTransformationMethod(null);
        // Leaving password-toggle mode is expected to mask the text again, whereas leaving
        // clear-text mode left it unmasked.
        layout.setEndIconMode(TextInputLayout.END_ICON_NONE);
        assertTrue(editText.getTransformationMethod() instanceof PasswordTransformationMethod);
    }
}
