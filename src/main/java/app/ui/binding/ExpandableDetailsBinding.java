/*
 * Declares the view references and model slots for an expandable details layout, whose concrete
 * binding the data binding runtime creates when inflate runs. The concrete subclass passes every
 * view into the protected constructor and implements setDetailsModel and setSummaryModel. The two
 * getters return the protected model fields as they stand. Two members, headerSection and
 * progressView, are bindings of included layouts rather than views, so their inner views are
 * reached through those bindings.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.lorrania.foundation.ui.currencytextview.CurrencyTextCustomView;
import com.lorrania.foundation.ui.widget.GenericExpandableLayout;

import app.bindings.DetailsModel;
import resources.LayoutIds;
import app.upgrade2.HomeDeliveryViewModel;

public abstract class ExpandableDetailsBinding extends ViewDataBinding {
    /**
     * Every public final reference is assigned once in the constructor and stays fixed for the
     * life of the binding.
     */
    public final CardView infoCard;
    public final NestedScrollView scrollContainer;
    public final MaterialTextView labelThree;
    public final MaterialTextView priceLabel;
    public final MaterialTextView amountText;
    public final AppCompatImageView chevronIcon;
    public final View headerDivider;
    public final MaterialTextView descriptionText;
    public final Button actionButton;
    /**
     * This is the binding of an included price layout, not a view. Its views are reached through
     * its own fields.
     */
    public final PriceDetailsBinding headerSection;
    public final RecyclerView primaryList;
    public final View footerDivider;
    public final MaterialTextView labelOne;
    public final View leadingDivider;
    public final GenericExpandableLayout expandableSection;
    public final MaterialTextView secondaryCaption;
    public final CurrencyTextCustomView primaryAmount;
    public final CurrencyTextCustomView secondaryAmount;
    public final MaterialTextView titleText;
    public final MaterialTextView primaryCaption;
    public final MaterialTextView footnoteText;
    public final MaterialTextView tertiaryCaption;
    public final MaterialTextView labelTwo;
    public final MaterialTextView noteText;
    public final RecyclerView secondaryList;
    public final FrameLayout contentFrame;
    /**
     * This holds an ExpandableSummaryBinding for an included layout, not a View.
     */
    public final ExpandableSummaryBinding progressView;
    public final MaterialTextView upgradeDeviceTermsAndConditionsText;
    public final CurrencyTextCustomView tertiaryAmount;
    public final View footerDividerTwo;
    public final View bottomDivider;
    public final MaterialTextView closingText;
    /**
     * Both model fields are protected so the subclass setters can write them. They stay null until
     * that happens.
     */
    protected HomeDeliveryViewModel detailsModel;
    protected DetailsModel summaryModel;

    /**
     * Arguments arrive in layout-mapping order, which differs from field declaration order, so a
     * subclass must pass them exactly in this parameter order or views land in the wrong fields. i
     * is passed to ViewDataBinding as its count of observed local fields.
     */
    protected ExpandableDetailsBinding(Object obj, View view, int i, NestedScrollView nestedScrollView, View view2, PriceDetailsBinding priceDetailsBinding, GenericExpandableLayout genericExpandableLayout, MaterialTextView materialTextView, View view3, View view4, CardView cardView, MaterialTextView materialTextView2, MaterialTextView materialTextView3, AppCompatImageView appCompatImageView, View view5, MaterialTextView materialTextView4, Button button, RecyclerView recyclerView, RecyclerView recyclerView2, MaterialTextView materialTextView5, MaterialTextView materialTextView6, MaterialTextView materialTextView7, CurrencyTextCustomView currencyTextCustomView, MaterialTextView materialTextView8, FrameLayout frameLayout, ExpandableSummaryBinding expandableSummaryBinding, CurrencyTextCustomView currencyTextCustomView2, MaterialTextView materialTextView9, MaterialTextView materialTextView10, MaterialTextView materialTextView11, View view6, CurrencyTextCustomView currencyTextCustomView3, MaterialTextView materialTextView12, MaterialTextView materialTextView13, MaterialTextView materialTextView14) {
        super(obj, view, i);
        // Each assignment pairs one parameter with one field by position. For example, the first
        // MaterialTextView argument becomes labelThree, and the fifth becomes labelOne.
        this.scrollContainer = nestedScrollView;
        this.headerDivider = view2;
        // headerSection and, further down, progressView receive nested bindings rather than views.
        this.headerSection = priceDetailsBinding;
        this.expandableSection = genericExpandableLayout;
        this.labelThree = materialTextView;
        this.footerDivider = view3;
        this.leadingDivider = view4;
        this.infoCard = cardView;
        this.priceLabel = materialTextView2;
        this.amountText = materialTextView3;
        this.chevronIcon = appCompatImageView;
        this.footerDividerTwo = view5;
        this.descriptionText = materialTextView4;
        // The single Button argument becomes actionButton. The three RecyclerView and
        // CurrencyTextCustomView arguments are likewise mapped strictly in order: first to
        // primary, second to secondary, third to tertiary.
        this.actionButton = button;
        this.primaryList = recyclerView;
        this.secondaryList = recyclerView2;
        this.labelOne = materialTextView5;
        this.secondaryCaption = materialTextView6;
        this.titleText = materialTextView7;
        this.primaryAmount = currencyTextCustomView;
        this.primaryCaption = materialTextView8;
        this.contentFrame = frameLayout;
        this.progressView = expandableSummaryBinding;
        this.secondaryAmount = currencyTextCustomView2;
        this.footnoteText = materialTextView9;
        this.tertiaryCaption = materialTextView10;
        this.labelTwo = materialTextView11;
        this.bottomDivider = view6;
        this.tertiaryAmount = currencyTextCustomView3;
        this.noteText = materialTextView12;
        this.upgradeDeviceTermsAndConditionsText = materialTextView13;
        this.closingText = materialTextView14;
    }

    /**
     * Passes a null binding component to the four-argument overload.
     */
    public static ExpandableDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Inflates LayoutIds.expandableDetails through inflateInternal. A ClassCastException follows
     * if the binding created for that layout is of another type.
     */
    public static ExpandableDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        int resId = LayoutIds.expandableDetails;
        return (ExpandableDetailsBinding) ViewDataBinding.inflateInternal(inflater, resId, root, attachToRoot, component);
    }

    /**
     * Returns the protected field directly, which is null until a subclass writes it.
     */
    public HomeDeliveryViewModel getDetailsModel() {
        return detailsModel;
    }

    public abstract void setDetailsModel(HomeDeliveryViewModel detailsModel);

    /**
     * Same rule as getDetailsModel: null until the subclass stores a DetailsModel.
     */
    public DetailsModel getSummaryModel() {
        return summaryModel;
    }

    public abstract void setSummaryModel(DetailsModel summaryModel);
}
