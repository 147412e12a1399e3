/*
 * Binds a product row: a FrameLayout root with a title, a value and an icon, plus a content layout
 * and a divider reached by id. setItem and setText store their value and set one dirty bit each.
 * executeBindings then copies and clears the bits under the lock and updates the title from text.
 * It updates the value text and the icon image from the item's subtitle, image and animation type.
 * Bit 0x1 is the item, 0x2 the text and 0x4 the full refresh from invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import animation.AnimationType;
import app.filter.ui.ProductModel;
import app.filter.ui.ViewBindingsKt;
import app.localization.TextBindings;
import resources.Indexes;
import resources.ViewIds;

public class ProductInfoBinding extends DeviceItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // contentLayout and divider are found by id instead of by binding tag, and this table puts
    // them in array slots 4 and 5 for mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.contentLayout, 4);
    sViewsWithIds.put(ViewIds.divider, 5);
  }

  private final FrameLayout boundView0;

  private long mDirtyFlags = -1L;

  public ProductInfoBinding(@NonNull DataBindingComponent component, @NonNull View root) {
    // 6 is the array size: slots 0 to 3 hold tagged views, 4 and 5 the views mapped by id.
    this(component, root, ViewDataBinding.mapBindings(component, root, 6, sIncludes, sViewsWithIds));
  }

  private ProductInfoBinding(DataBindingComponent component, View root, Object[] bindings) {
    // Local field count 0, so no observable is watched and onFieldChange has no cases; the content
    // layout and divider go to the superclass without having a tag cleared.
    super(component, root, 0
        , (TextView) bindings[1]
        , (ConstraintLayout) bindings[4]
        , (TextView) bindings[2]
        , (ImageView) bindings[3]
        , (View) bindings[5]
        );
    this.boundView0 = (FrameLayout) bindings[0];
    this.boundView0.setTag(null);
    this.titleView.setTag(null);
    this.valueView.setTag(null);
    this.iconView.setTag(null);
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
      // 0x4 falls in both masks 0x5 and 0x6, so a full refresh rewrites all three bound views.
      mDirtyFlags = 4L;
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
      if (Indexes.item == variableId) {
        setItem((ProductModel) variable);

        variableSet= true;
      }
      else if (Indexes.text == variableId) {
        setText((String) variable);

        variableSet= true;
      }
      else {
        variableSet= false;
      }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable ProductModel Item) {
    this.item = Item;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(Indexes.item);
    super.requestRebind();
  }

  @Override
  public void setText(@Nullable String Text) {
    this.text = Text;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(Indexes.text);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ProductModel item = this.item;
    String textString = this.text;
    java.lang.String itemSubTitle = null;
    AnimationType itemImageAnimationType = null;
    String itemImage = null;
    // Example: with flags 0x1 and a non-null item, its subtitle, image and animation type are
    // read; with a null item all three stay null and are passed on as null.
    if ((dirtyFlags & 0x5L) != 0) {
        if(item != null) {
            // read item.subTitle
            itemSubTitle = item.getSubTitle();
            // read item.imageAnimationType
            itemImageAnimationType = item.getImageAnimationType();
            // read item.image
            itemImage = item.getImage();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, textString);
    }
    // Runs for a new item or a full refresh; the text-only bit 0x2 does not reach these calls.
    if ((dirtyFlags & 0x5L) != 0) {

            TextBindings.setLocalizedText(this.valueView, itemSubTitle, null);

            ViewBindingsKt.loadImage(this.iconView, itemImage, itemImageAnimationType);
    }
  }


}
