// Stand-in for R8-renamed kotlin.jvm.internal.Lambda: the base of Java-written lambdas, holding the arity. Its subclasses
// name their own Function0..3 interface with type arguments, which a generic base would clash with.
package rp;

public abstract class Lambda implements java.io.Serializable {
    private final int arity;

    public Lambda(int arity) { this.arity = arity; }
}
