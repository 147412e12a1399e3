package app.ui.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of the activity_module_startup layout, which the foundation mapper builds: the layout binds no variable
 * and names no view, so only its root is mapped.
 */
public class ActivityModuleStartupBinding extends RootOnlyBinding {

    public ActivityModuleStartupBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
