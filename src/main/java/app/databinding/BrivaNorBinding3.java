/*
 * Abstract data-binding holder for a layout with title, subtitle and footer texts, an icon and two
 * guidelines. A concrete subclass resolves those views and passes them to the constructor, which
 * stores them in public final fields. The two protected fields hold the bound item and the
 * selector view model.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.zenrabex.BrivaNorViewModel;
import it.vodafone.myVodafoneBusiness.data.api.entity.BrivaNorItem;

public abstract class BrivaNorBinding3 extends ViewDataBinding {
  public final AppCompatTextView titleText;

  public final Guideline guidelineStart;

  public final Guideline guidelineEnd;

  public final AppCompatImageView iconImage;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView footerText;

  /**
   * Both bound variables start as null, and nothing in this class assigns them, so only a subclass
   * can set them.
   */
  protected BrivaNorItem mBusinessItem;

  protected BrivaNorViewModel mSelectorViewModel;

  protected BrivaNorBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, Guideline guidelineStart, Guideline guidelineEnd,
      AppCompatImageView iconImage, AppCompatTextView subtitleText, AppCompatTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }
}
