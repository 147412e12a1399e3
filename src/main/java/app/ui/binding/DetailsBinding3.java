/*
 * Holds final references to the views of a details screen: an action button, a scroll container,
 * two RecyclerViews and four TextViews. Each is set once in the constructor. The class declares no
 * variables, setters or inflate factory, so any binding logic comes from a subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DetailsBinding3 extends ViewDataBinding {
    public final Button actionButton;
    public final NestedScrollView scrollContainer;
    public final RecyclerView primaryList;
    public final RecyclerView secondaryList;
    public final TextView headerText;
    public final TextView footerText;
    public final TextView titleText;
    public final TextView valueText;

    /**
     * The parameter order differs from the field order, so a subclass must pass views in this
     * constructor's order, for example scrollContainer last.
     */
    protected DetailsBinding3(Object _bindingComponent, View _root, int _localFieldCount,
        Button actionButton,
        TextView headerText,
        RecyclerView primaryList,
        RecyclerView secondaryList,
        TextView footerText,
        TextView titleText, TextView valueText,
        NestedScrollView scrollContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.headerText = headerText;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
        this.footerText = footerText;
        this.titleText = titleText;
        this.valueText = valueText;
        this.scrollContainer = scrollContainer;
    }
    }
