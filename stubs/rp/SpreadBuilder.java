// Stand-in for R8-renamed kotlin.jvm.internal.SpreadBuilder: a subclass; b is its add.
package rp;

public class SpreadBuilder extends kotlin.jvm.internal.SpreadBuilder {
    public SpreadBuilder(int size) { super(size); }
    public void b(Object element) { add(element); }
}
