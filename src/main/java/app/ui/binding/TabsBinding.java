/*
 * Holds a tab layout and a card view, both fixed by the constructor. The tab model is supplied
 * through the abstract setTabModel. PickerBinding holds one of these as inputGroup.
 */
package app.ui.binding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import app.topup.AmountFormState;

public abstract class TabsBinding extends ViewDataBinding {

    public final CardView tabCard;
    public final TabLayout tabLayout;
    protected AmountFormState mTabModel;

    protected TabsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView tabCard
        , TabLayout tabLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabCard = tabCard;
        this.tabLayout = tabLayout;
    }
    public abstract void setTabModel(AmountFormState TabModel);
}
