// Stand-in for R8-renamed androidx.fragment.app.FragmentActivity: a subclass.
package androidx.fragment.app;

public class q_2 extends FragmentActivity {}
