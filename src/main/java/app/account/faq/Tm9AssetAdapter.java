/*
 * Renders a list of TM9 assets as expandable cards, each showing an msisdn, a dual yes/no line
 * with a badge, a nested AttributeAdapter list and a nested ActionAdapter list. Lists go in
 * through submitList, so DiffUtil uses the shared DIFF_CALLBACK to decide which rows rebind. Three
 * constructor callbacks are the only outputs: header taps call arrowClickListener after toggling
 * the item's expanded flag, and the nested lists reach infoClickListener and actionClickListener
 * through AttributeClickListener and ActionClickListener, which read them via the static getters.
 * Expanded state lives on each Tm9Item, so a recycled holder restores it on bind.
 */
package app.account.faq;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.core.ViewAnimations;
import app.databinding.AssetDetailBinding2;
import app.extensions.BooleanKt;
import app.extensions.DimensKt;
import menu.ActionCardDivider;

import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.data.api.entity.asset.AccountManagementAssetDetailResponse;
import it.vodafone.myVodafoneBusiness.data.api.entity.asset.AssetAction;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Adapter per la lista degli asset TM9 [AccountManagementAssetDetailResponse.Tm9Item]
 * nella schermata di dettaglio.
 * Gestisce l'espansione di ogni voce, gli attributi e le azioni associate.
 */
public final class Tm9AssetAdapter extends ListAdapter<AccountManagementAssetDetailResponse.Tm9Item, Tm9AssetAdapter.Tm9ViewHolder> {

    /**
     * Receives the item after its expanded flag has already been flipped.
     */
    private final Function1<AccountManagementAssetDetailResponse.Tm9Item, Unit> arrowClickListener;
    /**
     * Shared by the attribute lists of all rows; reached through getInfoClickListener from
     * AttributeClickListener.
     */
    private final Function1<AccountManagementAssetDetailResponse.Tm9Item.Tm9Attributes, Unit> infoClickListener;
    /**
     * Shared by every row's action list; reached through getActionClickListener from
     * ActionClickListener.
     */
    private final Function1<AssetAction, Unit> actionClickListener;

    public List<AccountManagementAssetDetailResponse.Tm9Item> getCurrentItems() {
        return getCurrentList();
    }

    /**
     * Constructor for Tm9AssetAdapter.
     * @param initialList The initial list of Tm9Items to display.
     * @param arrowClickListener Listener for when the expand/collapse arrow is clicked.
     * @param infoClickListener Listener for when the info icon of an attribute is clicked.
     * @param actionClickListener Listener for when an action within the TM9 item is clicked.
     */
    public Tm9AssetAdapter(
            List<AccountManagementAssetDetailResponse.Tm9Item> initialList,
            Function1<AccountManagementAssetDetailResponse.Tm9Item, Unit> arrowClickListener,
            Function1<AccountManagementAssetDetailResponse.Tm9Item.Tm9Attributes, Unit> infoClickListener,
            Function1<AssetAction, Unit> actionClickListener
    ) {
        super(Tm9AssetAdapter.DIFF_CALLBACK);
        this.arrowClickListener = arrowClickListener;
        this.infoClickListener = infoClickListener;
        this.actionClickListener = actionClickListener;
        // The initial list is submitted like any later one; with no previous list the differ takes
        // it without a background diff.
        updateItems(initialList);
    }

    /**
     * Static accessors let the listener classes in this package read the private callbacks.
     */
    public static final Function1<AssetAction, Unit> getActionClickListener(Tm9AssetAdapter adapter) {
        return adapter.actionClickListener;
    }

    public static final Function1<AccountManagementAssetDetailResponse.Tm9Item, Unit> getArrowClickListener(Tm9AssetAdapter adapter) {
        return adapter.arrowClickListener;
    }

    public static final Function1<AccountManagementAssetDetailResponse.Tm9Item.Tm9Attributes, Unit> getInfoClickListener(Tm9AssetAdapter adapter) {
        return adapter.infoClickListener;
    }

    /**
     * submitList diffs against the current list off the main thread and may apply the result
     * later; passing the same list instance again is ignored by the differ.
     */
    public void updateItems(List<AccountManagementAssetDetailResponse.Tm9Item> value) {
        submitList(value);
    }

