package app.ui.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of the fragment_browser layout, which the foundation mapper builds: the layout binds no variable
 * and names no view, so only its root is mapped.
 */
public class FragmentBrowserBinding extends RootOnlyBinding {

    public FragmentBrowserBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
