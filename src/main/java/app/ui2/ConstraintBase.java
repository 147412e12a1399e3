package app.ui2;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ConstraintBase extends ConstraintLayout {
   /**
    * Always passes a null context and a null attribute set to ConstraintLayout's two-argument
    * constructor.
    */
   protected ConstraintBase() {
      super(null, null);
   }
}
