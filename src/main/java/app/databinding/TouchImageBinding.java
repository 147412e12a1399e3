/*
 * Declares one TouchImageView plus two protected fields, an InvoiceItem and an
 * InvoiceDetailViewModel, that concrete subclasses assign. It offers no inflate method or setters.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import invoices.InvoiceItem;
import it.vodafone.myVodafoneBusiness.ui.fragment.invoices.InvoiceDetailViewModel;
import it.vodafone.myVodafoneBusiness.ui.view.TouchImageView;

public abstract class TouchImageBinding extends ViewDataBinding {
    protected InvoiceItem mTouchListener;
    protected InvoiceDetailViewModel mInvoiceListener;
    public final TouchImageView imageTouch;

    protected TouchImageBinding(Object obj, View view, int i, TouchImageView touchImageView) {
        super(obj, view, i);
        this.imageTouch = touchImageView;
    }
}
