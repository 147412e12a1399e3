package co.ralbevio.mobile.push.sdk.location;

/**
 * A location the SDK watches: its id, centre and radius in metres.
 */
public class MceLocation {

    private final String id;
    private final double latitude;
    private final double longitude;
    private final int radius;

    public MceLocation(String id, double latitude, double longitude, int radius) {
        this.id = id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
    }

    public String getId() {
        return id;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getRadius() {
        return radius;
    }
}
