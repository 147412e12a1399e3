/*
 * Binds a layout holding a button, a label and an image to two variables, a click callback and an
 * action listener, and tracks which parts need refreshing in a bit mask. Setters and invalidateAll
 * set bits under the object's lock and request a rebind. executeBindings then takes and clears the
 * mask in one locked step and updates only the views whose bits were set. Button clicks go through
 * a ClickListener back into onItemClick, which runs whatever click callback is current at that
 * moment.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function0;

import addon.callbacks.ActionCallback;
import androidx.databinding.adapters.ViewBindingAdapter;
import listeners.ClickListener;
import resources.Indexes;
import resources.ViewIds;

/**
 * Dirty bits: 0x1 is the click callback, 0x2 the action listener and 0x4 a full invalidation; a
 * mask of zero means the views already match the variables.
 */
public class ActionButtonBinding extends ActionBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    // variables
    private final View.OnClickListener buttonClickListener;

    // all flags dirty before the first binding pass
    private long mDirtyFlags = -1L;

    // init
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The image has no binding expression, so it is found by its view ID and placed in slot 3
        // of the four-slot bindings array; mapBindings fills slots 0 to 2 with the other views.
        sViewsWithIds.put(ViewIds.action_image, 3);
    }

    // view binding
    public ActionButtonBinding(@NonNull final DataBindingComponent bindingComponent,
                               @NonNull final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private ActionButtonBinding(@NonNull final DataBindingComponent bindingComponent,
                                @NonNull final View view, Object[] bindings) {
        // The 0 is the number of observable fields tracked; none are registered here, and
        // onFieldChange returns false.
        super(bindingComponent, view, 0
                // views
                , (Button) bindings[2]
                , (AppCompatTextView) bindings[1]
                , (AppCompatImageView) bindings[3]
        );
        // views
        this.actionButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The tags mapBindings relied on are cleared once the views are held in fields; setRootTag
        // then links the root view to this binding.
        this.rootLayout.setTag(null);
        this.actionLabel.setTag(null);

        setRootTag(view);

        // variables
        this.buttonClickListener = new ClickListener(this, 1);

        //request refresh
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // check bits
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // mark all bindings dirty
        synchronized (this) {
            // Only bit 0x4 is set, which attaches the click listener and, through mask 0x6, also
            // re-runs the background reset. Because the constructor calls this method, the -1
            // starting value becomes 0x4 before any binding pass.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int id, View view) {
        // The handler is read at click time, so a new callback takes effect without a rebind. The
        // id is ignored because only one listener, id 1, is created. The local copy keeps the null
        // check and the call on the same value.
        final Function0 clickAction = mClickHandler;
        if (clickAction != null) {
            clickAction.invoke();
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        // Returns true only for the two variable ids handled here, so callers can tell whether
        // this layout accepted the variable.
        boolean updated = true;
        if (Indexes.onClickAction == variableId) {
            setOnClickAction((Function0) object);
        } else if (Indexes.viewModel == variableId) {
            setActionListener((ActionCallback) object);
        } else {
            updated = false;
        }
        return updated;
    }

    public void setOnClickAction(@Nullable Function0 fn) {
        this.mClickHandler = fn;
        synchronized (this) {
            // No mask in executeBindings tests bit 0x1, so this change updates no view;
            // onItemClick still uses the new handler on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(Indexes.onClickAction);
        super.requestRebind();
    }

    public void setActionListener(@Nullable ActionCallback callback) {
        this.mModel = callback;
        synchronized (this) {
            // Example: starting from an empty mask this gives 0x2. executeBindings then sees 0x2 &
            // 0x6 != 0 and clears both backgrounds, while 0x2 & 0x4 == 0 leaves the click listener
            // as it is.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(Indexes.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {

        // variables
        long dirtyFlags = 0L;

        // check bits
        synchronized (this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // its bit for the next pass, and that bit is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // static decl
        if ((dirtyFlags & 0x4) != 0) {
            // Runs only on full invalidation, which the constructor triggers, so later variable
            // changes do not attach the listener again.
            this.actionButton.setOnClickListener(this.buttonClickListener);
        }

        // binding recall
        if ((dirtyFlags & 0x6) != 0) {
            ViewBindingAdapter.setBackground(this.actionButton, null);
            ViewBindingAdapter.setBackground(this.actionLabel, null);
        }

    }
}
