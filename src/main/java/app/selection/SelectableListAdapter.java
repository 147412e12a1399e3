/*
 * Shows a list of ClickHandler items as radio-style rows and tracks one selected position.
 * onBindViewHolder gives each row its item, its position, the current selection, the selection
 * listener and a callback that marks that row as selected. setSelectedPosition stores the new
 * index and refreshes both the old and the new row, so only one row shows as selected. Item
 * identity for list updates comes from SelectionDiffCallback.
 */
package app.selection;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import alternatives.ClickHandler;
import app.ui.binding.FrameRadioBinding;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SelectableListAdapter extends ListAdapter {
    /**
     * Index of the selected row, or -1 when no row is selected.
     */
    private int selectedPosition;
    /**
     * Handed to every row's bind together with its item.
     */
    private final Function1 onItemSelected;

    public SelectableListAdapter(Function1 onItemSelected) {
        super(new SelectionDiffCallback());
        Intrinsics.checkNotNullParameter(onItemSelected, "onItemSelected");
        this.onItemSelected = onItemSelected;
        // Starts with no row selected.
        this.selectedPosition = -1;
    }

    public final SelectableListAdapter setSelectedPosition(int position) {
        int oldPosition = selectedPosition;
        selectedPosition = position;
        // Both the old and the new row are rebound, and -1 is skipped because it names no row.
        // Example: moving the selection from 2 to 4 refreshes rows 2 and 4.
        if (oldPosition != -1) notifyItemChanged(oldPosition);
        if (position != -1) notifyItemChanged(position);
        // Returning this allows chained calls.
        return this;

    }

    public static final class SelectableViewHolder extends RecyclerView.ViewHolder  {
        private final FrameRadioBinding binding;

        public SelectableViewHolder(FrameRadioBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;

        }

        public final void bind(final ClickHandler item, final Function1 onItemSelected, int position, int selectedPosition, final Function0 updateSelectedPosition) {
            Intrinsics.checkNotNullParameter(item, "item");
            Intrinsics.checkNotNullParameter(onItemSelected, "onItemSelected");
            Intrinsics.checkNotNullParameter(updateSelectedPosition, "updateSelectedPosition");
            // Puts the item on the binding so the row's layout shows it.
            binding.setItem(item);
            throw null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        android.support.v4.media.session.b_2.a(getItem(position));
        // The item comes from the list the ListAdapter currently holds.
        ClickHandler item = (ClickHandler) getItem(position);
        SelectableViewHolder viewHolder = (SelectableViewHolder) holder;
        Intrinsics.checkNotNullExpressionValue(viewHolder, "this");
        // Copied to a local, so the row receives the selection as it stood when it was bound.
        int selectedPosition = this.selectedPosition;
        Function1 listener = this.onItemSelected;
        Function0 selectCallback;
        final class SelectionCallback extends Lambda implements Function0 {
            SelectionCallback() {
                super(0);
            }

            public final void select() {
                // Selects the position captured when this row was bound.
                setSelectedPosition(position);
            }

            @Override
            public Object invoke() {
                select();
                // Unit.INSTANCE is the empty result that Function0 callers expect.
                return Unit.INSTANCE;
            }
        }
        selectCallback = new SelectionCallback();
        viewHolder.bind(item, listener, position, selectedPosition, selectCallback);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false because the RecyclerView adds the row view itself.
        FrameRadioBinding binding = FrameRadioBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               \u2026  false\n                )");
        return new SelectableViewHolder( binding);
    }
}
