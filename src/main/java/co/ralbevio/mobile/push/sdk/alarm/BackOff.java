/*
 * Works out retry delays from a schedule of minutes that a subclass gives. The current step and a
 * one-time override are kept in Preferences under keys made from getClassName() plus "_Index" or
 * "_Override". getBackoffInMs returns a stored override once and clears it; otherwise it converts
 * the current step to milliseconds. increaseBackoff moves one step forward, stopping at the last
 * step, and resetBackOff goes back to step 0.
 */
package co.ralbevio.mobile.push.sdk.alarm;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.Preferences;
import co.ralbevio.mobile.push.sdk.util.property.Property;

public abstract class BackOff {

    private final Context context;

    @Property
    private long[] backOffTimeInMin;

    public BackOff(Context context) {
        this.context = context;
        if (backOffTimeInMin == null) {
            getOverride();
            getBackoffIndex();
        }
    }

    public abstract long[] getBackOffTimeInMin();

    public abstract String getClassName();

    public long getBackoffInMs() {
        long override = getOverride();
        if (override >= 0) {
            setOverride(-1);
            return override;
        }
        int backoffIndex = getBackoffIndex();
        // For a schedule of {1, 5, 30} with a stored index of 2, this gives 30 × 60 × 1000 =
        // 1,800,000 ms.
        return getBackOffTimeInMin()[backoffIndex] * 60 * 1000;
    }

    private String getPrefKey() {
        return getClassName() + "_Index";
    }

    private String getOverridePrefKey() {
        return getClassName() + "_Override";
    }

    private int getBackoffIndex() {
        return Preferences.getInt(context, getPrefKey(), 0);
    }

    public void setOverride(long backOffInMs) {
        Preferences.setLong(context, getOverridePrefKey(), backOffInMs);
    }

    private long getOverride() {
        return Preferences.getLong(context, getOverridePrefKey(), -1);
    }

    public void increaseBackoff() {
        int backOffIndex = getBackoffIndex();
        // The index stops at the last entry: with 3 entries, index 2 stays at 2, so repeated
        // failures keep the longest delay.
        if (backOffIndex < getBackOffTimeInMin().length - 1) {
            ++backOffIndex;
        }
        Preferences.setInt(context, getPrefKey(), backOffIndex);
    }

    public void resetBackOff() {
        Preferences.setInt(context, getPrefKey(), 0);
    }
}
