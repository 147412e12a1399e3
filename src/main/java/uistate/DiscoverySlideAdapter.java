package uistate;

import java.util.Objects;

/**
 * The action of a hub card: value is the label its button shows, url the link it opens and
 * trackingLabel the name its click is tracked under.
 */
public final class DiscoverySlideAdapter {
    private final String value;
    private final String url;
    private final String trackingLabel;

    public DiscoverySlideAdapter(String value, String url, String trackingLabel) {
        this.value = value;
        this.url = url;
        this.trackingLabel = trackingLabel;
    }

    public String getValue() {
        return value;
    }

    public String getUrl() {
        return url;
    }

    public String getTrackingLabel() {
        return trackingLabel;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof DiscoverySlideAdapter)) {
            return false;
        }
        DiscoverySlideAdapter that = (DiscoverySlideAdapter) other;
        return Objects.equals(value, that.value) && Objects.equals(url, that.url)
                && Objects.equals(trackingLabel, that.trackingLabel);
    }

    @Override
    public int hashCode() {
        return Objects.hash(value, url, trackingLabel);
    }

    @Override
    public String toString() {
        return "DiscoverySlideAdapter(value=" + value + ", url=" + url + ", trackingLabel=" + trackingLabel + ")";
    }
}
