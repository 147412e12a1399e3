package it.vodafone.myVodafoneBusiness.ui.fragment.settings.manage_account.delete_account;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import account.DeleteAccountViewModel;
import app.network.api.ProfileApi;

import kotlin.jvm.internal.Intrinsics;

/** Builds the delete account screen's view model on the profile API. */
public final class DeleteAccountViewModelFactory implements ViewModelProvider.Factory {
	private final ProfileApi repository;

	public DeleteAccountViewModelFactory(ProfileApi repository) {
		Intrinsics.checkNotNullParameter(repository, "repository");
		this.repository = repository;
	}

	@Override
	public ViewModel create(Class modelClass) {
		Intrinsics.checkNotNullParameter(modelClass, "modelClass");
		return new DeleteAccountViewModel(repository);
	}
}
