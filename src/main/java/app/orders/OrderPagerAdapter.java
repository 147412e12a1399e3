/*
 * Pager adapter with exactly two pages. Index 0 is the in-progress orders list with its localized
 * tab title. Any other index gets the referral page and the referral title.
 */
package app.orders;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import kotlin.jvm.internal.Intrinsics;
import app.localization.LocalizedStrings;
import order.list.InProgressOrdersFragment;
import fragments2.ReferralFragment;
import resources.AddonConstants;

public final class OrderPagerAdapter extends FragmentPagerAdapter {

    public OrderPagerAdapter(FragmentManager fm, int i) {
        // The int is the FragmentPagerAdapter behavior flag; OrderTabs passes 1, which resumes
        // only the current fragment.
        super(fm, i);
        Intrinsics.checkNotNullParameter(fm, "fm");
    }

    @Override
    public int getCount() {
        // Must stay in step with the index branches in getPageTitle and getItem; a third page
        // would fall into the referral branch.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int i) {
        if (i == 0) {
            return LocalizedStrings.getStringById$default(LocalizedStrings.INSTANCE, Integer.valueOf(AddonConstants.TAB_TITLE_IN_PROGRESS), null, 2, null);
        }
        return LocalizedStrings.getStringById$default(LocalizedStrings.INSTANCE, Integer.valueOf(AddonConstants.TAB_TITLE_REFERRAL), null, 2, null);
    }

    @Override
    public Fragment getItem(int i) {
        // Same index rule as getPageTitle, so titles and fragments stay paired.
        if (i == 0) {
            // FragmentPagerAdapter calls getItem only when no fragment exists yet for a position,
            // so this builds a fresh instance on each such call.
            return new InProgressOrdersFragment();
        }
        return new ReferralFragment();
    }
}
