/*
 * Holds the outcome of one DNS query as mutable fields that a caller fills in through the setters
 * while the query runs, then writes out as JSON through writeTo. Timing is kept as paired start
 * and stop timestamps for each phase, plus overall start and finish times. The query counts as
 * successful when the sent and received transaction ids match. Every String field is checked
 * non-null on entry, so hashCode and equals call methods on them directly.
 */
package jalbelia;

import app.json.JsonBuilder;
import app.json.JsonSerializable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * DNS JSON model for results.
 */
public final class DnsRequestResult implements JsonSerializable {

    /**
     * Target server address, written under the key "dnsIp"; it is never null, because both the
     * constructor and setDnsIp reject null.
     */
    private String dnsIp;
    private String lookupDomain;
    private int dnsServerPort;
    /**
     * Through the mask constructor, the error code and message default to 0 and an empty string,
     * so a result with no failure recorded still writes both keys.
     */
    private int errorCode;
    private String errorMessage;

    /**
     * Each timestamp is 0 until set. writeTo emits all of them through putLongAsString, so they
     * reach the JSON as strings rather than numbers.
     */
    private long startTs;
    private long finishTs;
    private long buildSendRequestStartTs;
    private long buildSendRequestStopTs;
    private long dnsLookUpStartTs;
    private long dnsLookUpStopTs;
    private long sendRequestStartTs;
    private long sendRequestStopTs;
    private long receiveResponseStartTs;
    private long receiveResponseStopTs;
    private long parseResponseStartTs;
    private long parseResponseStopTs;

    /**
     * The ids are 16-bit signed values, so a wire id above 32767 is held as a negative number. For
     * example, 0xFFFF is stored as -1, and -1 is what toString and the JSON show.
     */
    private short transactionIdSend;
    private short transactionIdResponse;
    /**
     * Text of the server reply; the mask constructor defaults it to a new empty String.
     */
    private String serverResponse;

    /**
     * @param dnsIp IP address of the DNS server.
     * @param lookupDomain Domain to lookup using DNS.
     */
    public DnsRequestResult(String dnsIp, String lookupDomain, int dnsServerPort, int errorCode, String errorMessage, long startTs, long finishTs, long buildSendRequestStartTs, long buildSendRequestStopTs, long dnsLookUpStartTs, long dnsLookUpStopTs, long sendRequestStartTs, long sendRequestStopTs, long receiveResponseStartTs, long receiveResponseStopTs, long parseResponseStartTs, long parseResponseStopTs, short transactionIdSend, short transactionIdResponse, String serverResponse) {
        // Every reference parameter is rejected on null before anything is stored; the numeric
        // parameters need no check.
        Intrinsics.checkNotNullParameter(dnsIp, "dnsIp");
        Intrinsics.checkNotNullParameter(lookupDomain, "lookupDomain");
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        Intrinsics.checkNotNullParameter(serverResponse, "serverResponse");
        this.dnsIp = dnsIp;
        this.lookupDomain = lookupDomain;
        this.dnsServerPort = dnsServerPort;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.startTs = startTs;
        this.finishTs = finishTs;
        this.buildSendRequestStartTs = buildSendRequestStartTs;
        this.buildSendRequestStopTs = buildSendRequestStopTs;
        this.dnsLookUpStartTs = dnsLookUpStartTs;
        this.dnsLookUpStopTs = dnsLookUpStopTs;
        this.sendRequestStartTs = sendRequestStartTs;
        this.sendRequestStopTs = sendRequestStopTs;
        this.receiveResponseStartTs = receiveResponseStartTs;
        this.receiveResponseStopTs = receiveResponseStopTs;
        this.parseResponseStartTs = parseResponseStartTs;
        this.parseResponseStopTs = parseResponseStopTs;
        this.transactionIdSend = transactionIdSend;
        this.transactionIdResponse = transactionIdResponse;
        this.serverResponse = serverResponse;
    }

    /**
     * Each set bit of i3 replaces the matching positional argument with its default, from bit 0
     * for str up to bit 19 for str4. For example, i3 = 17 (bits 0 and 4) keeps every argument
     * except dnsIp and errorMessage, which become empty strings. The marker parameter is never
     * read.
     */
    public DnsRequestResult(String str, String str2, int i, int i2, String str3, long j, long j2, long j3, long j4, long j5, long j6, long j7, long j8, long j9, long j10, long j11, long j12, short s, short s2, String str4, int i3, DefaultConstructorMarker defaultConstructorMarker) {
        this((i3 & 1) != 0 ? "" : str, (i3 & 2) != 0 ? "" : str2, (i3 & 4) != 0 ? 0 : i, (i3 & 8) != 0 ? 0 : i2, (i3 & 16) != 0 ? "" : str3, (i3 & 32) != 0 ? 0L : j, (i3 & 64) != 0 ? 0L : j2, (i3 & 128) != 0 ? 0L : j3, (i3 & 256) != 0 ? 0L : j4, (i3 & 512) != 0 ? 0L : j5, (i3 & 1024) != 0 ? 0L : j6, (i3 & 2048) != 0 ? 0L : j7, (i3 & 4096) != 0 ? 0L : j8, (i3 & 8192) != 0 ? 0L : j9, (i3 & 16384) != 0 ? 0L : j10, (32768 & i3) != 0 ? 0L : j11, (65536 & i3) != 0 ? 0L : j12, (131072 & i3) != 0 ? (short) 0 : s, (262144 & i3) != 0 ? (short) 0 : s2, (i3 & 524288) != 0 ? new String() : str4);
    }

