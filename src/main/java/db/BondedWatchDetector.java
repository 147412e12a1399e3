/*
 * Finds paired Bluetooth devices whose names look like smart watches. getBondedSmartWatches reads
 * the bonded devices only when Bluetooth permission is held and keeps those whose lowercased name
 * matches the pattern. Each result is a BondedSmartWatch that serializes as a single "name" JSON
 * field. Every match is built with the default name "smartWatch", and equality is by name, so the
 * list holds at most one entry however many watches are paired.
 */
package db;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.json.JsonBuilder;
import app.json.JsonSerializable;
import app.monitor.Monitor;
import kotlin.text.Regex;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BondedWatchDetector {

    /**
     * Tested with containsMatchIn on a lowercased name, so a match anywhere in the name is enough:
     * "My Galaxy Watch4" becomes "my galaxy watch4", which contains "watch".
     */
    private final Regex namePattern = new Regex("am(azfit|bit)|f(enix|o(rerunner|ssil sport))|g(alaxy fit|ear (fit|s|2|3))|h(onor band|uawei band)|mi (band|smart)|p(ebble|olar (a|m))|q (explorist|marshal|venture)|watch");

    public final List getBondedSmartWatches() {
        List watches = new ArrayList();
        // Without Bluetooth permission the result is an empty list.
        if (Monitor.getNetworkState().hasBluetoothPermission()) {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            // With no default adapter the device set is null and the result is empty.
            Set<BluetoothDevice> devices = adapter != null ? adapter.getBondedDevices() : null;
            if (devices != null && !devices.isEmpty()) {
                for (BluetoothDevice bluetoothDevice : devices) {
                    String name = bluetoothDevice.getName();
                    if (isSmartWatchName(name)) {
                        // Bit 0 of the mask picks the default name, so the device's own name is
                        // not kept.
                        BondedSmartWatch bondedWatch = new BondedSmartWatch(null, 1, null);
                        // Relies on name equality, so only the first match is added.
                        if (!watches.contains(bondedWatch)) {
                            watches.add(bondedWatch);
                        }
                    }
                }
            }
        }
        return watches;
    }

    public final boolean isSmartWatchName(String deviceName) {
        // A device with no name is treated as not a watch.
        if (deviceName == null) {
            return false;
        }
        String lowerCase = deviceName.toLowerCase();
        return this.namePattern.containsMatchIn(lowerCase);
    }

    public static abstract class BondedDeviceBase implements JsonSerializable {
        /**
         * Supplies the value that serialize writes under the "name" key.
         */
        public abstract String getName2();

        @Override
        public void serialize(JsonBuilder jb) {
            jb.putString("name", getName2());
        }
    }

    public static final class BondedSmartWatch extends BondedDeviceBase {
        private String name;

        public BondedSmartWatch(String name) {
            this.name = name;
        }

        @Override
        public String getName2() {
            return this.name;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof BondedSmartWatch)) {
                return false;
            }
            // Intrinsics.areEqual compares without failing on null, so two instances whose names
            // are both null are equal.
            if (!Intrinsics.areEqual(getName2(), ((BondedSmartWatch) other).getName2())) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return getName2().hashCode();
        }

        @Override
        public String toString() {
            return "BondedSmartWatchDevice(name=" + getName2() + ')';
        }

        // Bit 0 of the mask selects the default name
        public BondedSmartWatch(String str, int i, DefaultConstructorMarker defaultConstructorMarker) {
            this((i & 1) != 0 ? "smartWatch" : str);
        }
    }
}
