/*
 * Declares the abstract binding for a titled row with a subtitle and an icon, driven by four
 * variables: title, subtitle, enabled state and a click listener.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class TitleRowBinding extends ViewDataBinding {
   public final TextView titleView;
   public final TextView subtitleView;
   public final AppCompatImageView iconView;
   /**
    * Boxed Boolean, so this variable can stay null until it is set.
    */
   protected Boolean enabledState;
   protected String title;
   protected View.OnClickListener clickListener;
   protected String subtitle;

   protected TitleRowBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, TextView subtitleView, AppCompatImageView iconView) {
      super(_bindingComponent, _root, _localFieldCount);
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      this.iconView = iconView;
   }

   /**
    * The concrete subclass implements each setter; the four variables stay null until their setter
    * is called.
    */
   public abstract void setClickListener(View.OnClickListener clickListener);

   public abstract void setTitle(String title);

   public abstract void setSubtitle(String subtitle);

   public abstract void setEnabledState(Boolean enabledState);
}
