package app.contracts;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** The contracts screen's factory, as HomeNewsFragment names it; the project has no contracts view model, so it makes none. */
public final class ContractsViewModelFactory implements ViewModelProvider.Factory {

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
