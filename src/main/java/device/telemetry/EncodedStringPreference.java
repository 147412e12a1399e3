/*
 * PreferenceDelegate for strings that stores the Base64 form and returns the decoded form, so
 * callers handle plain text while the file holds encoded text. Writes through either setValue or
 * setEncoded end in the same encoded write.
 */
package device.telemetry;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class EncodedStringPreference extends PreferenceDelegate {
    public EncodedStringPreference(String str, String str2) {
        super(str, str2);
        Intrinsics.checkNotNullParameter(str, "name");
        Intrinsics.checkNotNullParameter(str2, "default");
    }

    @Override
    public void setValue(Object obj, KProperty kProperty, Object obj2) {
        setEncoded(obj, kProperty, (String) obj2);
    }

    @Override
    public String getValue(Object obj, KProperty kProperty) {
        Intrinsics.checkNotNullParameter(kProperty, "property");
        // Stored text that fails to decode is returned as stored, as Base64Codec.decode falls back
        // to its input.
        return Base64Codec.decode((String) super.getValue(obj, kProperty));
    }

    public void setEncoded(Object obj, KProperty kProperty, String str) {
        Intrinsics.checkNotNullParameter(kProperty, "property");
        Intrinsics.checkNotNullParameter(str, "value");
        super.setValue(obj, kProperty, Base64Codec.encode(str));
    }
}
