package app.report;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Message number and transmission attempt count, packed into one int by
 * {@link #toFlagByte()} and unpacked by {@link #fromByte(int)}.
 */
public final class TxFlags {
    public static final Companion Companion = new Companion(null);
    private int messageNumber;
    private int txAttempted;

    public TxFlags() {
        // Mask 3 selects the default 0 for both fields.
        this(0, 0, 3, null);
    }

    /** Kotlin default-argument constructor: mask bits 1 and 2 select the default 0. */
    public TxFlags(int messageNumber, int txAttempted, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : messageNumber, (mask & 2) != 0 ? 0 : txAttempted);
    }

    public TxFlags(int messageNumber, int txAttempted) {
        this.messageNumber = messageNumber;
        this.txAttempted = txAttempted;
    }

    /** Unpacks a value made by {@link #toFlagByte()}. */
    public static final TxFlags fromByte(int packedDatabaseValue) {
        return Companion.fromByte(packedDatabaseValue);
    }

    public final int getMessageNumber() {
        return this.messageNumber;
    }

    public final int getTxAttempted() {
        return this.txAttempted;
    }

    public final void setMessageNumber(int messageNumber) {
        this.messageNumber = messageNumber;
    }

    /** Packs the message number above the low 8 bits that hold the attempt count. */
    public final int toFlagByte() {
        // The attempt count must stay within 0–255 or it overlaps the message number. Example:
        // message 5 with 3 attempts packs to (5 << 8) | 3 = 1283.
        return (this.messageNumber << 8) | this.txAttempted;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TxFlags)) {
            return false;
        }
        TxFlags o = (TxFlags) other;
        if (this.messageNumber != o.messageNumber) {
            return false;
        }
        return this.txAttempted == o.txAttempted;
    }

    public final void setTxAttempted(int txAttempted) {
        this.txAttempted = txAttempted;
    }

    /** Returns the current attempt count and increments it, up to 255. */
    public final int nextTxAttempt() {
        int id = this.txAttempted;
        if (id < 255) {
            this.txAttempted = id + 1;
        }
        return id;
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(this.messageNumber);
        return (result * 31) + Integer.hashCode(this.txAttempted);
    }

    @Override
    public String toString() {
        return "TxFlags(messageNumber=" + this.messageNumber + ", txAttempted=" + this.txAttempted + ")";
    }

    /** Factory that unpacks a packed value into a TxFlags instance. */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /** Low 8 bits are the attempt count, the next 16 bits the message number. */
        public final TxFlags fromByte(int packedDatabaseValue) {
            TxFlags flags = new TxFlags(0, 0, 3, null);
            flags.setTxAttempted(packedDatabaseValue & 255);
            // Masked to 16 bits, so message numbers above 65535 do not round-trip. Example: 1283
            // gives 3 attempts and message 5.
            flags.setMessageNumber((packedDatabaseValue >> 8) & 65535);
            return flags;
        }
    }
}
