/*
 * One reading of received, transmitted and mobile byte counts, with the elapsed time and the Date
 * it was collected.
 */
package platform.bridge;

import java.util.Date;

public interface UsageSnapshot {
    long getRxBytes();
    long getMobileBytes();
    long getTxBytes();
    long getElapsedTime();
    Date getCollectedAt();
}
