/*
 * Shows sub items in a RecyclerView with two row kinds, chosen by each item's SettingsItemType.
 * getItemViewType reports the type's value. onCreateViewHolder turns that value into either a
 * label row bound through a SettingsSubItemWrapper or a row whose layout receives the item's
 * SubItemViewFactory. onBindViewHolder sends each item to whichever holder was built. The
 * constructor requires a non-null list.
 */
package settings;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.IconLabelBinding2;
import app.ui.binding.StoryDisplayBinding;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import settings2.SettingsItemType;

public final class SettingsSubItemAdapter extends RecyclerView.Adapter {

    private ArrayList items;

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        SettingsSubItemUiModel item = (SettingsSubItemUiModel) this.items.get(position);
        // The integer returned here comes back as viewType in onCreateViewHolder, so both methods
        // must agree on the SettingsItemType values.
        return item.getType().getValue();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object element = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(element, "settingsItems[position]");
        SettingsSubItemUiModel item = (SettingsSubItemUiModel) element;
        // A holder of neither kind is left unbound; testing the type instead of casting keeps a
        // mismatch from throwing.
        if (holder instanceof SettingsSubItemAdapter.DefaultSubItemViewHolder) {
            ((SettingsSubItemAdapter.DefaultSubItemViewHolder) holder).bind(item);
        } else if (holder instanceof SettingsSubItemAdapter.CustomSubItemViewHolder) {
            ((CustomSubItemViewHolder) holder).bind(item);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        RecyclerView.ViewHolder viewHolder;
        // Only DEFAULT_TYPE's value selects the label layout; CUSTOM_TYPE and any other value get
        // the StoryDisplayBinding layout.
        if (viewType == SettingsItemType.DEFAULT_TYPE.getValue()) {
            IconLabelBinding2 binding = IconLabelBinding2.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
            );
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               …  false\n                )");
            viewHolder = new DefaultSubItemViewHolder(binding);
        } else {
            StoryDisplayBinding storyBinding = StoryDisplayBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
            );
            Intrinsics.checkNotNullExpressionValue(storyBinding, "inflate(\n               …  false\n                )");
            viewHolder = new CustomSubItemViewHolder(storyBinding);
        }

        return viewHolder;
    }

    public SettingsSubItemAdapter(
        ArrayList settingsItems
    ) {
        super();
        Intrinsics.checkNotNullParameter(settingsItems, "settingsItems");
        this.items = settingsItems;
    }

    public static final class CustomSubItemViewHolder extends RecyclerView.ViewHolder {

        private final StoryDisplayBinding binding;

        public final void bind(SettingsSubItemUiModel item) {
            Intrinsics.checkNotNullParameter(item, "item");
            // Hands over the item's SubItemViewFactory; SettingsMapper fills this slot for custom
            // items and leaves it null for default ones.
            this.binding.setViewModel(item.getSettingsSubItemInterface());
        }

        public CustomSubItemViewHolder(StoryDisplayBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }
    }

    public static final class DefaultSubItemViewHolder extends RecyclerView.ViewHolder {

        private final IconLabelBinding2 binding;

        public final void bind(SettingsSubItemUiModel item) {
            Intrinsics.checkNotNullParameter(item, "item");
            // Wraps the item so the layout can read its texts and id and can call onClick.
            this.binding.setItem(new SettingsSubItemWrapper(item));
        }

        public DefaultSubItemViewHolder(IconLabelBinding2 binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }
    }

}
