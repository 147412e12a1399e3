/*
 * Hands out view models for one kind only. Whatever class is requested, create returns a new
 * CompanyManagementViewModel built on the account API stored at construction.
 */
package app.factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.network.api.AccountApi;

import kotlin.jvm.internal.Intrinsics;

public final class RepositoryViewModelFactory implements ViewModelProvider.Factory {

    private final AccountApi repository;

    public RepositoryViewModelFactory(AccountApi repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    @Override
    public ViewModel create(Class modelClass) {
        // Only a null class is rejected, so the requested type never changes the returned view
        // model's type.
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        return new CompanyManagementViewModel(repository);

    }
}
