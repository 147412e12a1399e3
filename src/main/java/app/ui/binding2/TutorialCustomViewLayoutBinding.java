package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.lorrania.foundation.ui.bubblepagerindicator.BubblePageIndicator;

/**
 * Binding of tutorial_custom_view_layout, which the foundation mapper builds: the onboarding views
 * of OnboardingBinding; the layout binds no variable.
 */
public class TutorialCustomViewLayoutBinding extends OnboardingBinding {

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private final FrameLayout mboundView0;

    public TutorialCustomViewLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private TutorialCustomViewLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatButton) bindings[5], (BubblePageIndicator) bindings[4], (ImageView) bindings[1],
                (AppCompatButton) bindings[6], (LottieAnimationView) bindings[2], (ViewPager2) bindings[3]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.imageView.setTag(null);
        this.lottieAnimation.setTag(null);
        this.viewPager.setTag(null);
        this.pageIndicator.setTag(null);
        this.previousButton.setTag(null);
        this.nextButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
