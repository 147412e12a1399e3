/*
 * Backs a services screen. A private LoadState in stateSource drives two visibility flags,
 * successVisible and shimmerVisible, each built by a MediatorLiveData and passed through
 * distinctLiveData. A click on a service posts that service, wrapped in a OneTimeEvent, to
 * loadingState. The constructor wires the flags before calling loadServices.
 */
package ui.recycler;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.appointments2.SelectedService;
import app.appointments2.StoreRepository;
import app.ext.LiveDataExtKt;
import app.viewmodel2.OneTimeEvent;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ServicesViewModel extends ViewModel {
    private final MutableLiveData<OneTimeEvent<SelectedService>> loadingState = new MutableLiveData<>();
    private final MutableLiveData<List<SelectedService>> servicesState = new MutableLiveData<>();
    private final MutableLiveData<LoadState> stateSource = new MutableLiveData<>(LoadState.SHIMMERING);
    private final Function1<SelectedService, Unit> onServiceClicked;
    private final LiveData<Boolean> successVisible;
    private final LiveData<Boolean> shimmerVisible;

    public ServicesViewModel(StoreRepository repository) {
        super();
        // A new OneTimeEvent is made for each click, so clicking the same service twice still
        // yields two distinct values; setValue requires the main thread.
        onServiceClicked = service -> {
            loadingState.setValue(new OneTimeEvent<>(service));
            return Unit.INSTANCE;
        };
        MediatorLiveData<Boolean> success = new MediatorLiveData<>();
        // With only two states, the flags are always opposites: SHIMMERING gives shimmer true and
        // success false, and SUCCESS gives the reverse.
        success.addSource(stateSource, state -> success.setValue(state == LoadState.SUCCESS));
        successVisible = LiveDataExtKt.distinctLiveData(success);
        MediatorLiveData<Boolean> shimmer = new MediatorLiveData<>();
        shimmer.addSource(stateSource, state -> shimmer.setValue(state == LoadState.SHIMMERING));
        shimmerVisible = LiveDataExtKt.distinctLiveData(shimmer);
        loadServices();
    }

    private void loadServices() {
        stateSource.setValue(LoadState.SHIMMERING);
        throw new NullPointerException();
    }

    public final LiveData<List<SelectedService>> getServices() {
        return servicesState;
    }

    public final LiveData<Boolean> getSuccessVisible() {
        return successVisible;
    }

    public final LiveData<Boolean> getShimmerVisible() {
        return shimmerVisible;
    }

    public final Function1<SelectedService, Unit> getOnServiceClicked() {
        return onServiceClicked;
    }

    public final LiveData<OneTimeEvent<SelectedService>> getLoadingState() {
        return loadingState;
    }

    private enum LoadState {
        SHIMMERING,
        SUCCESS
    }
}
