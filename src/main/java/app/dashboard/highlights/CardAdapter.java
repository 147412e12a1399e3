/*
 * Shows quick links in a RecyclerView as rows with a title and an icon, each row clickable as a
 * whole. Lists arrive through submitItems, which the constructor also calls, and are diffed by
 * DIFF_CALLBACK. bindItem writes the adapter's section title onto the item before
 * CardViewHolder.bind fills the views. A click hands that same item to the onItemClick callback.
 */
package app.dashboard.highlights;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.HomeChildQuicklinkBinding;
import app.extensions.StringKt;

import com.bumptech.glide.Glide;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.dashboard.state.SectionItemQuickLinkUiState;

public final class CardAdapter extends ListAdapter<SectionItemQuickLinkUiState, CardAdapter.CardViewHolder> {
    /**
     * The Companion object declares no members.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * areContentsTheSame requires whole-item equality. areItemsTheSame compares only ids, so two items with null ids also match.
     */
    private static final DiffUtil.ItemCallback<SectionItemQuickLinkUiState> DIFF_CALLBACK = new DiffUtil.ItemCallback<SectionItemQuickLinkUiState>() {
        @Override
        public boolean areContentsTheSame(SectionItemQuickLinkUiState oldItem, SectionItemQuickLinkUiState newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(SectionItemQuickLinkUiState oldItem, SectionItemQuickLinkUiState newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
        }
    };
    /**
     * Receives the bound item when its row is clicked. It is checked non-null in the constructor.
     */
    private final Function1<? super SectionItemQuickLinkUiState, Unit> onItemClick;
    /**
     * May be null, since it is not checked. It becomes the section tag of every bound item.
     */
    private final String sectionTitle;

    public CardAdapter(List<SectionItemQuickLinkUiState> initialList, String sectionTitle2, Function1<? super SectionItemQuickLinkUiState, Unit> onItemClick2) {
        super(DIFF_CALLBACK);
        Intrinsics.checkNotNullParameter(initialList, "initialList");
        Intrinsics.checkNotNullParameter(onItemClick2, "onItemClick");
        this.sectionTitle = sectionTitle2;
        this.onItemClick = onItemClick2;
        submitItems(initialList);
    }

    /**
     * Returns what ListAdapter currently displays. While a submitted list is still being diffed,
     * this can differ from that list.
     */
    public final List<SectionItemQuickLinkUiState> getCurrentItems() {
        List<SectionItemQuickLinkUiState> currentList = getCurrentList();
        Intrinsics.checkNotNullExpressionValue(currentList, "currentList");
        return currentList;
    }

    /**
     * viewType is ignored, so all rows share one layout.
     */
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        HomeChildQuicklinkBinding binding = HomeChildQuicklinkBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new CardViewHolder(binding);
    }

    /**
     * The item in the current list is changed in place before binding, so the clicked item carries
     * the section tag.
     */
    public void bindItem(CardViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        SectionItemQuickLinkUiState quickLink = (SectionItemQuickLinkUiState) getItem(position);
        quickLink.setSectionTag(this.sectionTitle);
        Intrinsics.checkNotNullExpressionValue(quickLink, "getItem(position).apply \u2026ctionTag = sectionTitle }");
        holder.bind(quickLink);
    }

    /**
     * Passing the same List instance again has no effect in ListAdapter, so changes need a new
     * list.
     */
    public final void submitItems(List<SectionItemQuickLinkUiState> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        submitList(value);
    }

    public int getItemCount() {
        return getCurrentItems().size();
    }

    @Override
    public void onBindViewHolder(CardViewHolder viewHolder, int position) {
        bindItem(viewHolder, position);
    }

    public final class CardViewHolder extends RecyclerView.ViewHolder {
        private final HomeChildQuicklinkBinding binding;

        public CardViewHolder(HomeChildQuicklinkBinding binding2) {
            super(binding2.getRoot());
            Intrinsics.checkNotNullParameter(binding2, "binding");
            this.binding = binding2;
        }

        /**
         * Called from the listener set in bind. It forwards the item captured at the holder's
         * latest bind.
         */
        private static final void onCardClicked(CardAdapter adapter, SectionItemQuickLinkUiState clickedItem, View view) {
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            Intrinsics.checkNotNullParameter(clickedItem, "$item");
            adapter.onItemClick.invoke(clickedItem);
        }

        public final void bind(SectionItemQuickLinkUiState item) {
            Intrinsics.checkNotNullParameter(item, "item");
            // When getBindingAdapterPosition() is -1, the holder keeps the icon, text and listener from its previous bind.
            if (getBindingAdapterPosition() != -1) {
                HomeChildQuicklinkBinding viewBinding = this.binding;
                CardAdapter cardAdapter = CardAdapter.this;
                // Glide loads the icon asynchronously into trailingIcon.
                Glide.with(viewBinding.getRoot().getContext()).load(item.getItemIcon()).into(viewBinding.trailingIcon);
                // The label is passed through StringKt.orEmpty and set as plain text, with no HTML
                // handling, unlike the action cards.
                viewBinding.titleText.setText(StringKt.orEmpty(item.getItemLabel()));
                // The listener sits on the root view, so the whole row is clickable. It is
                // replaced on each bind.
                viewBinding.getRoot().setOnClickListener(view -> onCardClicked(cardAdapter, item, view));
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
