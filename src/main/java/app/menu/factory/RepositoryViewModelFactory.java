/*
 * Factory for a screen's ViewModel, built from a StatusApi and the Application; whatever class is
 * requested, create returns a new SpeedtestHistoryStore.
 */
package app.menu.factory;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import app.network.api.StatusApi;
import app.overlay2.SpeedtestHistoryStore;

public final class RepositoryViewModelFactory implements ViewModelProvider.Factory {
    public RepositoryViewModelFactory(StatusApi repository, Application application) {
        this.repository = repository;
        this.application = application;
    }

    private final StatusApi repository;
    private final Application application;

    @Override
    public <T extends ViewModel> T create( Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        SpeedtestHistoryStore viewModel = new SpeedtestHistoryStore(repository, application);
        // Unchecked cast: the requested modelClass must be one a SpeedtestHistoryStore can be
        // assigned to, or the caller fails with ClassCastException when it uses the result.
        return (T) viewModel;
    }
}
