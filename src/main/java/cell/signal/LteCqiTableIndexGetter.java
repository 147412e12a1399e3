/*
 * Wraps CellSignalStrengthLte.getCqiTableIndex as a Kotlin one-argument function so it can be
 * passed to SafeCallsKt.safeInvokeIfSdkAtLeast. The index is read from the strength captured at
 * construction, not from the LteSignal argument.
 */
package cell.signal;

import android.telephony.CellSignalStrengthLte;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Reads the CQI table index of an LTE cell signal strength.
 */
final class LteCqiTableIndexGetter extends Lambda implements Function1 {
    final CellSignalStrengthLte signalStrength;

    LteCqiTableIndexGetter(CellSignalStrengthLte cellSignalStrengthLte) {
        super(1);
        this.signalStrength = cellSignalStrengthLte;
    }

    public final Integer getCqiTableIndex(LteSignal lteSignal) {
        return this.signalStrength.getCqiTableIndex();
    }

    @Override
    public Object invoke(Object obj) {
        // The argument is cast to LteSignal, and the index is boxed to match Function1's Object
        // return type.
        return Integer.valueOf(getCqiTableIndex((LteSignal) obj));
    }
}
