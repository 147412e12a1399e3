/*
 * Shows a list of usage counters in a RecyclerView, one row per CounterComponent, each with an
 * icon, a name, a "residual/threshold unit" text, a percentage label and a progress bar.
 * ListAdapter holds the list: the constructor and setCounters fill it through submitList,
 * getCounters reads it back, and DIFF_CALLBACK decides which rows change or move. Each bind first
 * checks that the holder still has an adapter position. It then derives its three numeric outputs
 * from the same residual and threshold strings. Each derivation catches its own failure, logs it
 * and falls back to empty text or zero progress, so a malformed counter leaves parts of its row
 * blank instead of throwing.
 */
package app.account.faq;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AssetDetailCounterBinding;

import it.vodafone.myVodafoneBusiness.BusinessApplication;
import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.data.api.entity.CounterComponent;

import java.util.List;

import app.extensions.DimensKt;
import app.extensions.StringKt;
import app.logging.Logger;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CounterAdapter extends ListAdapter<CounterComponent, CounterAdapter.CounterViewHolder> {
   @NotNull
   public static final CounterAdapter.Companion Companion = new CounterAdapter.Companion((DefaultConstructorMarker)null);
   @NotNull
   private static final DiffUtil.ItemCallback<CounterComponent> DIFF_CALLBACK = new DiffUtil.ItemCallback<CounterComponent>() {
      @Override
      public boolean areContentsTheSame(@NotNull CounterComponent oldItem, @NotNull CounterComponent newItem) {
         return Intrinsics.areEqual(oldItem, newItem);
      }

      @Override
      public boolean areItemsTheSame(@NotNull CounterComponent oldItem, @NotNull CounterComponent newItem) {
         return Intrinsics.areEqual(oldItem.getName(), newItem.getName());
      }
   };

   /**
    * A null list is passed straight to submitList, which shows no rows.
    */
   public CounterAdapter(@Nullable List items) {
      super(DIFF_CALLBACK);
      this.setCounters(items);
   }

   @Override
   public void onBindViewHolder(@NotNull CounterAdapter.CounterViewHolder holder, int position) {
      holder.bind(this.getItem(position));
   }

   @NotNull
   @Override
   public CounterAdapter.CounterViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
      AssetDetailCounterBinding binding = AssetDetailCounterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      return new CounterAdapter.CounterViewHolder(binding);
   }

   @Override
   public int getItemCount() {
      List<CounterComponent> counters = this.getCounters();
      return DimensKt.orZero(counters != null ? Integer.valueOf(counters.size()) : null);
   }

   public final List<CounterComponent> getCounters() {
      return this.getCurrentList();
   }

   /**
    * submitList computes the diff off the main thread, so getCounters can still return the
    * previous list right after this call.
    */
   public final void setCounters(@Nullable List counters) {
      this.submitList(counters);
   }

   public static final class Companion {
      private Companion() {
      }

      // $FF: synthetic method
      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }

   public final class CounterViewHolder extends RecyclerView.ViewHolder {
      private final AssetDetailCounterBinding binding;

      public CounterViewHolder(AssetDetailCounterBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
      }

      public final void bind(@NotNull CounterComponent itemValue) {
         // -1 is RecyclerView.NO_POSITION: the holder is no longer tied to an adapter position,
         // for example because its item was just removed, so the row is left as it is.
         if (this.getBindingAdapterPosition() != -1) {
            AssetDetailCounterBinding binding = this.binding;
            binding.getRoot().getContext();
            String description = itemValue.getDescription();
            // A null description clears the icon, so a recycled row does not keep the icon of the
            // item it showed before.
            if (description != null) {
               // The match ignores case, so "DATI" or "Sms" pick the same icons as the lowercase
               // forms. Any other non-null description gets the phone icon.
               if (kotlin.text.StringsKt.equals(description, "dati", true)) {
                  binding.iconView.setImageResource(R.drawable.ic_asset_detail_data);
               } else if (kotlin.text.StringsKt.equals(description, "sms", true)) {
                  binding.iconView.setImageResource(R.drawable.ic_asset_detail_sms);
               } else {
                  binding.iconView.setImageResource(R.drawable.ic_asset_detail_phone);
               }
            } else {
               binding.iconView.setImageDrawable(null);
            }

            // A null name shows as empty text through orEmpty.
            binding.valueText.setText(StringKt.orEmpty(itemValue.getName()));
            binding.unitText.setText(this.amount(itemValue));
            binding.labelText.setText(this.amountPercentage(itemValue));
            binding.progressBar.setProgress(this.getProgressPercentage(itemValue));
         }

      }

      /**
       * Builds residual, a slash, the threshold, then the unit: residual "5", threshold "10" and
       * unit "GB" give "5/10GB". Both values go through Integer.parseInt, so a decimal such as
       * "1.5" throws NumberFormatException, which the catch turns into an empty string. Unlimited
       * counters skip parsing and show a fixed resource string.
       */
      private final String amount(CounterComponent component) {
         String result;
         try {
            Integer totalValue;
            Integer residualValue;
            if (component.isUnlimited()) {
               result = BusinessApplication.getResourceString(R.string.counter_exceeded_value_string);
            } else {
               String value = component.getResidualValue();
               if (value != null) {
                  residualValue = Integer.parseInt(value);
               } else {
                  residualValue = null;
               }

               value = component.getThreshold();
               if (value != null) {
                  totalValue = Integer.parseInt(value);
               } else {
                  totalValue = null;
               }

               String unit = component.getUnit();
               result = residualValue + "/" + totalValue + unit;
            }
         } catch (Throwable e) {
            Logger.channel.error("Method getAmount() failed with error: " + e.getLocalizedMessage());
            result = "";
         }

         return result;
      }

      /**
       * Turns residual divided by threshold into a whole percentage in brackets, truncating the
       * fraction: "25" of "100" gives 0.25 and "(25%)", and "1" of "3" gives 33.3 and "(33%)".
       * Unlimited counters use ratio 1 and show "(100%)". Values are parsed as floats here, so a
       * decimal that amount() rejects still gets a label.
       */
      private final String amountPercentage(CounterComponent component) {
         String result;
         try {
            float ratio;
            if (component.isUnlimited()) {
               ratio = 1.0F;
            } else {
               String residualValue = component.getResidualValue();
               Float residual = residualValue != null ? Float.parseFloat(residualValue) : null;
               String threshold = component.getThreshold();
               Float total = threshold != null ? Float.parseFloat(threshold) : null;
               // a missing value fails on unboxing and ends in the catch below
               ratio = residual / total;
            }

            // A threshold of "0" does not reach the catch. Float division yields Infinity or NaN,
            // and these show an empty label.
            result = Float.isNaN(ratio) || Float.isInfinite(ratio) ? "" : "(" + (int)(ratio * 100) + "%)";
         } catch (Throwable e) {
            Logger.channel.error("Method getAmountPercentage() failed with error: " + e.getLocalizedMessage());
            result = "";
         }

         return result;
      }

      /**
       * Uses the same ratio as amountPercentage, multiplied by 100 and truncated, so 3 of 4 gives
       * 75. Unlimited counters fill the bar at 100. A parse failure, or a null value failing on
       * unboxing, lands in the catch and sets progress to 0.
       */
      private final int getProgressPercentage(CounterComponent component) {
         int progress;
         try {
            if (component.isUnlimited()) {
               progress = 100;
            } else {
               String residualValue = component.getResidualValue();
               Float residual = residualValue != null ? Float.parseFloat(residualValue) : null;
               String threshold = component.getThreshold();
               Float total = threshold != null ? Float.parseFloat(threshold) : null;
               progress = (int)(100 * (residual / total));
            }
         } catch (Throwable e) {
            Logger.channel.error("Method getProgressPercentage() failed with error: " + e.getLocalizedMessage());
            progress = 0;
         }

         return progress;
      }
   }
}
