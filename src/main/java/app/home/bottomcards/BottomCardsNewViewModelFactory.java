package app.home.bottomcards;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.network.api.AccountApi;
import app.network.api.SettingsApi;

import rp.Intrinsics;

/**
 * Makes the home bottom cards' DashboardViewModel on the dashboard and account repositories.
 */
@SuppressWarnings("unchecked")
public final class BottomCardsNewViewModelFactory implements ViewModelProvider.Factory {
	private final SettingsApi dashboardRepository;
	private final AccountApi accountRepository;

	public BottomCardsNewViewModelFactory(SettingsApi dashboardRepository, AccountApi accountRepository) {
		Intrinsics.g(dashboardRepository, "dashboardRepository");
		Intrinsics.g(accountRepository, "accountRepository");
		this.dashboardRepository = dashboardRepository;
		this.accountRepository = accountRepository;
	}

	@Override
	public <T extends ViewModel> T create(Class<T> modelClass) {
		Intrinsics.g(modelClass, "modelClass");
		return (T) new DashboardViewModel(dashboardRepository, accountRepository);
	}
}
