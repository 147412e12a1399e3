// Stand-in for R8-renamed kotlin.jvm.internal.Lambda (third name): the same base as rp.Lambda.
package runtime;

public abstract class Lambda extends rp.Lambda {
    public Lambda(int arity) { super(arity); }
}
