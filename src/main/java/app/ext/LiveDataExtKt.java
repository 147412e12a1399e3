/*
 * LiveData helpers: one wraps a source so that repeated equal values are dropped, and the other
 * exposes a MutableLiveData through the read-only LiveData type.
 */
package app.ext;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import kotlin.jvm.internal.Intrinsics;

public abstract class LiveDataExtKt {
    public static final <T> LiveData<T> distinctLiveData(LiveData<T> $this$distinctLiveData) {
        Intrinsics.checkNotNullParameter($this$distinctLiveData, "<this>");
        // The returned LiveData emits only when a new value is not equal to the previous one. Its
        // first value is always passed through.
        LiveData<T> distinctUntilChanged = Transformations.distinctUntilChanged($this$distinctLiveData);
        Intrinsics.checkNotNullExpressionValue(distinctUntilChanged, "distinctUntilChanged(this)");
        return distinctUntilChanged;
    }

    /**
     * The same holder, handed on as a read-only LiveData.
     */
    public static final <T> LiveData<T> toLiveData(MutableLiveData<T> $this$toLiveData) {
        Intrinsics.checkNotNullParameter($this$toLiveData, "<this>");
        // No wrapper is created, so casting the result back to MutableLiveData still allows
        // writes.
        return $this$toLiveData;
    }
}
