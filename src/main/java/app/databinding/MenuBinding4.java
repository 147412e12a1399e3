/*
 * Binds a menu layout made of a root ConstraintLayout, two Guidelines and a RecyclerView, and
 * hands the three child views to MenuListBinding. A view model can be passed through setVariable
 * with id 137, but it is only stored: no dirty bit is set, and executeBindings updates no view and
 * only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.ui.fragment.menu.MenuViewModel;

public class MenuBinding4 extends MenuListBinding {

   private static final ViewDataBinding.IncludedLayouts sIncludes;
   private static final SparseIntArray sViewsWithIds;
   private final ConstraintLayout rootLayout;
   private long mDirtyFlags = -1L;

   public MenuBinding4(DataBindingComponent bindingComponent, View root) {
      // Four slots: 0 is the root, and 1–3 are the guidelines and the list, as given in the static
      // block.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
   }

   private MenuBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The end guideline (slot 2) is passed before the start guideline (slot 1). Swapping these
      // indexes would swap the two superclass references.
      super(bindingComponent, root, 0, (Guideline)bindings[2], (Guideline)bindings[1], (RecyclerView)bindings[3]);
      this.rootLayout = (ConstraintLayout)bindings[0];
      this.rootLayout.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Bit 2 is the only flag this binding uses. Any nonzero value makes hasPendingBindings
         // return true until executeBindings runs.
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public void setViewModel(MenuViewModel viewModel) {
      // Only stores the model. Unlike a rebinding setter, it marks nothing dirty and schedules no
      // pass.
      this.viewModel = viewModel;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean handled = true;
      // 137 is the only variable id accepted. A value of another type fails at the cast with
      // ClassCastException, and any other id returns false.
      if(137 == variableId) {
         this.setViewModel((MenuViewModel)variable);
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   protected void executeBindings() {
      synchronized(this) {
         // No expression reads the view model, so a bind pass just clears the flags.
         this.mDirtyFlags = 0L;
      }
   }

   static {
      sIncludes = null;
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.guidelineStart, 1);
      sViewsWithIds.put(R.id.guidelineEnd, 2);
      sViewsWithIds.put(R.id.menu_item_list, 3);
   }
}
