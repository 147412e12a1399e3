/*
 * Immutable invoice row, one kind of InvoiceListItem, carrying identifiers, dates as strings, a
 * nested billing period, an amount due, a document list and a type. Only id and billNo must be
 * non-null; the constructor enforces this, and hashCode relies on it by hashing those two without
 * null guards. Equality and hash cover all eight fields in declaration order. They delegate to the
 * nested states' own equals and hashCode and to the List's, so two rows are equal only when their
 * nested values and document lists are equal element by element.
 */
package uistate;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class InvoicesUiScreenState extends InvoiceListItem {
    private final String id;
    private final String billNo;
    private final String billDate;
    private final BillingPeriodUiScreenState billingPeriod;
    private final AmountDueUiScreenState amountDue;
    private final String paymentDueDate;
    /**
     * Raw, nullable list stored as passed, without a copy; its equals and hashCode are the List's
     * own.
     */
    private final List billDocument;
    private final String type;

    public InvoicesUiScreenState(String id, String billNo, String billDate, BillingPeriodUiScreenState billingPeriod, AmountDueUiScreenState amountDue, String paymentDueDate, List billDocument, String type) {
        super();
        // Only these two arguments are required; any other argument may be null, and equals,
        // hashCode and toString all handle null fields.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(billNo, "billNo");
        this.id = id;
        this.billNo = billNo;
        this.billDate = billDate;
        this.billingPeriod = billingPeriod;
        this.amountDue = amountDue;
        this.paymentDueDate = paymentDueDate;
        this.billDocument = billDocument;
        this.type = type;
    }

    public final AmountDueUiScreenState getAmountDue() {
        return this.amountDue;
    }

    public final String getBillDate() {
        return this.billDate;
    }

    public final List getBillDocument() {
        return this.billDocument;
    }

    public final String getBillNo() {
        return this.billNo;
    }

    public final BillingPeriodUiScreenState getBillingPeriod() {
        return this.billingPeriod;
    }

    public final String getId() {
        return this.id;
    }

    public final String getPaymentDueDate() {
        return this.paymentDueDate;
    }

    public final String getType() {
        return this.type;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if ((other instanceof InvoicesUiScreenState) == false) {
            return false;
        } else {
            InvoicesUiScreenState that = (InvoicesUiScreenState)other;
            if (!Intrinsics.areEqual(this.id, that.id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.billNo, that.billNo)) {
                return false;
            } else if (!Intrinsics.areEqual(this.billDate, that.billDate)) {
                return false;
            } else if (!Intrinsics.areEqual(this.billingPeriod, that.billingPeriod)) {
                return false;
            } else if (!Intrinsics.areEqual(this.amountDue, that.amountDue)) {
                return false;
            } else if (!Intrinsics.areEqual(this.paymentDueDate, that.paymentDueDate)) {
                return false;
            } else if (!Intrinsics.areEqual(this.billDocument, that.billDocument)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.type, that.type);
            }
        }
    }

    @Override
    public int hashCode() {
        // id and billNo need no null guard because the constructor rejected null for both; with id
        // "a" and billNo "b" this gives (97 * 31 + 98) * 31 = 96255.
        int hash = (this.id.hashCode() * 31 + this.billNo.hashCode()) * 31;
        String text = this.billDate;
        int typeHash = 0;
        int fieldHash;
        if (text == null) {
            fieldHash = 0;
        } else {
            fieldHash = text.hashCode();
        }

        // Each later field adds its hash, or 0 for null, and then multiplies by 31. After a few
        // steps the int product wraps past its range, so a negative hash is normal.
        hash = (hash + fieldHash) * 31;
        BillingPeriodUiScreenState period = this.billingPeriod;
        if (period == null) {
            fieldHash = 0;
        } else {
            fieldHash = period.hashCode();
        }

        hash = (hash + fieldHash) * 31;
        AmountDueUiScreenState amount = this.amountDue;
        if (amount == null) {
            fieldHash = 0;
        } else {
            fieldHash = amount.hashCode();
        }

        hash = (hash + fieldHash) * 31;
        text = this.paymentDueDate;
        if (text == null) {
            fieldHash = 0;
        } else {
            fieldHash = text.hashCode();
        }

        hash = (hash + fieldHash) * 31;
        List documents = this.billDocument;
        if (documents == null) {
            fieldHash = 0;
        } else {
            fieldHash = documents.hashCode();
        }

        hash = (hash + fieldHash) * 31;
        String typeText = this.type;
        if (typeText != null) {
            typeHash = typeText.hashCode();
        }

        // type is added last with no multiply after it, which closes the fold.
        return hash + typeHash;
    }

    @Override
    public String toString() {
        String id = this.id;
        String billNo = this.billNo;
        String billDate = this.billDate;
        BillingPeriodUiScreenState billingPeriod = this.billingPeriod;
        AmountDueUiScreenState amountDue = this.amountDue;
        String paymentDueDate = this.paymentDueDate;
        List billDocument = this.billDocument;
        String type = this.type;
        // The nested states and the list print through their own toString, so the output nests
        // their field listings.
        return "InvoicesUiScreenState(id=" + id + ", billNo=" + billNo + ", billDate=" + billDate + ", billingPeriod=" + billingPeriod + ", amountDue=" + amountDue + ", paymentDueDate=" + paymentDueDate + ", billDocument=" + billDocument + ", type=" + type + ")";
    }
}
