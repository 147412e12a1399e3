/*
 * Holds two parallel timestamp arrays of one fixed capacity, which callers fill through the
 * returned array references, plus a separately set count of used entries.
 */
package jalbelia;

public final class SampleBuffer {
    private long[] sentTimes;
    private long[] receivedTimes;
    private int sampleCount;

    public SampleBuffer(int capacity) {
        sentTimes = new long[capacity];
        receivedTimes = new long[capacity];
    }

    /**
     * Not checked against capacity; returns this for chaining.
     */
    public SampleBuffer setSampleCount(int sampleCount) {
        this.sampleCount = sampleCount;
        return this;
    }

    public long[] getSentTimes() {
        return sentTimes;
    }

    public int getSampleCount() {
        return sampleCount;
    }

    public long[] getReceivedTimes() {
        return receivedTimes;
    }
}
