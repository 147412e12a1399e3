/*
 * Holds the eleven views of a notification detail panel: a close icon, two open-external icons, an
 * image, a guideline, a container, title, subtitle, message and date texts, and a LinearLayout of
 * action buttons. It declares no view model, setter or inflate method, so callers only read these
 * final fields after a subclass constructor has supplied them through ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class NotificationDetailBinding extends ViewDataBinding {
  public final LinearLayout actionsButtons;

  public final AppCompatImageView iconClose;

  public final ImageView iconOpenExternal;

  public final ImageView iconOpenExternal2;

  public final Guideline nfLeftMargin;

  public final ConstraintLayout notificationDetailContainer;

  public final TextView notificationDetailDate;

  public final ImageView notificationDetailImage;

  public final AppCompatTextView notificationDetailMessage;

  public final AppCompatTextView notificationDetailTitle;

  public final AppCompatTextView subtitle;

  /**
   * Title, subtitle and message share AppCompatTextView, and the detail image and both
   * open-external icons are ImageView, so argument order is the only thing that keeps each view in
   * its field.
   */
  protected NotificationDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconClose, ImageView notificationDetailImage, Guideline nfLeftMargin,
      ConstraintLayout notificationDetailContainer, AppCompatTextView notificationDetailTitle,
      TextView notificationDetailDate, AppCompatTextView subtitle,
      AppCompatTextView notificationDetailMessage, ImageView iconOpenExternal,
      ImageView iconOpenExternal2, LinearLayout actionsButtons) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconClose = iconClose;
    this.notificationDetailImage = notificationDetailImage;
    this.nfLeftMargin = nfLeftMargin;
    this.notificationDetailContainer = notificationDetailContainer;
    this.notificationDetailTitle = notificationDetailTitle;
    this.notificationDetailDate = notificationDetailDate;
    this.subtitle = subtitle;
    this.notificationDetailMessage = notificationDetailMessage;
    this.iconOpenExternal = iconOpenExternal;
    this.iconOpenExternal2 = iconOpenExternal2;
    this.actionsButtons = actionsButtons;
  }
}
