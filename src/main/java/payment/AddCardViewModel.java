/*
 * Backs a payment screen that shows details and a list of cards. It exposes LiveData for each
 * section's loading flag, progress visibility and error visibility, plus a combined loading flag
 * and an empty-state visibility. The details and cards mediators forward their sources' values and
 * then clear that section's loading flag. That flag feeds the combined loading mediator, which in
 * turn recomputes the empty-state visibility. The constructor wires these in dependency order and
 * ends with initLoadingStates. The class also supplies a card-selection callback and item
 * callbacks for list rows, and navigates to the add-card screen.
 */
package payment;

import android.support.v4.media.session.b_2;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.localization.LocalizedStrings;
import app.payment.CardRepository;
import app.payment.Payments;
import app.ui.animation.BackgroundStyle;
import app.ui.animation.Mva10LayoutConfig;
import app.ui.animation.ScreenModule;
import app.ui.animation.ThemeColor;
import app.widgets.NavigationHelper;
import app.widgets.NavigationProperties;

import com.lorrania.mva10.framework.payment.addcard.AddNewCardFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import java.util.Collection;

import kotlin.jvm.functions.Function1;
import resources.ViewIds;
import kotlin.jvm.internal.Intrinsics;

public final class AddCardViewModel extends ViewModel {
    private final Lazy repository = LazyKt.lazy(() -> {
        Payments.instance.getCardRepository();
        return null;
    });
    private final Lazy detailsSource;
    private final Lazy cardsSource;
    private final Lazy details;
    private final Lazy cards;
    private final MutableLiveData primaryState;
    private final MutableLiveData secondaryState;
    private final MutableLiveData<Boolean> detailsLoading;
    private final MutableLiveData<Boolean> cardsLoading;
    private final MutableLiveData<Integer> detailsErrorVisibility;
    private final MutableLiveData<Integer> detailsProgressVisibility;
    private final MutableLiveData<Integer> cardsErrorVisibility;
    private final MutableLiveData<Integer> cardsProgressVisibility;
    private final MediatorLiveData<Boolean> loading;
    private final MediatorLiveData<Integer> emptyStateVisibility;
    private final Function1<String, Unit> onCardSelected;
    private final ItemCallbacks itemCallbacks;

    public AddCardViewModel() {
        detailsSource = LazyKt.lazy(() -> {
            getRepository();
            throw null;
        });
        cardsSource = LazyKt.lazy(() -> {
            getRepository();
            throw null;
        });
        // Built on first access. Each emission from the details source becomes the mediator's value
        // and passes FALSE to the details loading flag and 8 (gone) to its error visibility.
        details = LazyKt.lazy(() -> {
            MediatorLiveData mediator = new MediatorLiveData();
            // The value is set before the loading flag drops. When that flag change reaches the
            // combined loading and empty-state mediators while observed, getDetails().getValue()
            // already holds the new data.
            mediator.addSource(getDetailsSource(), value -> {
                mediator.setValue(value);
                getDetailsLoading().setValue(Boolean.FALSE);
                getDetailsErrorVisibility().setValue(8);
            });
            return mediator;
        });
        cards = LazyKt.lazy(() -> {
            MediatorLiveData mediator = new MediatorLiveData();
            // Same order as the details mediator, so the empty-state check triggered by the
            // loading change sees the cards list that just arrived.
            mediator.addSource(getCardsSource(), value -> {
                mediator.setValue(value);
                getCardsLoading().setValue(Boolean.FALSE);
                getCardsErrorVisibility().setValue(8);
            });
            return mediator;
        });
        primaryState = new MutableLiveData();
        secondaryState = new MutableLiveData();
        detailsLoading = new MutableLiveData<>();
        cardsLoading = new MutableLiveData<>();
        detailsErrorVisibility = new MutableLiveData<>();
        detailsProgressVisibility = new MutableLiveData<>();
        cardsErrorVisibility = new MutableLiveData<>();
        cardsProgressVisibility = new MutableLiveData<>();

        // Stays true unless both loading flags are false.
        MediatorLiveData<Boolean> loadingState = new MediatorLiveData<>();
        // Starts TRUE, so the screen counts as loading before either section flag has emitted.
        loadingState.setValue(Boolean.TRUE);
        // Each callback pairs the changed flag with the other flag's current value, and an unset
        // (null) flag counts as loading. Example: details emits FALSE while cards is TRUE, giving
        // true; when cards then emits FALSE the result is false. getDetailsLoading and
        // getCardsLoading return the fields, so those must already be assigned here.
        loadingState.addSource(getDetailsLoading(), isLoading ->
                loadingState.setValue(!Intrinsics.areEqual(isLoading, Boolean.FALSE) || !Intrinsics.areEqual(cardsLoading.getValue(), Boolean.FALSE)));
        loadingState.addSource(getCardsLoading(), isLoading ->
                loadingState.setValue(!Intrinsics.areEqual(isLoading, Boolean.FALSE) || !Intrinsics.areEqual(detailsLoading.getValue(), Boolean.FALSE)));
        loading = loadingState;

        // Visible only once loading is over and neither details nor cards arrived.
        MediatorLiveData<Integer> emptyState = new MediatorLiveData<>();
        emptyState.setValue(8);
        // getLoading reads the loading field, which is why loading is assigned just above.
        emptyState.addSource(getLoading(), isLoading -> {
            Integer visibility;
            // Recomputed only when the combined loading flag changes, not when details or cards
            // change alone; getDetails and getCards build their mediators on first call. Example:
            // loading FALSE, no details and a null or empty cards list gives 0 (visible); a list
            // with one card gives 8.
            if (Intrinsics.areEqual(isLoading, Boolean.FALSE) && getDetails().getValue() == null) {
                Collection collection = (Collection) getCards().getValue();
                if (collection == null || collection.isEmpty()) {
                    visibility = 0;
                } else {
                    visibility = 8;
                }
            } else {
                visibility = 8;
            }
            emptyState.setValue(visibility);
        });
        emptyStateVisibility = emptyState;

        // Wraps selectCard as a Kotlin (String) -> Unit, returning Unit.INSTANCE, so it matches
        // the Function1 parameter of CardListAdapter's constructor.
        onCardSelected = id -> {
            selectCard(id);
            return Unit.INSTANCE;
        };
        // Empty anonymous implementation, since ItemCallbacks declares no methods.
        itemCallbacks = new ItemCallbacks() {
        };
        initLoadingStates();
    }

