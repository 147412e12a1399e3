// Stand-in for R8-renamed kotlin.jvm.internal.Lambda (second name): the same base as rp.Lambda.
package rp;

public abstract class o_2 extends Lambda {
    public o_2(int arity) { super(arity); }
}
