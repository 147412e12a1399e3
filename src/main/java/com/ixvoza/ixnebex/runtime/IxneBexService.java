/*
 * Keeps static handles around a long-lived service. The constructor records the current instance
 * so getApplicationFromService can reach the Application, and a static flag mirrors carrier
 * binding as set from IxneBexCarrierService. Lifecycle callbacks forward trace events to the
 * Monitor's scheduler events when a Monitor exists; onTrimMemory first samples network counters,
 * and onDestroy stops the Monitor. start and bind launch any given Service class from a Context,
 * and binding uses one shared connection whose callbacks do nothing.
 */
package com.ixvoza.ixnebex.runtime;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.monitor.Monitor;

import app.diagnostics.ServiceTraceLogger;

public class IxneBexService extends Service {
    private static ServiceConnection connection;
    /**
     * Set only by the constructor and never cleared, so it is the most recently constructed
     * service, or null before the first one.
     */
    private static IxneBexService instance;
    private static boolean carrierBound;
    static {
        connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {

            }

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        };
    }

    public IxneBexService() {
        instance = this;
    }

    private void reportLifecycle(ServiceTraceLogger.ServiceTraceEvent event) {
        reportEvent(event, "");
    }

    private void reportEvent(ServiceTraceLogger.ServiceTraceEvent event, String detail) {
        if (Monitor.getInstance() != null) {
            Monitor.getInstance().getSchedulerEvents().trace(event, detail);
        }
    }

    public static void bind(Context ctx, Class<? extends Service> svc) {
        Context context = ctx;
        Intent intent = new Intent(context, svc);
        // BIND_AUTO_CREATE creates the target service if it is not already running; the shared
        // connection ignores the binder it receives.
        context.bindService(intent, connection, BIND_AUTO_CREATE);
    }

    /**
     * Written by IxneBexCarrierService on carrier bind and unbind.
     */
    static void setCarrierBound(boolean bound) {
        carrierBound = bound;
    }

    public static Application getApplicationFromService() {
        // Stays null until the service has been constructed at least once.
        Application application = null;
        if (instance != null) {
            application = instance.getApplication();
        }
        return application;
    }

    public static boolean isCarrierServiceBound() {
        return carrierBound;
    }

    public static void start(Context ctx, Class<? extends Service> svc) {
        Context context = ctx;
        Intent intent = new Intent(context, svc);
        context.startService(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // No IBinder is offered to clients of this service.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        reportLifecycle(ServiceTraceLogger.ServiceTraceEvent.OnCreate);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        reportLifecycle(ServiceTraceLogger.ServiceTraceEvent.OnDestroy);
        // The Monitor is stopped only after the destroy event has been traced.
        if (Monitor.getInstance() != null) {
            Monitor.getInstance().stopMonitor();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        reportLifecycle(ServiceTraceLogger.ServiceTraceEvent.OnLowMemory);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        reportLifecycle(ServiceTraceLogger.ServiceTraceEvent.OnStartCommand);
        // START_STICKY asks the system to recreate the service after it is killed, calling
        // onStartCommand again.
        return START_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        reportLifecycle(ServiceTraceLogger.ServiceTraceEvent.OnTaskRemoved);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        if (!(Monitor.getInstance() == null || Monitor.getInstance().getNetworkCounters() == null)) {
            Monitor.getInstance().getNetworkCounters().sample();
        }
        // The trim level becomes the trace detail; for example, level 20 is passed as "20".
        reportEvent(ServiceTraceLogger.ServiceTraceEvent.OnTrimMemory, Integer.toString(level));
    }
}
