/*
 * RecyclerView adapter that shows a list of accounts, one PlainViewBinding row per entry.
 * onCreateViewHolder inflates a row and wraps it in an AccountViewHolder. onBindViewHolder casts
 * the holder and forwards to bindHolder, which casts the entry at that position to ContentModel
 * and has the holder bind it. Binding sets the row's content model and gives the root view a new
 * ItemClickListener holding that item and the adapter's onItemSelected callback.
 */
package app.accounts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.PlainViewBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import addon.callbacks.ActionCallback;

public final class OtherAccountsAdapter extends RecyclerView.Adapter {
    private final ActionCallback onItemSelected;
    /**
     * Raw list whose entries must be ContentModel, since bindHolder casts each one; setAccounts
     * replaces it as a whole.
     */
    private List accounts;

    public OtherAccountsAdapter(List otherAccountsList, ActionCallback onItemSelected) {
        Intrinsics.checkNotNullParameter(otherAccountsList, "otherAccountsList");
        Intrinsics.checkNotNullParameter(onItemSelected, "onItemSelected");
        this.accounts = otherAccountsList;
        this.onItemSelected = onItemSelected;
    }

    @Override
    public int getItemCount() {
        return this.accounts.size();
    }

    @Override
    public AccountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        PlainViewBinding binding = PlainViewBinding.inflate(
            LayoutInflater.from(parent.getContext()), parent, false
        );
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               …          false\n        )");
        return new AccountViewHolder(binding);
    }

    public void bindHolder(AccountViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        android.support.v4.media.session.b_2.a(this.accounts.get(position));
        holder.bind((ContentModel) this.accounts.get(position), this.onItemSelected);
    }

    /**
     * Swaps only the list reference and notifies nothing, so the RecyclerView must also be told of
     * the change before rows refresh.
     */
    public final void setAccounts(List accounts) {
        Intrinsics.checkNotNullParameter(accounts, "<set-?>");
        this.accounts = accounts;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        this.bindHolder((AccountViewHolder) viewHolder, i);
    }

    public static final class AccountViewHolder extends RecyclerView.ViewHolder {
        private final PlainViewBinding binding;

        public AccountViewHolder(PlainViewBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public static void onItemClick(ActionCallback onItemSelected, ContentModel item, View view) {
            handleItemClick(onItemSelected, item, view);
        }

        /**
         * A new listener is set on every bind because recycled holders are reused for other
         * positions, and a kept listener would report the previous item.
         */
        public final void bind(ContentModel item, ActionCallback onItemSelected) {
            Intrinsics.checkNotNullParameter(item, "item");
            Intrinsics.checkNotNullParameter(onItemSelected, "onItemSelected");
            this.binding.setContentModel(item);
            this.binding.getRoot().setOnClickListener(new ItemClickListener(onItemSelected, item));
        }

        private static final void handleItemClick(ActionCallback $onItemSelected, ContentModel $item, View view) {
            Intrinsics.checkNotNullParameter($onItemSelected, "$onItemSelected");
            Intrinsics.checkNotNullParameter($item, "$item");
            Intrinsics.checkNotNullExpressionValue(view, "it");
            throw null;
        }
    }
}
