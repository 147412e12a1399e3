package addons;

import android.support.v4.media.session.b_2;

import androidx.recyclerview.widget.DiffUtil;

import app.ui.shared.AddOnItem;

import kotlin.jvm.internal.Intrinsics;

/**
 * Diff callback used by {@link AddOnsAdapter}.
 * <p>
 * Both comparisons delegate with {@code null} items, so they fail the null checks
 * of {@link #isSameItem} and {@link #hasSameContent}.
 */
public final class AddOnsDiffCallback extends DiffUtil.ItemCallback {

    /**
     * Delegates to {@link #isSameItem} with {@code null} items.
     *
     * @param oldInvoiceItem The old add-on item.
     * @param newInvoiceItem The new add-on item.
     * @return Never returns normally.
     */
    @Override
    public boolean areItemsTheSame(Object oldInvoiceItem, Object newInvoiceItem) {
        b_2.a(oldInvoiceItem);
        b_2.a(newInvoiceItem);
        return isSameItem(null, null);
    }

    /**
     * Delegates to {@link #hasSameContent} with {@code null} items.
     *
     * @param oldInvoiceItem The old add-on item.
     * @param newInvoiceItem The new add-on item.
     * @return Never returns normally.
     */
    @Override
    public boolean areContentsTheSame(Object oldInvoiceItem, Object newInvoiceItem) {
        b_2.a(oldInvoiceItem);
        b_2.a(newInvoiceItem);
        return hasSameContent(null, null);
    }

    /**
     * Item identity comparison; not implemented and always throws.
     */
    public boolean isSameItem(AddOnItem oldItem, AddOnItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // throw null raises a NullPointerException, so this method never returns a result.
        throw null;
    }

    /**
     * Item content comparison; not implemented and always throws.
     */
    public boolean hasSameContent(AddOnItem oldItem, AddOnItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        throw null;
    }
}
