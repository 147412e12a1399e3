/*
 * Abstract binding for a speed test start screen. It stores twenty-two view references, among them
 * two guidelines, a RecyclerView, three icons and six value text views, plus a bindable mViewModel
 * of type SpeedTestStartViewModel. It declares no inflate methods. A subclass supplies the views
 * through the protected constructor and implements setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.vodafone.myVodafoneBusiness.ui.fragment.ixnebex.SpeedTestStartViewModel;

@SuppressWarnings("unchecked")
public abstract class SpeedTestStartBinding5 extends ViewDataBinding {
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final AppCompatTextView label1;

  @NonNull
  public final AppCompatTextView label2;

  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconThree;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout resultLayout;

  @NonNull
  public final View separatorView;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView value1;

  @NonNull
  public final AppCompatTextView value2;

  @NonNull
  public final AppCompatTextView value3;

  @NonNull
  public final AppCompatTextView value4;

  @NonNull
  public final AppCompatTextView value5;

  @NonNull
  public final AppCompatTextView value6;

  @Bindable
  protected SpeedTestStartViewModel mViewModel;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  /**
   * The arguments come in a different order from the field declarations, with contentLayout first
   * and bottomLayout last. A subclass must follow this signature.
   */
  protected SpeedTestStartBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ConstraintLayout contentLayout, @NonNull View headerDivider,
      @NonNull Guideline startGuideline, @NonNull Guideline endGuideline,
      @NonNull ConstraintLayout headerLayout, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView titleText, @NonNull View separatorView,
      @NonNull ConstraintLayout resultLayout, @NonNull AppCompatImageView iconOne,
      @NonNull AppCompatImageView iconTwo, @NonNull AppCompatImageView iconThree,
      @NonNull AppCompatTextView label1, @NonNull AppCompatTextView label2,
      @NonNull AppCompatTextView value1, @NonNull AppCompatTextView value2,
      @NonNull AppCompatTextView value3, @NonNull AppCompatTextView value4,
      @NonNull AppCompatTextView value5, @NonNull AppCompatTextView value6,
      @NonNull View bottomDivider, @NonNull ConstraintLayout bottomLayout) {
    // ViewDataBinding's constructor runs first with the component, the root and the local field
    // count. The view fields are assigned only after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.headerDivider = headerDivider;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.headerLayout = headerLayout;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.separatorView = separatorView;
    this.resultLayout = resultLayout;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.label1 = label1;
    this.label2 = label2;
    this.value1 = value1;
    this.value2 = value2;
    this.value3 = value3;
    this.value4 = value4;
    this.value5 = value5;
    this.value6 = value6;
    this.bottomDivider = bottomDivider;
    // Each argument is stored unchanged, so the fields hold exactly the instances the subclass
    // passed in.
    this.bottomLayout = bottomLayout;
  }

  public abstract void setViewModel(@Nullable SpeedTestStartViewModel viewModel);
}
