/*
 * Builds a traceroute report as JSON and stores it as monitor metadata. buildReport writes a
 * version of 2, the config, the target IPs through putJoinedWithHash, the trace result's own
 * fields and then both environment builders into one builder, and wraps it under the key tr.
 * sendReport stores the text of that wrapper under the key Tracert.
 */
package app.traceroute2;

import app.json.JsonBuilder;
import app.monitor.Monitor;

import kotlin.jvm.internal.Intrinsics;

public final class TracerouteReporter {

	public static final TracerouteReporter instance = new TracerouteReporter();

	private TracerouteReporter() {}

	public final JsonBuilder buildReport(
		final TraceRouteConfig config,
		final TraceRouteResult traceResult,
		final JsonBuilder environmentPre,
		final JsonBuilder environmentPost
	) {
		Intrinsics.checkNotNullParameter(config, "config");
		Intrinsics.checkNotNullParameter(traceResult, "traceResult");
		Intrinsics.checkNotNullParameter(environmentPre, "environmentPre");
		Intrinsics.checkNotNullParameter(environmentPost, "environmentPost");

		final JsonBuilder report =
			new JsonBuilder()
				.putInt("v", 2)
				.putSerializable("cfg", config)
				.putJoinedWithHash("targetIps", config.getTargetIps());

		traceResult.writeTo(report);

		// The environment builders are merged after the trace result, pre before post, so their
		// fields follow the trace fields.
		report
			.merge(environmentPre)
			.merge(environmentPost);

		// The report is nested in a new builder, so the stored text is an object with the single
		// key tr.
		return new JsonBuilder().putNested("tr", report);
	}

	public final void sendReport(
		final Monitor serverMessageStore,
		final TraceRouteConfig config,
		final TraceRouteResult traceResult,
		final JsonBuilder environmentPre,
		final JsonBuilder environmentPost
	) {
		Intrinsics.checkNotNullParameter(serverMessageStore, "serverMessageStore");
		Intrinsics.checkNotNullParameter(config, "config");
		Intrinsics.checkNotNullParameter(traceResult, "traceResult");
		Intrinsics.checkNotNullParameter(environmentPre, "environmentPre");
		Intrinsics.checkNotNullParameter(environmentPost, "environmentPost");

		serverMessageStore.addMetadata(
			"Tracert",
			buildReport(config, traceResult, environmentPre, environmentPost).toString()
		);
	}
}
