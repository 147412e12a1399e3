/*
 * Immutable set of scheduling values for a task rule: an hour-of-day window, a recurrence count
 * and interval, a number of events, a message delay, redial duration bounds and a time span, plus
 * a type string. The class only stores and compares these values. Callers get it through
 * TaskConfig.getTaskRule, which returns null when a task has no rule.
 */
package task.config;

import kotlin.jvm.internal.Intrinsics;

public final class RuleElement {
    /**
     * The units follow the names: fields ending in Seconds or Sec hold seconds,
     * messageTransmissionDelayMinutes holds minutes, and the hour fields hold hours of the day.
     */
    private final int hourOfDayStart, hourOfDayEnd, recurrency, recurrencyIntervalSec, numOfEvents,
            messageTransmissionDelayMinutes, redialCallMinuteDurationMinSeconds, redialCallMinuteDurationMaxSeconds,
            redialCallTimeSpanSeconds;
    private final String type;

    /**
     * Only type is null-checked. No range or order is enforced, so hourOfDayStart may exceed
     * hourOfDayEnd, values may be negative, and the redial minimum may be above the maximum;
     * callers cannot assume these values are consistent.
     */
    public RuleElement(int hourOfDayStart, int hourOfDayEnd, int recurrency, int recurrencyIntervalSec, int numOfEvents,
                       int messageTransmissionDelayMinutes,
                       int redialCallMinuteDurationMinSeconds, int redialCallMinuteDurationMaxSeconds, int redialCallTimeSpanSeconds,
                       String type) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.hourOfDayStart = hourOfDayStart;
        this.hourOfDayEnd = hourOfDayEnd;
        this.recurrency = recurrency;
        this.recurrencyIntervalSec = recurrencyIntervalSec;
        this.numOfEvents = numOfEvents;
        this.messageTransmissionDelayMinutes = messageTransmissionDelayMinutes;
        this.redialCallMinuteDurationMinSeconds = redialCallMinuteDurationMinSeconds;
        this.redialCallMinuteDurationMaxSeconds = redialCallMinuteDurationMaxSeconds;
        this.redialCallTimeSpanSeconds = redialCallTimeSpanSeconds;
        this.type = type;
    }


    public final int getHourOfDayEnd() {
        return this.hourOfDayEnd;
    }

    public final int getHourOfDayStart() {
        return this.hourOfDayStart;
    }

    public final int getMessageTransmissionDelayMinutes() {
        return this.messageTransmissionDelayMinutes;
    }

    public final int getNumOfEvents() {
        return this.numOfEvents;
    }

    public final int getRecurrency() {
        return this.recurrency;
    }

    public final int getRecurrencyIntervalSec() {
        return this.recurrencyIntervalSec;
    }

    public final int getRedialCallMinuteDurationMaxSeconds() {
        return this.redialCallMinuteDurationMaxSeconds;
    }

    public final int getRedialCallMinuteDurationMinSeconds() {
        return this.redialCallMinuteDurationMinSeconds;
    }

    public final int getRedialCallTimeSpanSeconds() {
        return this.redialCallTimeSpanSeconds;
    }

    public String getType() {
        return this.type;
    }

    public int hashCode() {
        // Combines the nine ints in declaration order and then the type's hash, multiplying by 31
        // at each step. Int overflow simply wraps, which a hash code allows.
        return (((((((((((((((((Integer.hashCode(this.hourOfDayStart) * 31) + Integer.hashCode(this.hourOfDayEnd)) * 31) + Integer.hashCode(this.recurrency)) * 31) + Integer.hashCode(this.recurrencyIntervalSec)) * 31) + Integer.hashCode(this.numOfEvents)) * 31) + Integer.hashCode(this.messageTransmissionDelayMinutes)) * 31) + Integer.hashCode(this.redialCallMinuteDurationMinSeconds)) * 31) + Integer.hashCode(this.redialCallMinuteDurationMaxSeconds)) * 31) + Integer.hashCode(this.redialCallTimeSpanSeconds)) * 31) + getType().hashCode();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RuleElement)) {
            return false;
        }
        RuleElement ruleElement = (RuleElement) other;
        // Compares every field, matching hashCode so that equal rules always hash alike; type is
        // compared by string equality.
        if (this.hourOfDayStart != ruleElement.hourOfDayStart || this.hourOfDayEnd != ruleElement.hourOfDayEnd || this.recurrency != ruleElement.recurrency || this.recurrencyIntervalSec != ruleElement.recurrencyIntervalSec || this.numOfEvents != ruleElement.numOfEvents || this.messageTransmissionDelayMinutes != ruleElement.messageTransmissionDelayMinutes || this.redialCallMinuteDurationMinSeconds != ruleElement.redialCallMinuteDurationMinSeconds || this.redialCallMinuteDurationMaxSeconds != ruleElement.redialCallMinuteDurationMaxSeconds || this.redialCallTimeSpanSeconds != ruleElement.redialCallTimeSpanSeconds || !Intrinsics.areEqual(getType(), ruleElement.getType())) {
            return false;
        }
        return true;
    }

    public String toString() {
        // Lists every field by name, and TaskConfigImpl's toString embeds this text when it prints
        // the whole task.
        return "RuleElement(hourOfDayStart=" + this.hourOfDayStart + ", hourOfDayEnd=" + this.hourOfDayEnd + ", recurrency=" + this.recurrency + ", recurrencyIntervalSec=" + this.recurrencyIntervalSec + ", numOfEvents=" + this.numOfEvents + ", messageTransmissionDelayMinutes=" + this.messageTransmissionDelayMinutes + ", redialCallMinuteDurationMinSeconds=" + this.redialCallMinuteDurationMinSeconds + ", redialCallMinuteDurationMaxSeconds=" + this.redialCallMinuteDurationMaxSeconds + ", redialCallTimeSpanSeconds=" + this.redialCallTimeSpanSeconds + ", type=" + getType() + ')';
    }
}
