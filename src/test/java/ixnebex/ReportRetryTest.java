package ixnebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import app.monitor.Monitor;
import app.report.MessageEncoder;
import server.BackendServer;

/**
 * A report that the SDK's server refuses is queued; the next report that
 * goes through uploads the queued one after it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReportRetryTest {
    @Test
    public void aRefusedReportIsQueuedAndSentAfterTheNextAcceptedOne() {
        System.setProperty("backend.url", BackendServer.start(0));
        Application app = RuntimeEnvironment.getApplication();
        SdkProcess.initOnLte(app);
        StateListener listener = new StartCallback() {
            @Override public void onReady() { }
            @Override public void onActive() { calls.add("active"); }
            @Override public void onStopReady() { calls.add("stopReady"); }
            @Override public void onError(StateListener.StateError error) { calls.add("error " + error); }
        };
        int before = BackendServer.get().sdk().uploads().size();

        BackendServer.get().sdk().setAccepting(false);
        IxneBexContext.startPersonalized(listener, "user-7");
        // The opt-in's upload (and the start's own report) are refused and kept in the queue; the
        // listener hears of the opt-in only once the server accepts it.
        await(() -> Monitor.getStatsDatabase().countTxMessages() > 0);
        // The queued opt-in report carries the opt-in event the monitor gave it.
        await(() -> queuedReports().contains("\"OptInOut\":\"1|"));
        int queued = Monitor.getStatsDatabase().countTxMessages();
        assertEquals(before, BackendServer.get().sdk().uploads().size());
        assertTrue(calls.isEmpty());

        BackendServer.get().sdk().setAccepting(true);
        IxneBexContext.stopPersonalized(listener);
        // The opt-out goes through, and the queued reports follow it.
        await(() -> calls.contains("stopReady") && Monitor.getStatsDatabase().countTxMessages() == 0
                && BackendServer.get().sdk().uploads().size() >= before + queued + 1);
    }

    private final List<String> calls = new ArrayList<>();

    /** The queued reports' texts, as the upload task stored them (encoded). */
    public static String queuedReports() {
        StringBuilder texts = new StringBuilder();
        try (Cursor rows = Monitor.getStatsDatabase().query("TxMessages", new String[] {"sMessageGzipped"}, null, null, null, null, null, null)) {
            while (rows.moveToNext()) {
                texts.append((String) ReflectionHelpers.callStaticMethod(MessageEncoder.class, "decodeString",
                        ReflectionHelpers.ClassParameter.from(String.class, rows.getString(0))));
            }
        }
        return texts.toString();
    }

    private void await(BooleanSupplier done) {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(50); } catch (InterruptedException e) { break; }
        }
        assertTrue(done.getAsBoolean());
    }
}
