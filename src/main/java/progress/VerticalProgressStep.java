/*
 * Immutable value describing one step for VerticalProgressViewModel. It is what setSteps takes in,
 * what getSteps returns and what the item click listener receives. Equality and hashing use all
 * three fields, so two steps are equal only when title, content supplier and status all match.
 */
package progress;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class VerticalProgressStep
{
    private final Function0 contentFragment;
    private final StepStatus status;
    private final String title;

    public VerticalProgressStep(final String title, final Function0 contentFragment, final StepStatus status)
    {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(contentFragment, "contentFragment");
        Intrinsics.checkNotNullParameter(status, "status");
        this.title = title;
        this.contentFragment = contentFragment;
        this.status = status;
    }

    public final Function0 getContentFragment()
    {
        return this.contentFragment;
    }

    public final StepStatus getStatus()
    {
        return this.status;
    }

    public final String getTitle()
    {
        return this.title;
    }

    @Override
    public boolean equals(final Object object)
    {
        if(this == object)
        {
            return true;
        }

        if(!(object instanceof VerticalProgressStep))
        {
            return false;
        }

        final VerticalProgressStep verticalProgressStep = (VerticalProgressStep)object;
        // contentFragment is compared with its own equals, so two steps holding different function
        // objects can differ even with the same title and status.
        return Intrinsics.areEqual(this.title, verticalProgressStep.title) && Intrinsics.areEqual(this.contentFragment, verticalProgressStep.contentFragment)
               && this.status == verticalProgressStep.status;
    }

    @Override
    public int hashCode()
    {
        // Combines the field hashes as 31 * (31 * title + contentFragment) + status.
        return (((this.title.hashCode() * 31) + this.contentFragment.hashCode()) * 31) + this.status.hashCode();
    }

    @Override
    public String toString()
    {
        final String title = this.title;
        final Function0 contentFragment = this.contentFragment;
        final StepStatus status = this.status;
        return "VerticalProgressStep(title=" + title + ", contentFragment=" + contentFragment + ", status=" + status + ")";
    }
}
