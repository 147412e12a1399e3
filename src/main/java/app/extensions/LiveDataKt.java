/*
 * Merges two LiveData sources into one MediatorLiveData. Its value is a combining function applied
 * to the current values of both sources. Each source gets its own observer wrapped in a
 * CallbackObserver, and a change in either one recomputes the result.
 */
package app.extensions;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class LiveDataKt {
    public static final MediatorLiveData combineLiveData(final LiveData liveData, final LiveData liveData2, final Function2 actionCallback) {
        Intrinsics.checkNotNullParameter(liveData, "<this>");
        Intrinsics.checkNotNullParameter(liveData2, "liveData");
        Intrinsics.checkNotNullParameter(actionCallback, "function");
        // MediatorLiveData listens to its sources only while it has active observers itself, so
        // nothing is computed until something observes it.
        final MediatorLiveData mediatorLiveData = new MediatorLiveData();
        final class OnFirstSourceChanged extends Lambda implements Function1 {
            OnFirstSourceChanged() {
                super(1);
            }

            public final void onValue(Object obj) {
                // The emitted value obj is ignored and both sources are read again, so a source
                // that has never emitted passes null to the function.
                mediatorLiveData.setValue(actionCallback.invoke(liveData.getValue(), liveData2.getValue()));
            }

            @Override
            public Object invoke(Object obj) {
                onValue(obj);
                return Unit.INSTANCE;
            }
        }
        // A source that already holds a value triggers a first computation once the mediator
        // becomes active.
        mediatorLiveData.addSource(liveData, new CallbackObserver(new OnFirstSourceChanged()));
        final class OnSecondSourceChanged extends Lambda implements Function1 {
            OnSecondSourceChanged() {
                super(1);
            }

            public final void onValue(Object obj) {
                // This is the same computation as the first observer, so the function always gets
                // (first source, second source), whichever one changed.
                mediatorLiveData.setValue(actionCallback.invoke(liveData.getValue(), liveData2.getValue()));
            }

            @Override
            public Object invoke(Object obj) {
                onValue(obj);
                return Unit.INSTANCE;
            }
        }
        mediatorLiveData.addSource(liveData2, new CallbackObserver(new OnSecondSourceChanged()));
        return mediatorLiveData;
    }
}
