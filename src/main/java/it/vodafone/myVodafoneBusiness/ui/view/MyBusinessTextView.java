/*
 * A text view that always draws with the application's shared regular or bold typeface. It chooses
 * between the two from the requested style or from the boldness of the given typeface, and the
 * typeface family passed in is not used.
 */
package it.vodafone.myVodafoneBusiness.ui.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import it.vodafone.myVodafoneBusiness.BusinessApplication;

public class MyBusinessTextView extends AppCompatTextView {

    @Override
    public final void setTypeface(Typeface typeface, int style) {
        boolean isBold = true;
        // Style 1 is Typeface.BOLD and 3 is BOLD_ITALIC; any other style selects the regular
        // typeface.
        if (!(style == 1)) {
            isBold = style == 3;
        }
        setBold(isBold);
    }

    @Override
    public final void setTypeface(Typeface typeface) {
        Typeface selected;
        // A null typeface counts as not bold.
        if ((typeface == null || !typeface.isBold())) {
            selected = BusinessApplication.getRegularTypeface();
        } else {
            selected = BusinessApplication.getBoldTypeface();
        }
        // When the application typeface is unavailable, the current typeface is kept.
        if (selected != null) {
            super.setTypeface(selected);
        }
    }

    public MyBusinessTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBold(boolean bold) {
        Typeface selected;
        if (bold) {
            selected = BusinessApplication.getBoldTypeface();
        } else {
            selected = BusinessApplication.getRegularTypeface();
        }
        if (selected != null) {
            super.setTypeface(selected);
        }
    }
}
