/*
 * Immutable pair of nullable strings, an amount's unit and its value. Equality, hash and text are
 * all built from both fields, with unit first.
 */
package uistate;

import kotlin.jvm.internal.Intrinsics;

public final class AmountDueUiScreenState {
    private final String unit;
    private final String value;

    public AmountDueUiScreenState(String unit, String value) {
        this.unit = unit;
        this.value = value;
    }

    public final String getUnit() {
        return this.unit;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if ((other instanceof AmountDueUiScreenState) == false) {
            return false;
        } else {
            AmountDueUiScreenState that = (AmountDueUiScreenState)other;
            // Intrinsics.areEqual is null-aware, so two nulls in the same field count as equal and
            // no field can throw here.
            if (!Intrinsics.areEqual(this.unit, that.unit)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.value, that.value);
            }
        }
    }

    @Override
    public int hashCode() {
        // Returns 31 * hash(unit) + hash(value), with a null field counting as 0; unit null and
        // value "a" give 0 * 31 + 97 = 97.
        String text = this.unit;
        int valueHash = 0;
        int hash;
        if (text == null) {
            hash = 0;
        } else {
            hash = text.hashCode();
        }

        hash *= 31;
        text = this.value;
        if (text != null) {
            valueHash = text.hashCode();
        }

        return hash + valueHash;
    }

    @Override
    public String toString() {
        return "AmountDueUiScreenState(unit=" + this.unit + ", value=" + this.value + ")";
    }
}
