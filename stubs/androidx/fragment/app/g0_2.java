// Stand-in for R8-renamed androidx.fragment.app.FragmentPagerAdapter: a subclass.
package androidx.fragment.app;

public abstract class g0_2 extends FragmentPagerAdapter {
    public g0_2(FragmentManager fm, int behavior) { super(fm, behavior); }
}
