/*
 * Holds one speed test result (network, server, speeds, ping, URLs, status, a selected history
 * item and a task result) in static fields shared through the single INSTANCE. The static block
 * gives it a session named after the class, registers it and calls reload, which blanks strings to
 * "" and sets numeric and object fields to null. Setters only store values and notify no
 * observers, so readers must read the getters again to see changes.
 */
package app.model;

import app.preferences2.BwbPreferencesStrategy;
import results.TaskResult;
import it.vodafone.myVodafoneBusiness.data.api.entity.SpeedTestHistoryItemData;

public final class SpeedTestState extends BaseModel {

    public static final SpeedTestState INSTANCE = new SpeedTestState();

    private static String ipAddress = "";
    private static String ispName = "";
    private static String testDate = "";
    private static String serverCity = "";
    private static String serverName = "";
    /**
     * The boxed numbers use null for no value, which is what reload restores.
     */
    private static Double downloadSpeed;
    private static Double uploadSpeed;
    private static Integer ping;
    private static Double jitter;
    private static Double packetLoss;
    private static Long testId;
    private static String resultUrl = "";
    private static String shareUrl = "";
    private static String status = "";
    private static String statusMessage = "";
    private static SpeedTestHistoryItemData selectedItem;
    private static TaskResult result;


    static {
        // The field initializers above run before this block, so reload repeats their string
        // resets and also clears the boxed fields.
        INSTANCE.setSession(new BwbPreferencesStrategy(INSTANCE.getClass().getSimpleName()));
        ModelRegistry.INSTANCE.register(INSTANCE);
        INSTANCE.reload();
    }

    private SpeedTestState() {
        // singleton
    }

    @Override
    public void reload() {
        testId = null;
        ipAddress = "";
        ispName = "";
        testDate = "";
        downloadSpeed = null;
        serverName = "";
        serverCity = "";
        uploadSpeed = null;
        resultUrl = "";
        shareUrl = "";
        ping = null;
        status = "";
        statusMessage = "";
        jitter = null;
        packetLoss = null;
        result = null;
        selectedItem = null;
    }

    public final String getServerName() {
        return serverName;
    }

    /**
     * May return null after reload; unboxing that into an int throws NullPointerException.
     */
    public final Integer getPing() {
        return ping;
    }

    public final void setDownloadSpeed(Double value) {
        // The this qualifier still writes the one static field shared by all callers.
        this.downloadSpeed = value;
    }

    public final void setServerCity(String value) {
        serverCity = value;
    }

    public final void setServerName(String value) {
        serverName = value;
    }

    public final void setIspName(String value) {
        ispName = value;
    }

    public final void setPing(Integer value) {
        ping = value;
    }

    public final void setStatusMessage(String value) {
        statusMessage = value;
    }

    public final String getStatus() {
        return status;
    }

    public final void setStatus(String value) {
        status = value;
    }

    public final void setIpAddress(String value) {
        ipAddress = value;
    }

    public final String getResultUrl() {
        return resultUrl;
    }

    public final void setTestId(Long value) {
        testId = value;
    }

    public final void setUploadSpeed(Double value) {
        uploadSpeed = value;
    }

    public final void setShareUrl(String value) {
        shareUrl = value;
    }

    public final void setResultUrl(String value) {
        resultUrl = value;
    }
}
