/*
 * Initializer for DashboardViewModel's configLazy; the lazy wrapper keeps the first EmptyState it
 * builds, which getConfig then casts to DashboardHost.
 */
package app.dashboard4;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import xf.EmptyState;

final class EmptyStateProvider extends Lambda<EmptyState> implements Function0<EmptyState> {
    public static final EmptyStateProvider INSTANCE = new EmptyStateProvider();

    EmptyStateProvider() {
        super(0);
    }

    @Override
    public final EmptyState invoke() {
        return new EmptyState();
    }
}
