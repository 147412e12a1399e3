/*
 * Holds one server definition: an encoded MCC range, a URL that doubles as its identity name, a
 * server count and a country code. Subclasses override getBaseUrl to add per-test overrides, and
 * serialize records both the stored URL and the effective one. applyServerIndex fills a
 * placeholder with a random server number, and inRange tests an MCC against the decoded bounds.
 */
package speedtest.config;

import app.json.JsonBuilder;
import app.json.JsonSerializable;

public class ServerEntry implements JsonSerializable {

    private final String countryCode;
    private final int mccRange;
    private String networkName;
    String baseUrl;
    final int rangeStart;
    final int rangeEnd;
    int serverCount;

    ServerEntry(int mccRange, String serverUrl, int serverCount, String countryCode) {
        this.mccRange = mccRange;
        this.networkName = serverUrl;
        this.baseUrl = serverUrl;
        // mccRange encodes the range as start * 1000 + end
        this.rangeStart = mccRange / 1000;
        // For example, 310316 gives rangeStart 310 and rangeEnd 316, while the default -1 gives 0
        // and -1, so inRange then matches no MCC.
        this.rangeEnd = mccRange % 1000;
        // A negative count becomes 0, which turns off placeholder substitution in
        // applyServerIndex.
        this.serverCount = Math.max(0, serverCount);
        this.countryCode = countryCode;
    }

    ServerEntry() {
        this(-1, "", 0, "");
    }

    private static int randomInRange(int low, int high) {
        // Inclusive at both ends: with low 1 and high 4, Math.random() times 4 truncates to 0..3,
        // and adding 1 gives 1..4.
        return ((int) (Math.random() * ((high - low) + 1))) + low;
    }

    @Override
    public void serialize(JsonBuilder builder) {
        builder
            .putString("baseUrl", baseUrl)
            .putInt("serverCount", serverCount)
            .putString("cc", countryCode)
            .putInt("mccRange", mccRange)
            .putString("targetUrl", getBaseUrl());
    }

    void applyServerIndex() {
        // With a count of 0 the "[SERVER_IDX]" marker stays in the URL and only trimming happens.
        if (serverCount >= 1) {
            this.baseUrl = baseUrl.replace("[SERVER_IDX]", String.valueOf(randomInRange(1, serverCount)));
        }
        this.baseUrl = baseUrl.trim();
    }

    void setBaseUrl(String str) {
        // str must not be null, since trim is called on it.
        baseUrl = str.trim();
    }

    boolean inRange(int mcc) {
        return mcc >= rangeStart && rangeEnd >= mcc;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof ServerEntry)) {
            return false;
        }

        ServerEntry serv = (ServerEntry)obj;
        // Equality ignores baseUrl, so entries built from the same inputs stay equal after their
        // URLs diverge; hashCode uses the same four fields.
        if (serverCount != serv.serverCount || mccRange != serv.mccRange || !countryCode.equals(serv.countryCode) || !this.networkName.equals(serv.networkName)) {
            return false;
        }
        return true;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    void setServerCount(int count) {
        serverCount = count;
    }

    void setNetworkName(String name) {
        networkName = name;
    }

    @Override
    public int hashCode() {
        return (((((((serverCount + 2) * 3) + countryCode.hashCode()) * 5) + this.networkName.hashCode()) * 7) + mccRange);
    }

    public String getCountryCode() {
        return countryCode;
    }

    int getMccRange() {
        return mccRange;
    }

    String getNetworkName() {
        return networkName;
    }

    int getServerCount() {
        return serverCount;
    }

    public boolean hasBaseUrl() {
        // A URL made only of whitespace counts as absent.
        return baseUrl != null && baseUrl.trim().length() > 0;
    }

}
