/*
 * Exposes the views of the fragment_delete_account_confirmation layout as final fields: a message,
 * an icon, a close icon and two text views used as confirm and cancel buttons. The inflate
 * overloads build the layout and cast the result, and no view model or observable state lives
 * here.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.vodafone.myVodafoneBusiness.R;

public abstract class DeleteAccountConfirmationBinding extends ViewDataBinding {
    public final AppCompatTextView cancelButton;
    public final AppCompatTextView confirmButton;
    public final ConstraintLayout container;
    public final AppCompatImageView iconView;
    public final AppCompatImageView closeIcon;
    public final AppCompatTextView messageText;

    /**
     * The two trailing text views are confirmButton and then cancelButton. Both have the same
     * type, so passing them in the other order would compile and swap the buttons.
     */
    protected DeleteAccountConfirmationBinding(Object obj, View view, int i, AppCompatTextView messageText, ConstraintLayout container, AppCompatImageView closeIcon, AppCompatImageView iconView, AppCompatTextView confirmButton, AppCompatTextView cancelButton) {
        super(obj, view, i);
        this.messageText = messageText;
        this.container = container;
        this.closeIcon = closeIcon;
        this.iconView = iconView;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
    }

    /**
     * Same as the four-argument form, with a null component.
     */
    public static DeleteAccountConfirmationBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attach) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, container, attach, null);
    }

    public static DeleteAccountConfirmationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach, Object component) {
        // The cast relies on inflateInternal returning the binding built for
        // fragment_delete_account_confirmation. The attach flag decides whether the root joins
        // parent straight away.
        return (DeleteAccountConfirmationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_delete_account_confirmation, parent, attach, component);
    }
}
