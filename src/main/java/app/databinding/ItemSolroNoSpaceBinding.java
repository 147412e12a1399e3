/*
 * Abstract binding whose only view is a Space from androidx.legacy, inflated from the
 * item_banner_overlay_space resource. It declares no variables, so a caller gets only the spacer
 * reference, and the three-argument inflate supplies the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import it.vodafone.myVodafoneBusiness.R;

@SuppressWarnings("unchecked")
public abstract class ItemSolroNoSpaceBinding extends ViewDataBinding {
  @NonNull
  public final Space spacer;

  protected ItemSolroNoSpaceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Space spacer) {
    super(_bindingComponent, _root, _localFieldCount);
    // Stores the spacer after ViewDataBinding's constructor has run.
    this.spacer = spacer;
  }

  @NonNull
  public static ItemSolroNoSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSolroNoSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSolroNoSpaceBinding>inflateInternal(inflater, R.layout.item_banner_overlay_space, root, attachToRoot, component);
  }
}
