/*
 * Carries the data for one counter as shown in the UI: a required name, eight nullable strings and
 * an unlimited flag. Instances come from the constructor or from copy, and copy$default lets a
 * caller replace only selected fields by passing a bitmask. equals, hashCode and toString all
 * cover the ten fields in constructor order.
 */
package app.dashboard.state;

import kotlin.jvm.internal.Intrinsics;

public final class CounterComponentUiState {
    private final String description;
    private final String name;
    private final String objectCode;
    private String parentCounterDescription;
    private final String periodEnd;
    private final String periodStart;
    private String residualValue;
    private String threshold;
    private String unit;
    private final boolean unlimited;

    /**
     * Parameter order is name, threshold, unit, description, periodStart, periodEnd,
     * residualValue, unlimited, objectCode, parentCounterDescription, and copy and copy$default
     * rely on it. A null name throws at once from checkNotNullParameter.
     */
    public CounterComponentUiState(String name, String str, String str2, String str3, String str4, String str5, String str6, boolean z, String str7, String str8) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.threshold = str;
        this.unit = str2;
        this.description = str3;
        this.periodStart = str4;
        this.periodEnd = str5;
        this.residualValue = str6;
        this.unlimited = z;
        this.objectCode = str7;
        this.parentCounterDescription = str8;
    }

    /**
     * Each bit of i, from 1 for name up to 512 for parentCounterDescription, refers to one
     * parameter. A set bit keeps this instance's value and a clear bit takes the argument.
     * Example: i = 959, which is 1023 with bit 64 cleared, keeps every field except residualValue,
     * which comes from str7.
     */
    public static /* synthetic */ CounterComponentUiState copy$default(CounterComponentUiState counterComponentUiState, String str, String str2, String str3, String str4, String str5, String str6, String str7, boolean z, String str8, String str9, int i, Object obj) {
        return counterComponentUiState.copy((i & 1) != 0 ? counterComponentUiState.name : str, (i & 2) != 0 ? counterComponentUiState.threshold : str2, (i & 4) != 0 ? counterComponentUiState.unit : str3, (i & 8) != 0 ? counterComponentUiState.description : str4, (i & 16) != 0 ? counterComponentUiState.periodStart : str5, (i & 32) != 0 ? counterComponentUiState.periodEnd : str6, (i & 64) != 0 ? counterComponentUiState.residualValue : str7, (i & 128) != 0 ? counterComponentUiState.unlimited : z, (i & 256) != 0 ? counterComponentUiState.objectCode : str8, (i & 512) != 0 ? counterComponentUiState.parentCounterDescription : str9);
    }

    /**
     * Always builds a new instance from the arguments alone and never reads the receiver, so every
     * field must be passed; a null name throws here as well.
     */
    public final CounterComponentUiState copy(String name, String str, String str2, String str3, String str4, String str5, String str6, boolean z, String str7, String str8) {
        Intrinsics.checkNotNullParameter(name, "name");
        return new CounterComponentUiState(name, str, str2, str3, str4, str5, str6, z, str7, str8);
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getObjectCode() {
        return this.objectCode;
    }

    public final String getParentCounterDescription() {
        return this.parentCounterDescription;
    }

    public final String getPeriodEnd() {
        return this.periodEnd;
    }

    public final String getResidualValue() {
        return this.residualValue;
    }

    public final String getThreshold() {
        return this.threshold;
    }

    public final String getUnit() {
        return this.unit;
    }

    public final boolean isUnlimited() {
        return this.unlimited;
    }

    /** The same flag under the name the Kotlin adapters read. */
    public final boolean getUnlimited() {
        return this.unlimited;
    }

    /**
     * Uses the usual factor-31 mix over all ten fields in constructor order. name is hashed
     * directly because the constructor rejects null, other strings count as 0 when null, and
     * unlimited adds 1 or 0.
     */
    public int hashCode() {
        int iHashCode = this.name.hashCode() * 31;
        String str = this.threshold;
        int iHashCode2 = (iHashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.unit;
        int iHashCode3 = (iHashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.description;
        int iHashCode4 = (iHashCode3 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.periodStart;
        int iHashCode5 = (iHashCode4 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.periodEnd;
        int iHashCode6 = (iHashCode5 + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.residualValue;
        int iHashCode7 = (iHashCode6 + (str6 == null ? 0 : str6.hashCode())) * 31;
        boolean z = this.unlimited;
        int i = z ? 1 : 0;
        int iHashCode8 = (iHashCode7 + i) * 31;
        String str7 = this.objectCode;
        int iHashCode9 = (iHashCode8 + (str7 == null ? 0 : str7.hashCode())) * 31;
        String str8 = this.parentCounterDescription;
        return iHashCode9 + (str8 != null ? str8.hashCode() : 0);
    }

    /**
     * In this output the flag is labelled isUnlimited, not unlimited.
     */
    public String toString() {
        return "CounterComponentUiState(name=" + this.name + ", threshold=" + this.threshold + ", unit=" + this.unit + ", description=" + this.description + ", periodStart=" + this.periodStart + ", periodEnd=" + this.periodEnd + ", residualValue=" + this.residualValue + ", isUnlimited=" + this.unlimited + ", objectCode=" + this.objectCode + ", parentCounterDescription=" + this.parentCounterDescription + ")";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CounterComponentUiState)) {
            return false;
        }
        CounterComponentUiState counterComponentUiState = (CounterComponentUiState) obj;
        // Compares the fields one by one in constructor order with Intrinsics.areEqual, which
        // treats two nulls as equal. It uses the same ten fields as hashCode, so equal objects
        // hash alike.
        return Intrinsics.areEqual(this.name, counterComponentUiState.name) && Intrinsics.areEqual(this.threshold, counterComponentUiState.threshold) && Intrinsics.areEqual(this.unit, counterComponentUiState.unit) && Intrinsics.areEqual(this.description, counterComponentUiState.description) && Intrinsics.areEqual(this.periodStart, counterComponentUiState.periodStart) && Intrinsics.areEqual(this.periodEnd, counterComponentUiState.periodEnd) && Intrinsics.areEqual(this.residualValue, counterComponentUiState.residualValue) && this.unlimited == counterComponentUiState.unlimited && Intrinsics.areEqual(this.objectCode, counterComponentUiState.objectCode) && Intrinsics.areEqual(this.parentCounterDescription, counterComponentUiState.parentCounterDescription);
    }
}
