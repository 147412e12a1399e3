// Stand-in for R8-renamed kotlin.math.MathKt: roundToInt hands on to it.
package tp;

public final class MathKt {
    private MathKt() {}
    public static int roundToInt(float x) { return kotlin.math.MathKt.roundToInt(x); }
}
