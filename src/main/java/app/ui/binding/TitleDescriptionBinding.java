/*
 * Binds a dashboard card item to a DashboardCard model and a Boolean expanded flag: a title view
 * plus a frame that hosts the card's content. The two setters store their value and set bits 0x1
 * and 0x2. executeBindings reads the layout id, key, title and subtitle only when the model
 * changed, but rebinds the card content on either change. Nothing is observed, so updates come
 * only through the setters or invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBinding.IncludedLayouts;

import app.dashboard.DashboardCard;
import app.dashboard4.DashboardBinder;
import app.dashboard4.LayoutBindings;
import app.localization.TextBindings;
import resources.Indexes;

public class TitleDescriptionBinding extends ExpandableItemBinding {
  private static final IncludedLayouts sIncludes =
      null;

  private static final SparseIntArray sViewsWithIds =
      null;

  /**
   * Bits: 0x1 dataModel, 0x2 expanded, 0x4 full invalidation. Bits 0x8 and 0x10 are set only on
   * the local copy inside executeBindings.
   */
  private long mDirtyFlags;

  private final ConstraintLayout rootLayout;

  public TitleDescriptionBinding(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
  }

  private TitleDescriptionBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    super(bindingComponent, view, 0, (FrameLayout) bindings[2] /* cardContainer */ , (TextView) bindings[1] /* titleView */ );
    mDirtyFlags = -1L;
    this.cardContainer.setTag(null);
    rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);
    this.titleView.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Masks 0x7 and 0x5 both contain 4, so a full invalidation runs every block.
      mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variableValue) {
    boolean variableSet = true;
    // Any other variable id changes nothing and returns false.
    if (Indexes.dataModel == variableId) {
      setDataModel((DashboardCard) variableValue);
    } else if (Indexes.expanded == variableId) {
      setExpanded((Boolean) variableValue);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDataModel(DashboardCard DataModel) {
    this.mDataModel = DataModel;
    synchronized(this) {
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(Indexes.dataModel);
    super.requestRebind();
  }
  @Override
  public void setExpanded(Boolean expanded) {
    this.mExpanded = expanded;
    synchronized(this) {
      mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(Indexes.expanded);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The fields are read after the flags are cleared, so a value set during the pass triggers its
    // own rebind and is not lost.
    DashboardCard dataModel = mDataModel;
    Boolean expanded = mExpanded;
    int cardLayoutId = 0;
    java.lang.String key = null;
    int ExpandedViewVisibility = 0;
    java.lang.String title = null;
    java.lang.String subtitle = null;
    boolean expandedJavaLangObjectNull = false;
    boolean expandedBooleanValueViewVisibl = false;

    if ((dirtyFlags & 0x7L) != 0) {

      // Mask 0x5 leaves out 0x2. A change to expanded alone skips these reads, and the block below
      // that applies them is skipped as well.
      if ((dirtyFlags & 0x5L) != 0) {

        if (dataModel != null) {
          // read dataModel.layoutId
          cardLayoutId = dataModel.getLayoutId();
          // read dataModel.key
          key = dataModel.getKey();
          // read dataModel.title
          title = dataModel.getTitle();
          // read dataModel.subtitle
          subtitle = dataModel.getSubtitle();
        }

        // read title == null
        expandedJavaLangObjectNull = (title) == (null);

        if ((dirtyFlags & 0x5L) != 0) {
          if (expandedJavaLangObjectNull) {
            dirtyFlags |= 0x10L;
          }
          else {
            dirtyFlags |= 0x8L;
          }
        }

        // read title == null ? View.GONE : View.VISIBLE
        ExpandedViewVisibility = ((expandedJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
      }
      // read safeUnbox(expanded)
      expandedBooleanValueViewVisibl = ViewDataBinding.safeUnbox(expanded);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      // Content descriptions are written only when getBuildSdkInt reports at least 4. The key goes
      // on the container and the subtitle on the title view.
      if (ViewDataBinding.getBuildSdkInt() >= 4) {
        this.cardContainer.setContentDescription(key);
          this.titleView.setContentDescription(subtitle);
      }
      // The margin comes from the card's layout id, which stays 0 when there is no model.
      LayoutBindings.setHorizontalMargin(this.cardContainer, cardLayoutId);
      // A null title makes the title view GONE. Any non-null title, even an empty one, makes it
      // VISIBLE.
      this.titleView.setVisibility(ExpandedViewVisibility);
      TextBindings.setLocalizedText(this.titleView, title, null);
    }
    // safeUnbox turns a null expanded into false, so content is bound collapsed until setExpanded
    // is called. A change to expanded alone (0x2) rebinds with the stored dataModel and the new
    // flag.
    if ((dirtyFlags & 0x7L) != 0) {
      DashboardBinder.setCardContent(this.cardContainer, dataModel, expandedBooleanValueViewVisibl);
    }
  }
}
