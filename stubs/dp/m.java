// Stand-in for R8-renamed kotlin.LazyThreadSafetyMode (an enum there): the same constants, each naming the real one.
package dp;

public enum m {
    SYNCHRONIZED, PUBLICATION, NONE;

    public kotlin.LazyThreadSafetyMode real() { return kotlin.LazyThreadSafetyMode.valueOf(name()); }
}
