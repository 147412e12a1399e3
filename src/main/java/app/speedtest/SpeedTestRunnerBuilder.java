package app.speedtest;

import android.content.Context;

import speedtest.SpeedTestConfig;

/**
 * Builds the SpeedTestRunner the speed test start screen runs: a copy of the SDK's speed test
 * settings, with background location required or not and results stored or not.
 */
public class SpeedTestRunnerBuilder {

    private final Context context;
    private final AvailabilityResult listener;
    private boolean locationEnabled = true;
    private boolean reportEnabled = true;

    public SpeedTestRunnerBuilder(Context context, AvailabilityResult listener) {
        this.context = context;
        this.listener = listener;
    }

    public SpeedTestRunnerBuilder setLocationEnabled(boolean locationEnabled) {
        this.locationEnabled = locationEnabled;
        return this;
    }

    public SpeedTestRunnerBuilder setReportEnabled(boolean reportEnabled) {
        this.reportEnabled = reportEnabled;
        return this;
    }

    public SpeedTestRunner build() {
        SpeedTestConfig config = BaseSpeedTest.getNetworkConfig();
        config.setBgLocationPermRequired(locationEnabled);
        config.setStoreToDb(reportEnabled);
        return new SpeedTestRunner(context, listener, config);
    }
}
