/*
 * Renders mobile assets as expandable cards: each row shows an msisdn and plan, the first
 * attribute when there is one, a nested CounterAdapter list whose visibility follows the item's
 * counters UI type, and a nested ActionAdapter list. Lists go in through submitList and are diffed
 * with the static DIFF_CALLBACK. Three constructor callbacks are the only outputs: tapping the
 * header flips the item's expanded flag, animates the card and then calls arrowClickListener;
 * tapping the counters error arrow calls countersErrorClickListener; nested action taps reach
 * actionClickListener through MobileActionClickListener. Expanded state and counters state are
 * read from the item on each bind.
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
import app.databinding.ItemAssetDetailVoceDatiBinding;
import app.extensions.DimensKt;
import menu.ActionCardDivider;

import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.data.api.entity.asset.AccountManagementAssetDetailResponse;
import it.vodafone.myVodafoneBusiness.data.api.entity.asset.AssetAction;
import it.vodafone.myVodafoneBusiness.ui.fragment.company_management.detail.CompanyManagementDetailViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Adapter per la lista degli asset mobili [AccountManagementAssetDetailResponse.MobileItem]
 * nella schermata di dettaglio.
 * Gestisce la visualizzazione, l'espansione di ogni voce, le azioni e l'aggiornamento della UI dei contatori.
 */
public final class MobileAssetAdapter extends ListAdapter<AccountManagementAssetDetailResponse.MobileItem, MobileAssetAdapter.MobileViewHolder> {

    /**
     * Given the item after its expanded flag has been flipped and the card animated.
     */
    private final Function1<AccountManagementAssetDetailResponse.MobileItem, Unit> arrowClickListener;
    /**
     * Fired from the error arrow, which the ERROR counters state makes visible.
     */
    private final Function1<AccountManagementAssetDetailResponse.MobileItem, Unit> countersErrorClickListener;
    /**
     * Shared by the action lists of all rows; MobileActionClickListener reads it through
     * getActionClickListener.
     */
    private final Function1<AssetAction, Unit> actionClickListener;

    /**
     * Returns the differ's current list, which is what getItemCount counts and getItem indexes.
     */
    public List<AccountManagementAssetDetailResponse.MobileItem> getCurrentItems() {
        return getCurrentList();
    }

    /**
     * Costruttore dell'adapter.
     * @param initialList The list of [AccountManagementAssetDetailResponse.MobileItem] when first displayed.
     * @param arrowClickListener Gestisce il click sulla freccia espandibile.
     * @param countersErrorClickListener Gestisce il click sullo stato di errore per i contatori.
     * @param actionClickListener Gestisce il click su una delle azioni associate alla voce.
     */
    public MobileAssetAdapter(List initialList,
                              Function1<AccountManagementAssetDetailResponse.MobileItem, Unit> arrowClickListener,
                              Function1<AccountManagementAssetDetailResponse.MobileItem, Unit> countersErrorClickListener,
                              Function1<AssetAction, Unit> actionClickListener) {
        super(MobileAssetAdapter.DIFF_CALLBACK);
        this.arrowClickListener = arrowClickListener;
        this.countersErrorClickListener = countersErrorClickListener;
        this.actionClickListener = actionClickListener;
        // The initial list takes the same submitList path as later updates; with no previous list
        // the differ takes it without a background diff.
        updateItems(initialList);
    }

    /**
     * Public static accessors let the listener classes in this package reach the private
     * callbacks.
     */
    public static final Function1<AssetAction, Unit> getActionClickListener(MobileAssetAdapter adapter) {
        return adapter.actionClickListener;
    }

    public static final Function1<AccountManagementAssetDetailResponse.MobileItem, Unit> getArrowClickListener(MobileAssetAdapter adapter) {
        return adapter.arrowClickListener;
    }

    public static final Function1<AccountManagementAssetDetailResponse.MobileItem, Unit> getCountersErrorClickListener(MobileAssetAdapter adapter) {
        return adapter.countersErrorClickListener;
    }

    /**
     * submitList diffs off the main thread and applies the result later; resubmitting the same
     * list instance is ignored, so a list edited in place needs a new list object to show.
     */
    public void updateItems(List value) {
        submitList(value);
    }

