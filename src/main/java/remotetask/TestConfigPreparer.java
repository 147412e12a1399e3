/*
 * Adjusts a parsed auto-test config before use. When the config may run without user opt-in,
 * download and upload are disabled in each of its speed-test tasks. Otherwise the config is left
 * unchanged.
 */
package remotetask;

import app.autotest.AutoTestConfig;

import app.autotest.AutoTestTask;

import kotlin.jvm.internal.Intrinsics;

import speedtest.SpeedTestConfig;

public final class TestConfigPreparer {

	/**
	 * Each task's speed config is changed in place, so the caller's config object carries the
	 * change.
	 */
	private final void disableRecording(AutoTestConfig testConfig) {
		for (AutoTestTask task : testConfig.getTaskList()) {
			SpeedTestConfig speedTestConfig = task.autoSpeedTask;
			speedTestConfig.setDlEnabled(false);
			speedTestConfig.setUlEnabled(false);
		}
	}

	public final void prepare(AutoTestConfig testConfig) {
		Intrinsics.checkNotNullParameter(testConfig, "testConfig");
		if (testConfig.isRunWithoutOptIn()) {
			disableRecording(testConfig);
		}
	}

}
