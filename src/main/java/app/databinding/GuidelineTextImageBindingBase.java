/*
 * Abstract binding base holding two guidelines, a title text and a background image, plus two
 * variable fields for subclasses. Subclasses implement setSlideViewModel to store into mViewModel,
 * and getSlideViewModel returns whatever was last stored there, null before any call.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.events.EventBus;
import app.notifications.NotificationViewModel;

public abstract class GuidelineTextImageBindingBase extends ViewDataBinding {
    public final Guideline guidelineStart;
    public final Guideline guidelineEnd;
    public final AppCompatTextView titleView;
    public final AppCompatImageView backgroundImage;
    // variable values
    protected NotificationViewModel mViewModel;
    /**
     * Set only by subclasses; nothing in this class reads it.
     */
    protected EventBus mItem;

    protected GuidelineTextImageBindingBase(Object bindingComponent, View root, int localFieldCount
        , Guideline guidelineStart
        , Guideline guidelineEnd
        , AppCompatTextView titleView
        , AppCompatImageView backgroundImage
        ) {
        super(bindingComponent, root, localFieldCount);
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.titleView = titleView;
        this.backgroundImage = backgroundImage;
    }
    public abstract void setSlideViewModel(NotificationViewModel SlideViewModel);

    public NotificationViewModel getSlideViewModel() {
        return mViewModel;
    }

}
