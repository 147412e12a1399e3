package app.ui2;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ConstraintBase extends ConstraintLayout {
   /**
    * Passes the subclass's context and attribute set to ConstraintLayout's two-argument
    * constructor.
    */
   protected ConstraintBase(Context context, AttributeSet attrs) {
      super(context, attrs);
   }
}
