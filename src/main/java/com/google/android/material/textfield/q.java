/*
 * Password end icon for a TextInputLayout. initialize sets the eye drawable, its content
 * description and a click handler that switches the EditText between masked and plain text, then
 * registers two listeners. When an EditText is attached, the icon is shown, its checked state is
 * synced and a TextWatcher is installed to keep it in sync. When the end-icon mode changes away
 * from the toggle, masking is put back. The icon reads as checked while the text is plain.
 */
package com.google.android.material.textfield;

import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.content.res.AppCompatResources;

import com.example.manjusridivination.R;

public class q extends EndIconDelegate {
    public final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Before each edit, endIconView is set to the inverse of hasPasswordTransformation(), so
            // it is checked while the text is unmasked.
            q.this.endIconView.setChecked(!q.hasPasswordTransformation(q.this));
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    public final TextInputLayout.OnEditTextAttachedListener onEditTextAttachedListener =
            new TextInputLayout.OnEditTextAttachedListener() {
        @Override
        public void onEditTextAttached(TextInputLayout input) {
            EditText editText = input.getEditText();
            input.setEndIconVisible(true);
            q.this.endIconView.setChecked(!q.hasPasswordTransformation(q.this));
            // Removing before adding keeps a single watcher when the same EditText is attached
            // more than once.
            editText.removeTextChangedListener(q.this.textWatcher);
            editText.addTextChangedListener(q.this.textWatcher);

        }
    };
    public final TextInputLayout.OnEndIconChangedListener onEndIconChangedListener =
            new TextInputLayout.OnEndIconChangedListener() {
        @Override
        public void onEndIconChanged(TextInputLayout input, int previousIcon) {
            final EditText editText = input.getEditText();
            // Leaving the password-toggle end-icon mode puts the password transformation back.
            if (editText != null && previousIcon == TextInputLayout.END_ICON_PASSWORD_TOGGLE) {
                editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        }
    };

    public q(TextInputLayout layout) {
        super(layout);
    }

    @Override
    public void initialize() {
        this.textInputLayout.setEndIconDrawable(AppCompatResources.getDrawable(this.context,
                R.drawable.design_password_eye));
        this.textInputLayout.setEndIconContentDescription(this.textInputLayout.getResources().getText
                (R.string.password_toggle_content_description));
        this.textInputLayout.setEndIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditText editText = q.this.textInputLayout.getEditText();
                if (editText != null) {
                    // The cursor end is saved before the switch and reapplied after.
                    // getSelectionEnd gives -1 when there is no selection, and the check below
                    // skips that case.
                    int selectionEndIndex = editText.getSelectionEnd();
                    // Masked text becomes plain (a null method), and plain text becomes masked.
                    editText.setTransformationMethod(q.hasPasswordTransformation(q.this) ? null
                            : PasswordTransformationMethod.getInstance());
                    if (selectionEndIndex >= 0) {
                        editText.setSelection(selectionEndIndex);
                    }
                }

            }
        });
        this.textInputLayout.addOnEditTextAttachedListener(this.onEditTextAttachedListener);
        this.textInputLayout.addOnEndIconChangedListener(this.onEndIconChangedListener);
    }

    /**
     * Returns false when no EditText is attached, so both callers then set the icon to checked.
     */
    public static boolean hasPasswordTransformation(q delegate) {
        EditText editText = delegate.textInputLayout.getEditText();
        return editText != null && editText.getTransformationMethod() instanceof PasswordTransformationMethod;
    }

}
