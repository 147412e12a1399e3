package app.ui.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of the tutorial_item layout, which the foundation mapper builds: the layout binds no variable
 * and names no view, so only its root is mapped.
 */
public class TutorialItemBinding extends RootOnlyBinding {

    public TutorialItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