    @NonNull
    @Override
    public Tm9AssetAdapter.Tm9ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Tm9AssetAdapter.Tm9ViewHolder(
                AssetDetailBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false)
        );
    }

    public void bindItem(@NonNull Tm9AssetAdapter.Tm9ViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    @Override
    public int getItemCount() {
        List<AccountManagementAssetDetailResponse.Tm9Item> items = getCurrentItems();
        // The size is passed through DimensKt.orZero, with null handed over when the list itself
        // is null.
        return DimensKt.orZero(items == null ? null : items.size());
    }

    @Override
    public void onBindViewHolder(@NonNull Tm9AssetAdapter.Tm9ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    // ViewHolder for a single Tm9Item.
    public final class Tm9ViewHolder extends RecyclerView.ViewHolder {
        private final AssetDetailBinding2 binding;

        public Tm9ViewHolder(@NonNull AssetDetailBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Binds the Tm9Item data to the UI elements.
         * @param item The Tm9Item to bind.
         */
        public final void bind(@NonNull AccountManagementAssetDetailResponse.Tm9Item item) {
            // Skips binding when the holder no longer maps to an adapter position, leaving its
            // views as they were.
            if (getBindingAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }

            AssetDetailBinding2 itemBinding = binding;
            Tm9AssetAdapter adapter = Tm9AssetAdapter.this;
            AccountManagementAssetDetailResponse.Tm9Item itemData = item;
            Context context = itemBinding.getRoot().getContext();

            itemBinding.valueText.setText(itemData.getMsisdn());

            // When orFalse of isDual gives true, the yes text and badge show; false shows the no
            // text and hides the badge.
            if (BooleanKt.orFalse(itemData.isDual())) {
                itemBinding.subtitleText.setText(context.getString(R.string.company_management_detail_tm9_dual_yes));
                itemBinding.badgeImage.setVisibility(View.VISIBLE);
            } else {
                itemBinding.subtitleText.setText(context.getString(R.string.company_management_detail_tm9_dual_no));
                itemBinding.badgeImage.setVisibility(View.GONE);
            }

            // A fresh AttributeAdapter is built on every bind, so a recycled holder never keeps
            // the previous item's attributes; null and empty both hide the list.
            if (itemData.getAttributes() != null && !itemData.getAttributes().isEmpty()) {
                RecyclerView recyclerView = itemBinding.recyclerSecond;
                recyclerView.setVisibility(View.VISIBLE);
                List<AccountManagementAssetDetailResponse.Tm9Item.Tm9Attributes> items = itemData.getAttributes();
                // Bound to this adapter so info taps in any row reach the one outer
                // infoClickListener.
                AttributeClickListener listener = new AttributeClickListener(adapter);
                recyclerView.setAdapter(new AttributeAdapter(items, listener));
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
            } else {
                itemBinding.recyclerSecond.setVisibility(View.GONE);
            }

            // Same pattern for actions, again rebuilding the nested adapter on each bind; null or
            // empty hides the list.
            if (itemData.getActions() != null && !itemData.getActions().isEmpty()) {
                RecyclerView recyclerView = itemBinding.recyclerFirst;
                recyclerView.setVisibility(View.VISIBLE);
                List<AssetAction> items = itemData.getActions();
                ActionClickListener listener = new ActionClickListener(adapter);
                recyclerView.setAdapter(new ActionAdapter(items, listener));
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                // Holders are reused, so the divider is added only on the first bind; adding it
                // each time would stack dividers on the same RecyclerView.
                if (recyclerView.getItemDecorationCount() == 0) {
                    recyclerView.addItemDecoration(new ActionCardDivider(context, R.drawable.divider_company_management_assets, 0));
                }
            } else {
                itemBinding.recyclerFirst.setVisibility(View.GONE);
            }

            // Reapplied from the model on every bind, without animation: expanded shows the hidden
            // part with the arrow at 270 degrees, collapsed hides it at 90.
            if (itemData.isExpanded()) {
                itemBinding.hideableLayout.setVisibility(View.VISIBLE);
                itemBinding.expandableViewArrow.setRotation(270.0F);
            } else {
                itemBinding.hideableLayout.setVisibility(View.GONE);
                itemBinding.expandableViewArrow.setRotation(90.0F);
            }

            // The lambda captures this bind's item and binding and is replaced on the next bind,
            // so a tap acts on the item last bound to this holder.
            itemBinding.expandableViewHeader.setOnClickListener(view -> onArrowClick(itemData, itemBinding, adapter, view));
        }

        private static final void onArrowClick(
                AccountManagementAssetDetailResponse.Tm9Item item,
                AssetDetailBinding2 binding,
                Tm9AssetAdapter adapter, View view) {
            // The model flag is flipped first because the two animations and the outer listener
            // all read the new value; e.g. a collapsed item becomes expanded and its section is
            // shown.
            item.setExpanded(!item.isExpanded());
            ViewAnimations viewAnimations = ViewAnimations.instance;
            ConstraintLayout hideableLayout = binding.hideableLayout;
            Intrinsics.checkNotNullExpressionValue(hideableLayout, "hideableLayout");
            // Visibility and arrow change in place without notifying the adapter, so the row is
            // not rebound for the toggle.
            viewAnimations.setVisibilityFlag(hideableLayout, item.isExpanded());
            AppCompatImageView expandImage = binding.expandableViewArrow;
            Intrinsics.checkNotNullExpressionValue(expandImage, "expandableViewArrow");
            viewAnimations.animateArrow(expandImage, item.isExpanded());
            // Called last, after the view already reflects the new state.
            adapter.arrowClickListener.invoke(item);
        }
    }

    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
    private static final DiffUtil.ItemCallback DIFF_CALLBACK;

    static {
        // One static callback shared by every instance; the Object overloads cast and delegate to
        // the typed checks below.
        DIFF_CALLBACK = (DiffUtil.ItemCallback)(new DiffUtil.ItemCallback() {
            public boolean areItemsTheSame(Object oldItem, Object newItem) {
                return this.itemsTheSame((AccountManagementAssetDetailResponse.Tm9Item)oldItem, (AccountManagementAssetDetailResponse.Tm9Item)newItem);
            }

            public boolean areContentsTheSame(Object oldItem, Object newItem) {
                return this.contentsTheSame((AccountManagementAssetDetailResponse.Tm9Item)oldItem, (AccountManagementAssetDetailResponse.Tm9Item)newItem);
            }

            public boolean itemsTheSame(@NotNull AccountManagementAssetDetailResponse.Tm9Item oldItem, @NotNull AccountManagementAssetDetailResponse.Tm9Item newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                // Two entries count as the same row only when equal as whole objects, per the
                // Tm9Item equals.
                return Intrinsics.areEqual(oldItem, newItem);
            }

            public boolean contentsTheSame(@NotNull AccountManagementAssetDetailResponse.Tm9Item oldItem, @NotNull AccountManagementAssetDetailResponse.Tm9Item newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                // For a pair already matched as the same row, contents count as unchanged when the
                // msisdn values are equal, with two nulls also equal.
                return Intrinsics.areEqual(oldItem.getMsisdn(), newItem.getMsisdn());
            }
        });
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }
}
