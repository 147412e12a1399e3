/*
 * Ring buffer of up to 120 signal samples, plus a text report built from a thinned selection of
 * them. addSample ignores nulls and samples that arrive less than 1000 ms after the previous one;
 * otherwise it writes at writeIndex, and after the 120th slot it wraps to 0 and marks the buffer
 * full. buildReport asks selectSamples for at most 30 indexes, found by walking backward from the
 * newest sample. It then appends those samples oldest first, each as a time tag, an operator tag
 * and the sample's own message.
 */
package qos;

import java.util.ArrayList;
import java.util.List;

import app.time.DateUtils;
import cell.signal.SignalInfo;
import kotlin.jvm.internal.Intrinsics;

public final class SignalStrengthHistory {
    private final int capacity = 120;
    private final int batchSize = 30;
    private List samples = new ArrayList();
    private int writeIndex;
    private boolean full;

    public SignalStrengthHistory() {
    }

    private static final class Sample {
        private final long timestamp;
        private final SignalInfo signalStrength;

        public Sample(long timestamp, SignalInfo signalStrength) {
            Intrinsics.checkNotNullParameter(signalStrength,"signalStrength");
            this.timestamp = timestamp;
            this.signalStrength = signalStrength;
        }

        public final SignalInfo getSignalStrength() {
            return this.signalStrength;
        }

        public final long getTimestamp() {
            return this.timestamp;
        }
    }

    /**
     * Always takes the 10 newest samples. Older ones are taken only if they are at least 5000 ms
     * older than the last sample taken. The walk stops at 30 indexes, after 120 steps, or at index
     * 0 if the buffer has not wrapped yet. Example: with samples 1 s apart, every fifth sample
     * after the newest ten is taken.
     */
    private ArrayList selectSamples() {

        ArrayList idxList = new ArrayList(batchSize);
        long lastTs = 0;
        // walk backwards from the newest sample without moving the write position
        int index = writeIndex;
        for (int backwardStep = 0; backwardStep < capacity; ++backwardStep) {
            // Once full, the walk jumps to capacity, and the decrement below moves it to slot 119,
            // the end of the older data.
            if (index <= 0) {
                if (full) {
                    index = capacity;
                } else {
                    return idxList;
                }
            }
            --index;
            boolean isLastSamples = backwardStep < 10;
            if (isLastSamples) {
                idxList.add(index);
                lastTs = ((Sample) samples.get(index)).getTimestamp();
            } else {
                // older samples are kept at least 5 s apart
                long newTs = ((Sample) samples.get(index)).getTimestamp();
                long deltaSec = (lastTs - newTs);
                if (deltaSec >= 5000) {
                    idxList.add(index);
                    lastTs = ((Sample) samples.get(index)).getTimestamp();
                }
            }
            if (idxList.size() == batchSize) {
                return idxList;
            }
        }
        return idxList;
    }

    private void appendSample(StringBuilder sb, Sample sample) {
        SignalInfo loc = sample.getSignalStrength();
        sb.append("i{").append(DateUtils.toDebugString(sample.getTimestamp())).append("}");
        sb.append("nwop{").append(sample.getSignalStrength().getLocation().getOperatorName()).append("}");
        sb.append(loc.toMessage());
    }

    public final void addSample(SignalInfo signalStrength) {
        // don't add if not match frequency: less then 1 sec
        if (signalStrength == null) {
            return;
        }

        long timestamp = signalStrength.getCreateTime();
        // Right after a wrap, writeIndex is 0, so that sample is stored without the 1000 ms check
        // against slot 119.
        if (writeIndex > 0) {
            long newTs = ((Sample)this.samples.get(writeIndex - 1)).getTimestamp();
            long deltaSec = timestamp - newTs;
            // Example: previous sample at 10000, new one at 10800 gives 800, so the new sample is
            // dropped.
            if (deltaSec < 1000) {
                return;
            }
        }

        Sample s = new Sample(timestamp, signalStrength);
        // Before the first wrap the list grows at its end; afterwards each write replaces the
        // oldest slot.
        if (writeIndex < samples.size()) {
            samples.set(writeIndex, s);
        } else {
            samples.add(writeIndex, s);
        }

        ++writeIndex;
        if (writeIndex == capacity) {
            writeIndex = 0;
            full = true;
        }
    }

    public final String buildReport() {
        ArrayList idxList = this.selectSamples();
        StringBuilder sb = new StringBuilder();
        sb.append("v{1}");
        // The index list is newest first, so it is read from its end to print the samples oldest
        // first.
        for(int idx = idxList.size(); idx > 0; --idx) {
            this.appendSample(sb, (Sample)samples.get((Integer)idxList.get(idx - 1)));
        }
        String report = sb.toString();
        Intrinsics.checkNotNullExpressionValue(report,"sb.toString()");
        return report;
    }
}
