/*
 * Declares a header with a title text and a ViewPager2, plus a PagerPresenter slot that subclasses
 * fill through setPresenter. Both inflate overloads end in inflateInternal with
 * LayoutIds.pagerHeader, which builds the concrete binding for that layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.textview.MaterialTextView;

import pager.PagerPresenter;
import resources.LayoutIds;

public abstract class PagerHeaderBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView textTitle;

  @NonNull
  public final ViewPager2 pager;

  protected PagerPresenter mPresenter;

  protected PagerHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView textTitle, ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textTitle = textTitle;
    this.pager = pager;
  }

  /**
   * Inflates with the default component set through DataBindingUtil.
   */
  @NonNull
  public static PagerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here, and in that case attachToParent has nothing to attach the root to.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PagerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<PagerHeaderBinding>inflateInternal(inflater, LayoutIds.pagerHeader, parent, attachToParent, component);
  }

  @Nullable
  public PagerPresenter getPresenter() {
    // Returns whatever mPresenter currently holds; the field starts as null.
    return mPresenter;
  }

  public abstract void setPresenter(@Nullable PagerPresenter presenter);
}
