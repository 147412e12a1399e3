// Stand-in for R8-renamed kotlin.jvm.internal.FunctionReferenceImpl: a subclass; C is the bound receiver.
package rp;

public abstract class k_2 extends kotlin.jvm.internal.FunctionReferenceImpl {
    protected final Object C;

    public k_2(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
        C = receiver;
    }
}
