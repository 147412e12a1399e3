// Stand-in for R8-renamed androidx.fragment.app.FragmentPagerAdapter: a subclass whose
// renamed members d (page count), f (page title) and t (page fragment) bridge the real ones.
package androidx.fragment.app;

public abstract class g0_2 extends FragmentPagerAdapter {
    public g0_2(FragmentManager fm, int behavior) { super(fm, behavior); }

    /** Page count; subclasses that override getCount directly need not define it. */
    public int d() { throw new AbstractMethodError("d"); }

    public CharSequence f(int position) { throw new AbstractMethodError("f"); }

    public Fragment t(int position) { throw new AbstractMethodError("t"); }

    @Override
    public int getCount() { return d(); }

    @Override
    public CharSequence getPageTitle(int position) { return f(position); }

    @Override
    public Fragment getItem(int position) { return t(position); }
}
