/*
 * Holds direct references to the eight views of the company management detail layout: a search
 * card with its edit text and search and close buttons, an assets list, a show-more label, a space
 * and a loader container. A concrete subclass finds the views and hands them to the protected
 * constructor, which stores each one in a final field. Callers then reach the views by field
 * instead of by id lookup. No bindable variables are declared.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

public abstract class CompanyManagementDetailBinding5 extends ViewDataBinding {
    @NonNull
    public final RecyclerView assetsRecyclerView;
    @NonNull
    public final Space creativeSpace;
    @NonNull
    public final FrameLayout loaderContainer;
    @NonNull
    public final AppCompatTextView showMoreText;
    @NonNull
    public final AppCompatImageButton closeButton;
    @NonNull
    public final AppCompatImageButton searchButton;
    @NonNull
    public final MaterialCardView searchCard;
    @NonNull
    public final AppCompatEditText etCompanyManagementDetailSearch;

    /**
     * Parameters are not in field declaration order, so a subclass must pass views by position in
     * this signature's order. The searchEditText argument ends up in
     * etCompanyManagementDetailSearch.
     */
    protected CompanyManagementDetailBinding5(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageButton closeButton, AppCompatImageButton searchButton, MaterialCardView searchCard,
            AppCompatEditText searchEditText, FrameLayout loaderContainer, RecyclerView assetsRecyclerView,
            Space creativeSpace, AppCompatTextView showMoreText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.searchButton = searchButton;
        this.searchCard = searchCard;
        this.etCompanyManagementDetailSearch = searchEditText;
        this.loaderContainer = loaderContainer;
        this.assetsRecyclerView = assetsRecyclerView;
        this.creativeSpace = creativeSpace;
        this.showMoreText = showMoreText;
    }
}
