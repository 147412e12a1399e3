/*
 * Exposes the views of a consent row (an image, a description text, a space, two guidelines and a
 * second image) and a ConsentViewModel slot. Subclasses fill that slot via setViewModel, and
 * callers read it back through getViewModel. The constructor passes the component, root and
 * observable-field count to ViewDataBinding before storing each view.
 */
package app.databinding;

import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import it.vodafone.myVodafoneBusiness.ui.fragment.termsandconditions.ConsentViewModel;

public abstract class ConsentBinding extends ViewDataBinding {
  public final AppCompatTextView consentDescription;

  public final AppCompatImageView consentImage;

  public final Guideline consentKept;

  public final AppCompatImageView consentKeptImage;

  public final Guideline consentMargin;

  public final Space consentSpace;

  protected ConsentViewModel mViewModel;

  public ConsentViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * consentMargin and consentKept are both Guideline, and the two images share a type, so only the
   * argument order keeps them apart.
   */
  protected ConsentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView consentImage, AppCompatTextView consentDescription, Space consentSpace,
      Guideline consentMargin, AppCompatImageView consentKeptImage, Guideline consentKept) {
    super(_bindingComponent, _root, _localFieldCount);
    this.consentImage = consentImage;
    this.consentDescription = consentDescription;
    this.consentSpace = consentSpace;
    this.consentMargin = consentMargin;
    this.consentKeptImage = consentKeptImage;
    this.consentKept = consentKept;
  }

  public abstract void setViewModel(ConsentViewModel viewModel);
}
