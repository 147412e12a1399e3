/*
 * Drives a background-location screen by forwarding its clicks to the callbacks held in
 * LocationCallbacks. It exposes three LiveData channels whose values are wrapped in OneTimeEvent.
 * Enable and settings clicks call a callback only when one is set. The action click falls back to
 * posting the stored message when no primary callback exists. postGranted and postRationale push a
 * TRUE event for observers to consume once.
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

public final class BackgroundLocationViewModel extends ViewModel {
    /**
     * These fields are raw MutableLiveData, but the getters hand them out as read-only LiveData
     * types.
     */
    private final MutableLiveData grantedEvent = new MutableLiveData();
    private final MutableLiveData messageEvent = new MutableLiveData();
    private final MutableLiveData rationaleEvent = new MutableLiveData();

    public final LiveData<OneTimeEvent<Boolean>> getGrantedEvent() {
        return this.grantedEvent;
    }

    public final LiveData<OneTimeEvent<String>> getMessageEvent() {
        return this.messageEvent;
    }

    public final LiveData<OneTimeEvent<Boolean>> getRationaleEvent() {
        return this.rationaleEvent;
    }

    public final void onEnableClick(View view) {
        Function1 function1;
        Intrinsics.checkNotNullParameter(view, "view");
        // API 29 is the first level with ACCESS_BACKGROUND_LOCATION; below it the click throws
        // IllegalStateException instead of returning.
        if (Build.VERSION.SDK_INT >= 29) {
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "view.context");
            // Nothing happens when the permission is missing or no granted callback is set.
            if (PermissionsKt.isBackgroundLocationGranted(context) && (function1 = LocationCallbacks.INSTANCE.getGrantedCallback()) != null) {
                function1.invoke(view);
                return;
            }
            return;
        }
        throw new IllegalStateException("This feature requires API level 29 or higher");
    }

    public final void onActionClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        if (LocationCallbacks.INSTANCE.getPrimaryCallback() != null) {
            Function1 function1 = LocationCallbacks.INSTANCE.getPrimaryCallback();
            if (function1 != null) {
                function1.invoke(view);
                return;
            }
            return;
        }
        // Reached only when no primary callback is set; a null message posts nothing.
        String message = LocationCallbacks.INSTANCE.getMessage();
        if (message != null) {
            this.messageEvent.setValue(new OneTimeEvent<>(message));
        }
    }

    public final void onSettingsClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        Function1 function1 = LocationCallbacks.INSTANCE.getSettingsCallback();
        if (function1 != null) {
            function1.invoke(view);
        }
    }

    public final void postGranted() {
        // LiveData requires setValue to run on the main thread.
        this.grantedEvent.setValue(new OneTimeEvent<>(Boolean.TRUE));
    }

    public final void postRationale() {
        this.rationaleEvent.setValue(new OneTimeEvent<>(Boolean.TRUE));
    }
}
