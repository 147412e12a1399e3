/*
 * ViewModel for a shop add-on screen, and also the per-item model the adapter builds from a single
 * ShopAddOn. The screen state lives in LiveData fields, and only loading starts visible.
 * createCheckedItemsHandler gives the chip group a callback that stores the latest checked titles.
 * getActionHandler hands out the shared click function.
 */
package shop.addon;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import app.localization.LocalizedStrings;
import app.ui.shared.AddOnsConfigHolder;
import app.ui.shared.ErrorState;
import app.ui.shared.ViewFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;
import resources.AddonConstants;
import shop.ShopAddOn;

public final class ObreViaViewModel extends ViewModel {
    /**
     * Defaults to the shared click handler, which getActionHandler returns.
     */
    private Function2 action = ObreViaClickHandler.INSTANCE;

    /*
     * The shop add-on screen's state (ObreViaFragment, ProductServicesBinding). No add-ons have
     * come in, so the shimmer shows and the list, the chips and the error stay hidden.
     */
    private final LiveData<Integer> seeAllVisibility = new MutableLiveData<>(View.GONE);
    /**
     * No initial value, so getValue returns null and observers get no callback until a value is
     * set.
     */
    private final LiveData<List<String>> addonsWithHeader = new MutableLiveData<>();
    private final LiveData<List<ShopAddOn>> displayedAddons = new MutableLiveData<>();
    /**
     * Kept as MutableLiveData internally, while the getters expose plain LiveData so observers
     * cannot set values.
     */
    private final MutableLiveData<Integer> errorVisibility = new MutableLiveData<>(View.GONE);
    private final MutableLiveData<Integer> addonsVisibility = new MutableLiveData<>(View.GONE);
    private final MutableLiveData<Integer> loadingVisibility = new MutableLiveData<>(View.VISIBLE);
    private final MutableLiveData<ErrorState> errorState = new MutableLiveData<>();
    /**
     * The chip titles checked last, as the chip group hands them on.
     */
    private List<String> checkedItems;

    /**
     * The screen's model, as ViewModelProvider builds it for ObreViaFragment.
     */
    public ObreViaViewModel() {
    }

    /**
     * Each getter returns the same instance every time, so observers attached once stay attached.
     */
    public final LiveData<Integer> getSeeAllVisibility() {
        return seeAllVisibility;
    }

    public final LiveData<List<String>> getAddonsWithHeader() {
        return addonsWithHeader;
    }

    public final LiveData<List<ShopAddOn>> getDisplayedAddons() {
        return displayedAddons;
    }

    public final LiveData<Integer> getErrorVisibility() {
        return errorVisibility;
    }

    public final LiveData<Integer> getAddonsVisibility() {
        return addonsVisibility;
    }

    public final LiveData<Integer> getLoadingVisibility() {
        return loadingVisibility;
    }

    public final LiveData<ErrorState> getErrorState() {
        return errorState;
    }

    /**
     * The title of the chip that stands for every add-on.
     */
    public final String getSeeAllLabel() {
        // Resolved again on every call, so it follows the current localization.
        return LocalizedStrings.resolve(AddonConstants.ALL_FILTER_TITLE);
    }

    public final ViewFactory createViewFactory() {
        // Reads the shared holder on each call rather than caching its factory.
        return AddOnsConfigHolder.INSTANCE.getViewFactory();
    }

    public final Function1<List<String>, Unit> createCheckedItemsHandler() {
        // Replaces the stored titles with no merging, and returns Unit to satisfy Function1.
        return checked -> {
            checkedItems = checked;
            return Unit.INSTANCE;
        };
    }

    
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

    /**
     * The adapter uses this constructor for each row. A null item fails the check.
     */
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
