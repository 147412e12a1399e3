/*
 * Gives ViewModelProvider a way to build CompanyManagementDetailViewModel with the account API and
 * the Application it needs.
 */
package companymanagement.detail;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.network.api.AccountApi;
import it.vodafone.myVodafoneBusiness.ui.fragment.company_management.detail.CompanyManagementDetailViewModel;

public final class CompanyDetailViewModelFactory implements ViewModelProvider.Factory {
    private final Application application;
    private final AccountApi repository;

    public CompanyDetailViewModelFactory(AccountApi repository, Application application) {
        this.repository = repository;
        this.application = application;
    }

    @Override
    public ViewModel create(Class modelClass) {
        return new CompanyManagementDetailViewModel(this.repository, this.application);
    }
}
