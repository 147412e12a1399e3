/*
 * Plain card record used by BindableCardDetails: five required strings, an optional identifier and
 * an optional custom map. Only cardId can change after construction, through setCardId, and it
 * takes part in equals, hashCode and toString like every other field.
 */
package card;

import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CardDetails {
    private String cardName;
    private String nameOnCard;
    private String cardId;
    private String cardNumber;
    /**
     * Nullable, unlike the five strings; stored as given, not copied.
     */
    private Map customData;
    private String expirationDate;
    private String cvvNumber;

    public CardDetails(String cardNumber, String nameOnCard, String expirationDate, String cvvNumber, String cardName, String cardId, Map customData) {
        // Only the five strings are checked; cardId and customData may be null.
        Intrinsics.checkNotNullParameter(cardNumber, "cardNumber");
        Intrinsics.checkNotNullParameter(nameOnCard, "nameOnCard");
        Intrinsics.checkNotNullParameter(expirationDate, "expirationDate");
        Intrinsics.checkNotNullParameter(cvvNumber, "cvvNumber");
        Intrinsics.checkNotNullParameter(cardName, "cardName");
        this.cardNumber = cardNumber;
        this.nameOnCard = nameOnCard;
        this.expirationDate = expirationDate;
        this.cvvNumber = cvvNumber;
        this.cardName = cardName;
        this.cardId = cardId;
        this.customData = customData;
    }

    /**
     * Default-argument bridge: bits 1, 2, 4, 8 and 16 replace the five strings with an empty
     * string, 32 sets cardId to null and 64 sets customData to null. Mask 96 (32 + 64) keeps the
     * strings and nulls both optional fields; BindableCardDetails passes 32.
     */
    public CardDetails(String cardNumber, String nameOnCard, String expirationDate, String cvvNumber, String cardName, String cardId, Map customData, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : cardNumber, (mask & 2) != 0 ? "" : nameOnCard, (mask & 4) != 0 ? "" : expirationDate, (mask & 8) != 0 ? "" : cvvNumber, (mask & 16) != 0 ? "" : cardName, (mask & 32) != 0 ? null : cardId, (mask & 64) != 0 ? null : customData);
    }

    public final String getCardId() {
        return this.cardId;
    }

    public final String getCardName() {
        return this.cardName;
    }

    public final String getCardNumber() {
        return this.cardNumber;
    }

    public final Map getCustomData() {
        return this.customData;
    }

    public final String getCvvNumber() {
        return this.cvvNumber;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CardDetails)) {
            return false;
        }
        CardDetails other = (CardDetails) o;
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
        // cardId is compared too, so two records that differ only by identifier are unequal.
        if (!Intrinsics.areEqual(this.cardId, other.cardId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.customData, other.customData)) {
            return false;
        }
        return true;
    }

    public final String getExpirationDate() {
        return this.expirationDate;
    }

    public final String getNameOnCard() {
        return this.nameOnCard;
    }

    /**
     * This changes the results of equals and hashCode for this instance, so a hash-based
     * collection already holding it will still look it up under the old hash.
     */
    public final void setCardId(String cardId) {
        this.cardId = cardId;
    }

    @Override
    public int hashCode() {
        // A 31-multiplier fold in constructor order; the five strings are non-null, so they are
        // hashed directly.
        int result = ((((this.cardNumber.hashCode() * 31 + this.nameOnCard.hashCode()) * 31 + this.expirationDate.hashCode()) * 31
                + this.cvvNumber.hashCode()) * 31 + this.cardName.hashCode()) * 31;
        String cardId = this.cardId;
        // A null cardId or customData contributes 0. Example: if only cardId changes from null to
        // "a" (hash 97), the final hash grows by 97 * 31 = 3007.
        result = (result + (cardId == null ? 0 : cardId.hashCode())) * 31;
        Map customData = this.customData;
        return result + (customData != null ? customData.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "CardDetails(cardNumber=" + this.cardNumber + ", nameOnCard=" + this.nameOnCard + ", expirationDate="
                + this.expirationDate + ", cvvNumber=" + this.cvvNumber + ", cardName=" + this.cardName + ", cardId="
                + this.cardId + ", customData=" + this.customData + ")";
    }

}
