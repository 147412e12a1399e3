/*
 * Declares the abstract binding for a row with an image, a progress bar and six text labels. It
 * holds only final view references and no variables, so all content is set from outside through
 * these fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressRowBinding extends ViewDataBinding {
   public final ImageView imageView;
   public final ProgressBar progressBar;
   public final TextView labelOne;
   public final TextView labelTwo;
   public final TextView labelThree;
   public final TextView labelFour;
   public final TextView labelFive;
   public final TextView labelSix;

   /**
    * The labels are taken in order from labelOne to labelSix. They share one type, so swapping two
    * arguments compiles and puts text in the wrong view.
    */
   protected ProgressRowBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, ProgressBar progressBar, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour, TextView labelFive, TextView labelSix) {
      super(_bindingComponent, _root, _localFieldCount);
      this.imageView = imageView;
      this.progressBar = progressBar;
      this.labelOne = labelOne;
      this.labelTwo = labelTwo;
      this.labelThree = labelThree;
      this.labelFour = labelFour;
      this.labelFive = labelFive;
      this.labelSix = labelSix;
   }}
