/*
 * Converts a TraceRouteConfig into the library's TracerouteParameters by copying the target, IPv6
 * flag, max hops, both timeouts and the DNS flag; the resolved target IPs are not passed on.
 */
package app.traceroute2;

import app.traceroute.TracerouteParameters;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public abstract class TraceRouteConfigMapper {

  @NotNull
  public static final TracerouteParameters toTraceRouteParams(@NotNull TraceRouteConfig traceRouteConfig) {
    Intrinsics.checkNotNullParameter(traceRouteConfig, "<this>");
    return new TracerouteParameters(traceRouteConfig.getTarget(), traceRouteConfig.isIpv6Enabled(), traceRouteConfig.getMaxHops(), traceRouteConfig.getTimeoutSeconds(), traceRouteConfig.getHopTimeoutSeconds(), traceRouteConfig.isDnsLookupEnabled());
  }
}
