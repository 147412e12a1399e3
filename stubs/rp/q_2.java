// Stand-in for R8-renamed kotlin.jvm.internal.MutablePropertyReference0Impl: a subclass.
package rp;

public class q_2 extends kotlin.jvm.internal.MutablePropertyReference0Impl {
    public q_2(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
