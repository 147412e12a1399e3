/*
 * Abstract binding with no views, variables or inflate helpers; it only forwards its constructor
 * arguments to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyBaseBinding extends ViewDataBinding {
    protected EmptyBaseBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
