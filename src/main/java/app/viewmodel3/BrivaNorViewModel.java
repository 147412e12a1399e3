/*
 * Backs a business selection screen: it exposes a title, a LiveData list of businesses read from
 * UserDataModel's stored data, and a navigation event. Selecting an item makes its msisdn the
 * current label in UserDataModel, records it for analytics and fires navigation. Clearing the
 * ViewModel reloads UserDataModel.
 */
package app.viewmodel3;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import analytics.AnalyticsTracker;

import config.AppConfig;
import dm.BrivaNorState;
import app.extensions.ViewModelKt;
import app.model.UserDataModel;

import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.data.api.entity.BrivaNorItem;

import java.util.ArrayList;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class BrivaNorViewModel extends AndroidViewModel {
    private final MutableLiveData businessesLiveData;
    private final BrivaNorState navigationEvent;
    private final String title;

    public BrivaNorViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.businessesLiveData = new MutableLiveData();
        this.navigationEvent = new BrivaNorState();

        String config = AppConfig.INSTANCE.getBrivaNorTitle();
        // A configured title wins; the string resource is used only when AppConfig returns null.
        this.title = (config == null) ? ViewModelKt.getStringRes(this, R.string.business_selector_list_title) : (String) config;
    }

    public final String getTitle() {
        return title;
    }
    public final MutableLiveData getBusinessesLiveData() {
        return businessesLiveData;
    }

    public final BrivaNorState getNavigationEvent() {
        return navigationEvent;
    }

    public final void loadBusinesses() {

        UserDataModel userDataModel = UserDataModel.INSTANCE;
        Map storedData = userDataModel.getStoredData();
        if (storedData == null || storedData.isEmpty()) {
            return;
        }
        // The stored map is keyed by the current user identifier, and its value is cast to
        // ArrayList, so a value of another type would throw ClassCastException here.
        ArrayList businesses = (ArrayList) storedData.get(userDataModel.getUserIdentifier());

        // On empty or missing data the method returns without touching the LiveData, so observers
        // keep any earlier value.
        if (businesses == null || businesses.isEmpty()) {
            return;
        }
        this.businessesLiveData.setValue(businesses);
    }

    public final void selectBusiness(BrivaNorItem brivaNorItem) {
        Intrinsics.checkNotNullParameter(brivaNorItem, "item");
        UserDataModel.INSTANCE.setCurrentLabel(brivaNorItem.getMsisdn());

        AnalyticsTracker.trackChangeMsisdnSelect(brivaNorItem.getMsisdn());
        // The event carries no payload; it only signals that navigation should happen.
        navigationEvent.sendEvent(null);
    }

    @Override
    protected void onCleared() {
        UserDataModel.INSTANCE.reload();
        super.onCleared();
    }

}
