/*
 * Shows a list that mixes section headers and entries in a RecyclerView. Each position holds a
 * PickerItemBase: getItemViewType maps a PickerHeader to 0 and a PickerItem to 1, and
 * onCreateViewHolder uses that number to pick the holder factory. onBindViewHolder then picks the
 * binding by holder class and casts the item at the same position, so a header gets a title and an
 * entry gets the whole item as its binding presenter. The list is shared by reference with the
 * caller, and setItems swaps it.
 */
package app.history;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.datepicker.PickerHeader;
import app.datepicker.PickerItem;
import app.datepicker.PickerItemBase;
import app.ui.binding.AddonItemBinding;
import app.ui.binding.TitleTextBinding3;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BalanceHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backs every position, and getItemCount returns its size; the caller's list is stored as
     * given, so later changes to it show up here.
     */
    private List<PickerItemBase> items;

    public BalanceHistoryAdapter(List<PickerItemBase> balanceHistoryUiList) {
        Intrinsics.checkNotNullParameter(balanceHistoryUiList, "balanceHistoryUiList");
        this.items = balanceHistoryUiList;
    }

    public final void setItems(List<PickerItemBase> list) {
        // Only the reference is replaced; nothing in this class notifies RecyclerView, so rows
        // already on screen keep their old content until a notify call or a rebind.
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.items = list;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    // 0 = header row, 1 = item row
    @Override
    public int getItemViewType(int position) {
        // Any PickerItemBase subclass other than these two throws, so the list may only contain
        // headers and items.
        PickerItemBase pickerItemBase = this.items.get(position);
        if (pickerItemBase instanceof PickerHeader) {
            return 0;
        }
        if (pickerItemBase instanceof PickerItem) {
            return 1;
        }
        throw new IllegalStateException("Unknown viewType");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Stays null unless the item is a header, so a holder and item of different kinds are
        // skipped without binding anything.
        PickerHeader pickerHeader = null;
        // Dispatch goes by holder class, not by the item, so the item at this position is checked
        // again before the cast.
        if (holder instanceof ItemViewHolder) {
            PickerItemBase pickerItemBase = this.items.get(position);
            PickerItem pickerItem = pickerItemBase instanceof PickerItem ? (PickerItem) pickerItemBase : null;
            if (pickerItem != null) {
                ((ItemViewHolder) holder).bindItem(pickerItem);
                return;
            }
            return;
        }
        if (holder instanceof TextViewHolder) {
            PickerItemBase pickerItemBase2 = this.items.get(position);
            if (pickerItemBase2 instanceof PickerHeader) {
                pickerHeader = (PickerHeader) pickerItemBase2;
            }
            if (pickerHeader != null) {
                String title = pickerHeader.getTitle();
                // A header with a null title leaves the holder untouched, so a recycled header row
                // keeps whatever title it showed last.
                if (title != null) {
                    ((TextViewHolder) holder).bindTitle(title);
                    return;
                }
                return;
            }
            return;
        }
        // Reached only when the holder is neither of the two nested holder classes.
        throw new IllegalStateException(Intrinsics.stringPlus("Unknown viewType ", Integer.valueOf(holder.getItemViewType())));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // These numbers must match what getItemViewType returns: 0 for headers, 1 for items.
        if (viewType == 0) {
            return TextViewHolder.factory.create(parent);
        }
        if (viewType == 1) {
            return ItemViewHolder.factory.create(parent);
        }
        throw new IllegalStateException(Intrinsics.stringPlus("Unknown viewType ", Integer.valueOf(viewType)));
    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Shared and stateless; it only inflates a layout and wraps the result.
         */
        public static final Companion factory = new Companion(null);
        private final AddonItemBinding binding;

        public static final class Companion {
            public Companion(DefaultConstructorMarker l) {
                this();
            }

            private Companion() {
            }

            public final ItemViewHolder create(ViewGroup parent) {
                Intrinsics.checkNotNullParameter(parent, "parent");
                // attachToRoot is false because RecyclerView adds the row view to the parent
                // itself.
                AddonItemBinding inflate = AddonItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, parent, false)");
                return new ItemViewHolder(inflate);
            }
        }

        public ItemViewHolder(AddonItemBinding addonItemBinding) {
            // The super call has to come first in Java, so a null binding fails at getRoot before
            // the null check runs.
            super(addonItemBinding.getRoot());
            Intrinsics.checkNotNullParameter(addonItemBinding, "binding");
            this.binding = addonItemBinding;
        }

        public final void bindItem(PickerItem item) {
            Intrinsics.checkNotNullParameter(item, "item");
            this.binding.setPresenter(item);
            // Applies the new presenter right away rather than on the next frame, so a recycled
            // row never draws with the previous item's data.
            this.binding.executePendingBindings();
        }
    }

    public static final class TextViewHolder extends RecyclerView.ViewHolder {
        public static final Companion factory = new Companion(null);
        private final TitleTextBinding3 binding;

        public static final class Companion {
            public Companion(DefaultConstructorMarker l) {
                this();
            }

            private Companion() {
            }

            public final TextViewHolder create(ViewGroup parent) {
                Intrinsics.checkNotNullParameter(parent, "parent");
                TitleTextBinding3 inflate = TitleTextBinding3.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, parent, false)");
                return new TextViewHolder(inflate);
            }
        }

        public TextViewHolder(TitleTextBinding3 titleTextBinding3) {
            super(titleTextBinding3.getRoot());
            Intrinsics.checkNotNullParameter(titleTextBinding3, "binding");
            this.binding = titleTextBinding3;
        }

        public final void bindTitle(String title) {
            Intrinsics.checkNotNullParameter(title, "title");
            // Sets the text on the view directly instead of through a binding variable, so no
            // pending bindings need to run.
            this.binding.titleText.setText(title);
        }
    }
}