    @NotNull
    @Override
    public MobileAssetAdapter.MobileViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // Inflated without attaching to parent; RecyclerView attaches the row itself.
        ItemAssetDetailVoceDatiBinding binding =
                ItemAssetDetailVoceDatiBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new MobileAssetAdapter.MobileViewHolder(binding);
    }

    /**
     * getItem reads from the differ's current list, so position must be within getItemCount.
     */
    public void bindItem(@NonNull MobileAssetAdapter.MobileViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    @Override
    public int getItemCount() {
        List<AccountManagementAssetDetailResponse.MobileItem> items = getCurrentItems();
        // The size goes through DimensKt.orZero, with null handed over when the list is null.
        return DimensKt.orZero(items == null ? null : items.size());
    }

    @Override
    public void onBindViewHolder(@NonNull MobileAssetAdapter.MobileViewHolder holder, int position) {
        bindItem(holder, position);
    }

    // ViewHolder per un singolo MobileItem.
    public final class MobileViewHolder extends RecyclerView.ViewHolder {
        private final ItemAssetDetailVoceDatiBinding binding;

        // Costruttore
        public MobileViewHolder(@NonNull ItemAssetDetailVoceDatiBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(@NonNull AccountManagementAssetDetailResponse.MobileItem item) {
            // A holder that no longer maps to an adapter position is left unbound.
            if (getBindingAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }

            ItemAssetDetailVoceDatiBinding itemBinding = binding;
            MobileAssetAdapter adapter = MobileAssetAdapter.this;
            AccountManagementAssetDetailResponse.MobileItem itemData = item;
            Context context = itemBinding.getRoot().getContext();

            // Both texts come straight from the item on each bind, so recycled rows don't keep old
            // values.
            itemBinding.captionText.setText(itemData.getMsisdn());
            itemBinding.valueText.setText(itemData.getPlan());

            // Only the first attribute is shown, cast to MobileAttributes; e.g. with three
            // attributes the second and third are not displayed. Null or empty hides the block.
            if (itemData.getAttributes() != null && !itemData.getAttributes().isEmpty()) {
                itemBinding.attributeLayout.setVisibility(View.VISIBLE);
                itemBinding.titleText.setText(((AccountManagementAssetDetailResponse.MobileItem.MobileAttributes)itemData.getAttributes().get(0)).getTitle());
                itemBinding.subtitleText.setText(((AccountManagementAssetDetailResponse.MobileItem.MobileAttributes)itemData.getAttributes().get(0)).getValue());
            } else {
                itemBinding.attributeLayout.setVisibility(View.GONE);
            }

            // A new CounterAdapter is made on each bind, with a null counters list replaced by an
            // empty one so the nested adapter gets a list either way.
            itemBinding.recyclerSecond.setAdapter(new CounterAdapter(itemData.getCounters() == null ? CollectionsKt.emptyList() : itemData.getCounters()));
            itemBinding.recyclerSecond.setLayoutManager(new LinearLayoutManager(context));
            // Added on the first bind only, since holders are recycled and a second add would draw
            // a doubled divider.
            if (itemBinding.recyclerSecond.getItemDecorationCount() == 0) {
                itemBinding.recyclerSecond.addItemDecoration(new ActionCardDivider(context, R.drawable.divider_company_management_assets, 0));
            }
            // Runs after the counters adapter is set, so the list's visibility is decided only
            // here, from the item's counters UI type.
            this.updateCountersVisibility(itemBinding, itemData.getCountersUiType());

            // The action list is rebuilt on each bind with a listener tied to this adapter; null
            // or empty hides it.
            if (itemData.getActions() != null && !itemData.getActions().isEmpty()) {
                RecyclerView recyclerView = itemBinding.recyclerFirst;
                recyclerView.setVisibility(View.VISIBLE);
                List<AssetAction> items = itemData.getActions();
                MobileActionClickListener listener = new MobileActionClickListener(adapter);
                recyclerView.setAdapter(new ActionAdapter(items, listener));
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                if (recyclerView.getItemDecorationCount() == 0) {
                    recyclerView.addItemDecoration(new ActionCardDivider(context, R.drawable.divider_company_management_assets, 0));
                }
            } else {
                itemBinding.recyclerFirst.setVisibility(View.GONE);
            }

            // Expanded state is restored from the model without animation: expanded shows the
            // hidden section with the arrow at 270 degrees, collapsed hides it at 90.
            if (itemData.isExpanded()) {
                itemBinding.hideableLayout.setVisibility(View.VISIBLE);
                itemBinding.expandableViewArrow.setRotation(270.0F);
            } else {
                itemBinding.hideableLayout.setVisibility(View.GONE);
                itemBinding.expandableViewArrow.setRotation(90.0F);
            }

            // Both listeners capture this bind's item and are replaced on each bind, so taps act
            // on the item last bound to the holder.
            itemBinding.expandableViewHeader.setOnClickListener(view -> onArrowClick(itemData, itemBinding, adapter, view));
            itemBinding.expandableCountersErrorArrow.setOnClickListener(view -> onCountersErrorClick(itemData, adapter, view));
        }

        /**
         * Maps the counters state to three views. For a null type, or one not listed, none of them
         * is touched, so they keep the visibility they had.
         */
        private final void updateCountersVisibility(ItemAssetDetailVoceDatiBinding binding, CompanyManagementDetailViewModel.CountersUiType countersUiType) {
            if (countersUiType != null) {
                switch (countersUiType) {
                    // Not-clicked and loading look the same: spinner shown, error arrow and
                    // counters list hidden.
                    case NOT_CLICKED:
                    case LOADING:
                        binding.loading.setVisibility(View.VISIBLE);
                        binding.expandableCountersErrorArrow.setVisibility(View.GONE);
                        binding.recyclerSecond.setVisibility(View.GONE);
                        break;

                    // Nothing is shown for an empty result.
                    case EMPTY_LIST:
                        binding.loading.setVisibility(View.GONE);
                        binding.expandableCountersErrorArrow.setVisibility(View.GONE);
                        binding.recyclerSecond.setVisibility(View.GONE);
                        break;

                    // INVISIBLE rather than GONE keeps the spinner's space in the layout while, of
                    // the three views, only the error arrow shows.
                    case ERROR:
                        binding.loading.setVisibility(View.INVISIBLE);
                        binding.expandableCountersErrorArrow.setVisibility(View.VISIBLE);
                        binding.recyclerSecond.setVisibility(View.GONE);
                        break;

                    // Only the counters list is shown.
                    case SUCCESS:
                        binding.loading.setVisibility(View.GONE);
                        binding.expandableCountersErrorArrow.setVisibility(View.GONE);
                        binding.recyclerSecond.setVisibility(View.VISIBLE);
                        break;

                    default:
                        break;
                }
            }
        }

        private static final void onArrowClick(AccountManagementAssetDetailResponse.MobileItem item, ItemAssetDetailVoceDatiBinding binding, MobileAssetAdapter adapter, View view) {
            // Flipped before anything reads it, so both animations and the outer listener see the
            // new state; e.g. a collapsed item becomes expanded and its section is revealed.
            item.setExpanded(!item.isExpanded());
            ViewAnimations viewAnimations = ViewAnimations.instance;
            ConstraintLayout hideableLayout = binding.hideableLayout;
            Intrinsics.checkNotNullExpressionValue(hideableLayout, "hideableLayout");
            // Views change in place with no adapter notification, so the row is not rebound for
            // the toggle.
            viewAnimations.setVisibilityFlag(hideableLayout, item.isExpanded());
            AppCompatImageView expandImage = binding.expandableViewArrow;
            Intrinsics.checkNotNullExpressionValue(expandImage, "expandableViewArrow");
            viewAnimations.animateArrow(expandImage, item.isExpanded());
            // Called last, once the card already reflects the new state.
            adapter.arrowClickListener.invoke(item);
        }

        /**
         * Forwards the item unchanged; this adapter does not alter the counters state itself.
         */
        private static final void onCountersErrorClick(AccountManagementAssetDetailResponse.MobileItem item, MobileAssetAdapter adapter, View view) {
            adapter.countersErrorClickListener.invoke(item);
        }
    }

    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
    private static final DiffUtil.ItemCallback DIFF_CALLBACK;

    static {
        // One static callback shared by all instances; the Object overloads cast each entry to
        // MobileItem and delegate to the typed checks.
        DIFF_CALLBACK = (DiffUtil.ItemCallback)(new DiffUtil.ItemCallback() {
            public boolean areItemsTheSame(Object oldItem, Object newItem) {
                return this.itemsTheSame((AccountManagementAssetDetailResponse.MobileItem)oldItem, (AccountManagementAssetDetailResponse.MobileItem)newItem);
            }

            public boolean areContentsTheSame(Object oldItem, Object newItem) {
                return this.contentsTheSame((AccountManagementAssetDetailResponse.MobileItem)oldItem, (AccountManagementAssetDetailResponse.MobileItem)newItem);
            }

            // Items count as the same when their msisdn matches.
            public boolean itemsTheSame(@NotNull AccountManagementAssetDetailResponse.MobileItem oldItem, @NotNull AccountManagementAssetDetailResponse.MobileItem newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(oldItem.getMsisdn(), newItem.getMsisdn());
            }

            public boolean contentsTheSame(@NotNull AccountManagementAssetDetailResponse.MobileItem oldItem, @NotNull AccountManagementAssetDetailResponse.MobileItem newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                // Contents are the same only when the items are equal as whole objects, so a
                // change to plan, counters or counters state rebinds the row.
                return Intrinsics.areEqual(oldItem, newItem);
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
