/*
 * Declares the data-binding base for an amount row: final references to the row's button, texts,
 * icon, badge and two currency views, plus three protected variables for a concrete subclass to
 * bind. The static helpers inflate the layout found through LayoutIds.amountRow and cast the
 * binding that the data-binding runtime builds. Only the callback setter is declared abstract
 * here.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.lorrania.foundation.ui.currencytextview.CurrencyTextCustomView;

import addon.callbacks.ActionCallback;
import resources.LayoutIds;

public abstract class AmountRowBinding extends ViewDataBinding {
   public final Button actionButton;
   public final MaterialTextView titleView;
   public final MaterialTextView subtitleView;
   public final AppCompatImageView iconView;
   public final MaterialTextView badgeView;
   public final CurrencyTextCustomView primaryAmount;
   public final MaterialTextView secondaryLabel;
   public final CurrencyTextCustomView secondaryAmount;
   public final MaterialTextView footerView;
   /**
    * Bound variables kept for the concrete subclass. None has a setter declared in this class, so
    * all three stay null until that subclass assigns them.
    */
   protected Boolean visible;
   protected String priceText;
   protected String labelText;

   /**
    * Stores each already-resolved view once. The fields are final, so a binding stays tied to a
    * single inflated view tree.
    */
   protected AmountRowBinding(Object _bindingComponent, View _root, int _localFieldCount, Button actionButton, MaterialTextView titleView, MaterialTextView subtitleView, AppCompatImageView iconView, MaterialTextView badgeView, CurrencyTextCustomView primaryAmount, MaterialTextView secondaryLabel, CurrencyTextCustomView secondaryAmount, MaterialTextView footerView) {
      super(_bindingComponent, _root, _localFieldCount);
      this.actionButton = actionButton;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      this.iconView = iconView;
      this.badgeView = badgeView;
      this.primaryAmount = primaryAmount;
      this.secondaryLabel = secondaryLabel;
      this.secondaryAmount = secondaryAmount;
      this.footerView = footerView;
   }

   public abstract void setCallback(ActionCallback callback);

   /**
    * Passes a null component on to inflateWithObject.
    */
   public static AmountRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      DataBindingUtil.getDefaultComponent();
      return inflateWithObject(inflater, root, attachToRoot, null);
   }

   /**
    * Inflates LayoutIds.amountRow into root. The cast holds only if that layout's binding is an
    * AmountRowBinding; otherwise it throws ClassCastException.
    */
   public static AmountRowBinding inflateWithObject(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      return (AmountRowBinding)inflateInternal(inflater, LayoutIds.amountRow, root, attachToRoot, component);
   }}
