// Stand-in for R8-renamed androidx.lifecycle.LifecycleOwner: the same interface, extended.
package androidx.lifecycle;

public interface s_2 extends LifecycleOwner {}
