/*
 * Backs a location prompt whose enable and settings clicks call callbacks held in
 * LocationCallbacks. It also exposes granted and rationale LiveData channels whose values are
 * OneTimeEvent wrappers. It reads the same static callbacks as BackgroundLocationViewModel, so one
 * callback serves both screens.
 */
package app.location2;

import android.content.Context;
import android.os.Build;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.viewmodel2.OneTimeEvent;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class LocationPromptViewModel extends ViewModel {
    private final MutableLiveData grantedEvent = new MutableLiveData();
    private final MutableLiveData rationaleEvent = new MutableLiveData();

    public final LiveData<OneTimeEvent<Boolean>> getGrantedEvent() {
        return this.grantedEvent;
    }

    public final LiveData<OneTimeEvent<Boolean>> getRationaleEvent() {
        return this.rationaleEvent;
    }

    public final void onEnableClick(View view) {
        Function1 function1;
        Intrinsics.checkNotNullParameter(view, "view");
        // Below API 29 this throws IllegalStateException; from 29 up it calls the granted callback
        // only when background location is granted and a callback is set.
        if (Build.VERSION.SDK_INT >= 29) {
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "view.context");
            if (PermissionsKt.isBackgroundLocationGranted(context) && (function1 = LocationCallbacks.INSTANCE.getGrantedCallback()) != null) {
                function1.invoke(view);
                return;
            }
            return;
        }
        throw new IllegalStateException("This feature requires API level 29 or higher");
    }

    public final void onSettingsClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        Function1 function1 = LocationCallbacks.INSTANCE.getSettingsCallback();
        // A missing settings callback makes the click a no-op.
        if (function1 != null) {
            function1.invoke(view);
        }
    }

    public final void postGranted() {
        this.grantedEvent.setValue(new OneTimeEvent<>(Boolean.TRUE));
    }

    public final void postRationale() {
        // Each call sets a fresh event, so observers see a new wrapper even when the value is TRUE
        // again.
        this.rationaleEvent.setValue(new OneTimeEvent<>(Boolean.TRUE));
    }
}
