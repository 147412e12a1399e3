package it.vodafone.myVodafoneBusiness.ui.fragment.zenrabex;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

import app.zenrabex.BrivaNorViewModel;

/** Makes the business selector's BrivaNorViewModel through the screens' graph. */
@SuppressWarnings("unchecked")
public final class ZenraBexViewModelFactory implements ViewModelProvider.Factory {
    private final Provider<BrivaNorViewModel> viewModel;

    public ZenraBexViewModelFactory(Provider<BrivaNorViewModel> viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) viewModel.get();
    }
}
