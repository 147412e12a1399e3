/*
 * Session event that also records why a task was skipped. It appends the status code under
 * "skipReason" after the base fields, and the reason defaults to NONE. setSkipReason returns the
 * event itself, so it can be chained right after construction.
 */
package app.events;

import app.autotest.AutoTestTask;
import app.json.JsonBuilder;
import app.speedtest.AvailabilityResult;

public class SkipSessionEvent extends SessionEvent {
    AvailabilityResult.AvailabilityStatus skipReason = AvailabilityResult.AvailabilityStatus.NONE;

    public SkipSessionEvent(AutoTestTask callTask) {
        super(callTask);
    }

    @Override
    public void writeTo(JsonBuilder b) {
        super.writeTo(b);
        b.putInt("skipReason", skipReason.getCode());
    }

    public SkipSessionEvent setSkipReason(AvailabilityResult.AvailabilityStatus skipReason) {
        this.skipReason = skipReason;
        return this;
    }
}
