/*
 * Sends focus back to the previous field when Delete is pressed on an empty field. In every other
 * case the key event passes on unchanged.
 */
package app.core;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

public final class BackspaceFocusListener implements View.OnKeyListener {


    private final EditText currentField;
    private final EditText previousField;

    public BackspaceFocusListener(EditText currentField, EditText previousField) {
        this.currentField = currentField;
        this.previousField = previousField;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-down of Delete is handled. Its key-up and all other keys return false, so
        // the field processes them normally.
        if (event != null && event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
            // With text present the key passes through and deletes normally. A null field turns
            // into the text "null", which is not empty, so that key passes through as well.
            if (!String.valueOf(currentField != null ? currentField.getText() : null).isEmpty()) {
                return false;
            }
            View previousField = this.previousField;
            if (previousField != null) {
                previousField.requestFocus();
            }
            // Returning true consumes the key, even when there is no previous field to focus.
            return true;
        }
        return false;
    }
}
