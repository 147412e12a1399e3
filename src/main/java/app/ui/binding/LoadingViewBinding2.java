/*
 * Binds a loading view to one text variable. setTextValue() stores the string and raises bit 1,
 * and invalidateAll() sets bit 2. executeBindings() clears the mask, makes the view full height
 * only on bit 2, and passes the stored string to setLoadingText() on either bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import analytics2.ViewUtils;
import com.lorrania.foundation.ui.loading.MVA10LoadingCustomView;
import resources.Indexes;

public class LoadingViewBinding2 extends TextValueBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final MVA10LoadingCustomView loadingView;
    private long mDirtyFlags = -1L;

    public LoadingViewBinding2(androidx.databinding.DataBindingComponent component, View view) {
        // One view and no id map: slot 0 is the loading view itself.
        this(component, view, ViewDataBinding.mapBindings(component, view, 1, sIncludes, sViewsWithIds));
    }

    private LoadingViewBinding2(androidx.databinding.DataBindingComponent component, View view, Object[] objects) {
        super(component, view, 0);
        this.loadingView = (MVA10LoadingCustomView) objects[0];
        this.loadingView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only bit that triggers setFullHeight(), so the height is set on the
            // first bind and after each invalidateAll(), not on text changes.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (Indexes.textValue != variableId) {
            return false;
        }
        setTextValue((String) variable);
        return true;
    }

    @Override
    public void setTextValue(String loadingString) {
        // The field is written before the flag so executeBindings() picks up this string, null included.
        this.textValue = loadingString;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(Indexes.textValue);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String loadingString;
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        loadingString = this.textValue;
        // Example: after only setTextValue("x"), j = 1, so j & 2 is 0 and the height is left
        // alone, while j2 = 1 sends the text.
        long j2 = j & 3L;
        if ((j & 2L) != 0) {
            ViewUtils.setFullHeight(this.loadingView, true);
        }
        if (j2 != 0) {
            this.loadingView.setLoadingText(loadingString);
        }
    }
}
