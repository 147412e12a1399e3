package app.account.faq;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AssetDetailPropertyBinding;

import it.vodafone.myVodafoneBusiness.data.api.entity.asset.AccountManagementAssetDetailResponse;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Lists the attributes of one TM9 item inside its expandable area. Each row shows a title and a
 * value, plus an info icon when a detail exists.
 */
public final class AttributeAdapter extends ListAdapter<AccountManagementAssetDetailResponse.Tm9Item.Tm9Attributes, AttributeAdapter.AttributeViewHolder> {

    private final Function1<AccountManagementAssetDetailResponse.Tm9Item.Tm9Attributes, Unit> infoClickListener;

    public List<AccountManagementAssetDetailResponse.Tm9Item.Tm9Attributes> getCurrentItems() {
        // Throws if the current list is ever null; before any submit it is an empty list.
        List list = getCurrentList();
        Intrinsics.checkNotNullExpressionValue(list, "currentList");
        return list;
    }

    /**
     * Constructor for AttributeAdapter.
     * @param initialList The list of Tm9Attributes to display.
     * @param infoClickListener Listener for when the info icon of an attribute is clicked.
     */
    public AttributeAdapter(List<AccountManagementAssetDetailResponse.Tm9Item.Tm9Attributes> initialList, Function1<AccountManagementAssetDetailResponse.Tm9Item.Tm9Attributes, Unit> infoClickListener) {
        super(AttributeAdapter.DIFF_CALLBACK);
        this.infoClickListener = infoClickListener;
        // The list given here becomes the first state. Later lists go through updateItems and are
        // diffed against it.
        updateItems(initialList);
    }

    public static final Function1<AccountManagementAssetDetailResponse.Tm9Item.Tm9Attributes, Unit> getInfoClickListener(AttributeAdapter adapter) {
        return adapter.infoClickListener;
    }

    /**
     * Updates the list of items displayed by the adapter.
     * @param value The new list of Tm9Attributes.
     */
    public void updateItems(List<AccountManagementAssetDetailResponse.Tm9Item.Tm9Attributes> value) {
        // Resubmitting the list instance that is already shown is ignored, so changes made to it
        // in place stay hidden.
        submitList(value);
    }

    /**
     * Called when RecyclerView needs a new [AttributeAdapter.AttributeViewHolder] of the given type to represent
     * an item.
     *
     * @param parent The ViewGroup into which the new View will be added after it is bound to
     * an adapter position.
     * @param viewType The view type of the new View.
     *
     * @return A new AttributeViewHolder that holds a View of the given view type.
     */
    @NotNull
    @Override
    public AttributeAdapter.AttributeViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The row is not attached to the parent here, because RecyclerView adds it itself.
        AssetDetailPropertyBinding binding = AssetDetailPropertyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new AttributeAdapter.AttributeViewHolder(binding);
    }

    public void bindItem(@NonNull AttributeAdapter.AttributeViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    @Override
    public int getItemCount() {
        // Counts the applied list, which is the same one getItem reads.
        return getCurrentItems().size();
    }

    @Override
    public void onBindViewHolder(@NonNull AttributeAdapter.AttributeViewHolder holder, int position) {
        bindItem(holder, position);
    }

    // ViewHolder for a single Tm9Attributes item.
    public final class AttributeViewHolder extends RecyclerView.ViewHolder {
        private final AssetDetailPropertyBinding binding;

        /**
         * Constructor for AttributeViewHolder.
         * @param binding The view binding for the attribute item.
         */
        public AttributeViewHolder(@NonNull AssetDetailPropertyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Binds the Tm9Attributes data to the UI elements.
         * Sets the click listener for the info icon if details are available.
         * @param item The Tm9Attributes to bind.
         */
        public final void bind(@NonNull AccountManagementAssetDetailResponse.Tm9Item.Tm9Attributes item) {
            // Skips binding when the holder has no adapter position.
            if (getBindingAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }

            AssetDetailPropertyBinding itemBinding = binding;
            AttributeAdapter adapter = AttributeAdapter.this;
            AccountManagementAssetDetailResponse.Tm9Item.Tm9Attributes itemData = item;
            Context context = itemBinding.getRoot().getContext();

            // A null title or value is shown as empty text.
            String title = itemData.getTitle();
            itemBinding.titleText.setText(title == null ? "" : title);
            String value = itemData.getValue();
            itemBinding.valueText.setText(value != null ? value : "");

            // Only attributes with a detail get the info icon and its tap handler. The detail
            // itself is not read here.
            if (itemData.getDetail() != null) {
                itemBinding.infoImage.setVisibility(View.VISIBLE);
                itemBinding.infoImage.setOnClickListener(view -> onInfoClick(adapter, itemData, view));
            } else {
                itemBinding.infoImage.setVisibility(View.GONE);
                itemBinding.infoImage.setOnClickListener(null);
            }
        }

        /**
         * Hands the whole attribute to the listener, so the receiver reads the detail from it.
         */
        private static final void onInfoClick(AttributeAdapter adapter, AccountManagementAssetDetailResponse.Tm9Item.Tm9Attributes item, View view) {
            AttributeAdapter.getInfoClickListener(adapter).invoke(item);
        }
    }

    /**
     * Companion object for AttributeAdapter.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
    private static final DiffUtil.ItemCallback DIFF_CALLBACK;

    static {
        DIFF_CALLBACK = (DiffUtil.ItemCallback) (new DiffUtil.ItemCallback() {

            public boolean areItemsTheSame(Object oldItem, Object newItem) {
                // Rows count as the same only when they are equal as whole objects.
                return this.itemsTheSame((AccountManagementAssetDetailResponse.Tm9Item.Tm9Attributes) oldItem, (AccountManagementAssetDetailResponse.Tm9Item.Tm9Attributes) newItem);
            }

            public boolean areContentsTheSame(Object oldItem, Object newItem) {
                return this.contentsTheSame((AccountManagementAssetDetailResponse.Tm9Item.Tm9Attributes) oldItem, (AccountManagementAssetDetailResponse.Tm9Item.Tm9Attributes) newItem);
            }

            public boolean itemsTheSame(@NotNull AccountManagementAssetDetailResponse.Tm9Item.Tm9Attributes oldItem, @NotNull AccountManagementAssetDetailResponse.Tm9Item.Tm9Attributes newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(oldItem, newItem);
            }

            public boolean contentsTheSame(@NotNull AccountManagementAssetDetailResponse.Tm9Item.Tm9Attributes oldItem, @NotNull AccountManagementAssetDetailResponse.Tm9Item.Tm9Attributes newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                // Contents compare title and value only. A change in detail is seen only if it
                // breaks equality.
                return Intrinsics.areEqual(oldItem.getTitle(), newItem.getTitle())
                        && Intrinsics.areEqual(oldItem.getValue(), newItem.getValue());
            }
        });
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
