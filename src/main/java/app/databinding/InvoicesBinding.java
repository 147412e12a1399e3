/*
 * Declares typed view references for an invoice detail screen. There is a collapsing app bar with
 * a header of amount, issue and due dates, period, number and status texts. There is also a
 * content frame with a RecyclerView and a no-invoices text. A generated subclass passes the views
 * through the constructor and implements the two abstract setters. The getters return the two
 * protected model fields, which stay null until a subclass assigns them.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import events.EventBus;
import it.vodafone.myVodafoneBusiness.ui.fragment.invoices.InvoiceDetailViewModel;

public abstract class InvoicesBinding extends ViewDataBinding {

    protected InvoiceDetailViewModel mInvoicesViewModel;

    /**
     * Typed as EventBus; setViewModel and getViewModel work on this field, while the invoice model
     * has its own setter and getter pair.
     */
    protected EventBus mViewModel;

    public final AppBarLayout appBar;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final CoordinatorLayout coordinator;
    public final FrameLayout contentFrame;
    public final Guideline endGuideline;
    public final ConstraintLayout headerLayout;
    public final RecyclerView invoicesList;
    public final androidx.appcompat.widget.AppCompatTextView dueDateText;
    public final androidx.appcompat.widget.AppCompatTextView invoiceNumberText;
    public final androidx.appcompat.widget.AppCompatTextView issueDateText;
    public final androidx.appcompat.widget.AppCompatTextView noInvoicesText;
    public final androidx.appcompat.widget.AppCompatTextView periodText;
    public final Guideline startGuideline;
    public final androidx.appcompat.widget.AppCompatTextView statusText;
    public final androidx.appcompat.widget.AppCompatTextView totalAmountText;

    /**
     * Order: app bar, toolbar, coordinator, the two guidelines, the header and its six texts, then
     * the content frame, the empty text and the list. Seven arguments are AppCompatTextView and
     * two are Guideline, so passing them out of order would compile yet bind the wrong views.
     */
    protected InvoicesBinding(Object bindingComponent, View root, int localFieldCount
            , AppBarLayout appBar
            , CollapsingToolbarLayout collapsingToolbar
            , CoordinatorLayout coordinator
            , Guideline startGuideline
            , Guideline endGuideline
            , ConstraintLayout headerLayout
            , AppCompatTextView totalAmountText
            , AppCompatTextView issueDateText
            , AppCompatTextView dueDateText
            , AppCompatTextView periodText
            , AppCompatTextView invoiceNumberText
            , AppCompatTextView statusText
            , FrameLayout contentFrame
            , AppCompatTextView noInvoicesText
            , RecyclerView invoicesList
    ) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinator = coordinator;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.headerLayout = headerLayout;
        this.totalAmountText = totalAmountText;
        this.issueDateText = issueDateText;
        this.dueDateText = dueDateText;
        this.periodText = periodText;
        this.invoiceNumberText = invoiceNumberText;
        this.statusText = statusText;
        this.contentFrame = contentFrame;
        this.noInvoicesText = noInvoicesText;
        this.invoicesList = invoicesList;
    }

    public abstract void setInvoicesViewModel(InvoiceDetailViewModel InvoicesViewModel);

    /**
     * Returns null until a subclass assigns mInvoicesViewModel.
     */
    public InvoiceDetailViewModel getInvoicesViewModel() {
        return mInvoicesViewModel;
    }

    public abstract void setViewModel(EventBus ViewModel);

    public EventBus getViewModel() {
        return mViewModel;
    }
}
