package app.location;

import app.json.JsonBuilder;

/**
 * A rectangle on the map given by its center and separate latitude and longitude radii, in
 * degrees; -1.0 marks a value that was not set.
 */
public final class BoundingArea {
    private final double centerLat, centerLon, radiusLat, radiusLon;

    public BoundingArea() {
        this(-1.0d, -1.0d, -1.0d, -1.0d);
    }

    public BoundingArea(double centerLat, double centerLon, double radiusLat, double radiusLon) {
        this.centerLat = centerLat;
        this.centerLon = centerLon;
        this.radiusLat = radiusLat;
        this.radiusLon = radiusLon;
    }

    public double getCenterLat() {
        return centerLat;
    }

    public double getCenterLon() {
        return centerLon;
    }

    public double getRadiusLat() {
        return radiusLat;
    }

    public double getRadiusLon() {
        return radiusLon;
    }

    public boolean isValid() {
        return centerLat != -1.0d && centerLon != -1.0d && radiusLat != -1.0d && radiusLon != -1.0d;
    }

    public void writeTo(JsonBuilder builder) {
        builder.putDouble("core.auto.cfg.bound.latcenter", centerLat)
                .putDouble("core.auto.cfg.bound.loncenter", centerLon)
                .putDouble("core.auto.cfg.bound.latradius", radiusLat)
                .putDouble("core.auto.cfg.bound.lonradius", radiusLon);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof BoundingArea)) {
            return false;
        }
        BoundingArea area = (BoundingArea) other;
        return area.centerLat == centerLat && area.centerLon == centerLon
                && area.radiusLat == radiusLat && area.radiusLon == radiusLon;
    }

    @Override
    public int hashCode() {
        return (((Double.hashCode(centerLat) * 31 + Double.hashCode(centerLon)) * 31)
                + Double.hashCode(radiusLat)) * 31 + Double.hashCode(radiusLon);
    }

    @Override
    public String toString() {
        return "BoundingArea(" + centerLat + ", " + centerLon + ", " + radiusLat + ", " + radiusLon + ")";
    }
}
