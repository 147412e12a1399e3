/*
 * Binds two text views to an ExpandableDescriptionState, which is passed in through setTextModel.
 * The binding is created through inflate from the TEXT_PAIR id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import addon.ExpandableDescriptionState;
import resources.LayoutIds;

public abstract class TextPairBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @Bindable
  protected ExpandableDescriptionState mTextModel;

  protected TextPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
  }

  public abstract void setTextModel(@Nullable ExpandableDescriptionState textModel);

  @NonNull
  public static TextPairBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component, so no DataBindingComponent is used.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static TextPairBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
    // Inflates TEXT_PAIR; with attachToRoot false, root only supplies layout parameters and may be
    // null.
    return ViewDataBinding.<TextPairBinding>inflateInternal(inflater, LayoutIds.TEXT_PAIR, root, attachToRoot, component);
  }
}
