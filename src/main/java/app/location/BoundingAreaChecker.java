package app.location;

/**
 * Tells whether a position lies in a bounding area, borders included.
 */
public final class BoundingAreaChecker {
    private BoundingAreaChecker() {
    }

    public static boolean isInside(double latitude, double longitude, BoundingArea area) {
        return Math.abs(latitude - area.getCenterLat()) <= area.getRadiusLat()
                && Math.abs(longitude - area.getCenterLon()) <= area.getRadiusLon();
    }
}
