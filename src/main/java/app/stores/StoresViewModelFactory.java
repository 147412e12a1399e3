package app.stores;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.appointments2.SelectedService;
import app.appointments2.StoreRepository;

import kotlin.jvm.internal.Intrinsics;

public final class StoresViewModelFactory implements ViewModelProvider.Factory {

    private final StoreRepository repository;
    private final SelectedService selectedService;

    public StoresViewModelFactory(StoreRepository repository, SelectedService selectedService) {
        super();
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(selectedService, "selectedService");
        this.repository = repository;
        this.selectedService = selectedService;
    }

    @Override
    public ViewModel create(Class modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // Only the exact StoresViewModel class is accepted; any other class throws an
        // IllegalStateException that names it.
        if (!Intrinsics.areEqual(modelClass, StoresViewModel.class)) {
            throw new IllegalStateException(Intrinsics.stringPlus("Cannot create an instance of ", modelClass.getName()));
        } else {
            // Arguments go in the view model's order, service first, which is the reverse of this
            // constructor's order.
            return new StoresViewModel(this.selectedService, this.repository);
        }
    }

}
