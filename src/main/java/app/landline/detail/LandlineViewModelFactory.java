/*
 * Builds the landline detail view model from an AccountApi and the Application given at
 * construction, reusing both for each view model it creates.
 */
package app.landline.detail;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.network.api.AccountApi;

import kotlin.jvm.internal.Intrinsics;

public final class LandlineViewModelFactory implements ViewModelProvider.Factory {
    private final Application application;
    private final AccountApi repository;

    public LandlineViewModelFactory(AccountApi repository, Application application) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(application, "application");
        this.repository = repository;
        this.application = application;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        //noinspection unchecked
        return (T) new LandlineDetailViewModel(this.repository, this.application);
    }
}
