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
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Manages the caption row under the TextInputLayout: the error and helper TextViews, their shared
 * container, and the switch between caption states 0 (none), 1 (error) and 2 (helper text).
 */
public final class o {
    private static final int CAPTION_STATE_ERROR = 1;
    private static final int CAPTION_STATE_HELPER_TEXT = 2;
    private static final int CAPTION_STATE_NONE = 0;
    private static final long CAPTION_TRANSLATE_Y_ANIMATION_DURATION = 217L;
    private static final long CAPTION_OPACITY_FADE_ANIMATION_DURATION = 167L;
    public Animator g;
    public FrameLayout e;
    public int f;
    public LinearLayout c_4;
    public int d;
    public final float h;
    public final Context a_3;
    public CharSequence k;
    public int j;
    public boolean l;
    public TextView m_2;
    public int n;
    public ColorStateList o;
    public CharSequence p;
    public boolean q;
    public TextView r;
    public int s;
    public ColorStateList t;
    public Typeface u;
    public final TextInputLayout b_4;
    public int i;

    public o(TextInputLayout layout) {
        this.a_3 = layout.getContext();
        this.b_4 = layout;
        // Read once in pixels; an entering caption slides from -h to 0.
        this.h = (float) this.a_3.getResources()
                .getDimensionPixelSize(R.dimen.design_textinput_caption_translate_y);

    }

    public void b() {
        // Padding is copied from the edit text, so both the caption row and an edit text must
        // exist.
        boolean canAlign = this.c_4 != null && this.b_4.getEditText() != null;
        if (canAlign) {
            ViewCompat.setPaddingRelative(this.c_4, ViewCompat.getPaddingStart
                    (this.b_4.getEditText()), 0, ViewCompat.getPaddingEnd(this.b_4
                    .getEditText()), 0);
        }

    }

    /**
     * Adds animators for one caption view only when that view is the old or the new state. The
     * entering view fades to alpha 1 and also slides in; the leaving view only fades to 0. Nothing
     * is added when disabled or when the view is null.
     */
    public final void d(List<Animator> animatorList, boolean enabled,
                                        TextView textView, int captionState, int oldCaptionState, int newCaptionState) {
        if (textView != null && enabled && (captionState == newCaptionState || captionState == oldCaptionState)) {
            boolean visible = newCaptionState == captionState;
            float floatValue = visible ? 1.0F : 0.0F;

            ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(textView, View.ALPHA, floatValue);
            objectAnimator1.setDuration(CAPTION_OPACITY_FADE_ANIMATION_DURATION);
            objectAnimator1.setInterpolator(AnimationUtils.LINEAR_INTERPOLATOR);
            animatorList.add(objectAnimator1);
            if (newCaptionState == captionState) {
                ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(textView, View.TRANSLATION_Y, -this.h, 0.0F);
                objectAnimator2.setDuration(CAPTION_TRANSLATE_Y_ANIMATION_DURATION);
                objectAnimator2.setInterpolator(AnimationUtils.LINEAR_OUT_SLOW_IN_INTERPOLATOR);
                animatorList.add(objectAnimator2);
            }


        }
    }

    /**
     * True only when the pending state j is error, the error view exists and the error text is
     * non-empty.
     */
    public boolean e() {
        return this.j == CAPTION_STATE_ERROR && this.m_2 != null && !TextUtils.isEmpty(this.k);
    }

    /**
     * Reverses a(): states 0 and 1 sit in the frame e, counted by f, and others sit directly in
     * c_4. Each container is hidden when its count reaches zero. Does nothing before the row
     * exists.
     */
    public void i(TextView view, int index) {
        if (this.c_4 != null) {
            boolean isErrorType = index == CAPTION_STATE_NONE || index == CAPTION_STATE_ERROR;
            if (isErrorType && this.e != null) {
                --this.f;
                if (this.f == 0) {
                    this.e.setVisibility(FrameLayout.GONE);
                }

                this.e.removeView(view);
            } else {
                this.c_4.removeView(view);
            }

            --this.d;
            if (this.d == 0) {
                this.c_4.setVisibility(LinearLayout.GONE);
            }

        }
    }

