/*
 * Shared initializer for DashboardViewModel's sessionLazy; on the first getSession call it asks
 * DashboardRegistry to create a session.
 */
package app.dashboard4;

import app.dashboard.DashboardRegistry;
import app.dashboard.DashboardSession;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class SessionResetAction extends Lambda<DashboardSession> implements Function0<DashboardSession> {
    public static final SessionResetAction INSTANCE = new SessionResetAction();

    SessionResetAction() {
        super(0);
    }

    @Override
    public final DashboardSession invoke() {
        DashboardRegistry.INSTANCE.createSession();
        return null;
    }
}
