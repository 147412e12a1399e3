/*
 * Holds typed references to a text input, its layout, a list and a divider, plus a
 * BaseRecipientViewModel slot that subclasses fill through setState.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.topup.BaseRecipientViewModel;

public abstract class InputBinding extends ViewDataBinding {

    public final View divider;
    public final TextInputEditText input;
    public final TextInputLayout inputLayout;
    public final RecyclerView list;
    protected BaseRecipientViewModel state;

    /**
     * The list comes first among the view arguments and the input layout last, and each is stored
     * in exactly that order.
     */
    protected InputBinding(Object obj, View view, int fieldCount, RecyclerView recyclerView, View view2, TextInputEditText textInputEditText, TextInputLayout textInputLayout) {
        super(obj, view, fieldCount);
        this.list = recyclerView;
        this.divider = view2;
        this.input = textInputEditText;
        this.inputLayout = textInputLayout;
    }

    public abstract void setState(BaseRecipientViewModel baseRecipientViewModel);
}
