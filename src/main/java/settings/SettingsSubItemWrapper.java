/*
 * Exposes a SettingsSubItemUiModel to a row layout: the getters forward the item's texts and id,
 * and onClick passes the clicked view to the item's handler.
 */
package settings;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsSubItemWrapper {

    private final SettingsSubItemUiModel item;

    public final String getTitle() {
        return this.item.getTitle();
    }

    public final String getSubTitle() {
        return this.item.getSubTitle();
    }

    public final String getIcon() {
        return this.item.getIcon();
    }

    public final String getSubItemId() {
        return this.item.getSubItemId();
    }

    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        kotlin.jvm.functions.Function1 onItemClicked = this.item.getOnItemClicked();
        // Items built without a handler, such as custom items from SettingsMapper, ignore clicks
        // instead of failing.
        if (onItemClicked != null) {
            onItemClicked.invoke(view);
        }

    }

    public SettingsSubItemWrapper(SettingsSubItemUiModel item) {
        Intrinsics.checkNotNullParameter(item, "item");
        this.item = item;
    }
}
