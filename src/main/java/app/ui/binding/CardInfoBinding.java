/*
 * Holds the five views of an info card (two icon or text pairs and the card itself) as public
 * final fields for callers to read. It declares no bound variable or inflate helper.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardInfoBinding extends ViewDataBinding {
  public final TextView titleText;

  public final CardView cardView;

  public final ImageView iconImage;

  public final TextView valueText;

  public final TextView captionText;

  protected CardInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, CardView cardView, ImageView iconImage, TextView valueText,
      TextView captionText) {
    // Each view is assigned once, after the superclass is set up, and the fields never change
    // afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.cardView = cardView;
    this.iconImage = iconImage;
    this.valueText = valueText;
    this.captionText = captionText;
  }
}
