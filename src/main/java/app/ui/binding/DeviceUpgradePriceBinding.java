/*
 * Binds a device-upgrade price card: a LabelCardView root holding an action button, an icon,
 * title, subtitle and badge, two currency amounts, a secondary label and a footer. Each setter
 * records one dirty bit and requests a rebind. executeBindings later takes and clears the bits
 * under the lock and refreshes only the view groups whose mask overlaps them. Bit 0x1 is
 * isSelected, 0x2 currency, 0x4 the callback, 0x8 priceUpfront, 0x10 title and 0x20 the full
 * refresh set by invalidateAll. setVariable routes each binding id to its setter.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.lorrania.foundation.ui.currencytextview.CurrencyTextCustomView;
import com.lorrania.foundation.ui.widget.LabelCardView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.bindings.ViewBindings;
import app.localization.TextBindings;
import addon.callbacks.ActionCallback;
import overlay.PriceUpfront;
import app.payment2.BindingTextAdapters;
import resources.Indexes;
import app.widgets.WidgetBindings;

public class DeviceUpgradePriceBinding extends AmountRowBinding {

  /**
   * Both tables are null: the layout includes no other layouts and no view is looked up by id, so
   * mapBindings finds all ten views by their binding tags.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  private final LabelCardView boundView0;

  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x20 before
   * any binding runs.
   */
  private long mDirtyFlags = -1L;

  public DeviceUpgradePriceBinding(@NonNull DataBindingComponent component, @NonNull View root) {
    this(component, root, ViewDataBinding.mapBindings(component, root, 10, sIncludes, sViewsWithIds));
  }

  private DeviceUpgradePriceBinding(DataBindingComponent component, View root, Object[] bindings) {
    // Local field count 0 means no observable fields are watched, which is why onFieldChange has
    // no cases. Array slot 0 is the root card; the other slots are cast to the superclass view
    // fields in its constructor order.
    super(component, root, 0
        , (Button) bindings[9]
        , (MaterialTextView) bindings[2]
        , (MaterialTextView) bindings[4]
        , (AppCompatImageView) bindings[1]
        , (MaterialTextView) bindings[3]
        , (CurrencyTextCustomView) bindings[7]
        , (MaterialTextView) bindings[8]
        , (CurrencyTextCustomView) bindings[5]
        , (MaterialTextView) bindings[6]
        );
    // Clearing the tags after mapping removes the binding markers from the views; the root view is
    // then marked with this binding by setRootTag.
    this.actionButton.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    this.iconView.setTag(null);
    this.badgeView.setTag(null);
    this.boundView0 = (LabelCardView) bindings[0];
    this.boundView0.setTag(null);
    this.primaryAmount.setTag(null);
    this.secondaryLabel.setTag(null);
    this.secondaryAmount.setTag(null);
    this.footerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x20 on its own matches every mask tested in executeBindings, since each one includes that
      // bit, so the next pass fills every view.
      mDirtyFlags = 32L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int index, Object object, int propertyId) {
    switch(index) {
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      if (Indexes.isSelected == variableId) {
        setIsSelected((Boolean) variable);

        variableSet= true;
      }
      else if (Indexes.currency == variableId) {
        setCurrency((String) variable);

        variableSet= true;
      }
      else if (Indexes.item == variableId) {
        setCallback((ActionCallback) variable);

        variableSet= true;
      }
      else if (Indexes.priceUpfront == variableId) {
        setPriceUpfront((PriceUpfront) variable);

        variableSet= true;
      }
      else if (Indexes.title == variableId) {
        setTitle((String) variable);

        variableSet= true;
      }
      else {
        variableSet= false;
      }
    return variableSet;
  }

  @Override
  public void setCallback(@Nullable ActionCallback Callback) {
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(Indexes.item);
    super.requestRebind();
  }

  /**
   * Bit 0x8 appears only in mask 0x2c, so a new value reruns just the two bindCurrencyText calls.
   */
  public void setPriceUpfront(@Nullable PriceUpfront PriceUpfront) {
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(Indexes.priceUpfront);
    super.requestRebind();
  }

  /**
   * The currency code is held in labelText, and bit 0x2 reruns only the setCurrency adapters on
   * both amounts.
   */
  public void setCurrency(@Nullable String Currency) {
    this.labelText = Currency;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(Indexes.currency);
    super.requestRebind();
  }

  /**
   * A null IsSelected is later unboxed to false by safeUnbox, which picks the call-to-action
   * button text.
   */
  public void setIsSelected(@Nullable Boolean IsSelected) {
    this.visible = IsSelected;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(Indexes.isSelected);
    super.requestRebind();
  }

  /**
   * The title is held in priceText, and bit 0x10 only reaches mask 0x30, which writes it into
   * secondaryLabel.
   */
  public void setTitle(@Nullable String Title) {
    this.priceText = Title;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(Indexes.title);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copying and clearing under the same lock means a setter called while binding sets fresh
        // bits for the next pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    Boolean isSelected = this.visible;
    String currencyUnit = this.labelText;
    String titleTitle = this.priceText;
    String isSelectedButtonTitle = null;
    boolean isSelectedBoolean = false;
    // Example: after setIsSelected(true) the flags are 0x1, 0x1 & 0x21 is nonzero, and the button
    // gets the key device_upgrade_choose_step_selected; with false or null it gets
    // device_upgrade_choose_step_cta_button_title.
    if ((dirtyFlags & 0x21L) != 0) {


            // read isSelected
            isSelectedBoolean = ViewDataBinding.safeUnbox(isSelected);
        if((dirtyFlags & 0x21L) != 0) {
            if(isSelectedBoolean) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }


            // read isSelected ? selected key : call-to-action key
            isSelectedButtonTitle = ((isSelectedBoolean) ? ("device_upgrade_choose_step_selected") : ("device_upgrade_choose_step_cta_button_title"));
    }
    if ((dirtyFlags & 0x21L) != 0) {

            TextBindings.setLocalizedText(this.actionButton, isSelectedButtonTitle, null);
    }
    if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, null);

            WidgetBindings.setImageWithOptions(this.iconView, null, null, null, null);

            TextViewBindingAdapter.setText(this.badgeView, null);

            ViewBindings.bindRecommendedLabel(this.boundView0, false);
    }
    // Subtitle and footer use fixed localization keys, so they are written only on a full refresh.
    if ((dirtyFlags & 0x20L) != 0) {
            TextBindings.setLocalizedText(this.subtitleView, "device_upgrade_choose_step_price_from", null);

            TextBindings.setLocalizedText(this.footerView, "device_upgrade_choose_step_price_upfront", null);
    }
    if ((dirtyFlags & 0x22L) != 0) {
            BindingTextAdapters.setCurrency(this.primaryAmount, currencyUnit);

            BindingTextAdapters.setCurrency(this.secondaryAmount, currencyUnit);
    }
    if ((dirtyFlags & 0x2cL) != 0) {

            WidgetBindings.bindCurrencyText(this.primaryAmount, null, null, 0.0F, null);

            WidgetBindings.bindCurrencyText(this.secondaryAmount, null, null, 0.0F, null);
    }
    if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.secondaryLabel, titleTitle);
    }
  }


}
