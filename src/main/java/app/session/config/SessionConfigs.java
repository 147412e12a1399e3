/*
 * Immutable holder for five nullable session settings, with equality, hashing and text form over
 * all five fields; null means the setting is unset.
 */
package app.session.config;

import kotlin.jvm.internal.Intrinsics;

public final class SessionConfigs {
    private final Integer cacheDuration;
    private final Long cacheUpdatedTime;
    private final Boolean sessionEnabled;
    private final Integer sessionRestartTimeout;
    private final Double sessionSamplingRate;

    /**
     * Any argument may be null, and values are stored as given.
     */
    public SessionConfigs(Boolean sessionEnabled, Double sessionSamplingRate, Integer sessionRestartTimeout, Integer cacheDuration, Long cacheUpdatedTime) {
        this.sessionEnabled = sessionEnabled;
        this.sessionSamplingRate = sessionSamplingRate;
        this.sessionRestartTimeout = sessionRestartTimeout;
        this.cacheDuration = cacheDuration;
        this.cacheUpdatedTime = cacheUpdatedTime;
    }

    public final Integer getCacheDuration() {
        return this.cacheDuration;
    }

    public final Long getCacheUpdatedTime() {
        return this.cacheUpdatedTime;
    }

    public final Boolean getSessionEnabled() {
        return this.sessionEnabled;
    }

    public final Integer getSessionRestartTimeout() {
        return this.sessionRestartTimeout;
    }

    public final Double getSessionSamplingRate() {
        return this.sessionSamplingRate;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionConfigs)) {
            return false;
        }
        SessionConfigs sessionConfigs = (SessionConfigs) obj;
        // Intrinsics.areEqual is null-safe, and boxed Doubles compare with Double.equals, so NaN
        // equals NaN while 0.0 and -0.0 differ.
        if (!Intrinsics.areEqual(this.sessionEnabled, sessionConfigs.sessionEnabled) || !Intrinsics.areEqual(this.sessionSamplingRate, sessionConfigs.sessionSamplingRate) || !Intrinsics.areEqual(this.sessionRestartTimeout, sessionConfigs.sessionRestartTimeout) || !Intrinsics.areEqual(this.cacheDuration, sessionConfigs.cacheDuration) || !Intrinsics.areEqual(this.cacheUpdatedTime, sessionConfigs.cacheUpdatedTime)) {
            return false;
        }
        return true;
    }

    /**
     * Uses the same five fields as equals, so equal objects hash alike.
     */
    public int hashCode() {
        int i = 0;
        // A 31-multiplier chain with null counted as 0. Example: only sessionEnabled set to true
        // (hash 1231) gives 1231 × 923521 = 1136854351, and all null gives 0.
        int hashCode = (((this.sessionEnabled == null ? 0 : this.sessionEnabled.hashCode()) * 31) + (this.sessionSamplingRate == null ? 0 : this.sessionSamplingRate.hashCode())) * 31;
        if (this.sessionRestartTimeout == null) {
            i = 0;
        } else {
            i = this.sessionRestartTimeout.hashCode();
        }
        int hashCode2 = (hashCode + i) * 31;
        if (this.cacheDuration == null) {
            i = 0;
        } else {
            i = this.cacheDuration.hashCode();
        }
        int hashCode3 = (hashCode2 + i) * 31;
        if (this.cacheUpdatedTime == null) {
            i = 0;
        } else {
            i = this.cacheUpdatedTime.hashCode();
        }
        return hashCode3 + i;
    }

    /**
     * Example: SessionConfigs(sessionEnabled=true, sessionSamplingRate=null,
     * sessionRestartTimeout=null, cacheDuration=null, cacheUpdatedTime=null); null fields print as
     * null.
     */
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("SessionConfigs(sessionEnabled=");
        stringBuilder.append(this.sessionEnabled);
        stringBuilder.append(", sessionSamplingRate=");
        stringBuilder.append(this.sessionSamplingRate);
        stringBuilder.append(", sessionRestartTimeout=");
        stringBuilder.append(this.sessionRestartTimeout);
        stringBuilder.append(", cacheDuration=");
        stringBuilder.append(this.cacheDuration);
        stringBuilder.append(", cacheUpdatedTime=");
        stringBuilder.append(this.cacheUpdatedTime);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
