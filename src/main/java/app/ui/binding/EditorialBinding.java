/*
 * Binds an icon, a clickable content layout and an included titles layout to a TitlesHandler and
 * an ActionCallback editorial. The included TextPairBinding2 is owned by this binding:
 * invalidateAll, hasPendingBindings and setLifecycleOwner are forwarded to it, and executeBindings
 * runs it last. Dirty bits are 1 for a new handler, 2 for a new editorial and 4 for a full rebind;
 * there are no observable fields.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import addon.callbacks.ActionCallback;
import app.listeners.ClickListener;
import app.media.MediaUtils;
import app.media.TitlesHandler;
import resources.Indexes;
import resources.LayoutIds;

public class EditorialBinding extends ImageBinding implements ClickListener.ClickCallback {

    // Included layouts
    private static final ViewDataBinding.IncludedLayouts includeBindings;
    private static final SparseIntArray viewIdMap;

    static {
        // Sized for the 4 bound views; the include is nested under the view at index 1 and its
        // binding is stored at index 3.
        includeBindings = new ViewDataBinding.IncludedLayouts(4);
        includeBindings.setIncludes(1, new String[]{"layout_titles_editorial"}, new int[]{3}, new int[]{LayoutIds.layout_titles_editorial});
        viewIdMap = null;
    }

    private long mDirtyFlags = -1L;
    private final View.OnClickListener mCallback1;
    private TitlesHandler mHandler;

    private final LinearLayout contentLayout;
    private final ConstraintLayout rootLayout;

    private final TextPairBinding2 titlesInclude;

    public EditorialBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includeBindings, viewIdMap));
    }

    private EditorialBinding(DataBindingComponent bindingComponent, View root, Object[] inputs) {
        // 0 observable fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0, (ImageView) inputs[2]);
        this.icon.setTag(null);
        this.contentLayout = (LinearLayout) inputs[0];
        this.contentLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) inputs[1];
        this.rootLayout.setTag(null);
        this.titlesInclude = (TextPairBinding2) inputs[3];
        // Registers the child so it is tied to this binding's lifecycle and rebind handling.
        setContainedBinding(this.titlesInclude);
        setRootTag(root);
        // Source id 1 comes back to onItemClick, whose body is empty.
        this.mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Also reports pending work in the child, so a caller waiting on this binding waits for
        // the included titles too.
        if (this.titlesInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        // Invalidates the child too, or its views would keep stale values after a full refresh.
        this.titlesInclude.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child needs the same owner to observe any LiveData of its own.
        this.titlesInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (Indexes.handler == variableId) {
            android.support.v4.media.session.b_2.a(variable);
            setHandler((TitlesHandler) variable);
        } else if (Indexes.editorial == variableId) {
            setEditorial((ActionCallback) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setEditorial(ActionCallback editorial) {
        // Kept in the superclass field viewModel rather than in a field of this class.
        super.viewModel = editorial;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(Indexes.editorial);
        super.requestRebind();
    }

    public void setHandler(TitlesHandler handler) {
        this.mHandler = handler;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(Indexes.handler);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // 5 = 4|1: runs after setHandler or a full rebind, resetting the icon and the child's view
        // model to null.
        if ((5L & dirtyFlags) != 0) {
            MediaUtils.setDrawableByName(this.icon, null);
            this.titlesInclude.bindViewModel(null);
        }
        // The click listener is attached only once, on a full rebind.
        if ((dirtyFlags & 4) != 0) {
            this.contentLayout.setOnClickListener(this.mCallback1);
        }
        // The child runs its own pending bindings after the parent's values are pushed.
        ViewDataBinding.executeBindingsOn(this.titlesInclude);
    }

}
