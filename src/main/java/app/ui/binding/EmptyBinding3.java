/*
 * Minimal base binding with no views or variables beyond what ViewDataBinding itself holds.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyBinding3 extends ViewDataBinding {

    protected EmptyBinding3(Object component, View view, int dirty) {
        super(component, view, dirty);
    }
}
