package app.dashboard;

/**
 * A dashboard session as the dashboard view model holds it (DashboardViewModel.getSession); the
 * registry starts it (DashboardRegistry.createSession).
 */
public final class DashboardSession {
}
