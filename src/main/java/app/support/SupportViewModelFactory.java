package app.support;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** The support screen's factory, as HomeNewsFragment names it; the project has no support view model, so it makes none. */
public final class SupportViewModelFactory implements ViewModelProvider.Factory {

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
