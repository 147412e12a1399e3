/*
 * Static helpers for MelriVel tab screens. One styles a button from a Tint. The other wires a
 * ViewPager to a TabLayout through a TabsPagerAdapter built on the child FragmentManager of the
 * fragment that hosts the pager.
 */
package app.melrivel;

import android.widget.Button;

import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import app.ui.extensions.TabLayoutKt;

import kotlin.jvm.internal.Intrinsics;

import resources.ColorResources;
import resources.DrawableIds;

import theme.Tint;

public abstract class TabStyleUtils {

  public static final void setButtonStyle(Button button, Tint startColor) {
    Intrinsics.checkNotNullParameter(button, "button");
    // A null tint leaves the button's look unchanged; RED picks the red text appearance and
    // background, and any other tint picks the default pair.
    if (startColor != null) {
      TextViewCompat.setTextAppearance(button, startColor == Tint.RED ? ColorResources.buttonRed : ColorResources.buttonDefault);
      button.setBackgroundResource(startColor == Tint.RED ? DrawableIds.buttonRedBackground : DrawableIds.buttonDefaultBackground);
    }
  }

  public static final void setupTabs(ViewPager viewPager, TabLayout tabLayout, ArrayList tabsList,
                                     int currentTabPosition) {
    Intrinsics.checkNotNullParameter(viewPager, "viewPager");
    Intrinsics.checkNotNullParameter(tabLayout, "tabLayout");
    Intrinsics.checkNotNullParameter(tabsList, "tabsList");
    try {
      // findFragment throws IllegalStateException when the pager is not inside a fragment; the
      // catch then skips every remaining step, leaving the pager without an adapter.
      FragmentManager childFragmentManager = FragmentManager.findFragment(viewPager).getChildFragmentManager();
      Intrinsics.checkNotNullExpressionValue(childFragmentManager, "viewPager.findFragment<F…t>().childFragmentManager");
      TabsPagerAdapter customTabsPagerAdapter = new TabsPagerAdapter(childFragmentManager, 1, tabsList);
      viewPager.setAdapter(customTabsPagerAdapter);
      // The limit equals the tab count, so every page stays retained on either side of the current
      // one.
      viewPager.setOffscreenPageLimit(tabsList.size());
      tabLayout.setupWithViewPager(viewPager);
      TabLayoutKt.distributeTabWeights(tabLayout);
      viewPager.setCurrentItem(currentTabPosition);
    } catch (IllegalStateException e) {
      // ignored
    }
  }
}
