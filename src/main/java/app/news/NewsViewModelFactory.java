/*
 * Factory that ignores the requested class and always builds a NewsStoryViewModel from the
 * SettingsApi given at construction. If T is another ViewModel type, the unchecked cast fails at
 * the caller, not here.
 */
package app.news;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.network.api.SettingsApi;

import kotlin.jvm.internal.Intrinsics;

/**
 * A factory for creating news view model.
 */
@SuppressWarnings("unchecked")
public final class NewsViewModelFactory implements ViewModelProvider.Factory {
	private final SettingsApi repository;

	public NewsViewModelFactory(SettingsApi repository) {
		Intrinsics.checkNotNullParameter(repository, "repository");
		this.repository = repository;
	}

	@Override
	public <T extends ViewModel> T create(Class<T> modelClass) {
		Intrinsics.checkNotNullParameter(modelClass, "modelClass");
		return (T) new NewsStoryViewModel(repository);
	}
}
