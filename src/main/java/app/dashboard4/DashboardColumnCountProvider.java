/*
 * Lazy initializer that reads the integer resource IntegerIds.columnCount from the application's
 * resources, widens it to long and wraps it in a DurationProvider. DashboardViewModel holds it in
 * maxColumnsLazy, so the lookup runs on first access only.
 */
package app.dashboard4;

import app.ui.animation.DurationProvider;

import android.app.Application;

import kotlin.jvm.functions.Function0;

import resources.IntegerIds;

import kotlin.jvm.internal.Lambda;

final class DashboardColumnCountProvider extends Lambda<DurationProvider> implements Function0<DurationProvider> {
    final Application application;

    DashboardColumnCountProvider(Application application) {
        super(0);
        this.application = application;
    }

    @Override
    public final DurationProvider invoke() {
        long columns = this.application.getResources().getInteger(IntegerIds.columnCount);
        return new DurationProvider(columns);
    }
}
