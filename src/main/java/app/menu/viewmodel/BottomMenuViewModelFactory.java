/*
 * Factory that answers every create request with a new BottomMenuViewModel bound to the stored
 * Application, whatever class is requested.
 */
package app.menu.viewmodel;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class BottomMenuViewModelFactory implements ViewModelProvider.Factory {

    private final Application application;

    public BottomMenuViewModelFactory(Application application) {
        this.application = application;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Unchecked cast: callers must request BottomMenuViewModel or a supertype of it.
        return (T) new BottomMenuViewModel(application);
    }

}
