package app.ui;

import androidx.lifecycle.b0_2;

import kotlin.jvm.functions.Function0;

/**
 * All fields are static, so every caller shares one page, error and loading state for the whole
 * process.
 */
public final class SharedUiState {
    private static Function0 clearCallback;
    private static boolean enabled;
    public static final SharedUiState INSTANCE = new SharedUiState();
    private static final b0_2 pageState = new b0_2();
    private static final b0_2 errorState = new b0_2();
    private static final b0_2 loadingState = new b0_2();

    private SharedUiState() {
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final b0_2 getPageState() {
        return pageState;
    }

    public final b0_2 getLoadingState() {
        return loadingState;
    }

    public final b0_2 getErrorState() {
        return errorState;
    }

    public final Function0 getClearCallback() {
        return clearCallback;
    }
}
