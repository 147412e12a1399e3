/*
 * Gives access to the current session's state holder and keeps a static job that, 150 ms after it
 * is enabled, flushes the registered listeners for the current session on the main scheduler and
 * then clears them. Disabling the job cancels the pending run.
 */
package app.monitor;

import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import scheduling.Disposable;
import scheduling.Schedulers;
import telephony.ObservableBase;

public class SessionHolder
{
    SessionHolder()
    {
    }

    /**
     * Returns null without a session; Monitor.getSession throws before init.
     */
    public static SessionHolder getCurrent()
    {
        if (Monitor.getSession() != null)
        {
            return Monitor.getSession().getStateHolder();
        }

        return null;
    }

    static final SessionFlushJob job = new SessionFlushJob();

    private static class SessionFlushJob extends ObservableBase
    {
        /**
         * Static, so it is shared by all instances; onDisable relies on onEnable having set it.
         */
        private static Disposable handle;
        @SuppressWarnings("unchecked")
        private synchronized void flushSessionData(SessionHolder session)
        {
            Iterator iterator = getListeners().iterator();
            if (iterator.hasNext())
            {
                // Any registered listener ends in an exception here
                android.support.v4.media.session.b_2.a(iterator.next());
                throw null;
            }
        }
        /**
         * Does nothing when there is no current session; otherwise flushes and clears the
         * listeners under the same monitor.
         */
        private void tryFlush()
        {
            SessionHolder sessionHolder = SessionHolder.getCurrent();
            if (sessionHolder != null)
            {
                synchronized (this)
                {
                    flushSessionData(sessionHolder);
                    clearListeners();
                }
            }
        }

        @Override
        public void onEnable()
        {
            // The flush runs once, 150 ms after enabling, on the main scheduler.
            handle = Schedulers.main().schedule(150L, TimeUnit.MILLISECONDS, () -> tryFlush());
        }

        @Override
        public void onDisable()
        {
            handle.dispose();
        }
    }
}
