/*
 * Abstract data-binding base for the count_down layout. It holds a countdown custom view, a
 * container and a label as public final fields, plus protected slots for a story, a seconds value
 * and a click listener. The static inflate methods create a concrete binding through the
 * data-binding library and cast it to this type. Subclasses implement the three setters.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.stories.StoryClickListener;
import com.lorrania.mva10.framework.stories.models.Story;
import com.lorrania.mva10.framework.stories.ui.components.countdown.CountDownCustomView;
import resources.LayoutIds;

public abstract class CountDownBinding extends ViewDataBinding {

  protected CountDownBinding(Object localFieldCount, View root, int factory, CountDownCustomView child1, LinearLayout child2, TextView child3) {
    super(localFieldCount, root, factory);
    this.countDownView = child1;
    this.container = child2;
    this.label = child3;
  }

  protected StoryClickListener viewModel;
  public final CountDownCustomView countDownView;
  public final LinearLayout container;
  public final TextView label;

  protected Story story;

  protected Integer countdownSeconds;

  public static CountDownBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      // The default component is looked up, yet the binding is inflated without one.
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, root, attachToRoot, null);
  }
  public static CountDownBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      // inflateInternal picks the concrete class from the layout id, so the cast holds only if
      // count_down is bound to a subclass of this type.
      return ((CountDownBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.count_down, root, attachToRoot, component));
  }
  public abstract void setViewModel(StoryClickListener storyClickListener);
  public abstract void setSeconds(Integer integer);
  public abstract void setStory(Story story);
}
