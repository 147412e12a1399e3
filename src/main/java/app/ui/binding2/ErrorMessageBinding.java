/*
 * Binds a scroll-view layout holding a title, message, image and footer, and on each rebind pass
 * writes empty values into all four. The constructor locates the five views, clears their tags and
 * calls invalidateAll, which marks the binding dirty and schedules a pass; setViewModel does the
 * same with its own bit. executeBindings then takes and clears the dirty bits under the lock and
 * resets the child views when either bit is set. No observable fields are registered, so changes
 * arrive only through invalidateAll and setViewModel.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.BindingVariables;

public class ErrorMessageBinding extends ErrorBaseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.ScrollView scrollView;

    // Number of fields
    private static final int NUM_FIELDS = 0;

    // dirty flag
    private  long dirtyFlags = -1L;

    public ErrorMessageBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root_) {
        // mapBindings fills a five-slot array from the inflated tree; slot 0 is the scroll view
        // and slots 1 to 4 go to the base class, so these indices must stay in step with the
        // layout.
        this(bindingComponent, root_, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent,root_, 5, sIncludes, sViewsWithIds));
    }
    private ErrorMessageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        super(bindingComponent, root_, NUM_FIELDS
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing the tags removes the markers mapBindings used to locate each view.
        this.footer.setTag(null);
        this.image.setTag(null);
        // initialize
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.message.setTag(null);
        this.title.setTag(null);
        // setRootTag links the root view to this binding so the binding can be found from the view
        // later.
        setRootTag(root_);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: bit 0x2 alone means a full refresh, and it replaces
                // the -1 start value left by the field initializer.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether 0x1 from setViewModel or 0x2 from
            // invalidateAll.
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
        if (BindingVariables.itemViewModel == variableId) {
            android.support.v4.media.session.b_2.a(variable);
            setViewModel(null);

        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable app.scroll.ItemViewModel ViewModel) {
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.itemViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With NUM_FIELDS at 0 nothing is registered, so no field change can mark this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are read and cleared together under the lock, so a bit set while the pass runs
        // starts a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Mask 0x3 covers both bits; a pass that finds neither set writes nothing.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footer, (java.lang.CharSequence) null);
            app.widgets.WidgetBindings.setImageWithOptions(this.image, null, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, (java.lang.CharSequence) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, (java.lang.CharSequence) null);
        }
    }

}
