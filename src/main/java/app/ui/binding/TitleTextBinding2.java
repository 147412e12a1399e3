/*
 * Binds a title and subtitle pair inside a ConstraintLayout root. For Indexes.model, setVariable
 * hands the value to b_2.a and then calls bindViewModel with null. bindViewModel sets bit 1, and
 * invalidateAll sets bit 2. Either bit makes executeBindings call TextBindings.setLocalizedText on
 * both text views with null for both of the other arguments. No model reference is kept on this
 * binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.localization.TextBindings;
import app.media.TextPairViewModel;
import resources.Indexes;

public class TitleTextBinding2 extends TextPairBinding2 {
    private static final ViewDataBinding.IncludedLayouts  sIncludes = null;
    private static final SparseIntArray  sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public TitleTextBinding2(@NonNull DataBindingComponent bindingComponent, View root) {
        // Three slots: the root and two text views, all located by tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,  root, 3, sIncludes, sViewsWithIds));
    }
    private TitleTextBinding2(DataBindingComponent bindingComponent,  View root, @NonNull Object[] bindings) {
        // The parent receives slot 2 first and slot 1 second, so titleText is slot 2 and
        // subtitleText is slot 1.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag( root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean  setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet  = true;
            if (Indexes.model == variableId) {
            // The variable is passed to b_2.a. The call below then binds null whatever value
            // arrived.
            android.support.v4.media.session.b_2.a(variable);
        bindViewModel ((TextPairViewModel) null);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void bindViewModel(@Nullable TextPairViewModel aViewModel) {
        synchronized(this) {
            // Records only bit 1. The argument is not stored, so executeBindings never reads it.
            mDirtyFlags|= 1L;
        }
        notifyPropertyChanged(Indexes.model);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long  dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }


            // Both views take the same call, on a model change or a full invalidation.
            if((dirtyFlags & 3L) != 0L) {
            TextBindings.setLocalizedText(this.titleText, null, null);
            TextBindings.setLocalizedText(this.subtitleText, null, null);
            }

    }
}