    /**
     * With animation, i changes only when the set ends, and g holds the running set so c() can
     * cancel it. Without animation, the change applies at once and is skipped when both states are
     * equal.
     */
    public final void k(final int oldCaptionState, final int newCaptionState, boolean shouldAnimate) {
        if (shouldAnimate) {
            AnimatorSet animatorSet = new AnimatorSet();
            this.g = animatorSet;
            ArrayList<Animator> animatorArrayList = new ArrayList<Animator>();
            d(animatorArrayList, this.q, this.r,
                    CAPTION_STATE_HELPER_TEXT, oldCaptionState, newCaptionState);
            d(animatorArrayList, this.l, this.m_2,
                    CAPTION_STATE_ERROR, oldCaptionState, newCaptionState);
            AnimatorSetCompat.playTogether(animatorSet, animatorArrayList);
            // Captured now so the listener acts on the views of this transition.
            final TextView textView = this.f(oldCaptionState);
            final TextView textView2 = this.f(newCaptionState);
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    if (textView2 != null) {
                        textView2.setVisibility(TextView.VISIBLE);
                    }

                }

                // The leaving view is hidden and error text cleared; the entering view's
                // translation and alpha are reset so a later animation starts from rest.
                public void onAnimationEnd(Animator animation) {
                    o.this.i = newCaptionState;
                    o.this.g = null;
                    if (textView != null) {
                        textView.setVisibility(TextView.INVISIBLE);
                        if (oldCaptionState == CAPTION_STATE_ERROR && o.this.m_2 != null) {
                            o.this.m_2.setText(null);
                        }
                    }

                    if (textView2 != null) {
                        textView2.setTranslationY(0.0F);
                        textView2.setAlpha(1.0F);
                    }


                }
            });
            animatorSet.start();
        } else if (oldCaptionState != newCaptionState) {
            if (newCaptionState != CAPTION_STATE_NONE) {
                TextView captionView = this.f(newCaptionState);
                if (captionView != null) {
                    captionView.setVisibility(TextView.VISIBLE);
                    captionView.setAlpha(1.0F);
                }
            }

            if (oldCaptionState != CAPTION_STATE_NONE) {
                TextView captionView = this.f(oldCaptionState);
                if (captionView != null) {
                    captionView.setVisibility(TextView.INVISIBLE);
                    if (oldCaptionState == CAPTION_STATE_ERROR) {
                        captionView.setText((CharSequence) null);
                    }
                }
            }

            this.i = newCaptionState;
        }

        // These refreshes run in both branches, even when nothing changed.
        this.b_4.updateEditTextBackground();
        this.b_4.updateLabelState(shouldAnimate);
        this.b_4.updateTextInputBoxState();
    }

    /**
     * State 0 and unknown values map to null, so callers must check.
     */
    public final TextView f(int captionState) {
        switch (captionState) {
            case CAPTION_STATE_ERROR:
                return this.m_2;
            case CAPTION_STATE_HELPER_TEXT:
                return this.r;
            default:
                return null;
        }
    }

    public void a(TextView view, int index) {
        // Built on the first added view: c_4 spans the width and holds frame e, then a weighted
        // Space. A view added at index 2 lands after the Space, at the far end.
        if (this.c_4 == null && this.e == null) {
            this.c_4 = new LinearLayout(this.a_3);
            this.c_4.setOrientation(LinearLayout.HORIZONTAL);
            this.b_4.addView(this.c_4, -1, -2);
            this.e = new FrameLayout(this.a_3);
            FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(-2, -2);
            this.c_4.addView(this.e, -1, frameParams);
            Space space = new Space(this.a_3);
            LinearLayout.LayoutParams spaceParams = new LinearLayout.LayoutParams(0, 0, 1.0F);
            this.c_4.addView(space, spaceParams);
            if (this.b_4.getEditText() != null) {
                this.b();
            }
        }

        // f counts children of the frame; d counts every caption view in the row.
        boolean isErrorType = index == CAPTION_STATE_NONE || index == CAPTION_STATE_ERROR;
        if (isErrorType) {
            this.e.setVisibility(FrameLayout.VISIBLE);
            this.e.addView(view);
            ++this.f;
        } else {
            this.c_4.addView(view, index);
        }

        this.c_4.setVisibility(LinearLayout.VISIBLE);
        ++this.d;
    }

    public void c() {
        if (this.g != null) {
            this.g.cancel();
        }

    }

    public int g() {
        return this.m_2 != null ? this.m_2.getCurrentTextColor() : -1;
    }

    /**
     * Clears the error. If the error is showing, the target becomes helper text when that is
     * enabled and non-empty, otherwise none. Any running animation is cancelled first so i is
     * current.
     */
    public void h() {
        this.k = null;
        this.c();
        if (this.i == CAPTION_STATE_ERROR) {
            this.j = this.q && !TextUtils.isEmpty(this.p) ? CAPTION_STATE_HELPER_TEXT :
                    CAPTION_STATE_NONE;
        }

        this.k(this.i, this.j, this.j(this.m_2, (CharSequence) null));
    }

    /**
     * Animate only when these checks on b_4 pass, it is enabled, and either the state changes or
     * the text differs from charSequence.
     */
    public final boolean j(TextView textView, CharSequence charSequence) {
        return ViewCompat.isLaidOut(this.b_4) && this.b_4.isEnabled() && (this.j != this
                .i || textView == null || !TextUtils.equals(textView.getText(), charSequence));

    }

}
