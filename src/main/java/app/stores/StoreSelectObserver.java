package app.stores;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import app.appointments2.Store2;

/**
 * Routes pending-selection changes to postSelectedStore, which emits only after a map getter is
 * set.
 */
final class StoreSelectObserver implements Observer {
	public final MediatorLiveData selectedLiveData;
	public final StoresViewModel viewModel;

	public StoreSelectObserver(StoresViewModel viewModel, MediatorLiveData selectedLiveData) {
		this.viewModel = viewModel;
		this.selectedLiveData = selectedLiveData;
	}

	@Override
	public void onChanged(Object object) {
		StoresViewModel.forwardStoreSelection(this.viewModel, this.selectedLiveData, (Store2) object);
	}
}
