package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Grid of nine icon views, a root ConstraintLayout and a divider. The icons are separate fields,
 * not an array, so code that walks them must name all nine.
 */
public abstract class IconGridBinding extends ViewDataBinding {
   public final AppCompatImageView iconFirst;
   public final AppCompatImageView iconSecond;
   public final AppCompatImageView iconThird;
   public final AppCompatImageView iconFourth;
   public final AppCompatImageView iconFifth;
   public final AppCompatImageView iconSixth;
   public final AppCompatImageView iconSeventh;
   public final AppCompatImageView iconEighth;
   public final AppCompatImageView iconNinth;
   public final ConstraintLayout rootLayout;
   public final View divider;

   /**
    * The nine icons are assigned first to ninth in argument order. Passing them in another order
    * silently changes which grid position each field refers to.
    */
   protected IconGridBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView iconFirst, AppCompatImageView iconSecond, AppCompatImageView iconThird, AppCompatImageView iconFourth, AppCompatImageView iconFifth, AppCompatImageView iconSixth, AppCompatImageView iconSeventh, AppCompatImageView iconEighth, AppCompatImageView iconNinth, ConstraintLayout rootLayout, View divider) {
      super(_bindingComponent, _root, _localFieldCount);
      this.iconFirst = iconFirst;
      this.iconSecond = iconSecond;
      this.iconThird = iconThird;
      this.iconFourth = iconFourth;
      this.iconFifth = iconFifth;
      this.iconSixth = iconSixth;
      this.iconSeventh = iconSeventh;
      this.iconEighth = iconEighth;
      this.iconNinth = iconNinth;
      this.rootLayout = rootLayout;
      this.divider = divider;
   }}
