package network;

/**
 * The network a measurement ran on.
 */
public final class NetworkInfo {

    private NetworkInfo() {}

    public enum NetworkType { MOBILE, WIFI }
}
