package viewstate;

import androidx.databinding.ObservableBoolean;

import app.payment.ViewFactory;
import qp.k_2;

public abstract class ViewState {
    /**
     * Observable, so bound views follow changes without a reset.
     */
    public abstract ObservableBoolean isHighlighted();
    public abstract k_2 getSecondary();
    public abstract ViewFactory getPrimary();
}
