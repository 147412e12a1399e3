package app.stores;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import app.appointments2.Store2;

/**
 * Routes pending-selection changes from the result mediator to onStoreLoaded.
 */
final class ServiceObserver implements Observer {
	public final MediatorLiveData liveData;
	public final StoresViewModel viewModel;

	public ServiceObserver(MediatorLiveData liveData, StoresViewModel viewModel) {
		this.liveData = liveData;
		this.viewModel = viewModel;
	}

	@Override
	public void onChanged(Object object) {
		StoresViewModel.forwardSelection(this.liveData, this.viewModel, (Store2) object);
	}
}
