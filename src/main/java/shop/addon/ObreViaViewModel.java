package shop.addon;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import shop.ShopAddOn;

public final class ObreViaViewModel extends ViewModel {
    /**
     * Defaults to the shared click handler singleton, which getActionHandler returns.
     */
    private Function2 action = ObreViaClickHandler.INSTANCE;

    
    public final String getPrice() {
        throw null;
    }

    public final float getAlpha() {
        throw null;
    }

    
    public final String getDescription() {
        throw null;
    }

    
    public final String getLabel() {
        throw null;
    }

    
    public final String getCurrency() {
        throw null;
    }

    
    public final Integer getBadgeRes() {
        throw null;
    }

    public ObreViaViewModel(ShopAddOn obreVia)
 {
        Intrinsics.checkNotNullParameter(obreVia, "item");
    }

    
    public final ShopAddOn getObreVia()
 {
        return null;
    }

    
    public final Function2 getActionHandler()
 {
        return action;
    }

}
