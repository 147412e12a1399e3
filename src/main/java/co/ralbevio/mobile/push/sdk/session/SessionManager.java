package co.ralbevio.mobile.push.sdk.session;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.SdkPreferences;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.event.Event;

import java.util.Collections;
import java.util.Date;

/**
 * The app's usage sessions: a session starts on a resume with none open and ends when the app has
 * been paused longer than the tracking interval. Each start and end is queued as an event.
 */
public class SessionManager {

    public static SessionState getSessionState(Context context) {
        Date start = SdkPreferences.getSessionStarTime(context);
        Date pause = SdkPreferences.getLastPauseTime(context);
        Date end = null;
        if (start != null && pause != null
                && System.currentTimeMillis() - pause.getTime() > SdkPreferences.getSessionTrackingInterval(context)) {
            end = pause;
        }
        return new SessionState(start, end);
    }

    public static void startSession(Context context, Date start) {
        SdkPreferences.setSessionStarTime(context, start);
        SdkPreferences.setLastResumeTime(context, start);
        SdkPreferences.setLastPauseTime(context, null);
        MceSdk.getQueuedEventsClient().sendEvent(context, new Event("session", "sessionStarted", start,
                Collections.emptyMap(), null, null), false);
    }

    /** Ends the session; a new one starts at newStart unless it is null. */
    public static void endSession(Context context, SessionState state, Date newStart) {
        Date end = state.getSessionEndDate() != null ? state.getSessionEndDate() : new Date();
        long duration = end.getTime() - state.getSessionStartDate().getTime();
        MceSdk.getQueuedEventsClient().sendEvent(context, new Event("session", "sessionEnded", end,
                Collections.singletonMap("sessionLength", String.valueOf(duration)), null, null), false);
        SdkPreferences.setSessionStarTime(context, null);
        SdkPreferences.setLastPauseTime(context, null);
        SdkPreferences.setLastResumeTime(context, null);
        if (newStart != null) {
            startSession(context, newStart);
        }
    }

    public static class SessionState {

        private final Date sessionStartDate;
        private final Date sessionEndDate;

        public SessionState(Date sessionStartDate, Date sessionEndDate) {
            this.sessionStartDate = sessionStartDate;
            this.sessionEndDate = sessionEndDate;
        }

        public Date getSessionStartDate() {
            return sessionStartDate;
        }

        public Date getSessionEndDate() {
            return sessionEndDate;
        }
    }
}
