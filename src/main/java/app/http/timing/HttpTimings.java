/*
 * Holds twenty mutable timestamps: a start/stop pair for each measured step of a request (connect,
 * DNS, TCP, send, header read, parse, content read, stream read, SSL) and a pair spanning the
 * whole test. Callers fill the pairs through the setters as each step runs. writeTo then nests
 * them as a "times" object inside a larger JSON message, renaming several fields on the way out.
 * The two duration getters subtract a start from its stop, and equals, hashCode and toString each
 * cover all twenty fields.
 */
package app.http.timing;

import app.json.JsonBuilder;
import app.json.JsonSerializable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HttpTimings implements JsonSerializable {

  /**
   * Single companion instance with no members of its own, created when the class loads.
   */
  public static final Companion Companion=new Companion(null);

  public static final class Companion {

    /**
     * The marker argument is ignored; this simply delegates to the private no-argument
     * constructor.
     */
    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    private Companion() {
    }

  }

  /**
   * Overall measurement pair; writeTo emits it last, as totalStartTs and totalStopTs, and
   * getTotalDuration subtracts it.
   */
  private long testStartTs;

  private long testStopTs;

  private long connectStartTs;

  private long connectStopTs;

  private long dnsStartTs;

  private long dnsStopTs;

  private long tcpStartTs;

  private long tcpStopTs;

  private long sendStartTs;

  private long sendStopTs;

  /**
   * Header-read pair, emitted by writeTo as readResponseStartTs and readResponseStopTs rather than
   * under its field name.
   */
  private long readHeaderStartTs;

  private long readHeaderStopTs;

  /**
   * Parse pair, emitted as parseResponseStartTs and parseResponseStopTs.
   */
  private long parseStartTs;

  private long parseStopTs;

  private long readContentStartTs;

  private long readContentStopTs;

  private long readStreamStartTs;

  private long readStreamStopTs;

  /**
   * SSL pair. Unlike every other field it defaults to -1 through the masked constructor, and
   * writeTo leaves it out unless both values are above zero, so a run with no handshake adds no
   * SSL keys.
   */
  private long sslStartTs;

  private long sslStopTs;


  /**
   * Stores every value as given and checks no order between a start and its stop, so a stop
   * earlier than its start gives a negative duration later.
   */
  public HttpTimings(long testStartTs, long testStopTs, long connectStartTs, long connectStopTs, long dnsStartTs, long dnsStopTs, long tcpStartTs, long tcpStopTs, long sendStartTs, long sendStopTs, long readHeaderStartTs, long readHeaderStopTs, long parseStartTs, long parseStopTs, long readContentStartTs, long readContentStopTs, long readStreamStartTs, long readStreamStopTs, long sslStartTs, long sslStopTs) {
    this.testStartTs=testStartTs;
    this.testStopTs=testStopTs;
    this.connectStartTs=connectStartTs;
    this.connectStopTs=connectStopTs;
    this.dnsStartTs=dnsStartTs;
    this.dnsStopTs=dnsStopTs;
    this.tcpStartTs=tcpStartTs;
    this.tcpStopTs=tcpStopTs;
    this.sendStartTs=sendStartTs;
    this.sendStopTs=sendStopTs;
    this.readHeaderStartTs=readHeaderStartTs;
    this.readHeaderStopTs=readHeaderStopTs;
    this.parseStartTs=parseStartTs;
    this.parseStopTs=parseStopTs;
    this.readContentStartTs=readContentStartTs;
    this.readContentStopTs=readContentStopTs;
    this.readStreamStartTs=readStreamStartTs;
    this.readStreamStopTs=readStreamStopTs;
    this.sslStartTs=sslStartTs;
    this.sslStopTs=sslStopTs;
  }

  // all defaults: zero timestamps, ssl timestamps -1
  public HttpTimings() {
    // Passes a mask of 1048575, which has all twenty low bits set, so the masked constructor
    // ignores each zero argument given here and takes every default instead.
    this(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 1048575, null);
  }

  /**
   * Bit k of i, from bit 0 to bit 19, replaces the k-th argument with its default: bits 0 to 17
   * select 0, and bits 18 and 19 select -1 for the SSL pair. For example, i = 262144 sets only bit
   * 18, so sslStartTs becomes -1 while the other nineteen values come from the arguments. The
   * marker argument is never read.
   */
  public HttpTimings(long l, long l1, long l2, long l3, long l4, long l5, long l6, long l7, long l8, long l9, long l10, long l11, long l12, long l13, long l14, long l15, long l16, long l17, long l18, long l19, int i, DefaultConstructorMarker defaultConstructorMarker) {
    this((i & 1) != 0 ? 0L : l, (i & 2) != 0 ? 0L : l1, (i & 4) != 0 ? 0L : l2, (i & 8) != 0 ? 0L : l3, (i & 16) != 0 ? 0L : l4, (i & 32) != 0 ? 0L : l5, (i & 64) != 0 ? 0L : l6, (i & 128) != 0 ? 0L : l7, (i & 256) != 0 ? 0L : l8, (i & 512) != 0 ? 0L : l9, (i & 1024) != 0 ? 0L : l10, (i & 2048) != 0 ? 0L : l11, (i & 4096) != 0 ? 0L : l12, (i & 8192) != 0 ? 0L : l13, (i & 16384) != 0 ? 0L : l14, (i & 32768) != 0 ? 0L : l15, (i & 65536) != 0 ? 0L : l16, (i & 131072) != 0 ? 0L : l17, (i & 262144) != 0 ? -1L : l18, (i & 524288) != 0 ? -1L : l19);
  }

  /**
   * Plain subtraction with no guard, returning stop minus start even when either is unset; with
   * both at the default 0 the result is 0.
   */
  private final long elapsed(long ts1, long ts2) {return ts2-ts1;}

  @Override
  public void writeTo(JsonBuilder message) {
    // Throws on a null message before any JSON is built.
    Intrinsics.checkNotNullParameter(message, "message");
    // Uses a separate builder so the timings end up nested under one key. Several keys differ from
    // the field names (dns becomes dnsLookup, tcp becomes tcpHandshake, send becomes sendRequest).
    JsonBuilder times=new JsonBuilder().putLongAsString("connectStartTs", connectStartTs).putLongAsString("connectStopTs", connectStopTs).putLongAsString("dnsLookupStartTs", dnsStartTs).putLongAsString("dnsLookupStopTs", dnsStopTs).putLongAsString("tcpHandshakeStartTs", tcpStartTs).putLongAsString("tcpHandshakeStopTs", tcpStopTs).putLongAsString("sendRequestStartTs", sendStartTs).putLongAsString("sendRequestStopTs", sendStopTs).putLongAsString("readResponseStartTs", readHeaderStartTs).putLongAsString("readResponseStopTs", readHeaderStopTs).putLongAsString("parseResponseStartTs", parseStartTs).putLongAsString("parseResponseStopTs", parseStopTs).putLongAsString("readContentStartTs", readContentStartTs).putLongAsString("readContentStopTs", readContentStopTs).putLongAsString("readStreamStartTs", readStreamStartTs).putLongAsString("readStreamStopTs", readStreamStopTs).putLongAsString("totalStartTs", testStartTs).putLongAsString("totalStopTs", testStopTs);
    // Both SSL values must be positive; a -1 default or a 0 in either one drops the whole pair
    // instead of writing half of it.
    if (sslStartTs>0&&sslStopTs>0) {
      times.putLongAsString("sslHandshakeStartTs", sslStartTs);
      times.putLongAsString("sslHandshakeStopTs", sslStopTs);
    }

    // Attached only after the optional SSL pair is added, so that pair is included in the nested
    // object.
    message.putObject("times", times);

  }

  /**
   * Example: tcpStartTs 1000 and tcpStopTs 1045 give 45, in whatever unit the timestamps were
   * recorded.
   */
  public final long getTcpHandshakeDuration() {
    return elapsed(this.tcpStartTs, this.tcpStopTs);
  }

  public final void setConnectStartTs(long connectStartTs) {
    this.connectStartTs = connectStartTs;
  }

  /**
   * If testStopTs is still 0 while testStartTs is set, the result is negative.
   */
  public final long getTotalDuration() {
    return elapsed(this.testStartTs, this.testStopTs);
  }

  /**
   * Equal only to another HttpTimings whose twenty fields all match, including the SSL pair even
   * when writeTo would omit it.
   */
  @Override
  public boolean equals(Object object) {
    if (this==object) {
      return true;
    }
    if (!(object instanceof HttpTimings)) {
      return false;
    }
    HttpTimings hTT=(HttpTimings) object;

    if (this.testStartTs!=hTT.testStartTs) {return false;}
    if (this.testStopTs!=hTT.testStopTs) {return false;}
    if (this.connectStartTs!=hTT.connectStartTs) {return false;}
    if (this.connectStopTs!=hTT.connectStopTs) {return false;}
    if (this.dnsStartTs!=hTT.dnsStartTs) {return false;}
    if (this.dnsStopTs!=hTT.dnsStopTs) {return false;}
    if (this.tcpStartTs!=hTT.tcpStartTs) {return false;}
    if (this.tcpStopTs!=hTT.tcpStopTs) {return false;}
    if (this.sendStartTs!=hTT.sendStartTs) {return false;}
    if (this.sendStopTs!=hTT.sendStopTs) {return false;}
    if (this.readHeaderStartTs!=hTT.readHeaderStartTs) {return false;}
    if (this.readHeaderStopTs!=hTT.readHeaderStopTs) {return false;}
    if (this.parseStartTs!=hTT.parseStartTs) {return false;}
    if (this.parseStopTs!=hTT.parseStopTs) {return false;}
    if (this.readContentStartTs!=hTT.readContentStartTs) {return false;}
    if (this.readContentStopTs!=hTT.readContentStopTs) {return false;}
    if (this.readStreamStartTs!=hTT.readStreamStartTs) {return false;}
    if (this.readStreamStopTs!=hTT.readStreamStopTs) {return false;}
    if (this.sslStartTs!=hTT.sslStartTs) {return false;}
    if (this.sslStopTs!=hTT.sslStopTs) {return false;}

    return true;

  }

  public final void setConnectStopTs(long connectStopTs) {
    this.connectStopTs = connectStopTs;
  }

  public final void setDnsStartTs(long dnsStartTs) {
    this.dnsStartTs = dnsStartTs;
  }

  public final void setDnsStopTs(long dnsStopTs) {
    this.dnsStopTs = dnsStopTs;
  }

  /**
   * Folds all twenty fields with the multiply-by-31 scheme, in the same order equals compares
   * them, so equal objects hash equally. Because the setters can change any field, the hash of a
   * stored instance changes with it.
   */
  @Override
  public int hashCode() {
    return ((((((((((((((((((Long.hashCode(this.testStartTs) * 31 + Long.hashCode(this.testStopTs)) * 31
        + Long.hashCode(this.connectStartTs)) * 31 + Long.hashCode(this.connectStopTs)) * 31
        + Long.hashCode(this.dnsStartTs)) * 31 + Long.hashCode(this.dnsStopTs)) * 31
        + Long.hashCode(this.tcpStartTs)) * 31 + Long.hashCode(this.tcpStopTs)) * 31
        + Long.hashCode(this.sendStartTs)) * 31 + Long.hashCode(this.sendStopTs)) * 31
        + Long.hashCode(this.readHeaderStartTs)) * 31 + Long.hashCode(this.readHeaderStopTs)) * 31
        + Long.hashCode(this.parseStartTs)) * 31 + Long.hashCode(this.parseStopTs)) * 31
        + Long.hashCode(this.readContentStartTs)) * 31 + Long.hashCode(this.readContentStopTs)) * 31
        + Long.hashCode(this.readStreamStartTs)) * 31 + Long.hashCode(this.readStreamStopTs)) * 31
        + Long.hashCode(this.sslStartTs)) * 31 + Long.hashCode(this.sslStopTs);
  }

  public final void setTestStopTs(long testStopTs) {
    this.testStopTs = testStopTs;
  }

  public final void setParseStartTs(long parseStartTs) {
    this.parseStartTs = parseStartTs;
  }

  public final void setParseStopTs(long parseStopTs) {
    this.parseStopTs = parseStopTs;
  }

  public final void setReadContentStartTs(long readContentStartTs) {
    this.readContentStartTs = readContentStartTs;
  }

  public final void setReadContentStopTs(long readContentStopTs) {
    this.readContentStopTs = readContentStopTs;
  }

  public final void setReadHeaderStartTs(long readHeaderStartTs) {
    this.readHeaderStartTs = readHeaderStartTs;
  }

  public final void setReadHeaderStopTs(long readHeaderStopTs) {
    this.readHeaderStopTs = readHeaderStopTs;
  }

  public final void setReadStreamStartTs(long readStreamStartTs) {
    this.readStreamStartTs = readStreamStartTs;
  }

  public final void setReadStreamStopTs(long readStreamStopTs) {
    this.readStreamStopTs = readStreamStopTs;
  }

  public final void setSendStartTs(long sendStartTs) {
    this.sendStartTs = sendStartTs;
  }

  public final void setSendStopTs(long sendStopTs) {
    this.sendStopTs = sendStopTs;
  }

  /**
   * Setting only one half of the SSL pair keeps it out of the JSON, since writeTo needs both above
   * zero.
   */
  public final void setSslStartTs(long sslStartTs) {
    this.sslStartTs = sslStartTs;
  }

  @Override
  public String toString() {
    // Prefixes the text with STHttpConnectionDurations and uses longer names such as startTestTs.
    // Unlike writeTo, it always prints the SSL pair, even at -1.
    return "STHttpConnectionDurations(startTestTs=" + this.testStartTs + ", finishTestTs=" + this.testStopTs + ", connectStartTs=" + this.connectStartTs + ", connectStopTs=" + this.connectStopTs + ", dnsLookupStartTs=" + this.dnsStartTs + ", dnsLookupStopTs=" + this.dnsStopTs + ", tcpHandshakeStartTs=" + this.tcpStartTs + ", tcpHandshakeStopTs=" + this.tcpStopTs + ", sendRequestStartTs=" + this.sendStartTs + ", sendRequestStopTs=" + this.sendStopTs + ", readResponseHeaderStartTs=" + this.readHeaderStartTs + ", readResponseHeaderStopTs=" + this.readHeaderStopTs + ", parseResponseHeaderStartTs=" + this.parseStartTs + ", parseResponseHeaderStopTs=" + this.parseStopTs + ", readContentStartTs=" + this.readContentStartTs + ", readContentStopTs=" + this.readContentStopTs + ", readStreamStartTs=" + this.readStreamStartTs + ", readStreamStopTs=" + this.readStreamStopTs + ", sslHandshakeStartTs=" + this.sslStartTs + ", sslHandshakeStopTs=" + this.sslStopTs + ")";
  }

  public final void setSslStopTs(long sslStopTs) {
    this.sslStopTs = sslStopTs;
  }

  public final void setTestStartTs(long testStartTs) {
    this.testStartTs = testStartTs;
  }

  public final void setTcpStartTs(long tcpStartTs) {
    this.tcpStartTs = tcpStartTs;
  }

  public final void setTcpStopTs(long tcpStopTs) {
    this.tcpStopTs = tcpStopTs;
  }

}
