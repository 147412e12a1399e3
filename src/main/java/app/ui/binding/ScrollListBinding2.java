/*
 * Abstract data-binding holder for a layout with a cancel button, a LinearLayout container, a
 * NestedScrollView, a RecyclerView of accounts and three TextViews. It declares no variables and
 * no inflate methods, so it only carries the typed view references that a concrete subclass passes
 * to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ScrollListBinding2 extends ViewDataBinding {

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final RecyclerView accountsList;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView currentAccountTitle;

    @NonNull
    public final TextView otherAccountsTitle;

    @NonNull
    public final TextView currentAccountName;

    protected ScrollListBinding2(Object bindingComponent, View root, int localFieldCount, Button button,
        RecyclerView recyclerView, NestedScrollView scrollView, LinearLayout container,
        TextView titleText, TextView firstText, TextView secondText) {
        super(bindingComponent, root, localFieldCount);
        this.cancelButton = button;
        this.accountsList = recyclerView;
        this.scrollView = scrollView;
        this.container = container;
        // The TextView parameters map by position, and their names do not match the fields:
        // titleText becomes currentAccountName, firstText becomes currentAccountTitle and
        // secondText becomes otherAccountsTitle.
        this.currentAccountName = titleText;
        this.currentAccountTitle = firstText;
        this.otherAccountsTitle = secondText;
    }

}
