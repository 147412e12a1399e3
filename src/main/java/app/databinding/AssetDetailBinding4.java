/*
 * Holds typed references to the views of one data-bound layout: three layouts, three cards, four
 * divider views, two icons, a NestedScrollView, three RecyclerViews and nine text views. A
 * subclass finds these views and passes them to the protected constructor, which stores each one
 * in a public final field. Nothing here binds data or declares variables, and no field changes
 * after construction. The getters at the end expose a subset of the same views under a second set
 * of names.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AssetDetailBinding4 extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat actionsLayout;
    @NonNull
    public final com.google.android.material.card.MaterialCardView detailsCard;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;
    @NonNull
    public final android.view.View dividerBottom;
    @NonNull
    public final android.view.View dividerEnd;
    @NonNull
    public final android.view.View dividerMiddle;
    @NonNull
    public final android.view.View dividerTop;
    @NonNull
    public final com.google.android.material.card.MaterialCardView footerCard;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconPrimary;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconSecondary;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mainLayout;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView limitText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView priceValueText;
    @NonNull
    public final com.google.android.material.card.MaterialCardView summaryCard;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView primaryList;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView secondaryList;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView tertiaryList;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView thirdText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView fourthText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView fifthText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView sixthText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView seventhText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView eighthText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView ninthText;

    /**
     * Arguments are matched to fields only by position, and many share a type: four plain Views,
     * three RecyclerViews and nine AppCompatTextViews. Passing two of these in swapped order still
     * compiles and silently stores the wrong view. The parameter order (mainLayout, headerLayout,
     * summaryCard, ...) differs from the field declaration order, so a subclass must follow this
     * list, not the fields.
     */
    protected AssetDetailBinding4(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout mainLayout, androidx.constraintlayout.widget.ConstraintLayout headerLayout
        , com.google.android.material.card.MaterialCardView summaryCard, androidx.appcompat.widget.LinearLayoutCompat actionsLayout
        , com.google.android.material.card.MaterialCardView detailsCard, androidx.core.widget.NestedScrollView scrollView
        , com.google.android.material.card.MaterialCardView footerCard, android.view.View dividerTop
        , android.view.View dividerMiddle, android.view.View dividerBottom, android.view.View dividerEnd
        , androidx.appcompat.widget.AppCompatImageView iconPrimary, androidx.appcompat.widget.AppCompatImageView iconSecondary
        , androidx.recyclerview.widget.RecyclerView primaryList, androidx.recyclerview.widget.RecyclerView secondaryList
        , androidx.recyclerview.widget.RecyclerView tertiaryList
        , androidx.appcompat.widget.AppCompatTextView limitText, androidx.appcompat.widget.AppCompatTextView priceValueText
        , androidx.appcompat.widget.AppCompatTextView thirdText, androidx.appcompat.widget.AppCompatTextView fourthText
        , androidx.appcompat.widget.AppCompatTextView fifthText, androidx.appcompat.widget.AppCompatTextView sixthText
        , androidx.appcompat.widget.AppCompatTextView seventhText, androidx.appcompat.widget.AppCompatTextView eighthText
        , androidx.appcompat.widget.AppCompatTextView ninthText
        ) {
        // _localFieldCount sizes the base class's table of observed objects. This class observes
        // nothing itself, so the count is whatever the subclass needs.
        super(_bindingComponent, _root, _localFieldCount);
        // Each field is assigned exactly once and is final, so callers may keep the reference. It
        // holds the same object the caller passed in.
        this.actionsLayout = actionsLayout;
        this.detailsCard = detailsCard;
        this.headerLayout = headerLayout;
        this.dividerBottom = dividerBottom;
        this.dividerEnd = dividerEnd;
        this.dividerMiddle = dividerMiddle;
        this.dividerTop = dividerTop;
        this.footerCard = footerCard;
        this.iconPrimary = iconPrimary;
        this.iconSecondary = iconSecondary;
        this.mainLayout = mainLayout;
        this.scrollView = scrollView;
        this.limitText = limitText;
        this.priceValueText = priceValueText;
        this.summaryCard = summaryCard;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
        this.tertiaryList = tertiaryList;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.eighthText = eighthText;
        this.ninthText = ninthText;
    }

    /** The views under the names the company management screen reads them by, after their ids. */
    public androidx.recyclerview.widget.RecyclerView getListPrimary() { return primaryList; } // rv_company_management_assets
    /**
     * Every getter reads its field directly and does no lookup, so it returns the same view
     * instance as the public field. The names do not match the fields; for example, getValueText
     * returns thirdText and getSubtitleText returns priceValueText.
     */
    public androidx.recyclerview.widget.RecyclerView getListSecondary() { return secondaryList; } // rv_company_management_invoices
    public androidx.recyclerview.widget.RecyclerView getListTertiary() { return tertiaryList; } // rv_company_management_validator_users
    public androidx.appcompat.widget.AppCompatTextView getValueText() { return thirdText; } // tv_company_management_devices_title
    public androidx.appcompat.widget.AppCompatTextView getSubtitleText() { return priceValueText; } // tv_company_management_devices_subtitle
    /**
     * sixthText, ninthText and limitText have no getter here and are reached only through their
     * public fields.
     */
    public androidx.appcompat.widget.AppCompatTextView getDescriptionText() { return seventhText; } // tv_company_management_invoice_value
    public androidx.appcompat.widget.AppCompatTextView getLabelText() { return fourthText; } // tv_company_management_invoice_date
    public androidx.appcompat.widget.AppCompatTextView getUnitText() { return fifthText; } // tv_company_management_invoice_label
    public androidx.appcompat.widget.AppCompatTextView getCaptionText() { return eighthText; } // tv_company_management_validator_users
}
