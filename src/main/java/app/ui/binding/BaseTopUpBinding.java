/*
 * Abstract data-binding base for a top-up screen. It holds a frame container plus three nested
 * bindings for progress, footer and action content, each handed in by the subclass constructor and
 * exposed as a public final field. Subclasses implement the two setters that feed in a lifecycle
 * owner and a story view model.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.story.StoryViewModel;

public abstract class BaseTopUpBinding extends ViewDataBinding {

  protected BaseTopUpBinding(Object localFieldCount, View root, int factory, FrameLayout child1, ListActionBinding child2, ButtonTextImageBinding child3, TopUpPaymentBinding child4) {
    super(localFieldCount, root, factory);
    this.frameContainer = child1;
    this.progressView = child2;
    this.footerView = child3;
    this.actionView = child4;
  }

  protected LifecycleOwner owner;
  protected StoryViewModel storyViewModel;
  public final FrameLayout frameContainer;
  public final ListActionBinding progressView;
  public final ButtonTextImageBinding footerView;
  public final TopUpPaymentBinding actionView;
  public abstract void setViewLifecycleOwner(LifecycleOwner lifecycleOwner);
  public abstract void setStoryViewModel(StoryViewModel storyViewModel);
}
