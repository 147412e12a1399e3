// Stand-in for R8-renamed kotlin.jvm.internal.MutablePropertyReference1Impl: a subclass.
package rp;

public class MutablePropertyReference1Impl extends kotlin.jvm.internal.MutablePropertyReference1Impl {
    public MutablePropertyReference1Impl(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
