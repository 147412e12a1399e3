/*
 * Abstract holder for a store details layout: a title, a location icon, five detail texts, a
 * LinearLayout and two Guidelines, plus protected Store and StoreLocatorViewModel slots. The
 * constructor stores only the views. The two data fields stay null here for a subclass to set and
 * bind, and no view content is set in this class.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class StoreDetailsBottomBaseBinding extends ViewDataBinding {
    /**
     * The start and end Guidelines are invisible anchors that other views are constrained to; they
     * hold no content.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline endGuideline;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline startGuideline;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView firstDetailText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView secondDetailText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView thirdDetailText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView fourthDetailText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView fifthDetailText;
    @NonNull
    public final android.widget.LinearLayout detailsLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView locationIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView storeTitle;
    /**
     * Not set by the constructor; it is null until a subclass assigns a store.
     */
    protected it.vodafone.myVodafoneBusiness.data.api.entity.Store mStore;
    protected it.vodafone.myVodafoneBusiness.ui.fragment.storelocator.StoreLocatorViewModel mViewModel;

    /**
     * Six AppCompatTextView parameters (five details plus storeTitle) and the two Guidelines share
     * types, so they are told apart only by position. A swapped pair compiles and shows text in
     * the wrong view.
     */
    protected StoreDetailsBottomBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Guideline endGuideline, androidx.constraintlayout.widget.Guideline startGuideline
        , androidx.appcompat.widget.AppCompatTextView firstDetailText, androidx.appcompat.widget.AppCompatTextView secondDetailText
        , androidx.appcompat.widget.AppCompatTextView thirdDetailText, androidx.appcompat.widget.AppCompatTextView fourthDetailText
        , androidx.appcompat.widget.AppCompatTextView fifthDetailText, android.widget.LinearLayout detailsLayout
        , androidx.appcompat.widget.AppCompatImageView locationIcon, androidx.appcompat.widget.AppCompatTextView storeTitle
        ) {
        // _localFieldCount sizes the base class's table of observed objects for whatever the
        // subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.endGuideline = endGuideline;
        this.startGuideline = startGuideline;
        this.firstDetailText = firstDetailText;
        this.secondDetailText = secondDetailText;
        this.thirdDetailText = thirdDetailText;
        this.fourthDetailText = fourthDetailText;
        this.fifthDetailText = fifthDetailText;
        this.detailsLayout = detailsLayout;
        this.locationIcon = locationIcon;
        this.storeTitle = storeTitle;
    }
}
