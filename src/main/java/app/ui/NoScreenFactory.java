package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * The factory of a screen that this build doesn't have. The screens' factory lookups name these
 * classes in branches that never run, as each screen fixes the factory it asks for; none makes a
 * view model.
 */
public abstract class NoScreenFactory implements ViewModelProvider.Factory {
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
