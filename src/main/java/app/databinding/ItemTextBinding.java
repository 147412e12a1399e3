/*
 * Holds one title text view and an InvoicesViewModel slot for an item layout, with no setter or
 * binding logic, so subclasses supply both.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import invoices.InvoicesViewModel;

public abstract class ItemTextBinding extends ViewDataBinding {

    public final AppCompatTextView titleText;
    protected InvoicesViewModel viewModel;

    protected ItemTextBinding(Object dataBindingComponent, View root, int localFieldCount, AppCompatTextView titleText) {
        super(dataBindingComponent, root, localFieldCount);
        this.titleText = titleText;
    }
}
