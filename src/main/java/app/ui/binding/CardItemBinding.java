/*
 * A concrete binding for a three-view card item: a LinearLayout root, an image and a text view.
 * Setting the record model or invalidating marks dirty bits and requests a rebind. executeBindings
 * later consumes those bits and rebinds the image and the text together.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import ui.upgradeplans.PlanDetail;
import resources.BR;
import app.widgets.WidgetBindings;

public class CardItemBinding extends EmptyBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    private final android.widget.LinearLayout mboundView0;
    /**
     * Bit 0x1 marks a record model change and bit 0x2 a full invalidation. The initial -1 sets
     * every bit until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public CardItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      // mapBindings walks the root and returns an array of three views, indexed by binding
      // position, which the private constructor unpacks.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CardItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Zero local fields means no observable objects are tracked, which is why onFieldChange
      // always returns false.
      super(bindingComponent, root, 0);
      this.mboundView0 = (android.widget.LinearLayout) bindings[0];
      this.mboundView0.setTag(null);
      this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
      this.mboundView1.setTag(null);
      this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
      this.mboundView2.setTag(null);
      // Registers this binding on the root view; invalidateAll then schedules the first bind.
      setRootTag(root);
      invalidateAll();
    }

    @Override
    public void invalidateAll() {
      synchronized(this) {
          mDirtyFlags = 2;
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
        if (BR.recordModelCv == variableId) {
            android.support.v4.media.session.b_2.a(variable);
            setRecordModel(null);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecordModel(PlanDetail RecordModel) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(BR.recordModelCv);
      super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter that runs during binding
        // sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Mask 0x3 covers both bits. After setRecordModel the flags are 0x1, and 0x1 & 0x3 is
        // nonzero, so the image and text are rebound.
        if ((dirtyFlags & 0x3L) != 0) {

                    WidgetBindings.setImageWithOptions(
                        this.mboundView1,
                        null,
                        null,
                        null,
                        null
                    );
            TextViewBindingAdapter.setText(this.mboundView2, null);
        }
    }
}
