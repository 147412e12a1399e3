/*
 * Binds an expandable plan card. It has a title, subtitle, amount, note, two lists, an action
 * button and an expandable section inside a label card. Each of the four setters sets one bit
 * (details callback 1, summary 2, current index 4, expand listener 8) and requests a rebind, while
 * invalidateAll sets 16. executeBindings takes and clears the bits and runs each view group whose
 * mask shares a bit with them. One-time setup, such as the button's click listener, is guarded by
 * bit 16 alone. A tap on the action button goes through the click listener to onItemClick, which
 * passes the summary model to the details callback.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrania.foundation.ui.currencytextview.CurrencyTextCustomView;
import com.lorrania.foundation.ui.widget.GenericExpandableLayout;
import com.lorrania.foundation.ui.widget.LabelCardView;

import app.listeners.ClickListener;
import app.upgrade.UpgradeDeviceState;
import app.ui.expand.ExpandableLayoutUtils;
import app.widgets.WidgetBindings;
import app.payment2.BindingTextAdapters;
import app.bindings.ViewBindings;
import resources.Indexes;
import resources.ViewIds;
import androidx.databinding.adapters.TextViewBindingAdapter;
import ui.upgradeplans.PlanListBinder;

public class ExpandableCardBinding extends ExpandableSummaryBinding implements ClickListener.ClickCallback {
   private static final IncludedLayouts includedLayouts;
   private static final SparseIntArray viewsWithIds;
   private final AppCompatTextView noteText;
   private final View.OnClickListener clickListener;
   // Bit set of the bindings that still have to be executed.
   private long dirtyFlags;

   static {
      includedLayouts = null;
      // Four views are found by their ids rather than by binding tags and go into slots 9 to 12 of
      // the 13-slot array.
      SparseIntArray ids = new SparseIntArray();
      viewsWithIds = ids;
      ids.put(ViewIds.summaryHeader, 9);
      viewsWithIds.put(ViewIds.summaryIcon, 10);
      viewsWithIds.put(ViewIds.summaryDetails, 11);
      viewsWithIds.put(ViewIds.summaryDivider, 12);
   }

   public ExpandableCardBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includedLayouts, viewsWithIds));
   }

   private ExpandableCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // A local field count of 0 is used because no observable is registered. Slot 0 is the label
      // card, slot 1 the expandable layout, slot 8 the action button, and slots 9 to 12 are the
      // id-mapped views from the static table.
      super(bindingComponent, root, 0, (Button) bindings[8], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[4], (LabelCardView) bindings[0], (LinearLayout) bindings[11], (RecyclerView) bindings[5], (ConstraintLayout) bindings[9], (AppCompatImageView) bindings[10], (CurrencyTextCustomView) bindings[3], (GenericExpandableLayout) bindings[1], (View) bindings[12], (RecyclerView) bindings[7]);
      this.dirtyFlags = -1L;
      this.actionButton.setTag(null);
      this.noteText = (AppCompatTextView) bindings[6];
      this.noteText.setTag(null);
      this.titleText.setTag(null);
      this.subtitleText.setTag(null);
      this.labelCard.setTag(null);
      this.listView.setTag(null);
      this.amountText.setTag(null);
      this.expandableLayout.setTag(null);
      this.secondaryList.setTag(null);
      this.setRootTag(root);
      // Source id 1 is the value onItemClick receives when the action button is clicked.
      this.clickListener = new ClickListener(this, 1);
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
         // 16 is the only bit in the setup mask, and masks 18, 20 and 24 include it too, so a full
         // invalidation reaches every branch.
         this.dirtyFlags = 16L;
      }

      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final void onItemClick(int sourceId, View view) {
      // Reads both fields once into locals. If no details callback was set, the click does
      // nothing; a null summary model is still passed on.
      kotlin.jvm.functions.Function1 detailsModel = this.detailsModel;
      UpgradeDeviceState summaryModel = this.summaryModel;
      if (detailsModel != null) {
         detailsModel.invoke(summaryModel);
      }
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Each id routes to its setter. An unknown id returns false, a value of the wrong type fails
      // at its cast, and a null current index fails when unboxed to int.
      if (Indexes.detailsModel == variableId) {
         this.setDetailsModel((kotlin.jvm.functions.Function1)variable);
      } else if (Indexes.summaryModel == variableId) {
         this.setSummaryModel((UpgradeDeviceState)variable);
      } else if (Indexes.currentIndex == variableId) {
         this.setCurrentIndex((Integer)variable);
      } else {
         if (Indexes.expandState != variableId) {
            return false;
         }

         this.setExpandState((GenericExpandableLayout.ExpandingListener)variable);
      }

      return true;
   }

   @Override
   public void setCurrentIndex(int currentIndex) {
      // Bit 4 feeds mask 20, which touches only the action button's visibility.
      this.currentIndex = currentIndex;
      synchronized (this) {
         this.dirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(Indexes.currentIndex);
      super.requestRebind();
   }

   @Override
   public void setExpandState(GenericExpandableLayout.ExpandingListener expandState) {
      // Bit 8 feeds mask 24, which only swaps the expand listener.
      this.expandState = expandState;
      synchronized (this) {
         this.dirtyFlags |= 8L;
      }

      this.notifyPropertyChanged(Indexes.expandState);
      super.requestRebind();
   }

   @Override
   public void setDetailsModel(kotlin.jvm.functions.Function1 detailsModel) {
      // Bit 1 is in no mask of executeBindings. The callback is read at click time in onItemClick,
      // so storing it is enough.
      this.detailsModel = detailsModel;
      synchronized (this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(Indexes.detailsModel);
      super.requestRebind();
   }

   @Override
   public void setSummaryModel(UpgradeDeviceState summaryModel) {
      // Bit 2 feeds mask 18, which rebinds the texts, lists, amount and expanded state.
      this.summaryModel = summaryModel;
      synchronized (this) {
         this.dirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(Indexes.summaryModel);
      super.requestRebind();
   }

   @Override
   protected void executeBindings() {
      long flags;
      synchronized (this) {
         // Taking and clearing the bits under the lock keeps changes made during the pass for the
         // next one.
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      int currentIndex = this.currentIndex;
      GenericExpandableLayout.ExpandingListener expandState = this.expandState;
      // 18 is 16 plus the summary bit 2. For example, after setSummaryModel alone the flags are 2,
      // and 2 & 18 is 2, so of the variable branches only the summary ones run.
      long summaryDirty = 18L & flags;
      if (summaryDirty != 0L) {
         UpgradeDeviceState.Companion.getCurrentConfig();
      }

      long indexDirty = 20L & flags;
      long expandDirty = flags & 24L;
      // Runs only on a full invalidation, because the click listener and the decimal pattern do
      // not depend on any variable.
      if ((flags & 16L) != 0L) {
         this.actionButton.setOnClickListener(this.clickListener);
         BindingTextAdapters.setDecimalPattern(this.amountText, "##0.##");
         WidgetBindings.bindCurrencyText(this.amountText, null, null, null, null);
      }

      if (indexDirty != 0L) {
         // The index value is used as the visibility value itself, so it has to be one of View's
         // constants, such as 0 for visible or 8 for gone.
         this.actionButton.setVisibility(currentIndex);
      }

      if (summaryDirty != 0L) {
         this.noteText.setVisibility(0);
         TextViewBindingAdapter.setText(this.titleText, null);
         TextViewBindingAdapter.setText(this.subtitleText, null);
         this.labelCard.setLabelVisibility(0);
         PlanListBinder.bindPlanDetails(this.listView, null);
         ViewBindings.setCurrencyText(this.amountText, 0.0F, null);
         ExpandableLayoutUtils.setExpanded(this.expandableLayout, false);
         this.secondaryList.setVisibility(0);
         PlanListBinder.bindSubscriptions(this.secondaryList, null);
      }

      if (expandDirty != 0L) {
         this.expandableLayout.setOnExpandListener(expandState);
      }

   }
}
