/*
 * Pairs an event timestamp with a package name, storing an empty name when given null.
 */
package notify;

public class PackageEvent {
    public long timestamp;
    public String packageName;

    public PackageEvent(long timestamp, String packageName) {
        this.timestamp = timestamp;
        this.packageName = packageName == null ? "" : packageName;
    }
}
