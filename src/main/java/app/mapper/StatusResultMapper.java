/*
 * Builds a TrayItemDataModel from a TracerouteScreenState, copying the screen's loading and error
 * LiveData and its address and leaving the other slots null. A null screen is accepted and gives
 * an item whose fields are all null. invoke adapts the mapper to Kotlin's Function1 by casting its
 * argument.
 */
package app.mapper;

import androidx.lifecycle.LiveData;

import tray.TrayItemDataModel;
import tray.TrayItemModel;

import source.SourceDataModel;

import app.ui.TracerouteScreenState;

import kotlin.jvm.functions.Function1;

/**
 * Mapper from TracerouteScreenState to TrayItemDataModel
 */
public final class StatusResultMapper implements Function1 {

    /**
     * Returns null for any input, so the item-model slot of every toStatus result is null.
     */
    private final TrayItemModel mapSource(SourceDataModel source) {
        return null;
    }

    public TrayItemDataModel toStatus(TracerouteScreenState screen) {
        if (screen != null) {
            screen.getSource();
        }
        if (screen != null) {
            screen.getSource();
        }
        // Each read is guarded separately, so a null screen gives null values instead of a
        // NullPointerException.
        LiveData isLoading = screen == null ? null : screen.getLoading();
        if (screen != null) {
            screen.getSource();
        }
        String address = screen == null ? null : screen.getAddress();
        LiveData isError = screen == null ? null : screen.getError();
        if (screen != null) {
            screen.getSource();
        }
        TrayItemModel trayItemModel = this.mapSource(null);
        return new TrayItemDataModel(null, null, isLoading, null, address, isError, trayItemModel);
    }

    @Override
    public Object invoke(Object o) {
        // The argument goes to b_2.a and is then mapped with toStatus.
        android.support.v4.media.session.b_2.a(o);
        // The cast throws ClassCastException for a non-null argument of another type.
        return this.toStatus((TracerouteScreenState) o);
    }
}
