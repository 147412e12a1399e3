// Stand-in for R8-renamed kotlin.jvm.internal.Reflection: hands each call on to it.
package rp;

import kotlin.jvm.internal.MutablePropertyReference0;
import kotlin.jvm.internal.MutablePropertyReference1;
import kotlin.reflect.KMutableProperty0;
import kotlin.reflect.KMutableProperty1;

public final class Reflection {
    private Reflection() {}
    public static KMutableProperty0 e(MutablePropertyReference0 p) { return kotlin.jvm.internal.Reflection.mutableProperty0(p); }
    public static KMutableProperty1 mutableProperty1(MutablePropertyReference1 p) { return kotlin.jvm.internal.Reflection.mutableProperty1(p); }
}
