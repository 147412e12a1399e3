package app.ui.binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

import app.ui.binding2.RootOnlyBinding;

/**
 * Binding of layout fragment_my_plans: it binds no views and has no variables.
 */
public class FragmentMyPlansBinding extends RootOnlyBinding {
    public FragmentMyPlansBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
