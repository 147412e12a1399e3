package app.viewmodel3;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class BrivaNorViewModelFactory implements ViewModelProvider.Factory {
    private final Application application;

    public BrivaNorViewModelFactory(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        this.application = application;
    }

    /**
     * modelClass is only checked, never matched. Every request gets a BrivaNorViewModel,
     * so this factory suits that class alone.
     */
    @Override
    public ViewModel create(Class modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        return new BrivaNorViewModel(application);
    }
}
