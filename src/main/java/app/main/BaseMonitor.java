package app.main;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.network.api.AccountApi;
import app.network.api.CookieApi;

/**
 * The factory of MainActivity's MainViewModel, as ServiceModule.provideAccessService builds it.
 */
public final class BaseMonitor implements ViewModelProvider.Factory {

    private final CookieApi accessRepository;
    private final AccountApi accountRepository;
    private final Application application;

    public BaseMonitor(CookieApi accessRepository, AccountApi accountRepository, Application application) {
        this.accessRepository = accessRepository;
        this.accountRepository = accountRepository;
        this.application = application;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new MainViewModel(accessRepository, accountRepository, application);
    }
}
