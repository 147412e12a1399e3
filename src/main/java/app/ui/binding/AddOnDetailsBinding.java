/*
 * Exposes the views of the add-on details layout and inflates that layout. Callers use one of the
 * two inflate overloads, which inflate LayoutIds.add_on_details and cast the result to this type.
 * A subclass then supplies setViewModel to attach an AddOnViewModel. Every view field is final and
 * is assigned once in the constructor, in the order the parameters arrive, which differs from the
 * order the fields are declared in.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrania.foundation.ui.currencytextview.CurrencyTextCustomView;
import com.lorrania.mva10.framework.addons.details.AddOnDetailsDescriptionCustomView;

import addon.AddOnViewModel;
import resources.LayoutIds;

public abstract class AddOnDetailsBinding extends ViewDataBinding {

    public final Button actionButton;
    public final AppCompatImageView iconOne;
    public final ScrollView scrollContainer;
    public final AppCompatImageView iconTwo;
    public final AppCompatImageView iconThree;
    protected AddOnViewModel viewModel;
    public final View dividerOne;
    public final View dividerTwo;
    public final View dividerThree;
    public final CurrencyTextCustomView currencyView;
    /**
     * A ConstraintLayout Group, which shows or hides all the views it references together.
     */
    public final Group group;
    public final TextView titleText;
    public final AddOnDetailsDescriptionCustomView descriptionView;
    public final TextView legalText;
    public final TextView priceText;
    public final TextView noteText;
    public final TextView subtitleText;

    protected AddOnDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Group group
        , Button actionButton
        , AppCompatImageView iconOne
        , AppCompatImageView iconTwo
        , AppCompatImageView iconThree
        , ScrollView scrollContainer
        , View dividerOne
        , View dividerTwo
        , View dividerThree
        , CurrencyTextCustomView currencyView
        , TextView titleText
        , TextView subtitleText
        , TextView priceText
        , AddOnDetailsDescriptionCustomView descriptionView
        , TextView noteText
        , TextView legalText
    ) {
        // Parameter order, not field order, is the contract with subclasses. Swapping two
        // arguments of the same type, such as two of the three icons or two of the three dividers,
        // would still compile and bind the wrong views.
        super(_bindingComponent, _root, _localFieldCount);
        this.group = group;
        this.actionButton = actionButton;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.scrollContainer = scrollContainer;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
        this.currencyView = currencyView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.descriptionView = descriptionView;
        this.noteText = noteText;
        this.legalText = legalText;
    }
    /**
     * viewModel is not assigned in this class.
     */
    public abstract void setViewModel(AddOnViewModel ViewModel);
    /**
     * Delegates to the four-argument overload with a null binding component. If attachToRoot is
     * true, the inflated view is added to root; if false, root is used only for its layout
     * parameters.
     */
    public static AddOnDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    /**
     * Inflates the layout and casts the resulting binding. The cast throws ClassCastException if
     * the binding created for add_on_details is not an AddOnDetailsBinding.
     */
    public static AddOnDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (AddOnDetailsBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.add_on_details, root, attachToRoot, bindingComponent);
    }
}
