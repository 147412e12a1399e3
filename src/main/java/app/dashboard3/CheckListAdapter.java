/*
 * Binds a list of CheckItem entries to card header rows and wraps each one in a new
 * CheckItemObservable on every bind. ListAdapter diffs submitted lists with CheckItemDiffCallback.
 * The adapter adds three values shared by all rows: the enabled flag, passed as checkable; the
 * pull state; and the title, passed as the label. Only row 0 is marked highlighted.
 */
package app.dashboard3;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.behavior.appbar.AppBarPullBehavior;
import app.ui.binding.CardHeaderBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * RecyclerView adapter for the checklist shown in the card sheet.
 */
public final class CheckListAdapter extends ListAdapter {
    /**
     * Starts false, so rows are not checkable until setEnabled(true) is called and they are
     * rebound.
     */
    private boolean enabled;
    private final String title;
    private AppBarPullBehavior.PullState pullStatus;

    public CheckListAdapter(List checkItems, String title) {
        super(new CheckItemDiffCallback());
        Intrinsics.checkNotNullParameter(checkItems, "checkItems");
        this.title = title;
        this.pullStatus = AppBarPullBehavior.PullState.PULLED_UP;
        // The initial list goes through the same diffing path as later submissions.
        this.submitList(checkItems);
    }

    public void bindItem(CheckItemViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        var item = this.getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "item");
        holder.bind((CheckItem)item, this.enabled, position == 0, this.pullStatus, this.title);
    }

    @Override
    public CheckItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        var binding = CardHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               \u2026          false\n        )");
        return new CheckItemViewHolder(binding);
    }

    /**
     * Neither setter notifies the adapter, so a new value reaches a row only when that row is next
     * bound.
     */
    public final void setPullStatus(AppBarPullBehavior.PullState pullStatus) {
        Intrinsics.checkNotNullParameter(pullStatus, "<set-?>");
        this.pullStatus = pullStatus;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindItem((CheckItemViewHolder) holder, position);
    }

    public static final class CheckItemViewHolder extends RecyclerView.ViewHolder {

        private final CardHeaderBinding binding;

        public CheckItemViewHolder(CardHeaderBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind(CheckItem item, boolean checkable,
                               boolean highlighted, AppBarPullBehavior.PullState pullStatus, String label) {
            Intrinsics.checkNotNullParameter(item, "item");
            Intrinsics.checkNotNullParameter(pullStatus, "pullStatus");
            // A new observable per bind drops anything held on the old one; the checked flag
            // survives because it lives on the CheckItem.
            this.binding.setViewModel(new CheckItemObservable(item, checkable, highlighted,
                    pullStatus, label));
        }

        public final CardHeaderBinding getBinding() {
            return this.binding;
        }
    }
}
