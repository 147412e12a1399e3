/*
 * Process-wide holder for payment state, reached through the single instance field, with a private
 * constructor. Its getters return static fields, so all callers share one LiveData store, card
 * repository and checker, starting with a CardFormValidator and PREFIX currency position.
 */
package app.payment;

import androidx.lifecycle.MutableLiveData;

import app.paymentform.CardFormValidator;

import currency.CurrencyPosition;

import kotlin.jvm.functions.Function0;

public final class Payments {

    private static Function0 initializer;
    private static boolean initialized;
    private static boolean debugMode;

    private Payments() {
    }

    public final MutableLiveData getStore() {
        return store;
    }

    public final CardRepository getCardRepository() {
        return cardRepository;
    }

    public final PaymentChecker getDetector() {
        return detector;
    }

    public final PaymentConfig getConfig() {
        return null;
    }

    public final Function0 getInitializer() {
        return initializer;
    }

    /**
     * Always throws IllegalStateException; no CallEnums is ever returned.
     */
    public final CallEnums requirePayment() {
        throw new IllegalStateException("Payment should be initialize, did you forget to call build() ?".toString());
    }

    public final boolean isInitialized() {
        return initialized;
    }

    public final boolean isDebug() {
        return debugMode;
    }

    /**
     * Static initializers run in text order, so instance exists before detector, store and
     * cardRepository are set; the empty constructor reads none of them.
     */
    public static final Payments instance = new Payments();
    private static CurrencyPosition mode = CurrencyPosition.PREFIX;
    private static PaymentChecker detector = new CardFormValidator();
    private static final MutableLiveData store = new MutableLiveData();
    private static final CardRepository cardRepository = new CardRepository();
}
