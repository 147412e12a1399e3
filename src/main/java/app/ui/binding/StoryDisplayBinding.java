/*
 * Abstract data-binding base for the story_display layout. It exposes a single root frame
 * container as a public final field and keeps a protected SubItemViewFactory slot that subclasses
 * fill through the abstract setter. The static inflate methods build the binding for that layout
 * id and cast it to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;
import settings.SubItemViewFactory;

public abstract class StoryDisplayBinding extends ViewDataBinding {

  protected StoryDisplayBinding(Object localFieldCount, View root, int factory, FrameLayout child1) {
    super(localFieldCount, root, factory);
    this.rootContainer = child1;
  }

  public final FrameLayout rootContainer;

  protected SubItemViewFactory viewModel;

  public static StoryDisplayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      // The default component is looked up, yet the binding is inflated without one.
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, root, attachToRoot, null);
  }
  public static StoryDisplayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      // The data-binding library picks the concrete class from the layout id, so the cast relies
      // on story_display being bound to this type.
      return ((StoryDisplayBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.story_display, root, attachToRoot, component));
  }
  public abstract void setViewModel(SubItemViewFactory subItemViewFactory);
}
