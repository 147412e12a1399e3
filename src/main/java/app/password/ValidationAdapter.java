/*
 * Shows validation rule rows through a ListAdapter, so the items arrive via submitList and
 * ValidationDiffCallback decides which rows change. Each ValidationViewHolder creates one
 * ValidationBinder and attaches it to its layout once; binding a position then only swaps the
 * ValidationUiModel inside that binder, which tells the layout to re-read icon, colour and text.
 */
package app.password;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ValidationRuleBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ValidationAdapter extends ListAdapter {
   public void bindValidationItem(ValidationAdapter.ValidationViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      // getItem reads from the list last submitted to the ListAdapter; the check throws if it
      // returned null.
      Object item = this.getItem(position);
      Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
      holder.bind((ValidationUiModel)item);
   }

   @Override
   public ValidationAdapter.ValidationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      ValidationRuleBinding binding = ValidationRuleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
      return new ValidationAdapter.ValidationViewHolder(binding);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      this.bindValidationItem((ValidationAdapter.ValidationViewHolder)holder, position);
   }

   public ValidationAdapter() {
      super(new ValidationDiffCallback());
   }

   public static final class ValidationViewHolder extends RecyclerView.ViewHolder {
      private final ValidationBinder binder;

      public final void bind(ValidationUiModel changePasswordValidationUIModel) {
         Intrinsics.checkNotNullParameter(changePasswordValidationUIModel, "changePasswordValidationUIModel");
         this.binder.setModel(changePasswordValidationUIModel);
      }

      public ValidationViewHolder(ValidationRuleBinding view) {
         super(view.getRoot());
         Intrinsics.checkNotNullParameter(view, "view");
         // The binder takes the row view's context to resolve drawables and colours.
         Context context = this.itemView.getContext();
         Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
         this.binder = new ValidationBinder(context);
         // Set once here, because the same binder is reused for every item this holder later
         // shows.
         view.setModel(this.binder);
      }
   }
}
