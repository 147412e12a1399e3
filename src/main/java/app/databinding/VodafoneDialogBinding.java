/*
 * Abstract binding for a configurable dialog layout. It holds ten view fields (a close icon, a
 * root, title and subtitle texts, three button texts, a content FrameLayout and two guidelines)
 * and eleven bindable properties for texts, a button color, an icon, an image with its size,
 * dismissability and a Type nested in the dialog class. Every property has an abstract setter and
 * a concrete getter here, so a subclass decides what setting a value does, while reads always come
 * from these fields.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.vodafone.myVodafoneBusiness.utils.view.VodafoneDialog;

@SuppressWarnings("unchecked")
public abstract class VodafoneDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final AppCompatTextView footerButton;

  @NonNull
  public final AppCompatTextView primaryButton;

  /**
   * This is separate from the _root view given to super. It holds whichever ConstraintLayout the
   * subclass passes as root.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView secondaryButton;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Boxed Boolean and Integer let these properties hold null as well as a value.
   */
  @Bindable
  protected Boolean mDismissable;

  @Bindable
  protected String mSubtitle;

  @Bindable
  protected Integer mButtonColor;

  @Bindable
  protected String mNegativeText;

  /**
   * A Spanned message keeps its styling spans, unlike the plain String title and subtitle.
   */
  @Bindable
  protected Spanned mSpannedMessage;

  @Bindable
  protected String mPositiveText;

  @Bindable
  protected VodafoneDialog.Type mType;

  @Bindable
  protected String mTitle;

  @Bindable
  protected Drawable mIcon;

  @Bindable
  protected Drawable mImage;

  @Bindable
  protected Integer mImageSize;

  protected VodafoneDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView closeIcon, ConstraintLayout root, AppCompatTextView titleText,
      AppCompatTextView subtitleText, AppCompatTextView primaryButton,
      AppCompatTextView secondaryButton, AppCompatTextView footerButton,
      FrameLayout contentContainer, Guideline startGuideline, Guideline endGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.root = root;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.footerButton = footerButton;
    this.contentContainer = contentContainer;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
  }

  /**
   * A subclass implements each of these abstract setters. The matching getter below reads only the
   * protected field.
   */
  public abstract void setDismissable(@Nullable Boolean dismissable);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setButtonColor(@Nullable Integer buttonColor);

  public abstract void setNegativeText(@Nullable String negativeText);

  @Nullable
  public String getNegativeText() {
    // Returns null until something assigns mNegativeText.
    return mNegativeText;
  }

  public abstract void setSpannedMessage(@Nullable Spanned spannedMessage);

  @Nullable
  public Spanned getSpannedMessage() {
    // Returns the stored Spanned as is, including any spans it carries.
    return mSpannedMessage;
  }

  public abstract void setPositiveText(@Nullable String positiveText);

  @Nullable
  public String getPositiveText() {
    return mPositiveText;
  }

  public abstract void setType(@Nullable VodafoneDialog.Type type);

  @Nullable
  public VodafoneDialog.Type getType() {
    // Returns null until a type has been assigned.
    return mType;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setIcon(@Nullable Drawable icon);

  public abstract void setImage(@Nullable Drawable image);

  public abstract void setImageSize(@Nullable Integer imageSize);

  @Nullable
  public Boolean getDismissable() {
    // Returns the boxed value, so a caller that unboxes it must handle null.
    return mDismissable;
  }

  @Nullable
  public String getSubtitle() {
    return mSubtitle;
  }

  @Nullable
  public Integer getButtonColor() {
    // The color is also boxed, so a null result means no value has been stored.
    return mButtonColor;
  }

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @Nullable
  public Drawable getIcon() {
    return mIcon;
  }

  @Nullable
  public Drawable getImage() {
    return mImage;
  }

  @Nullable
  public Integer getImageSize() {
    // Boxed like the color, so a null result means no size has been stored.
    return mImageSize;
  }
}
