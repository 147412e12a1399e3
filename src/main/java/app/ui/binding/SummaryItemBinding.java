/*
 * A concrete binding for a two-line summary item: a ConstraintLayout root with a title and a
 * subtitle text view. setTitle and setSubtitle each store a string, set their own dirty bit and
 * request a rebind. executeBindings then writes only the text whose own bit, or the
 * full-invalidation bit, is set.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import resources.BR;

public class SummaryItemBinding extends TextLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    /**
     * Bits: 0x1 is the title, 0x2 the subtitle, and 0x4 a full invalidation. The initial -1 is
     * replaced by 0x4 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public SummaryItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SummaryItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Zero local fields, because the variables are plain strings with nothing to observe.
      // bindings[1] is the title and bindings[0] is the root.
      super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
      this.titleText.setTag(null);
      this.rootLayout.setTag(null);
      this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
      this.mboundView2.setTag(null);
      setRootTag(root);
      invalidateAll();
    }

    @Override
    public void invalidateAll() {
      synchronized(this) {
          mDirtyFlags = 4;
      }
      requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
      synchronized(this) {
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.title == variableId) {
            // The cast throws ClassCastException for a non-String value; null passes through.
            setTitle((java.lang.String) variable);
        }
        else if (BR.subtitle == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSubtitle(java.lang.String Subtitle) {
      this.mSubtitleKey = Subtitle;
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(BR.subtitle);
      super.requestRebind();
    }
    public void setTitle(java.lang.String Title) {
      this.mTitleKey = Title;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(BR.title);
      super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock lets a setter called mid-bind set new bits
        // for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitleKey;
        java.lang.String subtitle = mSubtitleKey;

        // 0x5 means the title bit or full invalidation. After setSubtitle alone the flags are 0x2,
        // and 0x2 & 0x5 is 0, so the title view is untouched and only the 0x6 branch runs.
        if ((dirtyFlags & 0x5L) != 0) {

                    TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                    TextViewBindingAdapter.setText(this.mboundView2, subtitle);
        }
    }
}
