/*
 * Base binding for a row of an icon and five text views aligned to a guideline. It keeps an
 * AddCardViewModel.ItemCallbacks listener in a protected field and takes an ItemModel through
 * setModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.payment.ItemModel;
import payment.AddCardViewModel;

public abstract class GuidelineBinding extends ViewDataBinding {

    protected AddCardViewModel.ItemCallbacks listener;

    public final TextView titleText;

    public final AppCompatImageView icon;


    public final TextView subtitleText;

    public final Guideline guideline;

    public final TextView footerText;

    public final TextView actionText;

    public final TextView detailText;


    /**
     * Views are passed guideline first, then the icon, then the title, subtitle, footer, action
     * and detail texts. Swapping two TextView arguments still compiles but mislabels them.
     */
    protected GuidelineBinding(Object component, View view, int dirty, Guideline guideline, AppCompatImageView icon, TextView titleText, TextView subtitleText, TextView footerText,
                            TextView actionText, TextView detailText) {
        super(component, view, dirty);
        this.guideline = guideline;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.actionText = actionText;
        this.detailText = detailText;
    }

    public abstract void setListener(AddCardViewModel.ItemCallbacks itemCallbacks);

    public abstract void setModel(ItemModel itemModel);
}
