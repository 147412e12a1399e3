package app.home.bottomcards;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

/**
 * Makes the home bottom cards' DashboardViewModel through the screens' graph, which builds it on
 * the dashboard and account repositories.
 */
@SuppressWarnings("unchecked")
public final class BottomCardsNewViewModelFactory implements ViewModelProvider.Factory {
	private final Provider<? extends ViewModel> dashboardViewModel;

	public BottomCardsNewViewModelFactory(Provider<? extends ViewModel> dashboardViewModel) {
		Intrinsics.checkNotNullParameter(dashboardViewModel, "dashboardViewModel");
		this.dashboardViewModel = dashboardViewModel;
	}

	@Override
	public <T extends ViewModel> T create(Class<T> modelClass) {
		Intrinsics.checkNotNullParameter(modelClass, "modelClass");
		return (T) dashboardViewModel.get();
	}
}
