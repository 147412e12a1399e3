package fennerio.viewmodel;

import android.app.Application;
import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.functions.Function0;

import settings2.ViewModelActions;

/**
 * View model of the fennerio: holds the expanded state and the visibility derived from it.
 */
public final class FennerioViewModel extends AndroidViewModel {

    /* =========================== Fields =========================== */

    private final Lazy<TrayConfigResolver> resolverHolder = LazyKt.lazy(ResolverFactory.INSTANCE);
    private final Lazy<ViewModelActions> configLazy;

    /** Expanded state (observable for bindings). */
    private final ObservableBoolean expanded;

    /** Expanded flag set through setExpanded. */
    private final MutableLiveData<Boolean> expandedState;

    /** Visibility exposed to the UI. */
    private final ObservableInt visibility;

    /** Loading flag; cleared on toggle and on setExpanded. */
    private final MutableLiveData<Boolean> loading;

    /* =========================== Ctor =========================== */

    public FennerioViewModel(Application application) {
        super(application);
        // Must be assigned before the getConfig call below, which reads configLazy. Moving that
        // call above this assignment dereferences a null field.
        configLazy = LazyKt.lazy(new Function0<ViewModelActions>() {
            @Override
            public ViewModelActions invoke() {
                return getResolver().resolveConfig();
            }
        });
        getConfig().onCollapsed();

        // Recompute the visibility whenever the expanded state changes
        expanded = new ObservableBoolean(false);
        // The callback reads visibility, which is assigned further down. It only fires on a later
        // set that changes the value, and the constructor makes no such call.
        expanded.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                visibility.set(computeVisibility());
            }
        });

        expandedState = new MutableLiveData<>(false);

        // Visibility initial value
        visibility = new ObservableInt(computeVisibility());


        loading = new MutableLiveData<>(true);
    }

    /* =========================== Internals =========================== */

    /**
     * Notifies the configuration when expanded; the visibility is always GONE.
     */
    private int computeVisibility() {
        // Reads expanded, so this must not run in the constructor before expanded is assigned.
        boolean _expanded = expanded.get();
        if (_expanded) {
            getConfig().onExpanded();
        }
        return View.GONE;
    }

    private TrayConfigResolver getResolver() {
        return resolverHolder.getValue();
    }

    /* =========================== Public API =========================== */

    /** Expanded observable (bindings). */
    public ObservableBoolean getExpanded() { return expanded; }

    /** Visibility derived from the expanded state. */
    public ObservableInt getVisibility() { return visibility; }

    /** Expanded flag as LiveData. */
    public MutableLiveData<Boolean> getExpandedState() { return expandedState; }

    /** Loading flag. */
    public LiveData<Boolean> getLoading() { return loading; }

    /* =========================== Operations =========================== */

    /** Toggles the expanded state; the callback updates the visibility. */
    public void toggleExpanded() {
        // LiveData.setValue must be called on the main thread.
        loading.setValue(false);
        boolean newExpanded = !expanded.get();


        // A change fires the callback synchronously. When the new state is expanded, onExpanded
        // runs there; onCollapsed is called below only when the new state is collapsed.
        expanded.set(newExpanded);
        if (!newExpanded) {
            getConfig().onCollapsed();
        }
    }

    /**
     * Clears the loading flag and sets the expanded flag.
     */
    public void setExpanded(boolean isExpanded) {
        loading.setValue(false);
        boolean current = expandedState.getValue() != null ? expandedState.getValue() : false;

        // Only expandedState changes here. The expanded observable is left alone, so visibility is
        // not recomputed.
        expandedState.setValue(isExpanded);
        if (isExpanded) {
            getConfig().onExpanded();
        }
    }

    /** Configuration, resolved lazily. */
    public ViewModelActions getConfig() {
        return configLazy.getValue();
    }
}
