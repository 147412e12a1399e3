/*
 * Turns a RemoteTask and its processed flag into a JSON object and adds it to Monitor metadata
 * under "RemoteTaskLog". Loading the class creates the single instance and registers it as a
 * Monitor header, so the first call to record also registers the header. The header reports title
 * "v{1}", summary "RemoteTaskLog" and no detail text.
 */
package apilog;

import app.json.JsonBuilder;
import app.monitor.Describable;
import app.monitor.Monitor;
import app.remote.RemoteTask;

public final class RemoteTaskLog implements Describable {
    public static final RemoteTaskLog INSTANCE;

    static {
        RemoteTaskLog remoteTaskLog = new RemoteTaskLog();
        INSTANCE = remoteTaskLog;
        Monitor.getInstance().addHeader(remoteTaskLog);
    }

    @Override
    public String getTitle() {
        return "v{1}";
    }

    public static final void record(RemoteTask remoteTask, boolean z) {
        JsonBuilder jsonObject = INSTANCE.toJsonObject(remoteTask, z);
        Monitor.getInstance().addMetadata("RemoteTaskLog", jsonObject.toString());
    }

    private RemoteTaskLog() {}

    // The header carries no extra content.
    private static final StringBuilder buildContent() {
        return null;
    }

    /**
     * Nests the fields under "e". The two timestamps go out as strings and the source as its
     * integer value.
     */
    private final JsonBuilder toJsonObject(RemoteTask remoteTask, boolean processed) {
        return new JsonBuilder()
                .putObject("e",
                new JsonBuilder().putLongAsString("ts", remoteTask.getReceivedTs())
                .putLongAsString("tsLastProc", remoteTask.getLastTimeProcessed())
                .putLong("maxAge", remoteTask.getMaxAgeSec()).putLong("id", remoteTask.getTaskId())
                .putBoolean("processed", processed).putInt("source", remoteTask.getSource().getValue())
                .putString("campaignId", RemoteTask.campaignIdOf(remoteTask)));
    }

    @Override
    public String getSummary() {
        return "RemoteTaskLog";
    }

    @Override
    public Describable.TextBuilder getDetails() {
        // Each use of the returned builder yields the null from buildContent.
        return () -> buildContent();
    }
}
