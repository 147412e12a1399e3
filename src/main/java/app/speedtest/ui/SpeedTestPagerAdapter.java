/*
 * Adapter for a two-page ViewPager2 hosted by SpeedTestFragment. Page 0 is a start screen built
 * with the stored tag, and page 1 is a SpeedtestHistoryFragment. Each page is created on demand
 * for its position.
 */
package app.speedtest.ui;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.speedtest2.SpeedtestHistoryFragment;
import speedtest3.SpeedTestStartFragment2;

/**
 * The type Speed test pager adapter.
 */
public final class SpeedTestPagerAdapter extends FragmentStateAdapter {
    /**
     * Holder with no members beyond its constructors; the public one takes a marker argument and
     * delegates to the private one.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Passed to each start page this adapter creates.
     */
    private String tag;

    /**
     * Instantiates a new Speed test pager adapter.
     *
     * @param fragment the fragment
     * @param tag      the tag
     */
    public SpeedTestPagerAdapter(SpeedTestFragment fragment, String tag) {
        super(fragment);
        this.tag = tag;
    }

    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return SpeedTestStartFragment2.Companion.newInstance(tag);
            case 1:
                return new SpeedtestHistoryFragment();
            // Not reached through normal paging, because getItemCount reports only two pages; any
            // other position still yields a start page.
            default:
                return SpeedTestStartFragment2.Companion.newInstance(tag);
        }
    }

    @Override
    public int getItemCount() {
        // Must match the cases in createFragment, positions 0 and 1.
        return 2;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }

}
