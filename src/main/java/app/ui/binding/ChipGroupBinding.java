/*
 * Declares the data-binding base for the chip group layout. It exposes a chip group inside a
 * horizontal scroll, a nested scroll, a frame, a divider, two labels and the child bindings of an
 * included header and footer. It also holds a bindable ObreViaViewModel slot and inflate helpers
 * for LayoutIds.chip_group.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;

import resources.LayoutIds;
import shop.addon.ObreViaViewModel;

public abstract class ChipGroupBinding extends ViewDataBinding {
  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final HorizontalScrollView chipScroll;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout frame;

  /**
   * Header and footer are child bindings of included layouts rather than plain views, so their own
   * views are reached through these objects.
   */
  @NonNull
  public final EmptyBinding2 includedHeader;

  @NonNull
  public final TextActionBinding includedFooter;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final NestedScrollView nestedScroll;

  /**
   * Filled through the abstract setModel, so subclasses decide which views react to it.
   */
  @Bindable
  protected ObreViaViewModel mViewModel;

  /**
   * Parameters follow the layout's order, not the field declaration order above, so callers must
   * pass the views positionally in this sequence.
   */
  protected ChipGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyBinding2 includedHeader, ChipGroup chipGroup, HorizontalScrollView chipScroll,
      FrameLayout frame, View divider, NestedScrollView nestedScroll,
      TextView labelOne, TextView labelTwo, TextActionBinding includedFooter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedHeader = includedHeader;
    this.chipGroup = chipGroup;
    this.chipScroll = chipScroll;
    this.frame = frame;
    this.divider = divider;
    this.nestedScroll = nestedScroll;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.includedFooter = includedFooter;
  }

  public abstract void setModel(@Nullable ObreViaViewModel model);

  @NonNull
  public static ChipGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChipGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates LayoutIds.chip_group and returns its binding; attachToRoot decides whether the
    // inflated view is added to root.
    return ViewDataBinding.<ChipGroupBinding>inflateInternal(inflater, LayoutIds.chip_group, root, attachToRoot, component);
  }

}
