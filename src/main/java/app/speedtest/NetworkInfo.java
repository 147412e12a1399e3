package app.speedtest;

/**
 * The network a speed test step ran on, as SpeedTestRunner.buildInfo reads it: Wi-Fi or not,
 * the operator's mcc and mnc, and the serving cell.
 */
public class NetworkInfo {
    public boolean wifiConnected;
    public String mcc;
    public String mnc;
    public String cellId;
    public String areaCode;
    public String radioType;
}
