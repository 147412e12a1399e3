/*
 * Feeds a RecyclerView from a list of TimelineItem2, choosing one of three data-binding layouts
 * per item by its ItemType. The item's type ordinal is the view type, onCreateViewHolder turns
 * that ordinal into a binding, and the holder's bind step hands the item to the binding's
 * variables. For two of the three layouts it also passes the shared three-argument callback. The
 * list is held by reference and is only swapped as a whole through updateItems.
 */
package app.payment.viewmodel;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.TimelineItemBinding;
import app.ui.binding.CurrencyBinding;
import app.ui.binding.PriceSummaryBinding;

import java.util.List;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

public final class TimelineAdapter extends RecyclerView.Adapter<TimelineAdapter.ViewHolder> {
    private List<TimelineItem2> items;
    /**
     * Handed unchanged to the CurrencyBinding and TimelineItemBinding rows; it is never
     * null-checked.
     */
    private final Function3 addOnCallback;

    public TimelineAdapter(List<TimelineItem2> list, Function3 addOnCallback) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.items = list;
        this.addOnCallback = addOnCallback;
    }

    public final void updateItems(List<TimelineItem2> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // Swapping the reference and calling notifyDataSetChanged rebinds every visible row, since
        // no per-item diff is computed.
        this.items = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int i) {
        // The view type is the enum ordinal: PLAN 0, LARGE 1, SMALL 2. Reordering the ItemType
        // constants changes these numbers, and onCreateViewHolder compares against the same
        // ordinals.
        return this.items.get(i).getType().ordinal();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ViewDataBinding binding;
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // PLAN and LARGE get their own layouts; SMALL and any other type fall back to
        // TimelineItemBinding.
        if (i == ItemType.PLAN.ordinal()) {
            binding = PriceSummaryBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        } else if (i == ItemType.LARGE.ordinal()) {
            binding = CurrencyBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        } else {
            binding = TimelineItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        }
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        viewHolder.bind(this.items.get(i));
    }

    /**
     * Inner, not static, so bind can read the enclosing adapter's callback.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {
        private final ViewDataBinding binding;

        public ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind(TimelineItem2 item) {
            Intrinsics.checkNotNullParameter(item, "item");
            ViewDataBinding viewDataBinding = this.binding;
            // Dispatch is by the binding's runtime class, fixed when onCreateViewHolder chose the
            // layout. The price-summary layout receives only the item; the other two also get the
            // callback.
            if (viewDataBinding instanceof PriceSummaryBinding) {
                ((PriceSummaryBinding) viewDataBinding).setViewModel(item);
            } else if (viewDataBinding instanceof CurrencyBinding) {
                ((CurrencyBinding) viewDataBinding).setAmountState(item);
                ((CurrencyBinding) this.binding).setCurrencyState(TimelineAdapter.this.addOnCallback);
            } else if (viewDataBinding instanceof TimelineItemBinding) {
                ((TimelineItemBinding) viewDataBinding).setModel(item);
                ((TimelineItemBinding) this.binding).setListItem(TimelineAdapter.this.addOnCallback);
            }
        }
    }

}
