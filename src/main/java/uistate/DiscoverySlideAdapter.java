package uistate;

import java.util.Objects;

/**
 * The action of a hub card: value is the label its button shows.
 */
public final class DiscoverySlideAdapter {
    private final String value;

    public DiscoverySlideAdapter(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DiscoverySlideAdapter && Objects.equals(value, ((DiscoverySlideAdapter) other).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return "DiscoverySlideAdapter(value=" + value + ")";
    }
}
