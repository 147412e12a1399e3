/*
 * Base binding that exposes a ViewPager2 and a TabLayout as typed fields. A concrete binding maps
 * the views and passes them in through the protected constructor, which stores them unchanged.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabbedPagerBinding2 extends ViewDataBinding {

    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final TabLayout tabLayout;

    protected TabbedPagerBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ViewPager2 viewPager
        , TabLayout tabLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }

}
