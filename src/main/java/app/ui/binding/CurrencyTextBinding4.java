/*
 * Binds a currency list item whose views are all set to fixed empty values. Its only variable, the
 * presenter, marks dirty bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2. When
 * either bit is set, executeBindings clears the texts, sets image resource 0, shows a zero amount
 * without highlight and hides the subtitle.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.datepicker.PickerItem;
import com.lorrania.foundation.ui.currencytextview.CurrencyTextCustomView;
import resources.Indexes;

public class CurrencyTextBinding4 extends AddonItemBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds = null;
  private long dirtyFlags = -1L;

  public CurrencyTextBinding4(DataBindingComponent localFieldCount, View factory) {
    // Seven slots, with no includes and no id-only views, so every view is reached by its slot
    // index.
    this(localFieldCount, factory, ViewDataBinding.mapBindings(localFieldCount, factory, 7, includes, viewsWithIds));
  }

  private CurrencyTextBinding4(DataBindingComponent component, View localFieldCount, Object[] factory) {
    // The parent receives slots 1 to 6 in its own field order; slot 0 is the root view kept here.
    super(component, localFieldCount, 0, (TextView) factory[6], (ImageView) factory[1], (CurrencyTextCustomView) factory[5], (TextView) factory[3], (TextView) factory[4], (TextView) factory[2]);
    this.title.setTag(null);
    this.icon.setTag(null);
    this.price.setTag(null);
    this.subtitle.setTag(null);
    this.status.setTag(null);
    this.description.setTag(null);
    this.root = (ConstraintLayout) factory[0];
    this.root.setTag(null);
    setRootTag(localFieldCount);
    invalidateAll();
  }

  private final ConstraintLayout root;

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
    if (dirtyFlags != 0L)
      {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variable, Object model) {
    // Returns true only for the presenter variable.
    if (Indexes.presenter == variable) {
      setPresenter((PickerItem) model);
    }
     else
    {
    return false;

    }
    return true;

  }

  @Override
  public void setPresenter(PickerItem selection) {
    // The item is not kept; only a rebind is requested.
    synchronized (this) {
      dirtyFlags |= 0x1;
    }
    notifyPropertyChanged(Indexes.presenter);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long j;
    {
      synchronized (this) {
      j = dirtyFlags;
      dirtyFlags = 0L;
    }
    }
    int subtitleVisibility;
    // Mask 0x3 matches the presenter bit or the full-invalidation bit. Example: after
    // invalidateAll, j is 2 and l is 2, so visibility becomes 8 (View.GONE) and the block below
    // runs.
    long l = j & (long)0x3;
    if (l != 0L) {
      {
        if (l != 0L) {
      {
        j |= 0x4;
      }
    }
        subtitleVisibility = 8;
      }
    }
     else
    {
    // Only reached when neither bit is set, and in that case the view block below is skipped as
    // well.
    subtitleVisibility = 0;

    }
    if ((j & (long)3) != 0L) {
      {
        TextViewBindingAdapter.setText(this.title, null);
        app.widgets.BindingAdapters.bindImageResource(this.icon, 0);
        binding.BindingAdapters.setCurrencyValue(this.price, 0.0F);
        binding.BindingAdapters.setSignedHighlight(this.price, false);
        TextViewBindingAdapter.setText(this.subtitle, null);
        this.subtitle.setVisibility(subtitleVisibility);
        TextViewBindingAdapter.setText(this.status, null);
        TextViewBindingAdapter.setText(this.description, null);
      }
    }
  }

}
