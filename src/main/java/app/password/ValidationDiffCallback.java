/*
 * Tells the ListAdapter which validation rows are the same row and which need rebinding.
 */
package app.password;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class ValidationDiffCallback extends DiffUtil.ItemCallback {
   @Override
   public boolean areItemsTheSame(Object oldItem, Object newItem) {
      return this.isSameItem((ValidationUiModel)oldItem, (ValidationUiModel)newItem);
   }

   @Override
   public boolean areContentsTheSame(Object oldItem, Object newItem) {
      return this.isSameContent((ValidationUiModel)oldItem, (ValidationUiModel)newItem);
   }

   public boolean isSameItem(ValidationUiModel oldItem, ValidationUiModel newItem) {
      Intrinsics.checkNotNullParameter(oldItem, "oldItem");
      Intrinsics.checkNotNullParameter(newItem, "newItem");
      // Row identity rests on the model's own equals.
      return Intrinsics.areEqual(oldItem, newItem);
   }

   public boolean isSameContent(ValidationUiModel oldItem, ValidationUiModel newItem) {
      Intrinsics.checkNotNullParameter(oldItem, "oldItem");
      Intrinsics.checkNotNullParameter(newItem, "newItem");
      // Contents compare only the message text, so two models with equal messages count as
      // unchanged and are not rebound.
      return Intrinsics.areEqual(oldItem.getMessage(), newItem.getMessage());
   }
}
