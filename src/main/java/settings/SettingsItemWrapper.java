/*
 * Read-only view of a SettingsItemUiModel handed to a row layout; each getter forwards to the
 * wrapped model, so the layout always reads the model's current values.
 */
package settings;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsItemWrapper {

    private final SettingsItemUiModel item;

    public final String getTitle() {
        return item.getTitle();
    }

    public final ArrayList getSubItems() {
        return item.getSubItems();
    }

    public final String getSubTitle() {
        return item.getSubTitle();
    }

    public final String getMainImageKey() {
        return item.getMainImageKey();
    }

    public SettingsItemWrapper(SettingsItemUiModel item) {
        Intrinsics.checkNotNullParameter(item, "item");
        this.item = item;
    }
}
