/*
 * Holds a lazily computed value: the first read runs the initializer under the holder's lock, and
 * later reads return the stored result without locking. A write replaces the value, even before
 * any read.
 */
package scheduling;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.properties.ReadWriteProperty;

import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;

public final class SynchronizedProperty implements ReadWriteProperty {

    @NotNull
    private final Function0 initializer;
    /**
     * Volatile so a value set under the lock is seen by readers that skip the lock.
     */
    private volatile Object value;

    public SynchronizedProperty(@NotNull Function0 initializer) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        this.initializer = initializer;
        this.value = Uninitialized.INSTANCE;
    }

    @Override
    public Object getValue(Object thisRef, @NotNull KProperty property) {
        Intrinsics.checkNotNullParameter(property, "property");
        if (Intrinsics.areEqual(this.value, Uninitialized.INSTANCE)) {
            synchronized (this) {
                // Re-checked under the lock so a thread that waited returns the winner's value; if
                // the initializer throws, the value stays unset and the next read retries.
                if (Intrinsics.areEqual(this.value, Uninitialized.INSTANCE)) {
                    Object invoke = this.initializer.invoke();
                    this.value = invoke;
                    return invoke;
                }
                return this.value;
            }
        }
        return this.value;
    }

    @Override
    public void setValue(Object thisRef, @NotNull KProperty property, Object value) {
        Intrinsics.checkNotNullParameter(property, "property");
        synchronized (this) {
            this.value = value;
            Unit unit = Unit.INSTANCE;
        }
    }

    private final static class Uninitialized {

        public static final Uninitialized INSTANCE = new Uninitialized();
    }

}
