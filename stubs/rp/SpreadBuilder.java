// Stand-in for R8-renamed kotlin.jvm.internal.SpreadBuilder: a subclass; b is its addSpread (SignedConfigDecoder spreads three transform arrays).
package rp;

public class SpreadBuilder extends kotlin.jvm.internal.SpreadBuilder {
    public SpreadBuilder(int size) { super(size); }
    public void b(Object container) { addSpread(container); }
}
