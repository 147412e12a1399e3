/*
 * Base binding for a consents and privacy row with two icons and a title. It exposes four bindable
 * inputs: an icon drawable, an optional label resource, a text and the screen's view model. Each
 * setter is abstract, so the subclass decides how the protected fields get filled and whether a
 * rebind follows.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import it.vodafone.myVodafoneBusiness.ui.fragment.settings.consents_privacy.ConsentsPrivacyViewModel;

public abstract class ConsentsPrivacyBinding3 extends ViewDataBinding {
  protected Drawable mIcon;

  public final AppCompatImageView firstIcon;

  /**
   * A boxed Integer, so it can hold null when no label resource is given.
   */
  protected Integer mLabelRes;

  protected ConsentsPrivacyViewModel mViewModel;

  protected String mText;

  public final AppCompatImageView secondIcon;

  public final AppCompatTextView titleView;

  protected ConsentsPrivacyBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView firstIcon, AppCompatImageView secondIcon, AppCompatTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.titleView = titleView;
  }

  public abstract void setIcon(Drawable icon);

  public abstract void setLabelRes(Integer labelRes);

  public abstract void setViewModel(
      ConsentsPrivacyViewModel viewModel);

  public abstract void setText(String text);
}
