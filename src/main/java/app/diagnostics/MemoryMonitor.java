/*
 * Tracks the minimum, maximum and running average of this process's PSS, private dirty and shared
 * dirty memory totals. Each sample call adds one value to each of the three stats, and writeTo
 * nests them under "mem" with version 2.
 */
package app.diagnostics;

import android.os.Debug;

import app.device.ServiceRegistry;
import app.json.JsonBuilder;
import app.json.JsonSerializable;
import app.monitor.Monitor;
import platform.bridge.ProcessStats;

public class MemoryMonitor implements JsonSerializable {
    private final MemoryStat pss = new MemoryStat();
    private final MemoryStat privateDirty = new MemoryStat();
    private final MemoryStat sharedDirty = new MemoryStat();

    public MemoryMonitor() {
    }

    @Override
    public void writeTo(JsonBuilder builder) {
        builder.putObject("mem", (new JsonBuilder()).putInt("v", 2).putSerializable("pss", pss).putSerializable("pd", privateDirty).putSerializable("sd", sharedDirty));
    }

    public MemoryStat getPrivateDirty() {
        return privateDirty;
    }

    public MemoryStat getPss() {
        return pss;
    }

    public MemoryStat getSharedDirty() {
        return sharedDirty;
    }

    public void sample() {
        try {
            ProcessStats provider = ServiceRegistry.getProcessStats();
            int pid = android.os.Process.myPid();

            Debug.MemoryInfo[] infos;
            if (provider != null) {
                // Asks only for this process. With no provider the array is empty, so a sample of
                // 0 is still added to each stat.
                infos = provider.getMemoryInfos(new int[]{pid});
            } else {
                infos = new Debug.MemoryInfo[0];
            }

            // Totals are summed over every returned info; Debug.MemoryInfo reports these totals in
            // kilobytes.
            int privateDirty = 0;
            int sharedDirty = 0;
            int pss = 0;
            int length = infos.length;

            for (int index = 0; index < length; ++index) {
                Debug.MemoryInfo memoryInfo = infos[index];
                privateDirty += memoryInfo.getTotalPrivateDirty();
                sharedDirty += memoryInfo.getTotalSharedDirty();
                pss += memoryInfo.getTotalPss();
            }

            this.pss.addSample(pss);
            this.privateDirty.addSample(privateDirty);
            this.sharedDirty.addSample(sharedDirty);
        } catch (Exception e) {
            Monitor.logError(e);
        }
    }

    /**
     * Keeps min, max and a rounded running average of added int values; only min, max and avg are
     * serialized.
     */
    public class MemoryStat implements JsonSerializable {
        int min = 0;
        int max = 0;
        int avg = 0;
        int count = 0;

        public MemoryStat() {
        }

        // Running mean over all samples so far.
        private int updateAverage(double value) {
            // count is read before ++ increments it, giving avg*(n/(n+1)) + value/(n+1). With avg
            // 100, count 1 and value 200, this yields 150 and count becomes 2.
            return (int) Math.round(this.avg * ((double) this.count / ++this.count) + value / (double) this.count);
        }

        @Override
        public void writeTo(JsonBuilder builder) {
            builder.putInt("min", this.min).putInt("max", this.max).putInt("avg", this.avg);
        }

        public int getAverage() {
            return this.avg;
        }

        void addSample(int value) {
            // A min of 0 counts as unset, so after samples 0 and 50 min is 50.
            this.min = this.min == 0 ? value : Math.min(this.min, value);
            this.max = Math.max(value, this.max);
            this.avg = this.updateAverage((double) value);
        }
    }
}
