/*
 * Wires a ViewPager and a TabLayout for the orders screen. It installs OrderPagerAdapter on the
 * child fragment manager of the fragment that hosts the pager, links the tabs, spreads the tab
 * weights and then selects the requested page.
 */
package app.orders;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.ui.extensions.TabLayoutKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class OrderTabs {
    public static final void setupTabs(ViewPager viewPager, TabLayout tabLayout, int i) {
        Intrinsics.checkNotNullParameter(viewPager, "viewPager");
        Intrinsics.checkNotNullParameter(tabLayout, "tabLayout");
        try {
            // Throws IllegalStateException when no fragment hosts the view; the catch below relies
            // on that.
            FragmentManager childFragmentManager = FragmentManager.findFragment(viewPager).getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "viewPager.findFragment<F\u2026t>().childFragmentManager");
            viewPager.setAdapter(new OrderPagerAdapter(childFragmentManager, 1));
            // A limit of 2 covers both pages, so neither is torn down while switching tabs.
            viewPager.setOffscreenPageLimit(2);
            tabLayout.setupWithViewPager(viewPager);
            TabLayoutKt.distributeTabWeights(tabLayout);
            // Done last, after the tabs are linked, so the selected tab follows the page.
            // ViewPager clamps an out-of-range index into 0..1.
            viewPager.setCurrentItem(i);
        } catch (IllegalStateException ignored) {
            // The view pager is not hosted by a fragment; the tabs are left unset.
        }
    }
}
