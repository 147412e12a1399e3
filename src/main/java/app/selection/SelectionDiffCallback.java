/*
 * Tells ListAdapter's DiffUtil how to compare ClickHandler items when a new list is submitted. The
 * framework callbacks cast both objects to ClickHandler and forward them to itemsMatch and
 * contentsMatch. itemsMatch treats two items as the same when equals says so.
 */
package app.selection;

import androidx.recyclerview.widget.DiffUtil;

import alternatives.ClickHandler;

import kotlin.jvm.internal.Intrinsics;

public final class SelectionDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        android.support.v4.media.session.b_2.a(oldItem);
        android.support.v4.media.session.b_2.a(newItem);
        // An item that is not a ClickHandler makes this cast throw ClassCastException.
        return itemsMatch((ClickHandler) oldItem, (ClickHandler) newItem);
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        android.support.v4.media.session.b_2.a(oldItem);
        android.support.v4.media.session.b_2.a(newItem);
        return contentsMatch((ClickHandler) oldItem, (ClickHandler) newItem);
    }

    public boolean itemsMatch(ClickHandler oldItem, ClickHandler newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Identity rests entirely on the items' equals.
        return Intrinsics.areEqual(oldItem, newItem);
    }

    public boolean contentsMatch(ClickHandler oldItem, ClickHandler newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        throw null;
    }
}
