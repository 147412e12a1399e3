package app.stores;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.appointments2.SelectedService;
import app.appointments2.Store2;
import app.appointments2.StoreRepository;
import app.ext.LiveDataExtKt;
import app.viewmodel2.OneTimeEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class StoresViewModel extends ViewModel {
	private final float elevation;
	private final LiveData pendingMarkerLiveData;
	private final LiveData pendingResultLiveData;
	/**
	 * Holds the Function0 map getter from setGoogleMapGetter, not a Store2; hasSelectedStore and
	 * the mediators gate on it being non-null.
	 */
	private final MutableLiveData selectedStoreState;
	private final MediatorLiveData mapCenterEvent;
	private final MutableLiveData navigationEvent;
	private final LiveData shimmerLiveData;
	private final MutableLiveData shimmerState;
	private final LiveData storesLiveData;
	private final MutableLiveData storesState;
	private final Function1 onStoreIndexSelected;
	/**
	 * Store2 chosen via onStoreIndexSelected or onMapCameraChanged; it may be null, and it feeds
	 * the marker and result mediators.
	 */
	private final MutableLiveData pendingSelection;
	private final Function1 onStoreSelected;
	private final MutableLiveData refreshEvent;

	public StoresViewModel(SelectedService selectedService, StoreRepository repository) {
		super();
		Intrinsics.checkNotNullParameter(selectedService, "selectedService");
		Intrinsics.checkNotNullParameter(repository, "repository");
		MutableLiveData mutableLiveData2 = new MutableLiveData(ShimmerState.SHIMMERING);
		this.shimmerState = mutableLiveData2;
		MutableLiveData mutableLiveData3 = new MutableLiveData();
		this.storesState = mutableLiveData3;
		mutableLiveData3 = new MutableLiveData();
		this.selectedStoreState = mutableLiveData3;
		MediatorLiveData storesMediator = new MediatorLiveData();
		// Both sources emit the current list, and both require a map getter. If stores [A, B]
		// arrive first, nothing is emitted; when the getter is set later, the second source reads
		// storesState and emits [A, B].
		storesMediator.addSource(this.getStores(), (list) -> {
			postStores(this, storesMediator, (List) list);
		});
		storesMediator.addSource(this.getSelectedStore(), (function) -> {
			postPendingResult(this, storesMediator, (Function0) function);
		});
		this.storesLiveData = LiveDataExtKt.distinctLiveData(storesMediator);
		MediatorLiveData shimmerMediator = new MediatorLiveData();
		shimmerMediator.addSource(mutableLiveData2, (state) -> {
			applyShimmerState(shimmerMediator, (ShimmerState) state);
		});
		this.shimmerLiveData = LiveDataExtKt.distinctLiveData(shimmerMediator);
		this.pendingSelection = new MutableLiveData();
		this.elevation = 18.0F;
		MediatorLiveData markerMediator = new MediatorLiveData();
		// Pending selections become marker events through StoreSelectObserver, which checks for a
		// map getter first.
		markerMediator.addSource(this.pendingSelection, new StoreSelectObserver(this, markerMediator));
		markerMediator.addSource(this.getSelectedStore(), (function) -> {
			onGoogleMapReady(this, markerMediator, (Function0) function);
		});
		this.pendingMarkerLiveData = LiveDataExtKt.distinctLiveData(markerMediator);
		MediatorLiveData resultMediator = new MediatorLiveData();
		resultMediator.addSource(this.pendingSelection, new ServiceObserver(resultMediator, this));
		this.pendingResultLiveData = LiveDataExtKt.distinctLiveData(resultMediator);
		this.navigationEvent = new MutableLiveData();
		this.mapCenterEvent = new MediatorLiveData();
		this.refreshEvent = new MutableLiveData();
		this.initState();
		// Maps a list position to a store: with stores [A, B, C], invoke(1) sets pendingSelection
		// to B. A null list sets null, and an index outside the list throws from List.get.
		this.onStoreIndexSelected = new Function1() {
			@Override
			public Object invoke(Object index) {
				this.invoke(((Number) index).intValue());
				return Unit.INSTANCE;
			}

			public final void invoke(int index) {
				MutableLiveData selection = StoresViewModel.this.pendingSelection;
				List list = (List) StoresViewModel.this.getStores().getValue();
				Store2 store;
				if (list != null) {
					store = (Store2) list.get(index);
				} else {
					store = null;
				}

				selection.setValue(store);
			}
		};
		// Rejects a null store; otherwise posts the store, wrapped in a OneTimeEvent, to
		// navigationEvent.
		this.onStoreSelected = new Function1() {
			@Override
			public Object invoke(Object store) {
				this.invoke((Store2) store);
				return Unit.INSTANCE;
			}

			public final void invoke(Store2 it) {
				Intrinsics.checkNotNullParameter(it, "it");
				StoresViewModel.this.getNavigationEvent().setValue(new OneTimeEvent(it));
			}
		};
	}

	/**
	 * Emits the new list only when a map getter is stored. Otherwise the list is dropped here and
	 * later re-emitted by postPendingResult.
	 */
	private static final void postStores(StoresViewModel this$0, MediatorLiveData $this_apply, List list) {
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		Intrinsics.checkNotNullParameter($this_apply, "$this_apply");
		if (this$0.hasSelectedStore()) {
			$this_apply.setValue(new OneTimeEvent(list));
		}
	}

	/**
	 * Ignores the getter value it receives and reads storesState instead; it emits only when both
	 * a list and a getter exist.
	 */
	private static final void postPendingResult(StoresViewModel this$0, MediatorLiveData $this_apply, Function0 function) {
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		Intrinsics.checkNotNullParameter($this_apply, "$this_apply");
		List list = (List) this$0.storesState.getValue();
		if (list != null && this$0.hasSelectedStore()) {
			$this_apply.setValue(new OneTimeEvent(list));
		}
	}

	private static final void onStoreLoaded(MediatorLiveData $this_apply, StoresViewModel this$0, Store2 store) {
		Intrinsics.checkNotNullParameter($this_apply, "$this_apply");
		Intrinsics.checkNotNullParameter(this$0, "this$0");
	}

	// The stored map getter being present means the map can show results.
	private final boolean hasSelectedStore() {
		return this.selectedStoreState.getValue() != null;
	}

	/**
	 * SHIMMERING gives true; SUCCESS and null give false.
	 */
	private static final void applyShimmerState(MediatorLiveData $this_apply, ShimmerState state) {
		Intrinsics.checkNotNullParameter($this_apply, "$this_apply");
		$this_apply.setValue(state == ShimmerState.SHIMMERING);
	}

	/**
	 * A null store is wrapped too, so clearing the selection still produces an event once a getter
	 * exists.
	 */
	private static final void postSelectedStore(StoresViewModel this$0, MediatorLiveData $this_apply, Store2 store) {
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		Intrinsics.checkNotNullParameter($this_apply, "$this_apply");
		if (this$0.hasSelectedStore()) {
			$this_apply.setValue(new OneTimeEvent(store));
		}
	}

	private static final void onGoogleMapReady(StoresViewModel this$0, MediatorLiveData $this_apply, Function0 function) {
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		Intrinsics.checkNotNullParameter($this_apply, "$this_apply");
		Store2 selected = (Store2) this$0.pendingSelection.getValue();
	}

	public final LiveData<OneTimeEvent<List<Store2>>> getStoresLiveData() {
		return this.storesLiveData;
	}

	public final MediatorLiveData<OneTimeEvent<Boolean>> getMapCenterEvent() {
		return this.mapCenterEvent;
	}

	public final MutableLiveData<OneTimeEvent<Store2>> getNavigationEvent() {
		return this.navigationEvent;
	}

	public final LiveData getPendingResultLiveData() {
		return this.pendingResultLiveData;
	}

	/**
	 * The value held here is the map getter Function0, not a store.
	 */
	public final MutableLiveData getSelectedStore() {
		return this.selectedStoreState;
	}

	public final LiveData<OneTimeEvent<Store2>> getPendingMarkerLiveData() {
		return this.pendingMarkerLiveData;
	}

	public final Function1 getOnStoreSelected() {
		return this.onStoreSelected;
	}

	public final Function1 getOnStoreIndexSelected() {
		return this.onStoreIndexSelected;
	}

	public final MutableLiveData<OneTimeEvent<Boolean>> getRefreshEvent() {
		return this.refreshEvent;
	}

	public final MutableLiveData getStores() {
		return this.storesState;
	}

	public final LiveData getShimmerLiveData() {
		return this.shimmerLiveData;
	}

	/**
	 * With false nothing happens; true posts a one-shot refresh event.
	 */
	public final void requestRefresh(boolean forceRefresh) {
		if (forceRefresh) {
			this.refreshEvent.setValue(new OneTimeEvent(true));
		}

	}

	/**
	 * With a null or empty stores list, pendingSelection is set to null.
	 */
	public final void onMapCameraChanged(double latitude, double longitude) {
		MutableLiveData mutableLiveData = this.pendingSelection;
		List list = (List) this.storesState.getValue();
		Store2 selection;
		if (list != null) {
			Iterator iterator = list.iterator();
			if (iterator.hasNext()) {
				selection = (Store2) iterator.next();
				throw new NullPointerException();
			}

			selection = null;
		} else {
			selection = null;
		}

		mutableLiveData.setValue(selection);
	}

	/**
	 * Storing the getter first makes hasSelectedStore true, so storesMediator, which observes
	 * selectedStoreState, can emit the current list during this call. The map-center event is
	 * posted afterwards.
	 */
	public final void setGoogleMapGetter(Function0 googleMapGetter) {
		Intrinsics.checkNotNullParameter(googleMapGetter, "googleMapGetter");
		this.selectedStoreState.setValue(googleMapGetter);
		this.mapCenterEvent.setValue(new OneTimeEvent(true));
	}

	private final void initState() {
		this.shimmerState.setValue(ShimmerState.SHIMMERING);
		new Object() {
		};
		throw null;
	}

	/**
	 * Static entry point used by ServiceObserver to reach the private onStoreLoaded.
	 */
	public static void forwardSelection(MediatorLiveData liveData, StoresViewModel viewModel, Store2 store) {
		onStoreLoaded(liveData, viewModel, store);
	}

	/**
	 * Static entry point used by StoreSelectObserver to reach the private postSelectedStore.
	 */
	public static void forwardStoreSelection(StoresViewModel viewModel, MediatorLiveData liveData, Store2 store) {
		postSelectedStore(viewModel, liveData, store);
	}
}
