/*
 * Presents one CheckItem to a data-bound header view together with flags supplied by the adapter:
 * whether it can be checked, whether it is highlighted, the app bar pull state and a label. Title,
 * description and sub-items are read from the wrapped item on each call. toggleChecked flips the
 * item's checked flag and notifies bound views.
 */
package app.dashboard3;

import androidx.databinding.BaseObservable;

import app.behavior.appbar.AppBarPullBehavior;

import resources.Indexes;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Observable wrapper around a CheckItem for use in data binding.
 */
public final class CheckItemObservable extends BaseObservable {

    private CheckItem item;
    private final boolean checkable;
    private final boolean highlighted;
    private final AppBarPullBehavior.PullState pullStatus;
    private final String label;

    public CheckItemObservable(CheckItem item, boolean checkable,
                               boolean highlighted, AppBarPullBehavior.PullState pullStatus, String label) {
        super();
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(pullStatus, "pullStatus");
        this.item = item;
        this.checkable = checkable;
        this.highlighted = highlighted;
        this.pullStatus = pullStatus;
        this.label = label;
    }

    public final boolean isHighlighted() {
        return this.highlighted;
    }

    public final String getTitle() {
        return this.item.getTitle();
    }

    public final CheckItem getItem() {
        return this.item;
    }

    public final AppBarPullBehavior.PullState getPullStatus() {
        return this.pullStatus;
    }

    public final List getItems() {
        return this.item.getItems();
    }

    public final boolean isCheckable() {
        return this.checkable;
    }

    /**
     * Wraps the single label in a one-element array; a null label gives an array holding null.
     */
    public final String[] getLabels() {
        return new String[]{this.label};
    }

    public final String getDescription() {
        return this.item.getDescription();
    }

    /**
     * An item with no sub-items is never toggled and nothing is notified; isCheckable is not
     * consulted here.
     */
    public final void toggleChecked() {
        if (!this.item.getItems().isEmpty()) {
            var current = item;
            current.setChecked(!current.isChecked());
            // Notifies under the Indexes.all id once the flag has changed, so bound views re-read
            // the item.
            this.notifyPropertyChanged(Indexes.all);
        }
    }
}
