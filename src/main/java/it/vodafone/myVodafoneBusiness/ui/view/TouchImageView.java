package it.vodafone.myVodafoneBusiness.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The image view of an invoice's pdf page (invoice_item_pdf_page), which
 * InvoiceDetailFragment.loadImage fills with the rendered page.
 */
public class TouchImageView extends AppCompatImageView {

    public TouchImageView(Context context) {
        super(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
