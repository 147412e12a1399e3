/*
 * Holds the views of R.layout.item_home_child_discovery_slide_slim, including the binding of an
 * included row layout, and inflates that layout through the data binding runtime. inflate passes
 * null as the component to inflateInternal, which inflates the layout and casts the result to this
 * type. Two getters return the imageSlide and textSlideTitle fields under other names.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.vodafone.myVodafoneBusiness.R;

public abstract class HomeChildDiscoverySlideSlimBinding extends ViewDataBinding {
    public final AppCompatImageView imageSlide;
    public final ConstraintLayout layoutSlide;
    /**
     * This is a binding object rather than a View, so the included layout's own views are reached
     * through its fields.
     */
    public final ItemRowBinding includeDiscovery;
    public final Guideline guidelineSlide;
    public final AppCompatImageView imageSlideOverlay;
    public final AppCompatImageView imageSlideIcon;
    public final AppCompatTextView textSlideTitle;

    protected HomeChildDiscoverySlideSlimBinding(Object obj, View view, int i, AppCompatImageView imageView, ConstraintLayout constraintLayout, ItemRowBinding itemRowBinding, Guideline guideline, AppCompatImageView imageView2, AppCompatImageView imageView3, AppCompatTextView textView) {
        super(obj, view, i);
        this.imageSlide = imageView;
        this.layoutSlide = constraintLayout;
        this.includeDiscovery = itemRowBinding;
        this.guidelineSlide = guideline;
        this.imageSlideOverlay = imageView2;
        this.imageSlideIcon = imageView3;
        this.textSlideTitle = textView;
    }

    public static HomeChildDiscoverySlideSlimBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The component returned here is not used; null goes on to inflateInternal as the
        // component.
        DataBindingUtil.getDefaultComponent();
        return inflateInternal(layoutInflater, viewGroup, z, null);
    }

    public static HomeChildDiscoverySlideSlimBinding inflateInternal(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (HomeChildDiscoverySlideSlimBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_home_child_discovery_slide_slim, viewGroup, z, obj);
    }

    /** The gradient and the title under the names the slide holder reads them by. */
    public AppCompatImageView getBgSlideGradient() {
        // Same instance as the imageSlide field, so either name reaches one view.
        return imageSlide;
    }

    public AppCompatTextView getTvDiscoverySlideTitle() {
        // Same instance as the textSlideTitle field.
        return textSlideTitle;
    }
}
