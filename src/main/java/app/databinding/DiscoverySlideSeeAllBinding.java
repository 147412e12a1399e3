/*
 * Declares a screen holding one RecyclerView of discovery slides and inflates it from the
 * fragment_discovery_slide_see_all layout; it has no data variables.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.vodafone.myVodafoneBusiness.R;

public abstract class DiscoverySlideSeeAllBinding extends ViewDataBinding {
  public final RecyclerView discoverySlidesList;

  /**
   * The list is the only view handle, so the constructor takes just one view after the three base
   * arguments.
   */
  protected DiscoverySlideSeeAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView discoverySlidesList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.discoverySlidesList = discoverySlidesList;
  }

  public static DiscoverySlideSeeAllBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Passes a null component to the four-argument form, which inflates the layout by its resource
    // id.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static DiscoverySlideSeeAllBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_discovery_slide_see_all, root, attachToRoot, component);
  }
}
