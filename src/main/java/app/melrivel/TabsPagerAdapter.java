/*
 * FragmentPagerAdapter over the MelriVel tab list: the page count is the list size, and the
 * behaviour flag passed in goes straight to the FragmentPagerAdapter constructor.
 */
package app.melrivel;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class TabsPagerAdapter extends FragmentPagerAdapter {

  private final ArrayList tabsList;

  @Override
  public int getCount() {
    return tabsList.size();
  }

  @Override
  public CharSequence getPageTitle(int position) {
    android.support.v4.media.session.b_2.a(tabsList.get(position));
    throw null;
  }

  @Override
  public Fragment getItem(int position) {
    android.support.v4.media.session.b_2.a(tabsList.get(position));
    throw null;
  }

  /**
   * fm must be the FragmentManager that owns the page fragments; the null checks run only after
   * super has already received both values.
   */
  public TabsPagerAdapter(FragmentManager fm, int behaviour, ArrayList tabsList) {
    super(fm, behaviour);
    Intrinsics.checkNotNullParameter(fm, "fm");
    Intrinsics.checkNotNullParameter(tabsList, "tabsList");
    this.tabsList = tabsList;
  }
}
