// Stand-in for R8-renamed androidx.lifecycle.ViewModel: a subclass.
package androidx.lifecycle;

public abstract class r0_2 extends ViewModel {}
