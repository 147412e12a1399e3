/*
 * Contract for sources of three optional session settings plus an async defaults hook;
 * DefaultImpls holds the default body, which returns Unit immediately.
 */
package app.session.config;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import ls.a_2;

public interface SessionConfigProvider {

    abstract class DefaultImpls {
        public static Object getDefaultsAsync(SessionConfigProvider $this, Continuation continuation) {
            return Unit.INSTANCE;
        }
    }

    Boolean getSessionEnabled();

    a_2 getSessionRestartTimeout();

    Double getSessionSamplingRate();

    Object getDefaultsAsync(Continuation continuation);
}
