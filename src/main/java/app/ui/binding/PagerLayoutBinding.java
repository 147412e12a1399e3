/*
 * Holds a paged screen made of a header with a back button, a title, an icon and two labels, a
 * placeholder view, and a ViewPager2 that shows the pages. One AppointmentsViewModel is bound
 * through the abstract setPagerModel. The static inflate methods create the binding from the
 * PAGER_LAYOUT id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.appointments.AppointmentsViewModel;
import resources.LayoutIds;

public abstract class PagerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  /**
   * Typed as a plain View, so only View methods such as setVisibility are available without a
   * cast.
   */
  @NonNull
  public final View shimmerView;

  /**
   * ViewPager2 shows no page until it has an adapter, and none is attached in this class.
   */
  @NonNull
  public final ViewPager2 contentPager;

  @Bindable
  protected AppointmentsViewModel viewModel;

  protected PagerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button backButton, ConstraintLayout headerLayout, ConstraintLayout contentLayout,
      TextView titleText, ImageView iconImage, TextView firstLabel, TextView secondLabel,
      View shimmerView, ViewPager2 contentPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.shimmerView = shimmerView;
    this.contentPager = contentPager;
  }

  public abstract void setPagerModel(@Nullable AppointmentsViewModel pagerModel);

  @NonNull
  public static PagerLayoutBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component, so no DataBindingComponent is used.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static PagerLayoutBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
    // Inflates PAGER_LAYOUT; when attachToRoot is true the view is added to root, and otherwise
    // root may be null.
    return ViewDataBinding.<PagerLayoutBinding>inflateInternal(inflater, LayoutIds.PAGER_LAYOUT, root, attachToRoot, component);
  }
}
