/*
 * Data-binding form of CardDetails: each text value sits in its own ObservableField and extra
 * entries in an ObservableMap, so a UI can read and edit them. It is built either from explicit
 * holders or by copying a CardDetails into fresh holders, and toCardDetails copies the current
 * values back out, turning unset text into empty strings. equals and hashCode compare the holder
 * objects, not a snapshot of their values.
 */
package card;

import androidx.databinding.ObservableArrayMap;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableMap;

import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BindableCardDetails {
    /**
     * All six holders are final and non-null; only their contents can change after construction.
     */
    private final ObservableField cardName;
    private final ObservableField cardNumber;
    private final ObservableMap customData;
    private final ObservableField expirationDate;
    private final ObservableField nameOnCard;
    private final ObservableField cvvNumber;

    public BindableCardDetails(ObservableField cardNumber, ObservableField nameOnCard, ObservableField expirationDate, ObservableField cvvNumber, ObservableField cardName, ObservableMap customData) {
        Intrinsics.checkNotNullParameter(cardNumber, "cardNumber");
        Intrinsics.checkNotNullParameter(nameOnCard, "nameOnCard");
        Intrinsics.checkNotNullParameter(expirationDate, "expirationDate");
        Intrinsics.checkNotNullParameter(cvvNumber, "cvvNumber");
        Intrinsics.checkNotNullParameter(cardName, "cardName");
        Intrinsics.checkNotNullParameter(customData, "customData");
        this.cardNumber = cardNumber;
        this.nameOnCard = nameOnCard;
        this.expirationDate = expirationDate;
        this.cvvNumber = cvvNumber;
        this.cardName = cardName;
        this.customData = customData;
    }

    /**
     * Default-argument bridge: each mask bit swaps its argument for a fresh empty holder, 1
     * cardNumber, 2 nameOnCard, 4 expirationDate, 8 cvvNumber, 16 cardName, 32 customData. Mask 5
     * replaces only cardNumber and expirationDate. Defaults are applied before the delegating
     * constructor's null checks, so a null passed under a set bit is accepted.
     */
    public BindableCardDetails(ObservableField cardNumber, ObservableField nameOnCard, ObservableField expirationDate, ObservableField cvvNumber, ObservableField cardName, ObservableMap customData, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? new ObservableField() : cardNumber, (mask & 2) != 0 ? new ObservableField() : nameOnCard, (mask & 4) != 0 ? new ObservableField() : expirationDate, (mask & 8) != 0 ? new ObservableField() : cvvNumber, (mask & 16) != 0 ? new ObservableField() : cardName, (mask & 32) != 0 ? new ObservableArrayMap() : customData);
    }

    public BindableCardDetails(CardDetails cardDetails) {
        // 63 sets all six bits, so every holder starts empty and the null arguments never reach
        // the null checks.
        this(null, null, null, null, null, null, 63, null);
        Intrinsics.checkNotNullParameter(cardDetails, "cardDetails");
        // The five strings are copied once; no link to the source object remains.
        this.cardNumber.set(cardDetails.getCardNumber());
        this.nameOnCard.set(cardDetails.getNameOnCard());
        this.expirationDate.set(cardDetails.getExpirationDate());
        this.cvvNumber.set(cardDetails.getCvvNumber());
        this.cardName.set(cardDetails.getCardName());

        Map customDetails = cardDetails.getCustomData();
        // A null custom map leaves customData empty; otherwise putAll copies its entries into the
        // observable map.
        if (customDetails != null) {
            this.getCustomData().putAll(customDetails);
        }
    }

    public final ObservableField getCardName() {
        return this.cardName;
    }

    public final ObservableField getCardNumber() {
        return this.cardNumber;
    }

    public final ObservableMap getCustomData() {
        return this.customData;
    }

    public final ObservableField getExpirationDate() {
        return this.expirationDate;
    }

    public final ObservableField getNameOnCard() {
        return this.nameOnCard;
    }

    public final ObservableField getCvvNumber() {
        return this.cvvNumber;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BindableCardDetails)) {
            return false;
        }
        // Each field is compared with Intrinsics.areEqual on the holder objects, in constructor
        // order; no get() values are read.
        BindableCardDetails other = (BindableCardDetails) o;
        if (!Intrinsics.areEqual(this.cardNumber, other.cardNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nameOnCard, other.nameOnCard)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.expirationDate, other.expirationDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cvvNumber, other.cvvNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cardName, other.cardName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.customData, other.customData)) {
            return false;
        }
        return true;
    }

    /**
     * Builds a detached copy; later edits to the holders do not affect the returned CardDetails.
     */
    public final CardDetails toCardDetails() {
        // The cast throws ClassCastException if a holder was filled with a non-String value.
        String cardNo = (String) this.cardNumber.get();
        if (cardNo == null) {
            // Empty-string fallbacks are needed because CardDetails rejects null for these five
            // parameters.
            cardNo = "";
        }

        String nameOnCard = (String) this.nameOnCard.get();
        if (nameOnCard == null) {
            nameOnCard = "";
        }

        String expirationDate = (String) this.expirationDate.get();
        if (expirationDate == null) {
            expirationDate = "";
        }

        String cvvNumber = (String) this.cvvNumber.get();
        if (cvvNumber == null) {
            cvvNumber = "";
        }

        String cardName = (String) this.cardName.get();
        if (cardName == null) {
            cardName = "";
        }

        // Mask 32 leaves cardId null, so a round trip through this class drops any card ID.
        // customData is passed through MapsKt.toMutableMap.
        return new CardDetails(cardNo, nameOnCard, expirationDate, cvvNumber, cardName, null, kotlin.collections.MapsKt.toMutableMap(this.customData), 32, null);
    }

    @Override
    public int hashCode() {
        // No null checks are needed: the constructor guarantees all six holders are non-null.
        return ((((this.cardNumber.hashCode() * 31 + this.nameOnCard.hashCode()) * 31 + this.expirationDate.hashCode()) * 31
                + this.cvvNumber.hashCode()) * 31 + this.cardName.hashCode()) * 31 + this.customData.hashCode();
    }

    @Override
    public String toString() {
        return "BindableCardDetails(cardNumber=" + this.cardNumber + ", nameOnCard=" + this.nameOnCard + ", expirationDate="
                + this.expirationDate + ", cvvNumber=" + this.cvvNumber + ", cardName=" + this.cardName + ", customData="
                + this.customData + ")";
    }
}
