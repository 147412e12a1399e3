/*
 * Binds a list screen's button, back icon and RecyclerView through four observable slots and two
 * click listeners. A whole-object change in a slot sets that slot's own bit (0x1 to 0x8),
 * setViewModel sets 0x10 and invalidateAll sets 0x20. executeBindings takes the bits and, mask by
 * mask, re-registers each affected slot and updates the button text, text colour, background or
 * list scroll position. The click listeners are built once in the constructor with this binding as
 * their callback and are attached only on a full refresh.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.BindingVariables;

public class ScreenListContentBinding extends ScreenListBinding implements listeners.ClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Six views are found by id in slots 4 to 9; slots 0 to 3 are tagged, so mapBindings gets
        // ten slots.
        sViewsWithIds.put(app.resources.Id.coordinatorBottom, 4);
        sViewsWithIds.put(app.resources.Id.screenRoot, 5);
        sViewsWithIds.put(app.resources.Id.placeholder, 6);
        sViewsWithIds.put(app.resources.Id.overlay, 7);
        sViewsWithIds.put(app.resources.Id.guidelineEnd, 8);
        sViewsWithIds.put(app.resources.Id.guidelineStart, 9);
    }
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener buttonClickListener;
    @Nullable
    private final android.view.View.OnClickListener backIconClickListener;

    // Number of fields
    private static final int NUM_FIELDS = 4;

    // dirty flag
    private  long dirtyFlags = -1L;

    public ScreenListContentBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root_) {
        this(bindingComponent, root_, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent,root_, 10, sIncludes, sViewsWithIds));
    }
    private ScreenListContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        // The guideline slots cross over to match sViewsWithIds: guidelineStart takes slot 9 and
        // guidelineEnd slot 8.
        super(bindingComponent, root_, NUM_FIELDS
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[4]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[7]
            );
        // Tags are cleared only for the four tag-located views in slots 0 to 3.
        this.button.setTag(null);
        this.coordinatorTop.setTag(null);
        this.backIcon.setTag(null);
        this.list.setTag(null);
        setRootTag(root_);
        // Each listener gets this binding as callback and its own number, 2 for the button and 1
        // for the back icon; they are created once and reused on every full refresh.
        buttonClickListener = new listeners.ClickListener(this, 2);
        this.backIconClickListener = new listeners.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 lies inside every mask used in executeBindings, so a full refresh
                // re-registers all four slots, attaches both listeners and rewrites every button
                // property and the scroll position.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.viewModel == variableId) {
            android.support.v4.media.session.b_2.a(variable);
            setViewModel(null);

        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable app.scroll.RecyclerScrollHelper ViewModel) {
        synchronized(this) {
            // Bit 0x10 is in masks 0x31, 0x32, 0x34 and 0x38 but not in the listener mask 0x20, so
            // a new view model refreshes all slot-driven values without attaching the listeners
            // again.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids 0 to 3 match the four fields declared by NUM_FIELDS and the registrations in
        // executeBindings; each maps to its own dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<?>) object, fieldId);
            case 1 :
                return onChangeViewModelIcon((androidx.databinding.ObservableField<?>) object, fieldId);
            case 2 :
                return onChangeViewModelSubtitle((androidx.databinding.ObservableField<?>) object, fieldId);
            case 3 :
                return onChangeViewModelDescription((androidx.databinding.ObservableField<?>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<?> ViewModel, int fieldId) {
        // Only whole-object changes (_all) set a bit; a property-level change returns false and
        // schedules nothing. The three handlers below follow the same rule.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIcon(androidx.databinding.ObservableField<?> ViewModel, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(androidx.databinding.ObservableField<?> ViewModel, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(androidx.databinding.ObservableField<?> ViewModel, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are taken and cleared together under the lock, so a change during the pass is
            // kept for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Needs a start value because it is assigned only inside the 0x34 branch, though it is
        // also read only under that mask.
        int buttonTextColor = 0;
        int scrollPosition;
        android.graphics.drawable.Drawable buttonBackground;
        // the view model is never kept, so every observable is registered and read as null
        if ((dirtyFlags & 0x3fL) != 0) {
            // Worked case: slot 2 reports a change, so dirtyFlags is 0x4; of the inner masks only
            // 0x34 matches, so slot 2 is re-registered and the text colour recomputed, while
            // background, text and scroll stay unwritten.
            if ((dirtyFlags & 0x31L) != 0) {
                updateRegistration(0, (androidx.databinding.ObservableField<?>) null);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                updateRegistration(1, (androidx.databinding.ObservableField<?>) null);
                // safeUnbox turns a null Integer into 0, so the scroll target is position 0.
                scrollPosition = androidx.databinding.ViewDataBinding.safeUnbox((java.lang.Integer) null);
            } else {
                scrollPosition = 0;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                updateRegistration(2, (androidx.databinding.ObservableField<?>) null);
                int textColorRes = androidx.databinding.ViewDataBinding.safeUnbox((java.lang.Integer) null);
                // A resource id of 0 skips the ContextCompat lookup, leaving the text colour at 0.
                buttonTextColor = textColorRes != 0 ? androidx.core.content.ContextCompat.getColor(getRoot().getContext(), textColorRes) : 0;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                updateRegistration(3, (androidx.databinding.ObservableField<?>) null);
                int backgroundRes = androidx.databinding.ViewDataBinding.safeUnbox((java.lang.Integer) null);
                // Same zero check: no lookup for id 0, so setBackground later receives a null
                // drawable.
                buttonBackground = backgroundRes != 0 ? androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), backgroundRes) : null;
            } else {
                buttonBackground = null;
            }
        } else {
            scrollPosition = 0;
            buttonBackground = null;
        }
        // Each write block repeats the mask of the value it uses, so a value zeroed in an
        // unmatched branch above is never applied.
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.button, buttonBackground);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Listeners are attached only under 0x20, that is after invalidateAll, including the
            // call made from the constructor.
            this.button.setOnClickListener(buttonClickListener);
            this.backIcon.setOnClickListener(backIconClickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, (java.lang.CharSequence) null);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.button.setTextColor(buttonTextColor);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The helper is given the list and position before RecyclerView's own
            // smoothScrollToPosition is asked for the same position.
            app.scroll.RecyclerScrollHelper.scrollTo(this.list, scrollPosition);
            this.list.smoothScrollToPosition(scrollPosition);
        }
    }

    /**
     * Implements ClickCallback, the interface through which this binding is handed to both
     * ClickListener instances; the body takes no action.
     */
    @Override
    public final void onItemClick(int position, View v) {
    }

}
