/*
 * Gives process and thread listings, memory and restriction flags, traces for a process, and
 * Debug.MemoryInfo for a set of process ids.
 */
package platform.bridge;

import android.os.Debug;

import java.util.List;

public interface ProcessStats {
    List getProcessList();
    List getThreadInfos(int processId);
    boolean isTrimmed();
    boolean isLowMemory();
    boolean isProcessRestricted();
    List getTraces(int processId, int count);
    Debug.MemoryInfo[] getMemoryInfos(int[] processIds);
}
