package app.ui.binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

import app.ui.binding2.RootOnlyBinding;

/**
 * Binding of layout layout_dashboard_header: it binds no views and has no variables.
 */
public class LayoutDashboardHeaderBinding extends RootOnlyBinding {
    public LayoutDashboardHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
