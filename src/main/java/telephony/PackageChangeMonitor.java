/*
 * Listens for package broadcasts while it has listeners and relays them to PackageChangeListeners.
 * onActive registers a receiver for four actions and onInactive unregisters it. onReceive2 maps
 * each received action to an added or a removed notification.
 */
package telephony;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.Iterator;

import app.monitor.Monitor;

public class PackageChangeMonitor extends BroadcastMonitor {

    PackageChangeMonitor(Context context) {
        super(context);
        this.tag = this.tag + this.getClass().getName();
    }

    private synchronized void notifyPackageAdded(Intent intent) {
        Iterator iterator = getListeners().iterator();

        while(iterator.hasNext()) {
            PackageChangeListener listener = (PackageChangeListener)iterator.next();
            listener.onPackageAdded(intent);
        }
    }

    private synchronized void notifyPackageRemoved(Intent intent) {
        Iterator iterator = getListeners().iterator();

        while(iterator.hasNext()) {
            PackageChangeListener listener = (PackageChangeListener)iterator.next();
            listener.onPackageRemoved(intent);
        }
    }

    @Override
    public void onActive() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.PACKAGE_FULLY_REMOVED");
        filter.addAction("android.intent.action.UID_REMOVED");
        filter.addAction("android.intent.action.PACKAGE_ADDED");
        filter.addAction("android.intent.action.PACKAGE_INSTALL");
        // With a data scheme set, only intents whose data uses the package scheme match this
        // filter.
        filter.addDataScheme("package");
        registerReceiver(filter);
    }

    @Override
    public void onInactive() {
        unregisterReceiver();
    }

    @Override
    public void onReceive2(Context context, Intent intent) {
        if(intent == null) {
            return;
        }

        try {
            String action = intent.getAction();

            // A null action throws in the switch and is caught below. PACKAGE_INSTALL, and any
            // action not listed, falls through without notifying.
            switch(action) {
                case "android.intent.action.PACKAGE_ADDED":
                    notifyPackageAdded(intent);
                    break;

                // Both UID_REMOVED and PACKAGE_FULLY_REMOVED are reported as onPackageRemoved.
                case "android.intent.action.UID_REMOVED":
                case "android.intent.action.PACKAGE_FULLY_REMOVED":
                    notifyPackageRemoved(intent);
                    break;
            }
        } catch (Exception e) {
            // Errors are logged and swallowed. A listener that throws stops the rest of that
            // dispatch.
            Monitor.logError(e);
        }
    }

}
