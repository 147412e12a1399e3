/*
 * RecyclerView adapter over a list of ShopAddOn items. Each row inflates a CurrencyImageBinding,
 * and on every bind it gets a new ObreViaViewModel built from the item at that position. The item
 * count always follows the size of the current list.
 */
package shop.addon;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CurrencyImageBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import shop.ShopAddOn;

public final class ObreViaAdapter extends RecyclerView.Adapter<ObreViaAdapter.ObreViaViewHolder> {
    private List<ShopAddOn> shopAddOns;

    public ObreViaAdapter(List<ShopAddOn> shopAddOns)
 {
        Intrinsics.checkNotNullParameter(shopAddOns, "obreVia");
        this.shopAddOns = shopAddOns;
    }

    @Override
    public void onBindViewHolder(ObreViaViewHolder holder, int i)
 {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Position i indexes the list directly, so the list must not shrink without the
        // RecyclerView being notified.
        holder.bind(shopAddOns.get(i));
    }

    /**
     * Only swaps the reference and sends no change notification, so the caller must notify the
     * adapter for rows to update.
     */
    public final void setShopAddOns(List<ShopAddOn> shopAddOns)
 {
        Intrinsics.checkNotNullParameter(shopAddOns, "<set-?>");
        this.shopAddOns = shopAddOns;
    }

    @Override
    public int getItemCount()
 {
        return shopAddOns.size();
    }

    @Override
    public ObreViaViewHolder onCreateViewHolder(ViewGroup parent, int i)
 {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the RecyclerView attaches each row itself.
        CurrencyImageBinding inflate = CurrencyImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new ObreViaViewHolder(inflate);
    }

    public static final class ObreViaViewHolder extends RecyclerView.ViewHolder {
        private final CurrencyImageBinding binding;

        public ObreViaViewHolder(CurrencyImageBinding binding)
 {
            // The binding's root view becomes this holder's itemView.
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind(ShopAddOn obreVia)
 {
            Intrinsics.checkNotNullParameter(obreVia, "item");
            // A new view model on each bind keeps a recycled row from holding the previous item's
            // model.
            this.binding.setViewModel(new ObreViaViewModel(obreVia));
            // Applies the new values at once rather than on the next frame, so a recycled row does
            // not briefly show its old item.
            this.binding.executePendingBindings();
        }

    }
}
