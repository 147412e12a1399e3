/*
 * Extends the session event with cellular call details: start and end status codes, start and end
 * timestamps, and the list of numbers. Its writeTo first writes every base session field into the
 * caller's builder, then collects the cell fields in a separate builder and merges that in, so the
 * cell keys come after the base keys. Until their setters run, the status and timestamp fields
 * keep -1 and the numbers list keeps its one-element default.
 */
package app.events;

import java.util.Arrays;

import app.autotest.AutoTestTask;
import app.json.JsonBuilder;

public class CellSessionEvent extends SessionEvent {

    private String[] numbers = new String[]{""};
    private int cellStartStatus = -1;
    private int cellEndStatus = -1;
    private long cellStartTs = -1;
    private long cellEndTs = -1;

    public CellSessionEvent(AutoTestTask callTask) {
        super(callTask);
    }

    private static JsonBuilder numberEntry(String number) {
        return new JsonBuilder().putString("number", number);
    }

    @Override
    public void writeTo(JsonBuilder b) {
        super.writeTo(b);
        JsonBuilder eb = new JsonBuilder();

        eb.putInt("css", cellStartStatus);
        eb.putInt("cse", cellEndStatus);
        eb.putLongAsString("cstartTs", cellStartTs);
        eb.putLongAsString("cendTs", cellEndTs);
        // Each number becomes its own small object with a single "number" key, so the output is a
        // list of objects rather than a plain string array.
        eb.putMappedFunction("numbers", Arrays.asList(numbers), number -> numberEntry((String) number));
        b.merge(eb);
    }

    @Override
    public void updateFrom(AutoTestTask block) {
        // Only delegates to the base class; no cell-specific field is refreshed here, so the cell
        // values change only through the setters.
        super.updateFrom(block);
    }

    public void setCellEndStatus(int cellEndStatus) {
        this.cellEndStatus = cellEndStatus;
    }

    public void setNumbers(String[] numbers) {
        this.numbers = numbers;
    }

    public void setCellStartStatus(int cellStartStatus) {
        this.cellStartStatus = cellStartStatus;
    }

    public void setCellEndTs(long cellEndTs) {
        this.cellEndTs = cellEndTs;
    }

    public void setCellStartTs(long cellStartTs) {
        this.cellStartTs = cellStartTs;
    }
}
