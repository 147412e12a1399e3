/*
 * Binds a layout that exposes no view fields of its own and takes a PlanDetail through
 * setRecordModel. Callers create it with the static inflate methods from the EMPTY layout id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ui.upgradeplans.PlanDetail;
import resources.LayoutIds;

public abstract class EmptyBinding extends ViewDataBinding {
  protected EmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setRecordModel(@Nullable PlanDetail recordModel);

  @NonNull
  public static EmptyBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component, so no DataBindingComponent is used for this inflation.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static EmptyBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
    // Does the work for both forms; with attachToRoot true the view is added to root, and with
    // false root may be null.
    return ViewDataBinding.<EmptyBinding>inflateInternal(inflater, LayoutIds.EMPTY, root, attachToRoot, component);
  }
}
