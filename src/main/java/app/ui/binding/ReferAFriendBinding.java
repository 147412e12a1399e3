/*
 * Binds a referral success screen with two buttons, three texts and two images found by id.
 * setTitle sets bit 1, setSubtitle sets bit 2 and invalidateAll sets bit 4. executeBindings takes
 * and clears these bits and sets the fixed localized button and footer texts only on bit 4. It
 * copies the title into bodyText and the subtitle into headerText when their own bit or the
 * invalidate bit is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.localization.TextBindings;
import resources.Indexes;
import resources.ViewIds;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ReferAFriendBinding extends DualButtonBinding {
   private static final IncludedLayouts includedLayouts;
   private static final SparseIntArray viewsWithIds;
   private final ConstraintLayout rootLayout;
   // Bit set of the bindings that still have to be executed.
   private long dirtyFlags;

   static {
      includedLayouts = null;
      // The two images carry no binding tag, so they are found by id and placed in slots 6 and 7
      // of the 8-slot array.
      SparseIntArray ids = new SparseIntArray();
      viewsWithIds = ids;
      ids.put(ViewIds.successImage, 6);
      viewsWithIds.put(ViewIds.headerImage, 7);
   }

   public ReferAFriendBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds));
   }

   private ReferAFriendBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // A local field count of 0 is used because nothing observable is registered. The root is
      // slot 0.
      super(bindingComponent, root, 0, (ImageView) bindings[6], (Button) bindings[5], (Button) bindings[4], (TextView) bindings[3], (ImageView) bindings[7], (TextView) bindings[2], (TextView) bindings[1]);
      this.dirtyFlags = -1L;
      this.primaryButton.setTag(null);
      this.secondaryButton.setTag(null);
      this.rootLayout = (ConstraintLayout) bindings[0];
      this.rootLayout.setTag(null);
      this.headerText.setTag(null);
      this.bodyText.setTag(null);
      this.footerText.setTag(null);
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
         // 4 is part of both text masks, 5 and 6, so a full invalidation sets the fixed texts and
         // both variable texts.
         this.dirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Only the title and subtitle ids are accepted. A value that is not a String fails at the
      // cast.
      if (Indexes.title == variableId) {
         this.setTitle((String)variable);
      } else {
         if (Indexes.subtitle != variableId) {
            return false;
         }

         this.setSubtitle((String)variable);
      }

      return true;
   }

   public void setSubtitle(String subtitle) {
      // The subtitle is kept in bodyValue but shown in headerText by executeBindings.
      this.bodyValue = subtitle;
      synchronized (this) {
         this.dirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(Indexes.subtitle);
      super.requestRebind();
   }

   public void setTitle(String title) {
      // The title is kept in titleValue and shown in bodyText.
      this.titleValue = title;
      synchronized (this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(Indexes.title);
      super.requestRebind();
   }

   @Override
   protected void executeBindings() {
      long flags;
      synchronized (this) {
         flags = this.dirtyFlags;
         // Clearing under the lock leaves later changes for the next pass.
         this.dirtyFlags = 0L;
      }

      String title = this.titleValue;
      String subtitle = this.bodyValue;
      // 5 is the title bit 1 plus the invalidate bit 4. For example, after setTitle the flags are
      // 1, so 1 & 5 is 1 and 1 & 6 is 0, and only bodyText is rewritten.
      long titleDirty = flags & 5L;
      long subtitleDirty = flags & 6L;
      if ((flags & 4L) != 0L) {
         // These keys do not depend on any variable, so they are applied only on bit 4.
         TextBindings.setLocalizedText(this.primaryButton, "refer_a_friend_return_to_dashboard_button", null);
         TextBindings.setLocalizedText(this.secondaryButton, "refer_a_friend_refer_more_friends_button", null);
         TextBindings.setLocalizedText(this.footerText, "refer_a_friend_successful_referral_title", null);
      }

      if (subtitleDirty != 0L) {
         TextViewBindingAdapter.setText(this.headerText, subtitle);
      }

      if (titleDirty != 0L) {
         TextViewBindingAdapter.setText(this.bodyText, title);
      }

   }
}
