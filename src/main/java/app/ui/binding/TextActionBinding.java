/*
 * Abstract binding for a row with an icon, a title and a subtitle under a ConstraintLayout root.
 * It keeps a click listener and two strings as nullable variables. The views are fixed by the
 * constructor, and the variables change only through the three abstract setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TextActionBinding extends ViewDataBinding {

    @Nullable
    protected View.OnClickListener clickListener;

    @NonNull
    public final ImageView icon;

    @Nullable
    protected String primaryText;

    @Nullable
    protected String secondaryText;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * Setter names differ from the field names: setOnClick is the one that takes the
     * View.OnClickListener.
     */
    public abstract void setOnClick(@Nullable View.OnClickListener clickListener);

    public abstract void setPrimaryText(@Nullable String primaryText);

    public abstract void setSecondaryText(@Nullable String secondaryText);

    /**
     * The parameter order is root, icon, titleText, subtitleText, which differs from the order the
     * fields are declared in. Both texts are TextView, so a subclass must follow the parameter
     * order.
     */
    protected TextActionBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout root, ImageView icon, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
