/*
 * Immutable description of one bill document made of four nullable strings: id, document, page
 * type and description. Equality compares the four fields in declaration order with null-aware
 * checks. The hash folds them in the same order, so the two stay consistent with each other.
 */
package uistate;

import kotlin.jvm.internal.Intrinsics;

public final class BillDocumentItemUiScreenState {
    private final String id;
    private final String document;
    private final String pageType;
    private final String description;

    public BillDocumentItemUiScreenState(String id, String document, String pageType, String description) {
        this.id = id;
        this.document = document;
        this.pageType = pageType;
        this.description = description;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getDocument() {
        return this.document;
    }

    public final String getId() {
        return this.id;
    }

    public final String getPageType() {
        return this.pageType;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if ((other instanceof BillDocumentItemUiScreenState) == false) {
            return false;
        } else {
            BillDocumentItemUiScreenState that = (BillDocumentItemUiScreenState)other;
            // Stops at the first field that differs; null equals null, and null never equals a
            // non-null value.
            if (!Intrinsics.areEqual(this.id, that.id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.document, that.document)) {
                return false;
            } else if (!Intrinsics.areEqual(this.pageType, that.pageType)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.description, that.description);
            }
        }
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier fold: each step is (hash + fieldHash) * 31 with null
        // counted as 0, and the last field is added without a multiply. With id "a" and the rest
        // null the running value is 97, then 3007, 93217 and 2889727, plus 0 for description.
        String text = this.id;
        int descriptionHash = 0;
        int hash;
        if (text == null) {
            hash = 0;
        } else {
            hash = text.hashCode();
        }

        hash *= 31;
        text = this.document;
        int fieldHash;
        if (text == null) {
            fieldHash = 0;
        } else {
            fieldHash = text.hashCode();
        }

        hash = (hash + fieldHash) * 31;
        text = this.pageType;
        if (text == null) {
            fieldHash = 0;
        } else {
            fieldHash = text.hashCode();
        }

        hash = (hash + fieldHash) * 31;
        text = this.description;
        if (text != null) {
            descriptionHash = text.hashCode();
        }

        return hash + descriptionHash;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order, with null fields shown as "null".
        return "BillDocumentItemUiScreenState(id=" + this.id + ", document=" + this.document + ", pageType=" + this.pageType + ", description=" + this.description + ")";
    }
}
