/*
 * Collects events, each stored as its distance from a base time, and turns them into
 * brace-delimited text. Each EventType code keys two lists in SparseArrays: offsets gets one entry
 * per event and values gets that event's strings. addEvent appends to both together, so index i in
 * each describes the same event. appendTo writes a version marker, the start and end times, then
 * one section per event type that has offsets, in enum order.
 */
package app.http.timing;

import android.util.SparseArray;
import app.device4.StorageUtils;
import app.time.DateUtils;
import java.util.ArrayList;
import java.util.List;

/**
 * Records events as offsets from the base time.
 */
public class EventTimeline {

    private final long baseTime;
    private final long startTime;
    private long endTime;
    /**
     * joinEntries reads dates.get(i) for each index of values, so for every code these two lists
     * must stay the same length.
     */
    SparseArray<List<List<String>>> values;
    SparseArray<List<Long>> offsets;

    public EventTimeline(long startTime, long baseTime) {
        this.startTime = startTime;
        this.baseTime = baseTime;
        this.endTime = 0;
        values = new SparseArray<>();
        offsets = new SparseArray<>();
    }

    /**
     * Codes are the SparseArray keys and labels name the serialized sections; two types with the
     * same code would share lists.
     */
    public enum EventType {
        OnInit(0, "ini"),
        OnPrepared(1, "pre"),
        OnVideoStarted(2, "sta"),
        OnCompletion(3, "com"),
        OnInfo(4, "inf"),
        OnError(5, "err"),
        OnTimeOut(6, "tim"),
        OnVideoSizeChanged(7, "siz"),
        OnCanceled(8, "can");

        private final int code;
        private final String label;

        EventType(int code, String label) {
            this.code = code;
            this.label = label;
        }

        final int getCode() {
            return this.code;
        }
    }

    /**
     * The absolute difference makes every offset non-negative: with base 1000, event times 950 and
     * 1050 both give 50.
     */
    private long eventTimeLength(long eventDate) {
        return Math.abs(baseTime - eventDate);
    }

    /**
     * Writes x{d{offset}} for an event with no values, or x{d{offset}v{a|b}} when it has values.
     */
    private static String appendEntry(Long date, List<String> values, StringBuilder builder, String delimiter) {
        builder.append("x").append("{");
        builder.append("d").append("{").append(date).append("}");
        if (values != null && !values.isEmpty()) {
            builder.append("v").append("{");
            appendJoined(builder, values, delimiter);
            builder.append("}");
        }
        builder.append("}");
        return builder.toString();
    }

    static String joinEntries(List<Long> dates, List<List<String>> values, String delimiter) {
        final StringBuilder sb = new StringBuilder();
        // Nothing is written when values is null or empty, even if dates has entries.
        if (values != null && !values.isEmpty()) {
            int size = values.size();
            for (int i = 0; i < size; i++) {
                appendEntry(dates.get(i), values.get(i), sb, delimiter);
            }
        }
        return sb.toString();
    }

    /**
     * A null additionalValues is stored as an empty list so each offset still has a values entry
     * at the same index.
     */
    private void addEvent(EventType type, long date, ArrayList<String> additionalValues) {
        if (offsets != null && values != null) {
            List<Long> timeOffsets = offsets.get(type.code);
            if (timeOffsets == null) timeOffsets = new ArrayList<>();
            timeOffsets.add(eventTimeLength(date));
            offsets.put(type.code, timeOffsets);

            List<List<String>> arrayList = values.get(type.code);
            if (arrayList == null) arrayList = new ArrayList<>();
            if (additionalValues == null) {
                arrayList.add(new ArrayList<String>());
            } else {
                arrayList.add(additionalValues);
            }
            values.put(type.code, arrayList);
        }
    }

    static void appendJoined(StringBuilder builder, List<String> items, String delimiter) {
        if (items != null && !items.isEmpty()) {
            int size = items.size();
            for (int i = 0; i < size; i++) {
                builder.append(items.get(i));
                if (i < size - 1) builder.append(delimiter);
            }
        }
    }

    /**
     * recordValues(OnInfo, {3, 701}) at 250 after the base gives inf{x{d{250}v{3|701}}} after the
     * v{1}, dtS and dtE parts.
     */
    public String serialize() {
        StringBuilder sb = new StringBuilder(512);
        appendTo(sb);
        return sb.toString();
    }

    /**
     * The event time is the value StorageUtils.getStartTime() returns when this method is called.
     */
    public void recordEvent(EventType type) {
        addEvent(type, StorageUtils.getStartTime(), null);
    }

    public void recordValues(EventType type, int[] values) {
        recordValuesAt(type, values, StorageUtils.getStartTime());
    }

    void recordValuesAt(EventType type, int[] values, long date) {
        ArrayList<String> stringValues = new ArrayList<>();
        for (int value : values) {
            stringValues.add(Integer.toString(value));
        }
        addEvent(type, date, stringValues);
    }

    void appendTo(StringBuilder sb) {
        sb.append("v").append("{");
        sb.append(1);
        sb.append("}");

        sb.append("dtS").append("{");
        sb.append(DateUtils.toDebugString(startTime));
        sb.append("}");

        // endTime is 0 until setEndTime is called, and that 0 is still formatted into dtE.
        sb.append("dtE").append("{");
        sb.append(DateUtils.toDebugString(endTime));
        sb.append("}");

        for (EventType type : EventType.values()) {
            appendEvent(sb, type, offsets.get(type.getCode()), values.get(type.getCode()));
        }
    }

    void appendEvent(StringBuilder sb, EventType eventType, List<Long> timeOffsets, List<List<String>> values) {
        if (timeOffsets != null && !timeOffsets.isEmpty()) {
            sb.append(eventType.label);
            sb.append("{");
            sb.append(EventTimeline.joinEntries(timeOffsets, values, "|"));
            sb.append("}");
        }
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

}
