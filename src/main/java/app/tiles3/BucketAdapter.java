/*
 * Shows a mutable list of Bucket items, where tapping an item's top-up icon removes it. Each
 * holder is built in onCreateViewHolder with whatever remove callback is set at that moment.
 * bindItem sets the bucket on the binding and installs the click listener. The click removes the
 * row from the adapter's list, redraws every row and then passes the removed bucket to the
 * callback.
 */
package app.tiles3;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.BucketItemBinding2;

import com.lorrania.mva10.framework.usage.Bucket;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class BucketAdapter extends RecyclerView.Adapter {
    private List<Bucket> items;
    /**
     * Each holder captures this when it is created, so a setRemoveCallback call after holders
     * exist does not reach them.
     */
    private Function1 removeCallback;


    public final class BucketViewHolder extends RecyclerView.ViewHolder {
        private final BucketItemBinding2 binding;
        private final Function1 removeCallback;

        public BucketViewHolder(BucketItemBinding2 bucketItemBinding, Function1 function1) {
            super(bucketItemBinding.getRoot());
            Intrinsics.checkNotNullParameter(bucketItemBinding, "binding");
            this.binding = bucketItemBinding;
            this.removeCallback = function1;
        }

        public final void bindItem(Bucket bucket) {
            Intrinsics.checkNotNullParameter(bucket, "item");
            this.binding.setBucket(bucket);
            this.binding.topUpIcon.setOnClickListener(view -> {
                Function1 function1 = removeCallback;
                // Skips removal when no callback was captured or when the holder is no longer
                // bound to a position.
                if (function1 != null && getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                    // Removes through getItems, so the list must be mutable. Example: with items
                    // [A, B, C], tapping B at position 1 leaves [A, C], and the callback receives
                    // B.
                    BucketAdapter.this.getItems().remove(getBindingAdapterPosition());
                    // Redraws all rows, so every later row's position is refreshed before the
                    // callback runs.
                    BucketAdapter.this.notifyDataSetChanged();
                    function1.invoke(bucket);
                }
            });
        }
    }

    public BucketAdapter(List<Bucket> list) {
        Intrinsics.checkNotNullParameter(list, "tilesList");
        this.items = list;
    }

    public final List<Bucket> getItems() {
        return this.items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public BucketViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        BucketItemBinding2 binding = BucketItemBinding2.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026t,\n                false)");
        return new BucketViewHolder(binding, this.removeCallback);
    }

    public void bindItem(BucketViewHolder bucketViewHolder, int i) {
        Intrinsics.checkNotNullParameter(bucketViewHolder, "holder");
        bucketViewHolder.bindItem(this.items.get(i));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((BucketViewHolder) viewHolder, i);
    }

    public final void setItems(List<Bucket> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.items = list;
    }

    public final void setRemoveCallback(Function1 function1) {
        this.removeCallback = function1;
    }
}
