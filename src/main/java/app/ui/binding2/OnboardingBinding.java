/*
 * Holds the views of an onboarding screen so that a concrete binding and its callers can reach
 * them without lookups. These are the previous and next buttons, a page indicator, an image, a
 * Lottie animation view and a ViewPager2. It declares no bindable variables.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.lorrania.foundation.ui.bubblepagerindicator.BubblePageIndicator;

public abstract class OnboardingBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final AppCompatButton nextButton;
    @NonNull
    public final AppCompatButton previousButton;
    @NonNull
    public final LottieAnimationView lottieAnimation;
    @NonNull
    public final BubblePageIndicator pageIndicator;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ViewPager2 viewPager;


    /**
     * Arguments are taken by position as previous button, page indicator, image, next button,
     * animation, pager. This differs from the field order, so callers must follow the parameter
     * list.
     */
    protected OnboardingBinding(final Object bindingComponent, final View root, final int localFieldCount, final AppCompatButton previousButton, final BubblePageIndicator pageIndicator, final ImageView imageView, final AppCompatButton nextButton, final LottieAnimationView lottieAnimation, final ViewPager2 viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.previousButton = previousButton;
        this.pageIndicator = pageIndicator;
        this.imageView = imageView;
        this.nextButton = nextButton;
        this.lottieAnimation = lottieAnimation;
        this.viewPager = viewPager;
    }

}
