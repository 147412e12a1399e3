/*
 * Moves input focus forward once the watched text is exactly one character long. It first runs the
 * optional callback, then focuses the next field if one was given.
 */
package app.core;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import kotlin.jvm.functions.Function0;

public final class AutoAdvanceWatcher implements TextWatcher {

    private final EditText nextField;
    private final EditText currentField;
    private final Function0 onComplete;

    public AutoAdvanceWatcher(EditText nextField, EditText currentField, Function0 onComplete) {
        this.nextField = nextField;
        this.currentField = currentField;
        this.onComplete = onComplete;
    }

    /** With nothing to run when the field is filled. */
    public AutoAdvanceWatcher(EditText nextField, EditText currentField) {
        this(nextField, currentField, null);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // String.valueOf never returns null here, so an empty text or a longer pasted text does
        // nothing. Deleting the only character back to zero also leaves focus where it is.
        if (String.valueOf(s).length() == 1) {
            Function0 onComplete = this.onComplete;
            if (onComplete != null) {
                onComplete.invoke();
            }
            EditText nextField = this.nextField;
            if (nextField != null) {
                nextField.requestFocus();
            }
        }
    }
}
