/*
 * Immutable centre and per-axis radius of a fence, convertible to a BoundingArea, where -1.0 in
 * any field means "not set". The mask constructor lets callers leave fields unset, and isValid
 * reports whether all four were given.
 */
package task.config;

import app.location.BoundingArea;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GeoFencingElement {
    /**
     * The latitude and longitude radii are kept apart, so the fence is defined by two half-extents
     * rather than one distance.
     */
    private final double centerLat, centerLon, radiusLat, radiusLon;

    public GeoFencingElement(double centerLat, double centerLon, double radiusLat, double radiusLon) {
        this.centerLat = centerLat;
        this.centerLon = centerLon;
        this.radiusLat = radiusLat;
        this.radiusLon = radiusLon;
    }

    public final BoundingArea toFence() {
        // Builds a new area on each call, passing the fields in the same order, even when isValid
        // is false.
        return new BoundingArea(this.centerLat, this.centerLon, this.radiusLat, this.radiusLon);
    }

    // -1.0 marks a value that was not set
    public final boolean isValid() {
        double lat = this.centerLat, unset = -1.0d;
        // The comparison is exact, so a real value of exactly -1.0 also counts as unset, while 0.0
        // and other negative radii pass.
        if (lat == unset || this.centerLon == unset || this.radiusLat == unset || this.radiusLon == unset) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return (((((Double.hashCode(this.centerLat) * 31) + Double.hashCode(this.centerLon)) * 31) + Double.hashCode(this.radiusLat)) * 31) + Double.hashCode(this.radiusLon);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GeoFencingElement)) {
            return false;
        }
        GeoFencingElement geoFencingElement = (GeoFencingElement) other;
        // Double.compare is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0, which
        // keeps equals consistent with Double.hashCode.
        if (Double.compare(this.centerLat, geoFencingElement.centerLat) != 0 || Double.compare(this.centerLon, geoFencingElement.centerLon) != 0 || Double.compare(this.radiusLat, geoFencingElement.radiusLat) != 0 || Double.compare(this.radiusLon, geoFencingElement.radiusLon) != 0) {
            return false;
        }
        return true;
    }

    public String toString() {
        return "GeoFencingElement(centerLat=" + this.centerLat + ", centerLon=" + this.centerLon + ", radiusLat=" + this.radiusLat + ", radiusLon=" + this.radiusLon + ')';
    }

    // Default-argument constructor: each bit set in mask replaces that argument with -1.0
    public GeoFencingElement(double centerLat, double centerLon, double radiusLat, double radiusLon, int mask, DefaultConstructorMarker marker) {
        // Example: mask 15 (1+2+4+8) replaces all four arguments, giving an element whose isValid
        // is false; mask 4 unsets only radiusLat.
        this((mask & 1) != 0 ? -1.0d : centerLat, (mask & 2) != 0 ? -1.0d : centerLon, (mask & 4) != 0 ? -1.0d : radiusLat, (mask & 8) != 0 ? -1.0d : radiusLon);
    }
}
