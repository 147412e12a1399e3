package addons;

import android.content.Context;
import android.support.v4.media.session.b_2;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.card.AddOnCardView;
import app.ui.shared.AddOnItem;

import kotlin.jvm.internal.Intrinsics;

/**
 * RecyclerView adapter responsible for displaying a list of add-on entries
 * in {@link AddOnCardView}s.
 */
public final class AddOnsAdapter extends ListAdapter {

    /** RecyclerView.ViewHolder for add-on card views. */
    public static final class AddOnsViewHolder extends RecyclerView.ViewHolder {

        /**
         * Creates a new ViewHolder for the given add-on card view.
         *
         * @param addOnsCustomView The card view component used to display an add-on.
         */
        public AddOnsViewHolder(AddOnCardView addOnsCustomView) {
            // The super call must come first in Java, so the argument check runs after the holder
            // is built.
            super(addOnsCustomView);
            Intrinsics.checkNotNullParameter(addOnsCustomView, "addOnsCustomView");
        }
    }

    /**
     * Initializes the adapter with the provided {@link AddOnsDiffCallback}.
     */
    public AddOnsAdapter() {
        // ListAdapter uses this callback to diff each list passed to submitList.
        super(new AddOnsDiffCallback());
    }

    /**
     * Creates a new add-on card view and wraps it in a {@link AddOnsViewHolder}.
     *
     * @param parent     The parent ViewGroup.
     * @param viewType   The view type (unused).
     * @return           A new ViewHolder wrapping the card view.
     */
    @Override
    public AddOnsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");

        return new AddOnsViewHolder(new AddOnCardView(context, null, 0, 6, null));
    }

    /**
     * Binds the item at the given position to the provided {@link AddOnsViewHolder}:
     * the card view shows it as its active add-on.
     *
     * @param holder      The ViewHolder to bind data to.
     * @param position    The adapter position of the item.
     */
    public void bindItem(AddOnsViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        // The cast holds because onCreateViewHolder only creates AddOnCardView items.
        AddOnCardView view = (AddOnCardView) holder.itemView;
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");

        b_2.a(item);
        view.setActiveAddOn((AddOnItem) item);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only returns AddOnsViewHolder.
        bindItem((AddOnsViewHolder) viewHolder, i);
    }

}
