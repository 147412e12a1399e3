/*
 * Wraps CellSignalStrengthNr.getCsiCqiTableIndex as a Kotlin one-argument function for
 * SafeCallsKt.safeInvokeIfSdkAtLeast. The index is read from the captured strength, and the
 * NrSignal argument is only cast, never read.
 */
package cell.signal;

import android.telephony.CellSignalStrengthNr;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Reads the CSI CQI table index of an NR cell signal strength.
 */
final class NrCqiTableIndexGetter extends Lambda implements Function1 {
    final CellSignalStrengthNr signalStrength;

    NrCqiTableIndexGetter(CellSignalStrengthNr cellSignalStrengthNr) {
        super(1);
        this.signalStrength = cellSignalStrengthNr;
    }

    public final Integer getCqiTableIndex(NrSignal nrSignal) {
        return this.signalStrength.getCsiCqiTableIndex();
    }

    @Override
    public Object invoke(Object obj) {
        // The argument is cast to NrSignal, and the index is boxed to satisfy Function1's Object
        // return type.
        return Integer.valueOf(getCqiTableIndex((NrSignal) obj));
    }
}
