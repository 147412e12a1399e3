/*
 * Holds the observable UI state of a payment method picker. applyConfig stores a PaymentRequest
 * and moves loadingState to LOADING or LIST_SELECTION. A callback on loadingState then rewrites
 * displayedTilesFlag, noneSelectedFlag and nfcSelectedFlag so that exactly one of them is true. A
 * callback on actionsFlag derives selectedFlag from the first selection string, and a change on
 * dataChangeFlag resets both selection fields through refreshSelectionState. Views bind through
 * the getters, and createNfcStrategy packages the click callbacks for the NFC tile.
 */
package app.payments.methods;

import androidx.databinding.BaseObservable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import app.chips.PaymentMethodCallbacks;
import app.chips.PaymentMethodSelection;
import app.payment.PaymentRequest;

import alternatives.ClickHandler;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import resources.Indexes;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentMethodViewModel extends BaseObservable {
    private final ObservableField loadingState;
    private final ObservableField noneSelectedFlag;
    private final ObservableField confirmEnabled;
    private final ObservableField hiddenTilesFlag;
    private final ObservableField displayedTilesFlag;
    private final ObservableField nfcSelectedFlag;
    private final ObservableField selectedFlag;
    private final ObservableField actionsFlag;
    private final ObservableField itemSelectionFlag;
    private final PaymentMethodSelection nfcStrategy = new PaymentMethodSelection() {
    };
    private final ArrayList paymentItems = new ArrayList(new ArrayList());
    private ObservableField dataChangeFlag = new ObservableField();
    private PaymentRequest paymentConfig;
    /**
     * Handles a tap on an alternative payment method. It rejects a null method, reads the stored
     * config and disables confirmation until onConfirmEnabled sets the flag back to true.
     */
    private final Function1 alternativeMethodHandler = (Function1) new Function1() {
        public final Unit invoke(ClickHandler alternativePaymentMethod) {
            Intrinsics.checkNotNullParameter(alternativePaymentMethod, "alternativePaymentMethod");
            getPaymentConfig();
            getConfirmEnabledFlag().set(false);

            return Unit.INSTANCE;
        }

        @Override
        public Object invoke(Object alternativePaymentMethod) {
            return invoke((ClickHandler) alternativePaymentMethod);
        }
    };

    public PaymentMethodViewModel() {
        ObservableField loadingState = new ObservableField(PaymentItemState.LOADING);
        // The callback reads flag fields that are assigned only later in this constructor. It runs
        // only when set is called on loadingState, so loadingState must not be set before
        // construction ends.
        loadingState.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                Object loadingValue = loadingState.get();
                // Example: LIST_SELECTION gives displayed=true, none=false, nfc=false;
                // ITEM_SELECTED gives only none=true; LOADING falls to the last branch and gives
                // only nfc=true.
                if (loadingValue == PaymentItemState.LIST_SELECTION) {
                    PaymentMethodViewModel.this.displayedTilesFlag.set(true);
                    PaymentMethodViewModel.this.noneSelectedFlag.set(false);
                    PaymentMethodViewModel.this.nfcSelectedFlag.set(false);
                } else if (loadingValue == PaymentItemState.ITEM_SELECTED) {
                    PaymentMethodViewModel.this.displayedTilesFlag.set(false);
                    PaymentMethodViewModel.this.noneSelectedFlag.set(true);
                    PaymentMethodViewModel.this.nfcSelectedFlag.set(false);
                } else {
                    PaymentMethodViewModel.this.displayedTilesFlag.set(false);
                    PaymentMethodViewModel.this.noneSelectedFlag.set(false);
                    PaymentMethodViewModel.this.nfcSelectedFlag.set(true);
                }
            }
        });
        // The constructor defaults below (nfc true, the other two false) match what the LOADING
        // branch would produce, so the start state is consistent without firing the callback.
        this.loadingState = loadingState;
        this.noneSelectedFlag = new ObservableField(false);
        this.confirmEnabled = new ObservableField(true);
        this.hiddenTilesFlag = new ObservableField();
        this.displayedTilesFlag = new ObservableField(false);
        this.nfcSelectedFlag = new ObservableField(true);
        this.selectedFlag = new ObservableField(true);
        ObservableField actions = new ObservableField();
        actions.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Only element 0 is read, so every array set here needs at least one element. A
                // non-null first string turns selectedFlag on, and a null first string or a null
                // array turns it off.
                String[] selection = (String[]) actions.get();
                String str = selection == null ? null : selection[0];
                if (str != null) {
                    PaymentMethodViewModel.this.selectedFlag.set(true);
                } else {
                    PaymentMethodViewModel.this.selectedFlag.set(false);
                }
            }
        });
        this.actionsFlag = actions;
        this.itemSelectionFlag = new ObservableField();
        // Any set on dataChangeFlag that changes its value triggers refreshSelectionState, which
        // is the path that clears the selection flags.
        this.dataChangeFlag.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                onSelectionChanged(PaymentMethodViewModel.this);
            }
        });
    }

    private final void onNFCPaymentItemClicked() {
    }

    private final void refreshSelectionState() {
        // the current value is read, but the selection text stays null
        this.dataChangeFlag.get();
        // A new array is created on each call because ObservableField notifies only when the
        // reference changes. Its null first entry makes the actionsFlag callback set selectedFlag
        // to false.
        this.actionsFlag.set(new String[]{null});
        this.dataChangeFlag.get();
        this.itemSelectionFlag.set(new String[]{null});
    }

    /**
     * Static entry used by the dataChangeFlag callback; it only forwards to the instance's
     * refreshSelectionState.
     */
    public static final void onSelectionChanged(PaymentMethodViewModel $this) {
        $this.refreshSelectionState();
    }

    public final ObservableField getItemSelectionFlow() {
        return this.itemSelectionFlag;
    }

    public final ObservableField getDataChangeFlow() {
        return this.dataChangeFlag;
    }

    public final void onAddItemClicked() {
    }

    public final void onListSelectionChosen() {
        this.loadingState.set(PaymentItemState.LIST_SELECTION);
    }

    public final void onConfirmEnabled() {
        this.confirmEnabled.set(true);
    }

    public final void applyConfig(PaymentRequest config) {
        Intrinsics.checkNotNullParameter(config, "config");
        this.paymentConfig = config;
        // Notifies bound views of the paymentConfig property before the tile state below changes.
        notifyPropertyChanged(Indexes.paymentConfig);
        this.hiddenTilesFlag.set((ArrayList) null);
        config.getAction();
        List items = config.getItems();
        // A null item list or a non-empty list leads to LOADING, and only an empty list leads to
        // LIST_SELECTION. If loadingState already holds LOADING, as it does after construction,
        // the set does not notify and the three tile flags keep their values.
        if (items == null || !items.isEmpty()) {
            this.loadingState.set(PaymentItemState.LOADING);
        } else {
            this.loadingState.set(PaymentItemState.LIST_SELECTION);
        }
    }

    public final Function1 getAlternativeMethodHandler() {
        return this.alternativeMethodHandler;
    }

    public final ObservableField getHiddenTilesFlag() {
        return this.hiddenTilesFlag;
    }

    public final ObservableField getNfcSelectedFlag() {
        return this.nfcSelectedFlag;
    }

    /**
     * Builds a new callbacks wrapper on every call, each sharing the one nfcStrategy instance. The
     * first function goes to onAddItemClicked, and the second reaches onNFCPaymentItemClicked
     * through onNfcSelected.
     */
    public final PaymentMethodCallbacks createNfcStrategy() {
        return new PaymentMethodCallbacks(this.nfcStrategy, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                onAddItemClicked();
                return Unit.INSTANCE;
            }
        }, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                onNfcSelected(PaymentMethodViewModel.this);
                return Unit.INSTANCE;
            }
        });
    }
    public static final void onNfcSelected(PaymentMethodViewModel $this) {
        $this.onNFCPaymentItemClicked();
    }

    public final PaymentRequest getPaymentConfig() {
        return this.paymentConfig;
    }

    public final ArrayList getPaymentItems() {
        return this.paymentItems;
    }

    public final ObservableField getDisplayedTilesFlag() {
        return this.displayedTilesFlag;
    }

    public final ObservableField getConfirmEnabledFlag() {
        return this.confirmEnabled;
    }

    public final ObservableField getActionsFlow() {
        return this.actionsFlag;
    }

    public final ObservableField getSelectedFlag() {
        return this.selectedFlag;
    }

    public final ObservableField getNoneSelectedFlag() {
        return this.noneSelectedFlag;
    }
}
