/*
 * Manages the caption line of a TextInputLayout: an error view and a helper-text view, identified
 * by one state number (0 none, 1 error, 2 helper text). addIndicator builds a horizontal row on
 * first use and adds views to it, and removeIndicator takes them out. Counters hide each container
 * when it becomes empty. captionToShow is the state wanted next and captionDisplayed is the state
 * on screen. updateCaptionViewsVisibility moves from one to the other, with or without a
 * fade-and-slide animation, then asks the layout to refresh its background, label and box. The
 * running animation is kept in captionAnimator so hideError can cancel it before reading
 * captionDisplayed.
 */
package com.google.android.material.textfield;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.example.manjusridivination.R;
import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.animation.AnimatorSetCompat;

import java.util.ArrayList;
import java.util.List;

public final class o {
    private static final int CAPTION_STATE_ERROR = 1;
    private static final int CAPTION_STATE_HELPER_TEXT = 2;
    private static final int CAPTION_STATE_NONE = 0;
    /**
     * The slide lasts 217 ms and the fade 167 ms, so in a transition the set ends only when the
     * longer slide finishes.
     */
    private static final long CAPTION_TRANSLATE_Y_ANIMATION_DURATION = 217L;
    private static final long CAPTION_OPACITY_FADE_ANIMATION_DURATION = 167L;
    /**
     * Non-null only while an animated transition runs; onAnimationEnd clears it.
     */
    public Animator captionAnimator;
    public FrameLayout captionArea;
    /**
     * Counts views addIndicator placed in captionArea; the frame is hidden when the count drops to
     * 0.
     */
    public int captionViewsAdded;
    public LinearLayout indicatorArea;
    /**
     * Counts every view addIndicator placed in either container.
     */
    public int indicatorsAdded;
    public final float captionTranslationYPx;
    public final Context context;
    public CharSequence errorText;
    /**
     * The state wanted next; it can differ from captionDisplayed until an animation ends.
     */
    public int captionToShow;
    public boolean errorEnabled;
    public TextView errorView;
    public int errorTextAppearance;
    public ColorStateList errorViewTextColor;
    public CharSequence helperText;
    public boolean helperTextEnabled;
    public TextView helperTextView;
    public int helperTextTextAppearance;
    public ColorStateList helperTextViewTextColor;
    public Typeface typeface;
    public final TextInputLayout textInputView;
    /**
     * The state on screen; only updateCaptionViewsVisibility writes it, either at once or in
     * onAnimationEnd.
     */
    public int captionDisplayed;

    public o(TextInputLayout layout) {
        this.context = layout.getContext();
        this.textInputView = layout;
        // Read once in pixels; an entering caption slides from -captionTranslationYPx to 0.
        this.captionTranslationYPx = this.context.getResources()
                .getDimensionPixelSize(R.dimen.design_textinput_caption_translate_y);

    }

    /**
     * Gives the row the EditText's start and end padding, with zero top and bottom, so captions
     * line up with the typed text. Relative padding follows right-to-left layouts. It does nothing
     * until both the row and the EditText exist.
     */
    public void adjustIndicatorPadding() {
        boolean canAlign = this.indicatorArea != null && this.textInputView.getEditText() != null;
        if (canAlign) {
            ViewCompat.setPaddingRelative(this.indicatorArea, ViewCompat.getPaddingStart
                    (this.textInputView.getEditText()), 0, ViewCompat.getPaddingEnd
                    (this.textInputView.getEditText()), 0);
        }

    }

    /**
     * Adds animators only for the view whose state is the old or the new one, and only when that
     * view exists and is enabled. For example, going from helper (2) to error (1), the helper view
     * fades to 0 and the error view fades to 1 and slides from -captionTranslationYPx to 0.
     */
    public final void createCaptionAnimators(List<Animator> animatorList, boolean enabled,
                                        TextView textView, int captionState, int oldCaptionState, int newCaptionState) {
        if (textView != null && enabled && (captionState == newCaptionState || captionState == oldCaptionState)) {
            boolean visible = newCaptionState == captionState;

            // With a single end value, the animator starts from the view's current alpha, so an
            // interrupted fade continues from where it stopped.
            ObjectAnimator opacityAnimator = ObjectAnimator.ofFloat(textView, View.ALPHA,
                    visible ? 1.0F : 0.0F);
            opacityAnimator.setDuration(CAPTION_OPACITY_FADE_ANIMATION_DURATION);
            opacityAnimator.setInterpolator(AnimationUtils.LINEAR_INTERPOLATOR);
            animatorList.add(opacityAnimator);
            // Only the entering view slides; the leaving one just fades.
            if (newCaptionState == captionState) {
                ObjectAnimator translationYAnimator = ObjectAnimator.ofFloat(textView,
                        View.TRANSLATION_Y, -this.captionTranslationYPx, 0.0F);
                translationYAnimator.setDuration(CAPTION_TRANSLATE_Y_ANIMATION_DURATION);
                translationYAnimator.setInterpolator(AnimationUtils.LINEAR_OUT_SLOW_IN_INTERPOLATOR);
                animatorList.add(translationYAnimator);
            }


        }
    }