    @Override // app.json.JsonSerializable
    public void writeTo(JsonBuilder message) {
        Intrinsics.checkNotNullParameter(message, "message");
        // The chain order fixes the key order of the output. The shorts are widened to int and
        // written as decimal strings. isSuccessful is evaluated at write time, so it reflects the
        // ids as they stand when writeTo runs.
        message.putInt("error", this.errorCode).putString("errorMsg", this.errorMessage).putString("dnsIp", this.dnsIp).putInt("port", this.dnsServerPort).putString("lookUpDomain", this.lookupDomain).putLongAsString("startTs", this.startTs).putLongAsString("finishTs", this.finishTs).putLongAsString("buildSendRequestStartTs", this.buildSendRequestStartTs).putLongAsString("buildSendRequestStopTs", this.buildSendRequestStopTs).putLongAsString("dnsLookUpStartTs", this.dnsLookUpStartTs).putLongAsString("dnsLookUpStopTs", this.dnsLookUpStopTs).putLongAsString("sendRequestStartTs", this.sendRequestStartTs).putLongAsString("sendRequestStopTs", this.sendRequestStopTs).putLongAsString("receiveResponseStartTs", this.receiveResponseStartTs).putLongAsString("receiveResponseStopTs", this.receiveResponseStopTs).putLongAsString("parseResponseStartTs", this.parseResponseStartTs).putLongAsString("parseResponseStopTs", this.parseResponseStopTs).putString("transactionIdSend", String.valueOf((int) this.transactionIdSend)).putString("transactionIdResponse", String.valueOf((int) this.transactionIdResponse)).putBoolean("isSuccessful", isSuccessful()).putString("serverResponse", this.serverResponse);
    }

    /**
     * Numeric setters store the value as given with no range check, so a port outside 0..65535 or
     * a stop time before its start time is kept as is.
     */
    public final void setDnsServerPort(int i) {
        this.dnsServerPort = i;
    }

    public final void setBuildSendRequestStartTs(long j) {
        this.buildSendRequestStartTs = j;
    }

    /**
     * String setters reject null just as the constructor does, which keeps the non-null rule that
     * hashCode and equals rely on.
     */
    public final void setDnsIp(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.dnsIp = str;
    }

    public final void setTransactionIdResponse(short s) {
        this.transactionIdResponse = s;
    }

    public final void setLookupDomain(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.lookupDomain = str;
    }

    public final void setStartTs(long j) {
        this.startTs = j;
    }

    public final void setDnsLookUpStartTs(long j) {
        this.dnsLookUpStartTs = j;
    }

    public final void setDnsLookUpStopTs(long j) {
        this.dnsLookUpStopTs = j;
    }

    public final void setErrorCode(int i) {
        this.errorCode = i;
    }

    public final void setErrorMessage(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.errorMessage = str;
    }

    public final void setFinishTs(long j) {
        this.finishTs = j;
    }

    public final void setReceiveResponseStartTs(long j) {
        this.receiveResponseStartTs = j;
    }

    public final void setReceiveResponseStopTs(long j) {
        this.receiveResponseStopTs = j;
    }

    public final void setSendRequestStartTs(long j) {
        this.sendRequestStartTs = j;
    }

    public final void setSendRequestStopTs(long j) {
        this.sendRequestStopTs = j;
    }

    public final void setParseResponseStartTs(long j) {
        this.parseResponseStartTs = j;
    }

    public final void setParseResponseStopTs(long j) {
        this.parseResponseStopTs = j;
    }

    public final void setBuildSendRequestStopTs(long j) {
        this.buildSendRequestStopTs = j;
    }

    public final void setTransactionIdSend(short s) {
        this.transactionIdSend = s;
    }

    public final void setServerResponse(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.serverResponse = str;
    }

    /**
     * Only the transaction ids decide success; the error code and the response text play no part.
     * Two ids left at their default of 0 also compare equal, so a result whose ids were never set
     * reports true.
     */
    public final boolean isSuccessful() {
        return this.transactionIdSend == this.transactionIdResponse;
    }

