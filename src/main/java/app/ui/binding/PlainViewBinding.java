/*
 * Wraps a layout whose only exposed view is its root, and takes a ContentModel through
 * setContentModel. Callers create it with inflate from the PLAIN_VIEW id and then set the model.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.accounts.ContentModel;
import resources.LayoutIds;

public abstract class PlainViewBinding extends ViewDataBinding {
  /**
   * Stored from its own constructor argument, separately from the _root given to the base class;
   * getRoot returns that base-class root.
   */
  @NonNull
  public final View rootView;

  protected PlainViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
  }

  public abstract void setContentModel(@Nullable ContentModel contentModel);

  @NonNull
  public static PlainViewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component, so no DataBindingComponent is used.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static PlainViewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
    // Inflates PLAIN_VIEW; with attachToRoot false, root only supplies layout parameters and may
    // be null.
    return ViewDataBinding.<PlainViewBinding>inflateInternal(inflater, LayoutIds.PLAIN_VIEW, root, attachToRoot, component);
  }
}
