/*
 * Holds one traceroute hop as a value with final fields and writes it into a JsonBuilder under the
 * keys index, ip, url, responseTimeMs and info. Companion.fromResult copies a TracerouteLibrary
 * hop into this type so library results can be serialized. equals and hashCode cover all five
 * fields, so two hops with the same data count as equal.
 */
package app.traceroute2;

import app.json.JsonBuilder;
import app.json.JsonSerializable;
import app.traceroute.TracerouteLibrary;

import kotlin.jvm.internal.Intrinsics;

public final class TracerouteHop implements JsonSerializable {

	public static final Companion companion = new Companion();

	private final int index;
	private final double responseTimeMs;
	private final String hostIp;
	private final String hostUrl;
	private final String additionalInfo;

	/**
	 * Only hostIP is checked for null; hostUrl and additionalInfo may be null.
	 */
	public TracerouteHop(
		final int index,
		final double responseTimeMs,
		final String hostIP,
		final String hostUrl,
		final String additionalInfo
	) {
		Intrinsics.checkNotNullParameter(hostIP, "hostIP");
		this.index = index;
		this.responseTimeMs = responseTimeMs;
		this.hostIp = hostIP;
		this.hostUrl = hostUrl;
		this.additionalInfo = additionalInfo;
	}

	@Override
	public void writeTo(final JsonBuilder message) {
		Intrinsics.checkNotNullParameter(message, "message");
		message
			.putInt("index", this.index)
			.putString("ip", this.hostIp)
			.putString("url", this.hostUrl)
			.putDouble("responseTimeMs", this.responseTimeMs)
			.putString("info", this.additionalInfo);
	}

	@Override
	public boolean equals(final Object other) {
		if(this == other) {
			return true;
		}
		if(!(other instanceof TracerouteHop)) {
			return false;
		}

		final TracerouteHop that = (TracerouteHop)other;
		if(this.index != that.index) {
			return false;
		}
		// Boxed Doubles compare with Double.equals, so NaN equals NaN and 0.0 differs from -0.0,
		// unlike a plain ==.
		if(!Intrinsics.areEqual(Double.valueOf(this.responseTimeMs), Double.valueOf(that.responseTimeMs))) {
			return false;
		}
		if(!Intrinsics.areEqual(this.hostIp, that.hostIp)) {
			return false;
		}
		if(!Intrinsics.areEqual(this.hostUrl, that.hostUrl)) {
			return false;
		}
		if(!Intrinsics.areEqual(this.additionalInfo, that.additionalInfo)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		int result = Integer.hashCode(this.index);
		result = 31 * result + Double.hashCode(this.responseTimeMs);
		// hostIp cannot be null after the constructor check, so it needs no null guard, while the
		// two optional strings hash to 0 when null.
		result = 31 * result + this.hostIp.hashCode();
		result = 31 * result + (this.hostUrl == null ? 0 : this.hostUrl.hashCode());
		result = 31 * result + (this.additionalInfo != null ? this.additionalInfo.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		// The labels responseTimeInMs and hostIP differ from the JSON keys, so this text is not
		// the serialized form.
		return
			"TracerouteHop(index=" +
			this.index +
			", responseTimeInMs=" +
			this.responseTimeMs +
			", hostIP=" +
			this.hostIp +
			", hostUrl=" +
			this.hostUrl +
			", additionalInfo=" +
			this.additionalInfo +
			")";
	}

	public static final class Companion {
		private Companion() {}

		/**
		 * Copies the library hop field by field; if getHostIp returns null, the constructor check
		 * throws.
		 */
		public final TracerouteHop fromResult(final TracerouteLibrary.TracerouteHop result) {
			Intrinsics.checkNotNullParameter(result, "result");
			return new TracerouteHop(
				result.getIndex(), result.getResponseTimeInMs(), result.getHostIp(), result.getHostUrl(), result.getAdditionalInfo());
		}
	}
}
