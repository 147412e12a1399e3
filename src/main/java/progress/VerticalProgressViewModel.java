/*
 * Backs a vertical step list. setSteps turns VerticalProgressStep values into observable
 * ProgressStepItem rows held in items, and getSteps turns the current rows back into snapshots.
 * clickHandler lets the user go back to an earlier step. A click acts only while the model is
 * enabled and only on a FINISHED or SKIPPED row. It makes that row SELECTED, resets every later
 * row to PENDING and passes a snapshot of the clicked row to the listener from
 * setItemClickListener, while earlier rows keep their status.
 */
package progress;

import androidx.databinding.ObservableField;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VerticalProgressViewModel
{
    private final Function1 clickHandler;
    private Function1 itemClickListener;
    private final ObservableField items;
    private boolean enabled;

    public VerticalProgressViewModel()
    {
        this.items = new ObservableField();
        this.setEnabled(true);
        // Declared in the constructor so it reads the enabled flag, the items and the listener at
        // click time.
        final class ClickHandler extends Lambda implements Function1
        {
            ClickHandler()
            {
                super(1);
            }

            /**
             * Example: rows [FINISHED, FINISHED, SELECTED, PENDING] with a click at 0 become
             * [SELECTED, PENDING, PENDING, PENDING]. A position outside the list throws from
             * ArrayList.get.
             */
            public final void invoke(final int n)
            {
                if(!VerticalProgressViewModel.this.isEnabled())
                {
                    return;
                }

                final ArrayList arrayList = (ArrayList)VerticalProgressViewModel.this.getItems().get();
                if(arrayList != null)
                {
                    Object value = arrayList.get(n);
                    Intrinsics.checkNotNullExpressionValue(value, "list[position]");
                    final ProgressStepItem progressStepItem = (ProgressStepItem)value;
                    final StepStatus status = progressStepItem.getStatus();
                    if(status == StepStatus.FINISHED || status == StepStatus.SKIPPED)
                    {
                        final Iterator iterator = arrayList.iterator();
                        int n2 = 0;
                        while(iterator.hasNext())
                        {
                            value = iterator.next();
                            final int n3 = n2 + 1;
                            // Guards against the index wrapping past Integer.MAX_VALUE.
                            if(n2 < 0)
                            {
                                CollectionsKt.throwIndexOverflow();
                            }

                            final ProgressStepItem progressStepItem2 = (ProgressStepItem)value;
                            if(n2 > n)
                            {
                                progressStepItem2.setStatus(StepStatus.PENDING);
                            }

                            n2 = n3;
                        }

                        // The status is set before the snapshot is built, so the listener always
                        // receives SELECTED.
                        progressStepItem.setStatus(StepStatus.SELECTED);
                        if(VerticalProgressViewModel.this.itemClickListener != null)
                        {
                            VerticalProgressViewModel.this.itemClickListener.invoke(new VerticalProgressStep(progressStepItem.getTitle(), progressStepItem.getContentFragment(), progressStepItem.getStatus()));
                        }
                    }
                }
            }

            @Override
            public Object invoke(Object value)
            {
                this.invoke(((Number)value).intValue());
                return Unit.INSTANCE;
            }
        }
        this.clickHandler = new ClickHandler();
    }

    public final Function1 getClickHandler()
    {
        return this.clickHandler;
    }

    public final List<VerticalProgressStep> getSteps()
    {
        // Returns an empty list when no items are set. Snapshots are rebuilt on every call, so
        // they show status changes made by clicks.
        final ArrayList arrayList = (ArrayList)this.items.get();
        Object u;
        if(arrayList == null)
        {
            u = null;
        } else
        {
            final Iterable iterable = arrayList;
            final ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for(final ProgressStepItem next : (Iterable<ProgressStepItem>)iterable)
            {
                list.add(new VerticalProgressStep(next.getTitle(), next.getContentFragment(), next.getStatus()));
            }

            u = list;
        }

        if(u == null)
        {
            u = CollectionsKt.emptyList();
        }

        return (List<VerticalProgressStep>)u;
    }

    public final ObservableField getItems()
    {
        return this.items;
    }

    public final boolean isEnabled()
    {
        return this.enabled;
    }

    public final void setEnabled(final boolean enabled)
    {
        this.enabled = enabled;
    }

    public final void setItemClickListener(final Function1 itemClickListener)
    {
        this.itemClickListener = itemClickListener;
    }

    public final void setSteps(final List list)
    {
        Intrinsics.checkNotNullParameter(list, "list");
        final Iterable iterable = list;
        final ArrayList list2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        int n = 0;
        for(Object next : iterable)
        {
            final int n2 = n + 1;
            if(n < 0)
            {
                CollectionsKt.throwIndexOverflow();
            }

            final VerticalProgressStep step = (VerticalProgressStep)next;
            // Every row except the last is enabled: three steps give true, true, false, and a
            // single step gives false. Mask 16 gives each row its own generated view id.
            final Object item = new ProgressStepItem(step.getTitle(), step.getContentFragment(), step.getStatus(), n < CollectionsKt.getLastIndex(list), 0, 16, null);

            list2.add(item);
            n = n2;
        }

        // A new list instance is set each time, so the field's observers are notified.
        this.items.set(list2);
    }
}
