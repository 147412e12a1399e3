/*
 * Shows a list of ItemModel rows, each inflated from ButtonItemBinding. A click on a row's
 * add-card button passes the bound item's name to onCardSelected. Binding a row stores the item
 * and the shared ItemCallbacks in its binding. submitList swaps in a whole new list and redraws
 * every row.
 */
package payment;

import android.support.v4.media.session.b_2;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.payment.ItemModel;
import app.ui.binding.ButtonItemBinding;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;
import resources.ViewIds;

public final class CardListAdapter extends RecyclerView.Adapter<CardListAdapter.CardViewHolder> {
    private List<ItemModel> items;
    private final Function1<String, Unit> onCardSelected;
    private final AddCardViewModel.ItemCallbacks callbacks;

    public CardListAdapter(List<ItemModel> list, Function1<String, Unit> onCardSelected, AddCardViewModel.ItemCallbacks callbacks) {
        super();
        this.items = list;
        this.onCardSelected = onCardSelected;
        this.callbacks = callbacks;
    }

    @Override
    public void onBindViewHolder(CardViewHolder cardViewHolder, int i) {
        b_2.a(this.items.get(i));
        cardViewHolder.bindItem(this.items.get(i));
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ButtonItemBinding inflate = ButtonItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        // The item is read from the binding at click time rather than creation time, so a recycled
        // holder reports the item it currently shows.
        inflate.getRoot().findViewById(ViewIds.addCardButton).setOnClickListener(view -> onCardSelected.invoke(inflate.getItemModel().getName()));
        return new CardViewHolder(inflate);
    }

    /**
     * Replaces the list reference without diffing; notifyDataSetChanged then rebinds every visible
     * row.
     */
    public final void submitList(List<ItemModel> list) {
        this.items = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Inner class so bindItem can reach the adapter's callbacks field.
     */
    public final class CardViewHolder extends RecyclerView.ViewHolder {
        private final ButtonItemBinding binding;

        public CardViewHolder(ButtonItemBinding buttonItemBinding) {
            super(buttonItemBinding.getRoot());
            this.binding = buttonItemBinding;
        }

        public final void bindItem(ItemModel itemModel) {
            this.binding.setItemModel(itemModel);
            this.binding.setItemCallbacks(callbacks);
        }
    }
}
