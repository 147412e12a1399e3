/*
 * Carries the four string keys that LastUpdatedTextProvider looks up to build its "last updated"
 * text, one key per age bracket. The values are checked once in the constructor and never change
 * afterwards. Equality, hashing and the text form all cover the same four fields in declaration
 * order.
 */
package lastupdated;

import kotlin.jvm.internal.Intrinsics;

/**
 * Group all keys used for generating "Last updated" text to be shown on
 * UI.
 *
 * @property justUpdatedKey key to lookup just updated time string
 * @property lastUpdatedMinuteKey key to lookup for minute exact in past
 * @property lastUpdatedMultipleMinutesKey key to look for multiple minute exact in past
 * @property lastUpdatedTimeStampKey key to look for date and time
 */

public final class LastUpdatedTimeKeys {
    private final String justUpdatedKey;
    private final String lastUpdatedMinuteKey;
    private final String lastUpdatedMultipleMinutesKey;
    private final String lastUpdatedTimeStampKey;

    /**
     * Each argument must be non-null; a null one makes the Kotlin check throw before any field is
     * set.
     */
    public LastUpdatedTimeKeys(String justUpdatedKey, String lastUpdatedMinuteKey,
            String lastUpdatedMultipleMinutesKey, String lastUpdatedTimeStampKey) {
        Intrinsics.checkNotNullParameter(justUpdatedKey, "justUpdatedKey");
        Intrinsics.checkNotNullParameter(lastUpdatedMinuteKey, "lastUpdatedMinuteKey");
        Intrinsics.checkNotNullParameter(lastUpdatedMultipleMinutesKey, "lastUpdatedMultipleMinutesKey");
        Intrinsics.checkNotNullParameter(lastUpdatedTimeStampKey, "lastUpdatedTimeStampKey");
        this.justUpdatedKey = justUpdatedKey;
        this.lastUpdatedMinuteKey = lastUpdatedMinuteKey;
        this.lastUpdatedMultipleMinutesKey = lastUpdatedMultipleMinutesKey;
        this.lastUpdatedTimeStampKey = lastUpdatedTimeStampKey;
    }

    /**
     * Used for ages under one minute and looked up with no arguments.
     */
    public final String getJustUpdatedKey() {
        return justUpdatedKey;
    }

    /**
     * Used for ages from one up to two minutes; its single argument is the whole minute count,
     * which is always "1" in that range.
     */
    public final String getLastUpdatedMinuteKey() {
        return lastUpdatedMinuteKey;
    }

    /**
     * Used for ages from two up to sixteen minutes; the argument is whole minutes, for example
     * 125,000 ms gives 125,000 / 60,000 = "2".
     */
    public final String getLastUpdatedMultipleMinutesKey() {
        return lastUpdatedMultipleMinutesKey;
    }

    /**
     * Used from sixteen minutes on; the argument is a time such as "5:23 pm" on the same calendar
     * day, otherwise day, month and time.
     */
    public final String getLastUpdatedTimeStampKey() {
        return lastUpdatedTimeStampKey;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LastUpdatedTimeKeys)) {
            return false;
        }
        LastUpdatedTimeKeys other = (LastUpdatedTimeKeys) o;
        if (!Intrinsics.areEqual(justUpdatedKey, other.justUpdatedKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(lastUpdatedMinuteKey, other.lastUpdatedMinuteKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(lastUpdatedMultipleMinutesKey, other.lastUpdatedMultipleMinutesKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(lastUpdatedTimeStampKey, other.lastUpdatedTimeStampKey)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the four keys with multiplier 31 over the same fields that equals compares, so
        // equal objects hash equally; the fields are never null.
        return ((justUpdatedKey.hashCode() * 31 + lastUpdatedMinuteKey.hashCode()) * 31
                + lastUpdatedMultipleMinutesKey.hashCode()) * 31 + lastUpdatedTimeStampKey.hashCode();
    }

    @Override
    public String toString() {
        return "LastUpdatedTimeKeys(justUpdatedKey=" + justUpdatedKey + ", lastUpdatedMinuteKey=" + lastUpdatedMinuteKey
                + ", lastUpdatedMultipleMinutesKey=" + lastUpdatedMultipleMinutesKey + ", lastUpdatedTimeStampKey="
                + lastUpdatedTimeStampKey + ")";
    }
}
