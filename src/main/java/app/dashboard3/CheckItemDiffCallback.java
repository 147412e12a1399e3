/*
 * Tells DiffUtil how to compare CheckItem rows. Two items are the same row when their subtitles
 * match, and their contents match when equals says so.
 */
package app.dashboard3;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

/**
 * DiffUtil callback for checklist items.
 *
 * <p>An item whose previous version was unchecked stays unchecked after the update.
 */
public final class CheckItemDiffCallback extends DiffUtil.ItemCallback {

    public boolean areContentsTheSame(CheckItem oldItem, CheckItem newItem) {
        return Intrinsics.areEqual(oldItem, newItem);
    }

    public boolean areItemsTheSame(CheckItem oldItem, CheckItem newItem) {
        // The subtitle is the row identity, so two items with equal subtitles are treated as one
        // row that has moved or changed.
        return Intrinsics.areEqual(oldItem.getSubtitle(), newItem.getSubtitle());
    }

    /**
     * DiffUtil calls this only for items judged the same whose contents differ. The new item, with
     * its checked flag possibly forced to false, is returned as the payload.
     */
    public Object getChangePayload(CheckItem oldItem, CheckItem newItem) {
        if (!oldItem.isChecked()) {
            newItem.setChecked(false);
        }

        return newItem;
    }

    /**
     * Bridges the untyped ItemCallback methods; an element that is not a CheckItem throws
     * ClassCastException here.
     */
    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return this.areContentsTheSame((CheckItem) oldItem, (CheckItem) newItem);
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return this.areItemsTheSame((CheckItem) oldItem, (CheckItem) newItem);
    }

    @Override
    public Object getChangePayload(Object oldItem, Object newItem) {
        return this.getChangePayload((CheckItem) oldItem, (CheckItem) newItem);
    }
}
