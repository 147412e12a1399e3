/*
 * Declares an abstract binding that holds one of two view sets, depending on the constructor a
 * subclass calls. The eight-icon constructor fills iconOne to iconEight and sets the other eleven
 * view fields to null. The eleven-view constructor fills iconFirst to iconNinth, rootLayout and
 * divider, and sets iconOne to iconEight to null. Code that reads these fields must know which
 * constructor ran and handle the null set.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

/**
 * Grid of nine icon views, a root ConstraintLayout and a divider. The icons are separate fields,
 * not an array, so code that walks them must name all nine.
 * <p>
 * Base binding for a grid of eight icons, carrying a FragmentManager variable and no inflate
 * helper.
 */
@SuppressWarnings("unused")
public abstract class IconGridBinding extends ViewDataBinding {
   /**
    * Filled only by the eleven-view constructor; null after the eight-icon one.
    */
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

   // views
   @NonNull
   public final AppCompatImageView iconOne;
   /**
    * Like iconOne, filled only by the eight-icon constructor; null after the eleven-view one.
    */
   @NonNull
   public final AppCompatImageView iconTwo;
   @NonNull
   public final AppCompatImageView iconThree;
   @NonNull
   public final AppCompatImageView iconFour;
   @NonNull
   public final AppCompatImageView iconFive;
   @NonNull
   public final AppCompatImageView iconSix;
   @NonNull
   public final AppCompatImageView iconSeven;
   @NonNull
   public final AppCompatImageView iconEight;
   // variables
   @Nullable
   protected FragmentManager fragmentManager;

   /**
    * Each final field must be assigned exactly once, so this constructor sets the unused
    * eleven-view set to null explicitly.
    */
   protected IconGridBinding(@Nullable final Object bindingComponent, @NonNull final View root, final int localFieldCount
         , @NonNull final AppCompatImageView iconOne
         , @NonNull final AppCompatImageView iconTwo
         , @NonNull final AppCompatImageView iconThree
         , @NonNull final AppCompatImageView iconFour
         , @NonNull final AppCompatImageView iconFive
         , @NonNull final AppCompatImageView iconSix
         , @NonNull final AppCompatImageView iconSeven
         , @NonNull final AppCompatImageView iconEight
   ) {
      // localFieldCount comes straight from the concrete subclass.
      super(bindingComponent, root, localFieldCount);
      this.iconOne = iconOne;
      this.iconTwo = iconTwo;
      this.iconThree = iconThree;
      this.iconFour = iconFour;
      this.iconFive = iconFive;
      this.iconSix = iconSix;
      this.iconSeven = iconSeven;
      this.iconEight = iconEight;
      this.iconFirst = null;
      this.iconSecond = null;
      this.iconThird = null;
      this.iconFourth = null;
      this.iconFifth = null;
      this.iconSixth = null;
      this.iconSeventh = null;
      this.iconEighth = null;
      this.iconNinth = null;
      this.rootLayout = null;
      this.divider = null;
   }

   // variable setters
   public abstract void setFragmentManager(@Nullable FragmentManager fragmentManager);

   /**
    * Mirror of the eight-icon constructor: here iconOne to iconEight are the fields set to null.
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
      this.iconOne = null;
      this.iconTwo = null;
      this.iconThree = null;
      this.iconFour = null;
      this.iconFive = null;
      this.iconSix = null;
      this.iconSeven = null;
      this.iconEight = null;
   }}