    public String toString() {
        return "DNSRequestResult(dnsIp=" + this.dnsIp + ", lookupDomain=" + this.lookupDomain + ", dnsServerPort=" + this.dnsServerPort + ", errorCode=" + this.errorCode + ", errorMessage=" + this.errorMessage + ", startTs=" + this.startTs + ", finishTs=" + this.finishTs + ", buildSendRequestStartTs=" + this.buildSendRequestStartTs + ", buildSendRequestStopTs=" + this.buildSendRequestStopTs + ", dnsLookUpStartTs=" + this.dnsLookUpStartTs + ", dnsLookUpStopTs=" + this.dnsLookUpStopTs + ", sendRequestStartTs=" + this.sendRequestStartTs + ", sendRequestStopTs=" + this.sendRequestStopTs + ", receiveResponseStartTs=" + this.receiveResponseStartTs + ", receiveResponseStopTs=" + this.receiveResponseStopTs + ", parseResponseStartTs=" + this.parseResponseStartTs + ", parseResponseStopTs=" + this.parseResponseStopTs + ", transactionIdSend=" + ((int) this.transactionIdSend) + ", transactionIdResponse=" + ((int) this.transactionIdResponse) + ", serverResponse=" + this.serverResponse + ")";
    }

    public int hashCode() {
        // Folds all twenty fields in declaration order with the factor 31, letting int overflow
        // wrap. It calls hashCode on the four strings directly, which depends on their non-null
        // rule.
        return ((((((((((((((((((this.dnsIp.hashCode() * 31 + this.lookupDomain.hashCode()) * 31 + Integer.hashCode(this.dnsServerPort)) * 31 + Integer.hashCode(this.errorCode)) * 31 + this.errorMessage.hashCode()) * 31 + Long.hashCode(this.startTs)) * 31 + Long.hashCode(this.finishTs)) * 31 + Long.hashCode(this.buildSendRequestStartTs)) * 31 + Long.hashCode(this.buildSendRequestStopTs)) * 31 + Long.hashCode(this.dnsLookUpStartTs)) * 31 + Long.hashCode(this.dnsLookUpStopTs)) * 31 + Long.hashCode(this.sendRequestStartTs)) * 31 + Long.hashCode(this.sendRequestStopTs)) * 31 + Long.hashCode(this.receiveResponseStartTs)) * 31 + Long.hashCode(this.receiveResponseStopTs)) * 31 + Long.hashCode(this.parseResponseStartTs)) * 31 + Long.hashCode(this.parseResponseStopTs)) * 31 + Short.hashCode(this.transactionIdSend)) * 31 + Short.hashCode(this.transactionIdResponse)) * 31 + this.serverResponse.hashCode();
    }

    /**
     * Compares the same twenty fields that hashCode uses and returns false at the first mismatch,
     * so equal results share a hash code. Because the fields are mutable, changing one after the
     * object is stored in a hash-based collection changes its hash.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(other instanceof DnsRequestResult)) {
            return false;
        }
        DnsRequestResult other2 = (DnsRequestResult) other;
        if (!Intrinsics.areEqual(this.dnsIp, other2.dnsIp)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lookupDomain, other2.lookupDomain)) {
            return false;
        }
        if (this.dnsServerPort != other2.dnsServerPort) {
            return false;
        }
        if (this.errorCode != other2.errorCode) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorMessage, other2.errorMessage)) {
            return false;
        }
        if (this.startTs != other2.startTs) {
            return false;
        }
        if (this.finishTs != other2.finishTs) {
            return false;
        }
        if (this.buildSendRequestStartTs != other2.buildSendRequestStartTs) {
            return false;
        }
        if (this.buildSendRequestStopTs != other2.buildSendRequestStopTs) {
            return false;
        }
        if (this.dnsLookUpStartTs != other2.dnsLookUpStartTs) {
            return false;
        }
        if (this.dnsLookUpStopTs != other2.dnsLookUpStopTs) {
            return false;
        }
        if (this.sendRequestStartTs != other2.sendRequestStartTs) {
            return false;
        }
        if (this.sendRequestStopTs != other2.sendRequestStopTs) {
            return false;
        }
        if (this.receiveResponseStartTs != other2.receiveResponseStartTs) {
            return false;
        }
        if (this.receiveResponseStopTs != other2.receiveResponseStopTs) {
            return false;
        }
        if (this.parseResponseStartTs != other2.parseResponseStartTs) {
            return false;
        }
        if (this.parseResponseStopTs != other2.parseResponseStopTs) {
            return false;
        }
        if (this.transactionIdSend != other2.transactionIdSend) {
            return false;
        }
        if (this.transactionIdResponse != other2.transactionIdResponse) {
            return false;
        }
        if (!Intrinsics.areEqual(this.serverResponse, other2.serverResponse)) {
            return false;
        }
        return true;
    }
}
