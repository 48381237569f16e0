package c.c.a.a.x;

import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.content.res.AppCompatResources;

import com.example.manjusridivination.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * End-icon delegate that toggles password masking on the edit text.
 */
public class q extends n {
    public final TextWatcher d = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Before each edit, c_4 is set to the inverse of d(), so it is checked while the text
            // is unmasked.
            q.this.c_4.setChecked(!q.d(q.this));
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    public final TextInputLayout.f e = new TextInputLayout.f() {
        @Override
        public void a(TextInputLayout input) {
            EditText editText = input.getEditText();
            input.setEndIconVisible(true);
            q.this.c_4.setChecked(!q.d(q.this));
            // Removing first means repeated calls never attach the watcher twice.
            editText.removeTextChangedListener(q.this.d);
            editText.addTextChangedListener(q.this.d);

        }
    };
    public final TextInputLayout.g f = new TextInputLayout.g() {
        @Override
        public void a(TextInputLayout input, int previousIcon) {
            final EditText editText = input.getEditText();
            // Leaving end-icon mode 1 puts the password transformation back.
            if (editText != null && previousIcon == 1) {
                editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        }
    };

    public q(TextInputLayout layout) {
        super(layout);
    }

    @Override
    public void a() {
        this.a_3.setEndIconDrawable(AppCompatResources.getDrawable(this.b_4,
                R.drawable.design_password_eye));
        this.a_3.setEndIconContentDescription(this.a_3.getResources().getText
                (R.string.password_toggle_content_description));
        this.a_3.setEndIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditText editText = q.this.a_3.getEditText();
                if (editText != null) {
                    // The selection end is read first and restored after the switch, so the cursor
                    // stays in place; a negative value means none and is skipped.
                    int selectionEndIndex = editText.getSelectionEnd();
                    editText.setTransformationMethod(q.d(q.this) ? null : PasswordTransformationMethod.getInstance());
                    if (selectionEndIndex >= 0) {
                        editText.setSelection(selectionEndIndex);
                    }
                }

            }
        });
        this.a_3.a(this.e);
        this.a_3.R.add(this.f);
    }

    /**
     * A missing edit text counts as unmasked.
     */
    public static boolean d(q delegate) {
        EditText editText = delegate.a_3.getEditText();
        return editText != null && editText.getTransformationMethod() instanceof PasswordTransformationMethod;
    }

}
