/*
 * Shows a list of card items in a RecyclerView using four row layouts keyed by view types 1 to 4.
 * onCreateViewHolder turns a view type into a data-binding layout and wraps it in the matching
 * inner view holder. onBindViewHolder reads the holder's own view type, casts it back to that
 * holder class and hands it the item at the position. The item list is shared by reference between
 * the constructor, setItems, getItemCount and binding, so all of them see the same list.
 */
package app.cards;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.plans.PlanViewModel;
import app.ui.base.CardItem;
import app.ui.binding.ButtonProgressBinding;
import app.ui.binding.IconTextBinding2;
import app.ui.binding.ImageTextBinding2;
import app.ui.binding.TextViewBinding;

import kotlin.NoWhenBranchMatchedException;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CardTypeAdapter extends RecyclerView.Adapter {
   /**
    * List held by reference, not copied; replacing it through setItems does not notify the
    * RecyclerView, so rows refresh only after the caller signals a change.
    */
   private List items;
   public static final CardTypeAdapter.Companion Companion = new CardTypeAdapter.Companion((DefaultConstructorMarker)null);

   public final void setItems(List list) {
      Intrinsics.checkNotNullParameter(list, "list");
      this.items = list;
   }

   @Override
   public int getItemViewType(int position) {
      android.support.v4.media.session.b_2.a(this.items.get(position));
      throw new NoWhenBranchMatchedException();
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      RecyclerView.ViewHolder holder;
      // Nested checks map view type 1 to the button-progress layout, 2 to icon-text, 3 to
      // image-text and 4 to plain text; each layout is inflated with attach set to false because
      // RecyclerView attaches the row view itself.
      if (viewType != 1) {
         if (viewType != 2) {
            if (viewType != 3) {
               if (viewType != 4) {
                  // Any other view type stops here instead of producing a holder that
                  // onBindViewHolder could not cast.
                  throw new IllegalStateException("The type has to be USAGE_ITEM or FIXED_USAGE_ITEM or EXTRA_USAGE_ITEM or INFO_USAGE_ITEM");
               }

               TextViewBinding infoBinding = TextViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
               // Kotlin null check on the generated binding; the string is only the message used
               // if inflate returned null.
               Intrinsics.checkNotNullExpressionValue(infoBinding, "inflate(\n               \u2026lse\n                    )");
               holder = new CardTypeAdapter.InfoViewHolder(infoBinding);
            } else {
               ImageTextBinding2 fixedUsageBinding = ImageTextBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false);
               Intrinsics.checkNotNullExpressionValue(fixedUsageBinding, "inflate(\n               \u2026lse\n                    )");
               holder = new CardTypeAdapter.FixedUsageViewHolder(fixedUsageBinding);
            }
         } else {
            IconTextBinding2 usageBinding = IconTextBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(usageBinding, "inflate(\n               \u2026lse\n                    )");
            holder = new CardTypeAdapter.UsageCardViewHolder(usageBinding);
         }
      } else {
         ButtonProgressBinding primaryBinding = ButtonProgressBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
         Intrinsics.checkNotNullExpressionValue(primaryBinding, "inflate(\n               \u2026lse\n                    )");
         holder = new CardTypeAdapter.PrimaryCardViewHolder(primaryBinding);
      }

      return holder;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      boolean isLast;
      // Dispatch uses the holder's view type, fixed when the holder was created, so each cast
      // below matches the class built for that same number in onCreateViewHolder.
      switch (holder.getItemViewType()) {
         case 1:
            PrimaryCardViewHolder primaryHolder = (PrimaryCardViewHolder)holder;
            android.support.v4.media.session.b_2.a(this.items.get(position));
            // Only the final row is marked last: with three items, position 2 gives 2 == 3 - 1, so
            // isLast is true, while positions 0 and 1 get false.
            if (position == this.items.size() - 1) {
               isLast = true;
            } else {
               isLast = false;
            }

            primaryHolder.bind((CardItem)this.items.get(position), isLast);
            break;
         case 2:
            UsageCardViewHolder usageHolder = (UsageCardViewHolder)holder;
            android.support.v4.media.session.b_2.a(this.items.get(position));
            usageHolder.bind((CardItem)this.items.get(position));
            break;
         case 3:
            FixedUsageViewHolder fixedUsageHolder = (FixedUsageViewHolder)holder;
            android.support.v4.media.session.b_2.a(this.items.get(position));
            fixedUsageHolder.bind((CardItem)this.items.get(position));
            break;
         case 4:
            InfoViewHolder infoHolder = (InfoViewHolder)holder;
            android.support.v4.media.session.b_2.a(this.items.get(position));
            infoHolder.bind((CardItem)this.items.get(position));
            break;
         // Holders with any other view type are left untouched.
         default:
            break;
      }

   }

   public CardTypeAdapter(List list) {
      super();
      Intrinsics.checkNotNullParameter(list, "list");
      this.items = list;
   }

   /**
    * Holder for view type 4, wrapping the text-only binding.
    */
   public final class InfoViewHolder extends RecyclerView.ViewHolder {
      private final TextViewBinding binding;

      public final void bind(CardItem item) {
         Intrinsics.checkNotNullParameter(item, "item");
         android.support.v4.media.session.b_2.a(item);
         this.binding.setViewModel(null);
      }

      public InfoViewHolder(TextViewBinding binding) {
         super(binding.getRoot());
         Intrinsics.checkNotNullParameter(binding, "binding");
         this.binding = binding;
      }
   }

   public final class PrimaryCardViewHolder extends RecyclerView.ViewHolder {
      private final ButtonProgressBinding binding;

      public PrimaryCardViewHolder(ButtonProgressBinding binding) {
         super(binding.getRoot());
         Intrinsics.checkNotNullParameter(binding, "binding");
         this.binding = binding;
      }

      /**
       * Builds a fresh PlanViewModel from the card on every bind and sets it as the binding's
       * status; isLast becomes the binding's enabled flag, so only the last row in the list is
       * enabled.
       */
      public final void bind(CardItem item, boolean isLast) {
         Intrinsics.checkNotNullParameter(item, "item");
         PlanViewModel viewModel = new PlanViewModel(item);
         this.binding.setStatus(viewModel);
         this.binding.setEnabled(isLast);
      }
   }

   /**
    * Empty companion; the constructor taking a DefaultConstructorMarker just delegates to the
    * private one.
    */
   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }

   /**
    * Holder for view type 2, wrapping the icon-text binding whose usageText view it reads while
    * binding.
    */
   public final class UsageCardViewHolder extends RecyclerView.ViewHolder {
      private final IconTextBinding2 binding;

      public final void bind(CardItem item) {
         Intrinsics.checkNotNullParameter(item, "item");
         android.support.v4.media.session.b_2.a(item);
         this.binding.setItemModel(null);
         TextView view = this.binding.usageText;
         throw null;
      }

      public UsageCardViewHolder(IconTextBinding2 binding) {
         super(binding.getRoot());
         Intrinsics.checkNotNullParameter(binding, "binding");
         this.binding = binding;
      }
   }

   /**
    * Holder for view type 3, wrapping the image-text binding.
    */
   public final class FixedUsageViewHolder extends RecyclerView.ViewHolder {
      private final ImageTextBinding2 binding;

      public final void bind(CardItem item) {
         Intrinsics.checkNotNullParameter(item, "item");
         android.support.v4.media.session.b_2.a(item);
         this.binding.setLabelState(null);
      }

      public FixedUsageViewHolder(ImageTextBinding2 binding) {
         super(binding.getRoot());
         Intrinsics.checkNotNullParameter(binding, "binding");
         this.binding = binding;
      }
   }
}
