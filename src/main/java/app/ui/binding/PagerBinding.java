/*
 * Pairs a ViewPager with a BubblePageIndicator and keeps a nullable Float pageWidth for a
 * subclass. No setter or inflate helper is declared.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.lorrania.foundation.ui.bubblepagerindicator.BubblePageIndicator;

public abstract class PagerBinding extends ViewDataBinding {
    @NonNull
    public final BubblePageIndicator pageIndicator;
    @NonNull
    public final ViewPager pager;
    /**
     * Boxed Float, so null is a possible value distinct from 0.
     */
    protected Float pageWidth;

    protected PagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           BubblePageIndicator pageIndicator, ViewPager pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pageIndicator = pageIndicator;
        this.pager = pager;
    }

}
