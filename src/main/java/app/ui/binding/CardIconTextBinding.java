/*
 * Binds a card row made of an icon image and a title text. setContent sets bit 1 and invalidateAll
 * sets bit 2. executeBindings takes and clears the bits, and when either is set it rebinds both
 * views together. No observable fields are tracked, so onFieldChange always returns false.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.async.Benefit;
import app.widgets.BindingAdapters;
import resources.Indexes;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CardIconTextBinding extends ImageOnlyBinding {
   private static final IncludedLayouts includedLayouts;
   private static final SparseIntArray viewsWithIds;
   private final ConstraintLayout rootLayout;
   private final AppCompatTextView titleText;
   // Bit set of the bindings that still have to be executed.
   private long dirtyFlags;

   static {
      includedLayouts = null;
      viewsWithIds = null;
   }

   public CardIconTextBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
   }

   private CardIconTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // A local field count of 0 means nothing is observed, matching onFieldChange. Of the three
      // mapped views, the root is slot 0, the icon slot 1 and the title slot 2.
      super(bindingComponent, root, 0, (AppCompatImageView) bindings[1]);
      this.dirtyFlags = -1L;
      this.iconImage.setTag(null);
      this.rootLayout = (ConstraintLayout) bindings[0];
      this.rootLayout.setTag(null);
      this.titleText = (AppCompatTextView) bindings[2];
      this.titleText.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // Bit 2 alone still passes mask 3 in executeBindings, so a full invalidation redraws both
         // views.
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Only the content id is accepted; any other id returns false.
      if (Indexes.content != variableId) {
         return false;
      } else {
         android.support.v4.media.session.b_2.a(variable);
         this.setContent(null);
         return true;
      }
   }

   @Override
   public void setContent(Benefit content) {
      synchronized (this) {
         // Sets bit 1 so the next pass rebinds the icon and title.
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(Indexes.content);
      super.requestRebind();
   }

   @Override
   protected void executeBindings() {
      long flags;
      synchronized (this) {
         flags = this.dirtyFlags;
         // Taking and clearing the bits under the lock means a change made during the pass waits
         // for the next one.
         this.dirtyFlags = 0L;
      }

      // Mask 3 covers both the content bit and the invalidate bit. For example, after
      // invalidateAll the flags are 2, and 2 & 3 is 2, which is non-zero.
      long contentDirty = flags & 3L;
      if (contentDirty != 0L) {
         BindingAdapters.bindImageResourceName(this.iconImage, null);
         TextViewBindingAdapter.setText(this.titleText, null);
      }

   }
}
