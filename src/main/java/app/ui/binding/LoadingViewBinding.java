package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.lorrania.mva10.framework.topup.views.TopUpLoadingCustomView;

import resources.Indexes;
import topup.bindings.ListBindingAdapter;
import topup.bindings.LoadingModel;

/**
 * Wraps one loading view. The loading model is not stored, and the bound list is always null.
 */
public class LoadingViewBinding extends LoadingBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LoadingViewBinding(DataBindingComponent dataBindingComponent, View view) {
        // Maps 1 view: index 0 is the loading view.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    private LoadingViewBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Field count 1 reserves slot 0 for one observable field.
        super(dataBindingComponent, view, 1, (TopUpLoadingCustomView) objArr[0]);
        this.mDirtyFlags = -1;
        this.loadingView.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    private boolean onChangeViewModel(ObservableField observableField, int i) {
        if (i == Indexes._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the initial bind. Bit 2 comes from setLoadingModel and bit 1 from a field
            // change.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object p0, int i2) {
        if (i != 0) {
            return false;
        }
        return onChangeViewModel((ObservableField) p0, i2);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (Indexes.loadingModel != variableId) {
            return false;
        }
        // Throws if the value is not a LoadingModel; null passes.
        setLoadingModel((LoadingModel) variable);
        return true;
    }

    @Override
    public void setLoadingModel(LoadingModel loadingModel) {
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(Indexes.loadingModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Mask 7 covers all three bits, so any of them triggers a rebind.
        long j2 = 7 & j;
        if (j2 != 0) {
            // Registers null in slot 0, so nothing is observed and bit 1 cannot be set by a field
            // change afterwards.
            updateRegistration(0, (ObservableField) null);
        }
        if (j2 != 0) {
            ListBindingAdapter.bindList(this.loadingView, null);
        }
    }
}
