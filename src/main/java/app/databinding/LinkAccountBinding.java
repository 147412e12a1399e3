/*
 * Holds the views of an account-linking screen: two image buttons, a card, an input field, a
 * container, a list and a title. Its layout is inflated through the two static inflate methods.
 * The three-argument form delegates to the four-argument one, which asks
 * ViewDataBinding.inflateInternal for the layout and casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import it.vodafone.myVodafoneBusiness.R;

public abstract class LinkAccountBinding extends ViewDataBinding {

    public final AppCompatImageButton backButton;
    public final AppCompatImageButton menuButton;
    public final MaterialCardView card;
    public final AppCompatEditText accountInput;
    public final FrameLayout container;
    public final RecyclerView list;
    public final AppCompatTextView title;

    protected LinkAccountBinding(Object dataBindingComponent, View root, int localFieldCount, AppCompatImageButton backButton, AppCompatImageButton menuButton, MaterialCardView card, AppCompatEditText accountInput, FrameLayout container, RecyclerView list, AppCompatTextView title) {
        super(dataBindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.menuButton = menuButton;
        this.card = card;
        this.accountInput = accountInput;
        this.container = container;
        this.list = list;
        this.title = title;
    }

    public static LinkAccountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Hands a null component to the four-argument form. Callers that need a specific component
        // call that form directly.
        return inflate(inflater, root, attachToRoot, null);
    }

    public static LinkAccountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object dataBindingComponent) {
        // The cast throws ClassCastException if the layout's binding is not a LinkAccountBinding.
        // As with LayoutInflater, the view is added to root only when attachToRoot is true.
        return (LinkAccountBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_company_management_asset_detail_link_account, root, attachToRoot, dataBindingComponent);
    }
}
