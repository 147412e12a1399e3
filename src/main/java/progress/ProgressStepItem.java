/*
 * Holds the state of one row in the vertical progress list, built by
 * VerticalProgressViewModel.setSteps from a VerticalProgressStep. Title, content supplier, enabled
 * flag and view id are fixed. Status is the only mutable field, and setStatus reports each change
 * to data binding through BR.status so that bound views redraw.
 */
package progress;

import android.view.View;

import androidx.databinding.BaseObservable;

import resources.BR;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressStepItem extends BaseObservable
{
    private final Function0 contentFragment;
    private final boolean enabled;
    private StepStatus status;
    private final String title;
    private final int viewId;

    /**
     * setSteps calls this with view id 0 and mask 16, so every item gets a freshly generated id
     * and the 0 is never kept. The marker argument is ignored.
     */
    public ProgressStepItem(final String title, final Function0 contentFragment, final StepStatus status, final boolean enabled, final int viewId,
                            final int mask, final DefaultConstructorMarker marker)
    {
        // When bit 0x10 of the mask is set, no view id was given and a new one is generated.
        this(title, contentFragment, status, enabled, (mask & 0x10) != 0 ? View.generateViewId() : viewId);
    }

    public ProgressStepItem(final String title, final Function0 contentFragment, final StepStatus status, final boolean enabled, final int viewId)
    {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(contentFragment, "contentFragment");
        Intrinsics.checkNotNullParameter(status, "status");
        this.title = title;
        this.contentFragment = contentFragment;
        this.enabled = enabled;
        this.viewId = viewId;
        this.status = status;
    }

    public final Function0 getContentFragment()
    {
        return this.contentFragment;
    }

    public final boolean isEnabled()
    {
        return this.enabled;
    }

    public final StepStatus getStatus()
    {
        return this.status;
    }

    public final String getTitle()
    {
        return this.title;
    }

    public final int getViewId()
    {
        return this.viewId;
    }

    /**
     * The status is assigned before the notification, so observers read the new value.
     */
    public final void setStatus(final StepStatus stepStatus)
    {
        Intrinsics.checkNotNullParameter(stepStatus, "value");
        this.status = stepStatus;
        this.notifyPropertyChanged(BR.status);
    }
}
