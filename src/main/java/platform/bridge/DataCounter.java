/*
 * Records events by category, type and subtype, and reports a count.
 */
package platform.bridge;

public interface DataCounter {
    int getCount();
    void recordEvent(int category, int eventType, int subType);
}