    private final LiveData getCardsSource() {
        return (LiveData) cardsSource.getValue();
    }

    private final CardRepository getRepository() {
        b_2.a(repository.getValue());
        return null;
    }

    private final LiveData getDetailsSource() {
        return (LiveData) detailsSource.getValue();
    }

    private final void selectCard(String id) {
        getRepository();
        throw null;
    }

    /**
     * For each source that has no value yet, marks that section as loading with progress shown (0)
     * and error hidden (8). A source that already holds a value leaves its flags unset until its
     * mediator forwards the value.
     */
    private final void initLoadingStates() {
        Object currentDetails = getDetailsSource().getValue();
        Integer gone = 8;
        Integer visible = 0;
        if (currentDetails == null) {
            detailsLoading.setValue(Boolean.TRUE);
            detailsProgressVisibility.setValue(visible);
            detailsErrorVisibility.setValue(gone);
        }
        if (getCardsSource().getValue() == null) {
            cardsLoading.setValue(Boolean.TRUE);
            cardsProgressVisibility.setValue(visible);
            cardsErrorVisibility.setValue(gone);
        }
    }

    public final MediatorLiveData<Integer> getEmptyStateVisibility() {
        return emptyStateVisibility;
    }

    public final MediatorLiveData<Boolean> getLoading() {
        return loading;
    }

    public final Function1<String, Unit> getOnCardSelected() {
        return onCardSelected;
    }

    public final ItemCallbacks getItemCallbacks() {
        return itemCallbacks;
    }

    public final MutableLiveData<Boolean> getCardsLoading() {
        return cardsLoading;
    }

    public final MutableLiveData<Integer> getCardsProgressVisibility() {
        return cardsProgressVisibility;
    }

    public final MutableLiveData<Integer> getCardsErrorVisibility() {
        return cardsErrorVisibility;
    }

    public final MediatorLiveData getCards() {
        return (MediatorLiveData) cards.getValue();
    }

    public final MutableLiveData getPrimaryState() {
        return primaryState;
    }

    public final MutableLiveData<Boolean> getDetailsLoading() {
        return detailsLoading;
    }

    public final MediatorLiveData getDetails() {
        return (MediatorLiveData) details.getValue();
    }

    public final MutableLiveData getSecondaryState() {
        return secondaryState;
    }

    public final MutableLiveData<Integer> getDetailsProgressVisibility() {
        return detailsProgressVisibility;
    }

    public final MutableLiveData<Integer> getDetailsErrorVisibility() {
        return detailsErrorVisibility;
    }

    /**
     * Opens AddNewCardFragment inside the navigation container with an inner-screen layout on a
     * grey solid background, titled by the localized add-card string.
     */
    public final void navigateToAddCard(View view) {
        NavigationHelper navigationHelper = NavigationHelper.instance;
        int containerId = ViewIds.navigationContainer;
        ScreenModule layoutMode = ScreenModule.MODULE_INNER_SCREEN;
        BackgroundStyle colorStyle = BackgroundStyle.GREY_SOLID;
        // The mask 2 sets bit 1, which makes the default stub replace the null second parameter
        // with its default.
        String title = LocalizedStrings.getString$default(LocalizedStrings.INSTANCE, "payment_add_new_card_screen_title", null, 2, null);
        // The fourth to sixth arguments are the config's defaults.
        Mva10LayoutConfig layoutConfig = new Mva10LayoutConfig(layoutMode, colorStyle, title, ThemeColor.WHITE, 0, null);
        // Mask 8 sets bit 3, so the null fourth parameter after the receiver is replaced by its
        // default value.
        NavigationHelper.navigateWithFallback$default(navigationHelper, view, AddNewCardFragment.class, new NavigationProperties(containerId, layoutConfig), null, 8, null);
    }

    /**
     * Marker interface with no methods; the view model's instance reaches each row binding through
     * CardListAdapter.
     */
    public interface ItemCallbacks {
    }
}
