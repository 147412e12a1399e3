/*
 * Mutable settings for one traceroute run: target host, resolved IPs, overall and per-hop
 * timeouts, hop limit, and DNS and IPv6 flags, plus the library version it is built for. A single
 * instance is reused across runs. Before a run, callers set the target, IPv6 flag and timeout,
 * then check isValid. The fields are read to build library parameters and serialized with writeTo
 * for the report. After the run, reset restores every default except the library version.
 */
package app.traceroute2;

import app.json.JsonBuilder;
import app.json.JsonSerializable;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class TraceRouteConfig implements JsonSerializable {

  @NotNull public static final Companion Companion = new Companion(null);

  /**
   * Set once at construction and kept through reset, so every serialized config carries it as
   * trLibVer.
   */
  @NotNull private final String libVersion;
  @NotNull private String target;
  @NotNull private List<String> targetIps;
  private int timeoutSeconds;
  private int hopTimeoutSeconds;
  private int maxHops;
  private boolean dnsLookupEnabled;
  private boolean ipv6Enabled;

  public TraceRouteConfig(@NotNull String libVersion, @NotNull String target, @NotNull List<String> targetIps, int timeoutSeconds, int hopTimeoutSeconds, int maxHops, boolean dnsLookupEnabled, boolean ipv6Enabled) {
    this.libVersion = libVersion;
    this.target = target;
    this.targetIps = targetIps;
    this.timeoutSeconds = timeoutSeconds;
    this.hopTimeoutSeconds = hopTimeoutSeconds;
    this.maxHops = maxHops;
    this.dnsLookupEnabled = dnsLookupEnabled;
    this.ipv6Enabled = ipv6Enabled;
  }

  @Override
  public void writeTo(@NotNull JsonBuilder json) {
    // Writes seven fields; targetIps, though stored here, is not part of this JSON.
    json.putString( "trLibVer", this.libVersion)
        .putString( "target", this.target)
        .putInt( "maxHops", this.maxHops)
        .putInt( "timeout", this.timeoutSeconds)
        .putInt( "hopTimeout", this.hopTimeoutSeconds)
        .putBoolean( "dnsLookup", this.dnsLookupEnabled)
        .putBoolean( "ipV6", this.ipv6Enabled);
  }

  @NotNull
  public final String getTarget() {
    return target;
  }

  @NotNull
  public final List<String> getTargetIps() {
    return targetIps;
  }

  public final boolean isIpv6Enabled() {
    return ipv6Enabled;
  }

  public final int getHopTimeoutSeconds() {
    return hopTimeoutSeconds;
  }

  public final int getTimeoutSeconds() {
    return timeoutSeconds;
  }

  public final void setTimeoutSeconds(int i) {
    timeoutSeconds = i;
  }

  public final int getMaxHops() {
    return maxHops;
  }

  public final boolean isDnsLookupEnabled() {
    return dnsLookupEnabled;
  }

  /**
   * Defaulting constructor: each set bit in i4 replaces one argument with its default (2 target
   * "", 4 empty IP list, 8 timeout 30, 16 hop timeout 3, 32 max hops 30, 64 and 128 false). No bit
   * covers libVersion, so it is always taken as passed; mask 254 sets every bit from 2 to 128 and
   * so yields a config holding all the defaults.
   */
  public TraceRouteConfig( String str, String str2, List list, int i, int i2, int i3, boolean z, boolean z2, int i4,  DefaultConstructorMarker defaultConstructorMarker) {
    this(str, (i4 & 2) != 0 ? "" : str2, (i4 & 4) != 0 ? CollectionsKt.emptyList() : list, (i4 & 8) != 0 ? 30 : i, (i4 & 16) != 0 ? 3 : i2, (i4 & 32) != 0 ? 30 : i3, (i4 & 64) != 0 ? false : z, (i4 & 128) != 0 ? false : z2);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof TraceRouteConfig)) {
      return false;
    }
    TraceRouteConfig that = (TraceRouteConfig) o;
    if (!Intrinsics.areEqual(this.libVersion, that.libVersion)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.target, that.target)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.targetIps, that.targetIps)) {
      return false;
    }
    if (this.timeoutSeconds != that.timeoutSeconds) {
      return false;
    }
    if (this.hopTimeoutSeconds != that.hopTimeoutSeconds) {
      return false;
    }
    if (this.maxHops != that.maxHops) {
      return false;
    }
    if (this.dnsLookupEnabled != that.dnsLookupEnabled) {
      return false;
    }
    return this.ipv6Enabled == that.ipv6Enabled;
  }

  /**
   * Combines all eight fields in the usual multiply-by-31 chain, with booleans counting as 1 or 0;
   * because the setters change hashed fields, an instance's hash changes after setTarget,
   * setTargetIps, setIpv6Enabled or setTimeoutSeconds.
   */
  @Override
  public int hashCode() {
    int result = this.libVersion.hashCode();
    int iHashCode = ((((((((((((result * 31) + this.target.hashCode()) * 31) + this.targetIps.hashCode()) * 31) + Integer.hashCode(this.timeoutSeconds)) * 31) + Integer.hashCode(this.hopTimeoutSeconds)) * 31) + Integer.hashCode(this.maxHops)) * 31) + (this.dnsLookupEnabled ? 1 : 0)) * 31;
    return iHashCode + (this.ipv6Enabled ? 1 : 0);
  }

  @NotNull
  public String toString() {
    return "TraceRouteConfig(libVersion=" + this.libVersion + ", target=" + this.target + ", targetIps=" + this.targetIps + ", timeoutSeconds=" + this.timeoutSeconds + ", hopTimeoutSeconds=" + this.hopTimeoutSeconds + ", maxHops=" + this.maxHops + ", dnsLookupEnabled=" + this.dnsLookupEnabled + ", ipv6Enabled=" + this.ipv6Enabled + ")";
  }

  public final void setTarget(@NotNull String str) {
    this.target = str;
  }

  public final void setTargetIps(@NotNull List<String> list) {
    this.targetIps = list;
  }

  public final void setIpv6Enabled(boolean z) {
    this.ipv6Enabled = z;
  }

  /**
   * Valid only when the target is not blank, both timeouts and maxHops are positive, and the
   * per-hop timeout is strictly below the overall timeout. With the defaults, timeoutSeconds 30
   * and hopTimeoutSeconds 3 pass, but a timeout of 3 against the default hop timeout of 3 fails.
   */
  public final boolean isValid() {
    return (StringsKt.isBlank(this.target) || this.timeoutSeconds <= 0 || this.hopTimeoutSeconds <= 0 || this.hopTimeoutSeconds >= this.timeoutSeconds || this.maxHops <= 0) ? false : true;
  }

  /**
   * Restores exactly the defaults the defaulting constructor applies, leaving libVersion untouched
   * so later reports still name the library.
   */
  public final void reset() {
    this.target = "";
    this.targetIps = CollectionsKt.emptyList();
    this.timeoutSeconds = 30;
    this.hopTimeoutSeconds = 3;
    this.maxHops = 30;
    this.dnsLookupEnabled = false;
    this.ipv6Enabled = false;
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion( DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }
  }
}
