/*
 * Holds the views of a banner overlay card item: a MaterialCardView, two title texts, short and
 * long descriptions, two dividers and a Barrier. The static inflate methods inflate
 * R.layout.item_banner_overlay_card. No variables or binding logic are declared, so callers set
 * the views' content directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import it.vodafone.myVodafoneBusiness.R;

public abstract class SolroNoCardBinding extends ViewDataBinding {

    public final Barrier barrier;
    public final View topDivider;
    public final View bottomDivider;
    public final AppCompatTextView titleText;
    public final AppCompatTextView longDescription;
    public final MaterialCardView card;
    public final AppCompatTextView shortDescription;
    public final AppCompatTextView title;

    protected SolroNoCardBinding(Object dataBindingComponent, View root, int localFieldCount, Barrier barrier, View topDivider, View bottomDivider, AppCompatTextView titleText, AppCompatTextView longDescription, MaterialCardView card, AppCompatTextView shortDescription, AppCompatTextView title) {
        super(dataBindingComponent, root, localFieldCount);
        this.barrier = barrier;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.titleText = titleText;
        this.longDescription = longDescription;
        this.card = card;
        this.shortDescription = shortDescription;
        this.title = title;
    }

    public static SolroNoCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Forwards with a null component. Callers needing a specific component use the
        // four-argument form.
        return inflate(inflater, root, attachToRoot, null);
    }

    public static SolroNoCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object dataBindingComponent) {
        // inflateInternal builds the binding for that layout. The cast throws ClassCastException
        // if that binding is not a SolroNoCardBinding. The view is added to root only when
        // attachToRoot is true.
        return (SolroNoCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_banner_overlay_card, root, attachToRoot, dataBindingComponent);
    }
}
