package app.plans;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import app.ui.base.BaseCard;
import app.viewmodel2.OneTimeEvent;

/**
 * The plan card's model (item_plan_primary_card, its expanded layout and the currency rows of
 * PrimaryCardAdapter). A price click shows or hides the expanded card; an upgrade click is posted
 * as an event.
 */
public class CurrencyViewModel {
    private final BaseCard card;
    private final ObservableField<Boolean> detailsListVisible = new ObservableField<>(Boolean.FALSE);
    private final ObservableField<Boolean> priceVisible = new ObservableField<>(Boolean.TRUE);
    private final ObservableField<Boolean> expandedCardVisible = new ObservableField<>(Boolean.FALSE);
    private final ObservableField<String> priceValue = new ObservableField<>();
    private final List<Object> detailsItems = new ArrayList<>();
    private final List<BaseCard> currencyItems = new ArrayList<>();
    private final MutableLiveData<OneTimeEvent<Boolean>> upgradePlanEvent = new MutableLiveData<>();
    private String planTitle;
    private String planSubtitle;
    private float planPrice;

    public CurrencyViewModel(BaseCard card) {
        this.card = card;
    }

    public ObservableField<Boolean> getDetailsListVisible() {
        return detailsListVisible;
    }

    public ObservableField<Boolean> getPriceVisible() {
        return priceVisible;
    }

    public ObservableField<Boolean> getExpandedCardVisible() {
        return expandedCardVisible;
    }

    public ObservableField<String> getPriceValue() {
        return priceValue;
    }

    public List<Object> getDetailsItems() {
        return detailsItems;
    }

    public List<BaseCard> getCurrencyItems() {
        return currencyItems;
    }

    /** The details drop and the upgrade button show while there are details. */
    public int getDetailsVisibility() {
        return detailsItems.isEmpty() ? View.GONE : View.VISIBLE;
    }

    public String getPlanTitle() {
        return planTitle;
    }

    public String getPlanSubtitle() {
        return planSubtitle;
    }

    public float getPlanPrice() {
        return planPrice;
    }

    public MutableLiveData<OneTimeEvent<Boolean>> getUpgradePlanEvent() {
        return upgradePlanEvent;
    }

    public void onPriceClick() {
        expandedCardVisible.set(!Boolean.TRUE.equals(expandedCardVisible.get()));
    }

    public void onUpgradePlanClick(View view) {
        upgradePlanEvent.setValue(new OneTimeEvent<>(Boolean.TRUE));
    }
}
