/*
 * Shows action cards in a RecyclerView. Each card has an icon, an HTML label, and an action label
 * and colours taken from the item's optional Action. Lists enter through submitItems, which the
 * constructor also calls, and are diffed by DIFF_CALLBACK. On every bind, bindItem writes the
 * adapter's section title into the item's section tag and then hands the item to
 * ActionCardViewHolder.bind. A click on a card passes that same item object, tag included, to the
 * onItemClick callback given at construction.
 */
package app.dashboard.highlights;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.HomeChildActionCardBinding;
import app.extensions.ColorKt;
import app.extensions.TextViewKt;

import com.bumptech.glide.Glide;

import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.data.api.entity.home.common.Action;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.dashboard.state.SectionItemActionCardUiState;

public final class ActionCardAdapter extends ListAdapter<SectionItemActionCardUiState, ActionCardAdapter.ActionCardViewHolder> {
    /**
     * The Companion object declares no members, so nothing is reached through it.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * areContentsTheSame returns true only when the whole items are equal. areItemsTheSame compares only ids, and areEqual treats
     * two null ids as equal, so two id-less items match each other.
     */
    private static final DiffUtil.ItemCallback<SectionItemActionCardUiState> DIFF_CALLBACK = new DiffUtil.ItemCallback<SectionItemActionCardUiState>() {
        @Override
        public boolean areContentsTheSame(SectionItemActionCardUiState oldItem, SectionItemActionCardUiState newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(SectionItemActionCardUiState oldItem, SectionItemActionCardUiState newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
        }
    };
    /**
     * Receives the bound item when its card is clicked. It is checked non-null in the constructor.
     */
    private final Function1<? super SectionItemActionCardUiState, Unit> onItemClick;
    /**
     * Not null-checked, so a null title is accepted and is then written as the section tag of
     * every bound item.
     */
    private final String sectionTitle;

    /**
     * The initial list is delivered through submitItems, the same submitList path that later
     * updates use.
     */
    public ActionCardAdapter(List<SectionItemActionCardUiState> initialList, String sectionTitle2, Function1<? super SectionItemActionCardUiState, Unit> onItemClick2) {
        super(DIFF_CALLBACK);
        Intrinsics.checkNotNullParameter(initialList, "initialList");
        Intrinsics.checkNotNullParameter(onItemClick2, "onItemClick");
        this.sectionTitle = sectionTitle2;
        this.onItemClick = onItemClick2;
        submitItems(initialList);
    }

    /**
     * Returns the list ListAdapter currently displays, not the last list passed to submitItems.
     * The two can differ while a diff is still being computed in the background.
     */
    public final List<SectionItemActionCardUiState> getCurrentItems() {
        List<SectionItemActionCardUiState> currentList = getCurrentList();
        Intrinsics.checkNotNullExpressionValue(currentList, "currentList");
        return currentList;
    }

    /**
     * viewType is ignored, so every holder uses the same card layout. It is inflated with
     * attachToRoot false because RecyclerView attaches the view itself.
     */
    public ActionCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        HomeChildActionCardBinding binding = HomeChildActionCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new ActionCardViewHolder(binding);
    }

    /**
     * The item is changed in place, so the section tag stays on the object held in the current
     * list. It is set before bind so that the click callback, which receives this object, sees the
     * tag.
     */
    public void bindItem(ActionCardViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        SectionItemActionCardUiState actionCard = (SectionItemActionCardUiState) getItem(position);
        actionCard.setSectionTag(this.sectionTitle);
        Intrinsics.checkNotNullExpressionValue(actionCard, "getItem(position).apply \u2026ctionTag = sectionTitle }");
        holder.bind(actionCard);
    }

    /**
     * ListAdapter ignores a call that passes the same List instance it already holds, so callers
     * must pass a new list for changes to appear.
     */
    public final void submitItems(List<SectionItemActionCardUiState> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        submitList(value);
    }

    /**
     * Equals the size of the displayed list, which is also what ListAdapter reports by default.
     */
    public int getItemCount() {
        return getCurrentItems().size();
    }

    /**
     * All binding work goes through bindItem, so the section tag is set on every bind.
     */
    @Override
    public void onBindViewHolder(ActionCardViewHolder viewHolder, int position) {
        bindItem(viewHolder, position);
    }

    /**
     * Wraps one inflated card binding and refills it for whichever item RecyclerView assigns as
     * the holder is recycled.
     */
    public final class ActionCardViewHolder extends RecyclerView.ViewHolder {
        private final HomeChildActionCardBinding binding;

        public ActionCardViewHolder(HomeChildActionCardBinding binding2) {
            super(binding2.getRoot());
            Intrinsics.checkNotNullParameter(binding2, "binding");
            this.binding = binding2;
        }

        /**
         * Target of the click listener set in bind. clickedItem is the item captured at the most
         * recent bind of this holder.
         */
        private static final void onCardClicked(ActionCardAdapter adapter, SectionItemActionCardUiState clickedItem, View view) {
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            Intrinsics.checkNotNullParameter(clickedItem, "$item");
            adapter.onItemClick.invoke(clickedItem);
        }

        public final void bind(SectionItemActionCardUiState item) {
            Intrinsics.checkNotNullParameter(item, "item");
            // When getBindingAdapterPosition() is -1, nothing in the view is updated and the previous bind's content and
            // click listener remain.
            if (getBindingAdapterPosition() != -1) {
                HomeChildActionCardBinding viewBinding = this.binding;
                ActionCardAdapter actionCardAdapter = ActionCardAdapter.this;
                // Glide loads the icon asynchronously into iconImage.
                Glide.with(viewBinding.getRoot().getContext()).load(item.getItemIcon()).into(viewBinding.iconImage);
                AppCompatTextView tvActionCardLabel = viewBinding.tvActionCardLabel;
                Intrinsics.checkNotNullExpressionValue(tvActionCardLabel, "tvActionCardLabel");
                TextViewKt.setHtmlText(tvActionCardLabel, item.getItemLabel());
                TextView textView = viewBinding.labelText;
                Action action = item.getAction();
                // With no Action the text is set to null, which clears any label left from a
                // previous bind.
                textView.setText(action != null ? action.getLabel() : null);
                TextView textView2 = viewBinding.labelText;
                Action action2 = item.getAction();
                // The font colour string, or null when there is no Action, is turned into a colour
                // int through the Kotlin default-argument bridge of getColorIntOrWhite.
                textView2.setTextColor(ColorKt.getColorIntOrWhite$default(action2 != null ? action2.getFontColor() : null, 0, 1, (Object) null));
                CardView cardView = viewBinding.cardView;
                Action action3 = item.getAction();
                // A null background color falls back to the colour of R.color.vf_medium_grey.
                cardView.setCardBackgroundColor(ColorKt.getColorInt(action3 != null ? action3.getBackgroundColor() : null, ContextCompat.getColor(cardView.getContext(), R.color.vf_medium_grey)));
                // Each bind replaces the previous listener with one that captures this item and
                // the adapter.
                viewBinding.cardView.setOnClickListener(view -> onCardClicked(actionCardAdapter, item, view));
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
