/*
 * Binds list elements to data-binding layouts for a RecyclerView. getItemCount adds extraItemCount
 * slots after the list, and getItemViewType sorts each position into header (3), footer (2),
 * loading (4) or item (1). onCreateViewHolder inflates a layout for that type and attaches the
 * lifecycle owner. bind then sets the element under variableId plus every extra binding on the
 * holder's binding. setItems replaces the list that all of these read.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import logging.Logger2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BindingListAdapter extends RecyclerView.Adapter {
    public static final Companion COMPANION = new Companion(null);
    /**
     * Only setItems reassigns this reference. It does not notify the RecyclerView, so callers must
     * trigger a refresh themselves.
     */
    private List items;
    private final LifecycleOwner lifecycleOwner;
    private final int layoutId;
    /**
     * Keys are binding variable ids and must be Numbers, because bind casts each key to Number.
     * The values are set on every bound holder, whatever its position.
     */
    private final Map extraBindings;
    private final int variableId;
    private final int footerLayoutId;
    private final int loadingLayoutId;
    private final int headerLayoutId;
    private final boolean hasHeader;
    private final int extraItemCount;

    /**
     * The footerViewLayoutId argument is stored as footerLayoutId, and the last argument,
     * footerLayoutId, is stored as loadingLayoutId.
     */
    public BindingListAdapter(List myModel, int layoutId, int variableId, LifecycleOwner lifecycleOwnerP, Map extraBinding, int footerViewLayoutId, boolean hasHeader, int headerLayoutId, int extraItemCount, int footerLayoutId) {
        super();
        this.items = myModel;
        this.layoutId = layoutId;
        this.variableId = variableId;
        this.lifecycleOwner = lifecycleOwnerP;
        this.extraBindings = extraBinding;
        this.footerLayoutId = footerViewLayoutId;
        this.hasHeader = hasHeader;
        this.headerLayoutId = headerLayoutId;
        this.extraItemCount = extraItemCount;
        this.loadingLayoutId = footerLayoutId;
    }

    /** The shorter forms the screens call; the arguments left out take their defaults (mask above). */
    public BindingListAdapter(List myModel, int layoutId, int variableId, LifecycleOwner lifecycleOwner, Map extraBinding, int footerViewLayoutId, boolean hasHeader, int headerLayoutId, int extraItemCount) {
        this(myModel, layoutId, variableId, lifecycleOwner, extraBinding, footerViewLayoutId, hasHeader, headerLayoutId, extraItemCount, 0, 512, null);
    }

    public BindingListAdapter(List myModel, int layoutId, int variableId, LifecycleOwner lifecycleOwner, Map extraBinding) {
        this(myModel, layoutId, variableId, lifecycleOwner, extraBinding, 0, false, 0, 0, 0, 992, null);
    }

    public BindingListAdapter(List myModel, int layoutId, int variableId, LifecycleOwner lifecycleOwner, Map extraBinding, int footerViewLayoutId, boolean hasHeader) {
        this(myModel, layoutId, variableId, lifecycleOwner, extraBinding, footerViewLayoutId, hasHeader, 0, 0, 0, 896, null);
    }

    /**
     * Each set mask bit replaces one argument with its default. Bit 32 gives footer -1, 64 gives
     * hasHeader false, 128 gives header -1, 256 gives extraItemCount 0 and 512 gives loading
     * layout -1. For example, the five-argument form passes 992 = 32+64+128+256+512, so all five
     * take their defaults. The seven-argument form passes 896 = 128+256+512, which keeps the given
     * footer id and hasHeader.
     */
    public BindingListAdapter(List myModel, int layoutId, int variableId, LifecycleOwner lifecycleOwner, Map extraBinding, int footerViewLayoutId, boolean hasHeader, int headerLayoutId, int extraItemCount, int footerLayoutId, int defaultsMask, DefaultConstructorMarker marker) {
        this(myModel, layoutId, variableId, lifecycleOwner, extraBinding, (defaultsMask & 32) != 0 ? -1 : footerViewLayoutId, (defaultsMask & 64) != 0 ? false : hasHeader, (defaultsMask & 128) != 0 ? -1 : headerLayoutId, (defaultsMask & 256) != 0 ? 0 : extraItemCount, (defaultsMask & 512) != 0 ? -1 : footerLayoutId);
    }

    public final void setItems(List items) {
        Intrinsics.checkNotNullParameter(items, "<set-?>");
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // With 5 items and extraItemCount 1 the count is 6, and position 5 is the extra slot that
        // isFooter matches.
        return this.items.size() + extraItemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Header is tested first, so with hasHeader set, position 0 is a header even when the list
        // has elements there.
        return isHeader(position) ? 3 : (isFooter(position) ? 2 : (isLoadingItem(position) ? 4 : 1));
    }

    private final boolean isHeader(int position) {
        return position == 0 && hasHeader;
    }

    private final boolean isFooter(int position) {
        // Matches only when there is exactly one extra slot. With extraItemCount 2, position
        // items.size() falls through to type 1.
        return position == this.items.size() && extraItemCount == 1;
    }

    private final boolean isLoadingItem(int position) {
        // Both branches return false, so this check never selects type 4.
        if (position >= this.items.size() || this.items.get(position) != null) {
            return false;
        } else {
            return false;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BindingViewHolder customViewHolder = (BindingViewHolder) holder;
        bind(customViewHolder, position);
    }

    /**
     * Returns null instead of throwing when the position lies past the list, such as the footer
     * slot at items.size(). The failure is only logged.
     */
    private final Object itemAt(int position) {
        Object item = null;

        try {
            item = items.get(position);
        } catch (Throwable e) {
            Logger2.Companion.error("BindAdapterGeneral.getItemAtPosition() caught this exception: " + e.getLocalizedMessage());
        }

        return item;
    }

    public void bind(BindingListAdapter.BindingViewHolder customViewHolder, int position) {
        Intrinsics.checkNotNullParameter(customViewHolder, "customViewHolder");
        ViewDataBinding binding = customViewHolder.getBinding();
        // The element goes in first and the shared extra variables after it, so an extra entry
        // whose key equals variableId overwrites the element.
        binding.setVariable(this.variableId, this.itemAt(position));
        Map eb = this.extraBindings;
        if (eb != null) {
            Iterator iterator = eb.entrySet().iterator();

            while(iterator.hasNext()) {
                Map.Entry entry = (Map.Entry)iterator.next();
                int key = ((Number)entry.getKey()).intValue();
                Object value = entry.getValue();
                binding.setVariable(key, value);
            }
        }

        // Runs the pending bindings now, so a recycled view shows the new element at once and not
        // its previous one until the next frame.
        binding.executePendingBindings();
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        ViewDataBinding inflated;
        // Type 2 inflates headerLayoutId, type 3 inflates footerLayoutId and type 4 inflates
        // loadingLayoutId. Any other type uses layoutId.
        switch(viewType) {
            case 2:
                inflated = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), this.headerLayoutId, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(inflated, "inflate(LayoutInflater.f\u2026Layout, viewGroup, false)");
                break;
            case 3:
                inflated = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), this.footerLayoutId, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(inflated, "inflate(LayoutInflater.f\u2026Layout, viewGroup, false)");
                break;
            case 4:
                inflated = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), this.loadingLayoutId, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(inflated, "inflate(LayoutInflater.f\u2026Layout, viewGroup, false)");
                break;
            default:
                inflated = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), this.layoutId, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(inflated, "inflate(LayoutInflater.f\u2026Layout, viewGroup, false)");
        }

        ViewDataBinding binding = inflated;
        LifecycleOwner owner = this.lifecycleOwner;
        // Without an owner, LiveData expressions in the layout are not observed and do not update
        // the view.
        if (owner != null) {
            binding.setLifecycleOwner(owner);
        }

        return new BindingViewHolder(binding);
    }

    /**
     * An inner class, so each holder belongs to one adapter instance. It keeps the binding that
     * bind writes into.
     */
    public final class BindingViewHolder extends RecyclerView.ViewHolder {
        private final ViewDataBinding binding;

        public BindingViewHolder(ViewDataBinding viewDataBinding) {
            super(viewDataBinding.getRoot());
            Intrinsics.checkNotNullParameter(viewDataBinding, "viewDataBinding");
            this.binding = viewDataBinding;
        }

        public final ViewDataBinding getBinding() {
            return this.binding;
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
