/*
 * Builds a ChangePasswordViewModel with the stored Application whenever ViewModelProvider asks
 * this factory for a model.
 */
package login;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class ChangePasswordViewModelFactory implements ViewModelProvider.Factory {
    private final Application application;

    public ChangePasswordViewModelFactory(Application application) {
        this.application = application;
    }

    @NonNull
    @Override
    public ViewModel create(@NonNull final Class modelClass) {
        // modelClass is not checked, and every call returns a new ChangePasswordViewModel.
        return new ChangePasswordViewModel(application);
    }
}
