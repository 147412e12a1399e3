/*
 * Shows a list of Benefit items in a RecyclerView, one image-only row per item. onCreateViewHolder
 * inflates an ImageOnlyBinding and wraps it in a BenefitViewHolder. onBindViewHolder casts the
 * holder and goes through bindItem, which hands the item at that position to the holder's binding
 * as its content. The row count and every bound item come from whichever list was last passed to
 * the constructor or to setItems.
 */
package app.benefits;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.async.Benefit;

import app.ui.binding.ImageOnlyBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BenefitAdapter extends RecyclerView.Adapter {
    /**
     * Backing list; getItemCount and bindItem both index into it, so bound positions must stay
     * within its current size.
     */
    private List<Benefit> items;

    public BenefitAdapter(List<Benefit> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.items = list;
    }

    public void bindItem(BenefitViewHolder benefitViewHolder, int i) {
        Intrinsics.checkNotNullParameter(benefitViewHolder, "holder");
        android.support.v4.media.session.b_2.a(this.items.get(i));
        benefitViewHolder.bindBenefit(this.items.get(i));
    }

    @Override
    public BenefitViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        ImageOnlyBinding imageOnlyBinding = ImageOnlyBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(imageOnlyBinding, "inflate(\n               \u2026      false\n            )");
        return new BenefitViewHolder(imageOnlyBinding);
    }

    /**
     * Only swaps the list reference; no notify call is made here.
     */
    public final void setItems(List<Benefit> list) {
        Intrinsics.checkNotNullParameter(list, "newList");
        this.items = list;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever returns a BenefitViewHolder.
        bindItem((BenefitViewHolder) viewHolder, i);
    }

    public final class BenefitViewHolder extends RecyclerView.ViewHolder {
        private final ImageOnlyBinding binding;


        public BenefitViewHolder(ImageOnlyBinding imageOnlyBinding) {
            super(imageOnlyBinding.getRoot());
            Intrinsics.checkNotNullParameter(imageOnlyBinding, "binding");
            this.binding = imageOnlyBinding;
        }

        public final void bindBenefit(Benefit benefit) {
            Intrinsics.checkNotNullParameter(benefit, "benefit");
            this.binding.setContent(benefit);
        }
    }
}
