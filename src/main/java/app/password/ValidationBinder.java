/*
 * Observable model for one validation row: it holds the current ValidationUiModel and exposes the
 * icon, text colour and message the layout binds to. setModel stores the model and fires a change
 * on the MODEL binding id so those getters are read again; the icon and colour depend on
 * isSatisfied, the text on getMessage.
 */
package app.password;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;

import app.resources.BindingVariables;

import resources.Dimens;
import resources.DrawableIds;

import kotlin.jvm.internal.Intrinsics;

public final class ValidationBinder extends BaseObservable {
   private final Context context;
   /**
    * Unset until setModel is called; each getter throws UninitializedPropertyAccessException if
    * read before then.
    */
   private ValidationUiModel model;

   public final void setModel(ValidationUiModel changePasswordValidationUIModel) {
      Intrinsics.checkNotNullParameter(changePasswordValidationUIModel, "changePasswordValidationUIModel");
      this.model = changePasswordValidationUIModel;
      this.notifyPropertyChanged(BindingVariables.MODEL);
   }

   public final Drawable getIcon() {
      ValidationUiModel current = this.model;
      if (this.model == null) {
         Intrinsics.throwUninitializedPropertyAccessException("model");
         current = null;
      }

      int iconId;
      // A satisfied rule shows the ruleMet drawable, any other the ruleNotMet one; the same choice
      // drives the text colour below.
      if (current.isSatisfied()) {
         iconId = DrawableIds.ruleMet;
      } else {
         iconId = DrawableIds.ruleNotMet;
      }

      return ContextCompat.getDrawable(this.context, iconId);
   }

   public final int getTextColor() {
      ValidationUiModel current = this.model;
      if (this.model == null) {
         Intrinsics.throwUninitializedPropertyAccessException("model");
         current = null;
      }

      int colorId;
      if (current.isSatisfied()) {
         colorId = Dimens.ruleMet;
      } else {
         colorId = Dimens.ruleNotMet;
      }

      return ContextCompat.getColor(this.context, colorId);
   }

   public final String getText() {
      ValidationUiModel current = this.model;
      if (this.model == null) {
         Intrinsics.throwUninitializedPropertyAccessException("model");
         current = null;
      }

      return current.getMessage();
   }

   public ValidationBinder(Context context) {
      super();
      Intrinsics.checkNotNullParameter(context, "context");
      this.context = context;
   }
}
