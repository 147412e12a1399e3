/*
 * Holds the views of one list item and inflates its layout through
 * ViewDataBinding.inflateInternal. The views are two guidelines, a card, a TextView description,
 * six AppCompatTextViews, an icon and a footer section. The constructor only stores the views, and
 * callers fill them in through the public fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.vodafone.myVodafoneBusiness.R;

public abstract class InvoicesHubItemBinding extends ViewDataBinding {


    /**
     * Guidelines are invisible layout anchors; they hold no content to set.
     */
    @NonNull
    public final Guideline startGuide;
    @NonNull
    public final Guideline endGuide;
    @NonNull
    public final CardView card;
    /**
     * Declared as a plain TextView, unlike the other texts, so only TextView methods are available
     * on it without a cast.
     */
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView dateText;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final AppCompatTextView amountText;
    @NonNull
    public final AppCompatTextView statusText;
    @NonNull
    public final AppCompatTextView dueText;
    @NonNull
    public final AppCompatTextView linkText;
    @NonNull
    public final ConstraintLayout footer;


    /**
     * Each argument goes unchanged into its field. Six parameters share the AppCompatTextView
     * type, so swapping two still compiles but wires the wrong views.
     */
    protected InvoicesHubItemBinding(Object bindingComponent, View root, int localFieldCount, Guideline startGuide,
                                     Guideline endGuide, CardView card, TextView descriptionText,
                                     AppCompatTextView titleText, AppCompatTextView dateText, AppCompatImageView icon,
                                     AppCompatTextView amountText, AppCompatTextView statusText,
                                     AppCompatTextView dueText, AppCompatTextView linkText,
                                     ConstraintLayout footer) {
        super(bindingComponent, root, localFieldCount);
        this.startGuide = startGuide;
        this.endGuide = endGuide;
        this.card = card;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
        this.dateText = dateText;
        this.icon = icon;
        this.amountText = amountText;
        this.statusText = statusText;
        this.dueText = dueText;
        this.linkText = linkText;
        this.footer = footer;
    }

    /**
     * Uses no custom binding component and forwards null as the component to the four-argument
     * overload.
     */
    public static InvoicesHubItemBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }


    /**
     * The inflated root is added to parent only when attachToParent is true and parent is
     * non-null. The cast throws ClassCastException if the layout's binding is another class.
     */
    public static InvoicesHubItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent, @Nullable Object component) {
        return (InvoicesHubItemBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_invoices_hub_page, parent, attachToParent, component);
    }
}
