/*
 * Builds the login view model for a ViewModelProvider from the stored Application; create ignores
 * the requested class and always returns a LoginViewModel.
 */
package login;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class LoginViewModelFactory implements ViewModelProvider.Factory {

    private final Application application;

    public LoginViewModelFactory(Application application) {
        this.application = application;
    }

    @Override
    public ViewModel create(Class modelClass) {
        return new LoginViewModel(application);
    }
}