    /**
     * True only when the pending state captionToShow is error, the error view exists and the error
     * text is non-empty.
     */
    public boolean errorShouldBeShown() {
        return this.captionToShow == CAPTION_STATE_ERROR && this.errorView != null
                && !TextUtils.isEmpty(this.errorText);
    }

    /**
     * Reverses addIndicator(): states 0 and 1 sit in the frame captionArea, counted by
     * captionViewsAdded, and others sit directly in indicatorArea. Each container is hidden when its
     * count reaches zero. Does nothing before the row exists.
     */
    public void removeIndicator(TextView view, int index) {
        if (this.indicatorArea != null) {
            boolean isErrorType = index == CAPTION_STATE_NONE || index == CAPTION_STATE_ERROR;
            if (isErrorType && this.captionArea != null) {
                --this.captionViewsAdded;
                if (this.captionViewsAdded == 0) {
                    this.captionArea.setVisibility(FrameLayout.GONE);
                }

                this.captionArea.removeView(view);
            } else {
                this.indicatorArea.removeView(view);
            }

            --this.indicatorsAdded;
            if (this.indicatorsAdded == 0) {
                this.indicatorArea.setVisibility(LinearLayout.GONE);
            }

        }
    }

    /**
     * With animation, captionDisplayed changes only when the set ends, and captionAnimator holds
     * the running set so cancelCaptionAnimator() can cancel it. Without animation, the change
     * applies at once and is skipped when both states are equal.
     */
    public final void updateCaptionViewsVisibility(final int oldCaptionState, final int newCaptionState,
                                                   boolean shouldAnimate) {
        if (shouldAnimate) {
            AnimatorSet animatorSet = new AnimatorSet();
            this.captionAnimator = animatorSet;
            ArrayList<Animator> animatorArrayList = new ArrayList<Animator>();
            createCaptionAnimators(animatorArrayList, this.helperTextEnabled, this.helperTextView,
                    CAPTION_STATE_HELPER_TEXT, oldCaptionState, newCaptionState);
            createCaptionAnimators(animatorArrayList, this.errorEnabled, this.errorView,
                    CAPTION_STATE_ERROR, oldCaptionState, newCaptionState);
            AnimatorSetCompat.playTogether(animatorSet, animatorArrayList);
            // Both views are resolved now, so the listener acts on the views for these two states
            // even if the fields change later.
            final TextView captionViewToHide = this.getCaptionViewFromDisplayState(oldCaptionState);
            final TextView captionViewToShow = this.getCaptionViewFromDisplayState(newCaptionState);
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    if (captionViewToShow != null) {
                        captionViewToShow.setVisibility(TextView.VISIBLE);
                    }

                }

                // This also runs after cancel(), because Animator.cancel notifies onAnimationEnd;
                // that is how a cancelled transition still commits newCaptionState.
                public void onAnimationEnd(Animator animation) {
                    o.this.captionDisplayed = newCaptionState;
                    o.this.captionAnimator = null;
                    if (captionViewToHide != null) {
                        captionViewToHide.setVisibility(TextView.INVISIBLE);
                        if (oldCaptionState == CAPTION_STATE_ERROR && o.this.errorView != null) {
                            // The error text is cleared only after the view is hidden, so it stays
                            // readable during the fade-out.
                            o.this.errorView.setText(null);
                        }
                    }

                    if (captionViewToShow != null) {
                        // Resets translation and alpha, so a later transition starts from the
                        // resting position.
                        captionViewToShow.setTranslationY(0.0F);
                        captionViewToShow.setAlpha(1.0F);
                    }


                }
            });
            animatorSet.start();
        } else if (oldCaptionState != newCaptionState) {
            // State 0 has no view, so there is nothing to show or hide for it.
            if (newCaptionState != CAPTION_STATE_NONE) {
                TextView captionView = this.getCaptionViewFromDisplayState(newCaptionState);
                if (captionView != null) {
                    captionView.setVisibility(TextView.VISIBLE);
                    captionView.setAlpha(1.0F);
                }
            }

            if (oldCaptionState != CAPTION_STATE_NONE) {
                TextView captionView = this.getCaptionViewFromDisplayState(oldCaptionState);
                if (captionView != null) {
                    captionView.setVisibility(TextView.INVISIBLE);
                    if (oldCaptionState == CAPTION_STATE_ERROR) {
                        captionView.setText(null);
                    }
                }
            }

            this.captionDisplayed = newCaptionState;
        }

        // Runs on every path, including equal states without animation, so the layout refreshes
        // even when the caption does not change.
        this.textInputView.updateEditTextBackground();
        this.textInputView.updateLabelState(shouldAnimate);
        this.textInputView.updateTextInputBoxState();
    }

    /**
     * Maps 1 to errorView and 2 to helperTextView; 0 or any other value gives null, which callers
     * check for.
     */
    public final TextView getCaptionViewFromDisplayState(int captionState) {
        switch (captionState) {
            case CAPTION_STATE_ERROR:
                return this.errorView;
            case CAPTION_STATE_HELPER_TEXT:
                return this.helperTextView;
            default:
                return null;
        }
    }

    public void addIndicator(TextView view, int index) {
        // Built on the first added view: indicatorArea spans the width and holds frame captionArea,
        // then a weighted Space. A view added at index 2 lands after the Space, at the far end.
        if (this.indicatorArea == null && this.captionArea == null) {
            this.indicatorArea = new LinearLayout(this.context);
            this.indicatorArea.setOrientation(LinearLayout.HORIZONTAL);
            this.textInputView.addView(this.indicatorArea, LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            this.captionArea = new FrameLayout(this.context);
            FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            // Index -1 appends; the row is still empty here, so the frame becomes its first child,
            // ahead of the Space.
            this.indicatorArea.addView(this.captionArea, -1, frameParams);
            Space space = new Space(this.context);
            // Zero width with weight 1 makes the Space absorb all leftover width in the horizontal
            // row.
            LinearLayout.LayoutParams spaceParams = new LinearLayout.LayoutParams(0, 0, 1.0F);
            this.indicatorArea.addView(space, spaceParams);
            if (this.textInputView.getEditText() != null) {
                this.adjustIndicatorPadding();
            }
        }

        // captionViewsAdded counts children of the frame; indicatorsAdded counts every caption view
        // in the row.
        boolean isErrorType = index == CAPTION_STATE_NONE || index == CAPTION_STATE_ERROR;
        if (isErrorType) {
            // Shown again here because removeIndicator hides the frame once its count reaches 0.
            this.captionArea.setVisibility(FrameLayout.VISIBLE);
            this.captionArea.addView(view);
            ++this.captionViewsAdded;
        } else {
            this.indicatorArea.addView(view, index);
        }

        // The row is shown again on every add, because removeIndicator hides it when
        // indicatorsAdded reaches 0.
        this.indicatorArea.setVisibility(LinearLayout.VISIBLE);
        ++this.indicatorsAdded;
    }

    /**
     * Cancelling goes through onAnimationEnd, which sets captionDisplayed and clears
     * captionAnimator; with no animation running, this does nothing.
     */
    public void cancelCaptionAnimator() {
        if (this.captionAnimator != null) {
            this.captionAnimator.cancel();
        }

    }

    public int getErrorViewCurrentTextColor() {
        // Returns -1 when there is no error view; otherwise it returns the color the view
        // currently draws for its state.
        return this.errorView != null ? this.errorView.getCurrentTextColor() : -1;
    }

    /**
     * Clears the error. If the error is showing, the target becomes helper text when that is
     * enabled and non-empty, otherwise none. Any running animation is cancelled first so
     * captionDisplayed is current.
     */
    public void hideError() {
        this.errorText = null;
        this.cancelCaptionAnimator();
        // If the error was not on screen, the target is left as it was; for example, helper text
        // that is showing stays.
        if (this.captionDisplayed == CAPTION_STATE_ERROR) {
            this.captionToShow = this.helperTextEnabled && !TextUtils.isEmpty(this.helperText)
                    ? CAPTION_STATE_HELPER_TEXT : CAPTION_STATE_NONE;
        }

        // Because null is passed as the text, the animation check also passes whenever the error
        // view still holds text.
        this.updateCaptionViewsVisibility(this.captionDisplayed, this.captionToShow,
                this.shouldAnimateCaptionView(this.errorView, null));
    }

    /**
     * Animate only when these checks on textInputView pass, it is enabled, and either the state
     * changes or the text differs from charSequence.
     */
    public final boolean shouldAnimateCaptionView(TextView textView, CharSequence charSequence) {
        return ViewCompat.isLaidOut(this.textInputView) && this.textInputView.isEnabled()
                && (this.captionToShow != this.captionDisplayed || textView == null
                || !TextUtils.equals(textView.getText(), charSequence));

    }

}
