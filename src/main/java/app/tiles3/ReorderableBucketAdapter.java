/*
 * Shows a reorderable list of Bucket items on top of DraggableListAdapter, with three optional
 * hooks: a selected-id provider, a reorder callback and a change callback. Lists are diffed by
 * BucketDiffCallback. Each row's handle starts a drag through the item touch helper, and each move
 * reported to the drag listener fires the change callback. The selected row gets a different left
 * icon and ignores its action button. On any other row, the button hands its bucket and a list of
 * the remaining buckets to the reorder callback.
 */
package app.tiles3;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ItemTouchHelper;

import app.list.DataBindingViewHolder;
import app.list.DraggableListAdapter;
import app.ui.binding.BucketItemBinding;

import com.lorrania.mva10.framework.usage.Bucket;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function3;

import resources.DrawableIds;
import resources.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class ReorderableBucketAdapter extends DraggableListAdapter {
    /**
     * Returns the selected bucket's id; when this is null, no row is treated as selected.
     */
    private Function0<Integer> selectedIdProvider;
    /**
     * Receives the tapped bucket and a copy of the current list without it.
     */
    private Function2 reorderCallback;
    /**
     * Called with no arguments after each drag move.
     */
    private Function0<Unit> changeCallback;

    /**
     * Items are matched by id only; contents are compared with equals, so a bucket whose data
     * changed under the same id is rebound.
     */
    public static final class BucketDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public boolean areItemsTheSame(Object obj, Object obj2) {
            return isSameItem((Bucket) obj, (Bucket) obj2);
        }

        @Override
        public boolean areContentsTheSame(Object obj, Object obj2) {
            return isSameContent((Bucket) obj, (Bucket) obj2);
        }

        public boolean isSameItem(Bucket oldItem, Bucket newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return oldItem.getId() == newItem.getId();
        }

        public boolean isSameContent(Bucket oldItem, Bucket newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return oldItem.equals(newItem);
        }
    }


    public final class ReorderableViewHolder extends DataBindingViewHolder {
        private final BucketItemBinding binding;
        /**
         * The drawable the layout starts with, kept so a recycled holder can go back to it after
         * showing the selected icon.
         */
        private final Drawable defaultLeftIcon;

        public ReorderableViewHolder(BucketItemBinding bucketItemBinding) {
            super(bucketItemBinding);
            Intrinsics.checkNotNullParameter(bucketItemBinding, "binding");
            this.binding = bucketItemBinding;
            this.defaultLeftIcon = bucketItemBinding.leftIcon.getDrawable();
        }

        @Override
        public void bind(Object obj, int i) {
            bindItem((Bucket) obj, i);
        }

        public void bindItem(Bucket bucket, int i) {
            // A null bucket leaves the row as it was, with any listeners from an earlier bind
            // still attached.
            if (bucket != null) {
                binding.setBucket(bucket);
                AppCompatImageView appCompatImageView = (AppCompatImageView) binding.getRoot().findViewById(ViewIds.r4);
                // pressing the handle starts a drag, any other touch action counts as a click
                appCompatImageView.setOnTouchListener((view, motionEvent) -> {
                    if (motionEvent.getAction() == 0) {
                        getDiffer(ReorderableBucketAdapter.this).startDrag(this);
                        // Both branches return true, so every touch event on the handle is
                        // consumed here.
                        return true;
                    }
                    view.performClick();
                    return true;
                });
                Function0 provider = getSelectedIdProvider(ReorderableBucketAdapter.this);
                // Example: if the provider returns 7 and this bucket's id is 7, the left icon
                // becomes the DrawableIds.i drawable; any other id, or no provider, restores the
                // default icon.
                if (provider != null && ((Number) provider.invoke()).intValue() == bucket.getId()) {
                    Drawable drawable = ContextCompat.getDrawable(binding.getRoot().getContext(), DrawableIds.i);
                    binding.leftIcon.setImageDrawable(drawable);
                } else {
                    binding.leftIcon.setImageDrawable(defaultLeftIcon);
                }
                ((AppCompatImageView) binding.getRoot().findViewById(ViewIds.s4)).setOnClickListener(view -> {
                    Function0 selectedIdProvider = getSelectedIdProvider(ReorderableBucketAdapter.this);
                    // The selected row's button does nothing; any other row also needs a reorder
                    // callback, at least two items and a bound position.
                    if (selectedIdProvider == null || ((Number) selectedIdProvider.invoke()).intValue() != bucket.getId()) {
                        Function2 reorderCallback = getReorderCallback();
                        if (reorderCallback != null && ReorderableBucketAdapter.this.getCurrentList().size() > 1 && getBindingAdapterPosition() != -1) {
                            Bucket currentItem = (Bucket) ReorderableBucketAdapter.this.getCurrentList().get(getBindingAdapterPosition());
                            // The callback gets a fresh copy, so changes to it do not touch the
                            // adapter's current list. Example: with a current list of [A, B, C], a
                            // tap on B at position 1 passes B and [A, C].
                            ArrayList arrayList = new ArrayList();
                            List currentList = ReorderableBucketAdapter.this.getCurrentList();
                            Intrinsics.checkNotNullExpressionValue(currentList, "currentList");
                            arrayList.addAll(currentList);
                            arrayList.remove(getBindingAdapterPosition());
                            Intrinsics.checkNotNullExpressionValue(currentItem, "currentItem");
                            reorderCallback.invoke(currentItem, arrayList);
                        }
                    }
                });
            }
        }
    }

    public ReorderableBucketAdapter() {
        super(new BucketDiffCallback());
        // Adapts the three-argument drag listener: the positions and the list are ignored, and
        // each report only fires the change callback, if one is set.
        final class DragListener extends kotlin.jvm.internal.Lambda implements Function3 {
            DragListener() {
                super(3);
            }

            public final void onItemMoved(int i, int i2, List list) {
                Intrinsics.checkNotNullParameter(list, "$noName_2");
                Function0 changeCallback = ReorderableBucketAdapter.this.getChangeCallback();
                if (changeCallback != null) {
                    changeCallback.invoke();
                }
            }

            @Override
            public Object invoke(Object obj, Object obj2, Object obj3) {
                onItemMoved(((Number) obj).intValue(), ((Number) obj2).intValue(), (List) obj3);
                return Unit.INSTANCE;
            }
        }
        setDragListener(new DragListener());
    }

    /**
     * Static accessor for the selected-id provider, used by the holder's bind code and click
     * listener.
     */
    public static final Function0 getSelectedIdProvider(ReorderableBucketAdapter reorderableBucketAdapter) {
        return reorderableBucketAdapter.selectedIdProvider;
    }

    /**
     * Returns the adapter's ItemTouchHelper, which the handle's touch listener uses to start a
     * drag.
     */
    public static final ItemTouchHelper getDiffer(ReorderableBucketAdapter reorderableBucketAdapter) {
        return reorderableBucketAdapter.getItemTouchHelper();
    }

    @Override
    public ReorderableViewHolder createHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        BucketItemBinding binding = BucketItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f….context), parent, false)");
        return new ReorderableViewHolder(binding);
    }

    public final Function2 getReorderCallback() {
        return this.reorderCallback;
    }

    public final Function0<Unit> getChangeCallback() {
        return this.changeCallback;
    }

    /**
     * Read on every bind and click, so a new provider takes effect the next time rows are bound or
     * tapped.
     */
    public final void setSelectedIdProvider(Function0<Integer> function0) {
        this.selectedIdProvider = function0;
    }

    public final void setReorderCallback(Function2 callback) {
        this.reorderCallback = callback;
    }

    public final void setChangeCallback(Function0 function0) {
        this.changeCallback = function0;
    }
}
