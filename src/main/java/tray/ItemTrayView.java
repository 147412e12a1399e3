/*
 * A ConstraintLayout that inflates DualImageBinding into itself. It fills the binding's first item
 * with a count holder and its second with a tray item view model. Setting the view model also tags
 * the view with the item's index as a string, attaches a lifecycle owner taken from the context
 * and forwards clicks to the view model.
 */
package tray;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.ui.binding.DualImageBinding;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ItemTrayView extends ConstraintLayout {
    public Map itemTags = new LinkedHashMap<>();
    private final DualImageBinding binding;

    // Falls back to default values for the arguments flagged in mask.
    public ItemTrayView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Example: mask 6 sets both bits and gives (context, null, 0); mask 2 drops only the
        // attribute set and keeps defStyleAttr.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public ItemTrayView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Passing true adds the inflated layout as a child of this view.
        DualImageBinding inflated = DualImageBinding.inflate(LayoutInflater.from(context), this, true);
        this.binding = inflated;
    }

    private final void attachLifecycleOwner() {
        ViewDataBinding viewBinding = this.binding;
        Context context = getContext();
        // An owner is found only when the context itself is a ContextThemeWrapper that also
        // implements LifecycleOwner; a context wrapped in another wrapper is not unwrapped, and
        // then null is set.
        ContextThemeWrapper wrapper = context instanceof ContextThemeWrapper ? (ContextThemeWrapper) context : null;
        viewBinding.setLifecycleOwner(wrapper instanceof LifecycleOwner ? (LifecycleOwner) wrapper : null);
    }

    /**
     * A null count becomes 1 inside TrayCountHolder.
     */
    public final void setCountValue(Integer num) {
        this.binding.setFirstItem(new TrayCountHolder(num));
    }

    public final DualImageBinding getBinding() {
        return this.binding;
    }

    public final void setItemTrayViewModel(TrayItemViewModel trayItemViewModel) {
        this.binding.setSecondItem(trayItemViewModel);
        // The tag is the index as text, for example index 3 gives "3".
        this.setTag(String.valueOf(trayItemViewModel.getIndex()));
        attachLifecycleOwner();
        // Each call replaces the previous click listener.
        this.setOnClickListener(view -> trayItemViewModel.onClick(view));
    }
}
