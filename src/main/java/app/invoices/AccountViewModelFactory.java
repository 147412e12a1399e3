/*
 * Android ViewModel factory that builds a new InvoicesViewModel from the AccountApi given at
 * construction, whatever class create is asked for. The constructor and create both reject null
 * arguments through Kotlin null checks.
 */
package app.invoices;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.network.api.AccountApi;

import kotlin.jvm.internal.Intrinsics;

public final class AccountViewModelFactory implements ViewModelProvider.Factory {
	private final AccountApi accountRepository;

	public AccountViewModelFactory(AccountApi accountRepository) {
		Intrinsics.checkNotNullParameter(accountRepository, "accountRepository");
		this.accountRepository = accountRepository;
	}

	@Override
	public ViewModel create(Class modelClass) {
		Intrinsics.checkNotNullParameter(modelClass, "modelClass");
		return new InvoicesViewModel(accountRepository);
	}
}
