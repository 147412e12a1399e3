/*
 * Creates ServicesViewModel instances for ViewModelProvider and passes them the repository given
 * here.
 */
package ui.recycler;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.appointments2.StoreRepository;

public final class ServicesViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private final StoreRepository repository;

    public ServicesViewModelFactory(StoreRepository repository) {
        super();
        this.repository = repository;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The class must match exactly, so a request for any other class, ViewModel itself
        // included, throws IllegalStateException naming it; this check is what makes the unchecked
        // cast hold.
        if (!modelClass.equals(ServicesViewModel.class)) {
            throw new IllegalStateException("Cannot create an instance of " + modelClass.getName());
        }
        return (T) new ServicesViewModel(repository);
    }
}
