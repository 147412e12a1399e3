/*
 * Holds the views of an info bottom sheet: a root ConstraintLayout, close and drag images, and
 * title and message texts. It also holds a view model slot that a concrete subclass fills through
 * setViewModel. The constructor passes the binding component, root view and observable-field count
 * to ViewDataBinding, then stores each view in a final field.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import it.vodafone.myVodafoneBusiness.ui.fragment.bottomsheetinfo.BottomSheetInfoViewModel;

public abstract class BottomSheetInfoBinding extends ViewDataBinding {
  public final AppCompatImageView bottomSheetInfoClose;

  public final AppCompatImageView bottomSheetInfoDrag;

  public final AppCompatTextView bottomSheetInfoMessage;

  public final AppCompatTextView bottomSheetInfoTitle;

  protected BottomSheetInfoViewModel mViewModel;

  public final ConstraintLayout rootLayout;

  /**
   * Close and drag are both AppCompatImageView, and message and title are both AppCompatTextView,
   * so only the argument order keeps each view in its own field.
   */
  protected BottomSheetInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AppCompatImageView bottomSheetInfoClose,
      AppCompatImageView bottomSheetInfoDrag, AppCompatTextView bottomSheetInfoMessage,
      AppCompatTextView bottomSheetInfoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.bottomSheetInfoClose = bottomSheetInfoClose;
    this.bottomSheetInfoDrag = bottomSheetInfoDrag;
    this.bottomSheetInfoMessage = bottomSheetInfoMessage;
    this.bottomSheetInfoTitle = bottomSheetInfoTitle;
  }

  public abstract void setViewModel(
      BottomSheetInfoViewModel viewModel);
}
