/*
 * Process-wide singleton whose static page, error and loading LiveData objects are shared by every
 * caller, alongside an enabled flag and a clear callback exposed read-only.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

public final class SharedUiState {
    private static Function0 clearCallback;
    private static boolean enabled;
    public static final SharedUiState INSTANCE = new SharedUiState();
    /**
     * Created without an initial value, so getValue() returns null until a value is set or posted.
     */
    private static final MutableLiveData pageState = new MutableLiveData();
    private static final MutableLiveData errorState = new MutableLiveData();
    private static final MutableLiveData loadingState = new MutableLiveData();

    private SharedUiState() {
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final MutableLiveData getPageState() {
        return pageState;
    }

    public final MutableLiveData getLoadingState() {
        return loadingState;
    }

    public final MutableLiveData getErrorState() {
        return errorState;
    }

    public final Function0 getClearCallback() {
        return clearCallback;
    }
}
