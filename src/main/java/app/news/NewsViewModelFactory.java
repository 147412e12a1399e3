package app.news;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.network.api.SettingsApi;

import rp.Intrinsics;

/**
 * A factory for creating news view model.
 */
@SuppressWarnings("unchecked")
public final class NewsViewModelFactory implements ViewModelProvider.Factory {
	private final SettingsApi repository;

	public NewsViewModelFactory(SettingsApi repository) {
		Intrinsics.g(repository, "repository");
		this.repository = repository;
	}

	@Override
	public <T extends ViewModel> T create(Class<T> modelClass) {
		Intrinsics.g(modelClass, "modelClass");
		return (T) new NewsStoryViewModel(repository);
	}
}
