/*
 * Picks a per-class value resolver. create checks that compute is non-null, then wraps it in a
 * ClassValue-backed resolver when the flag is on, and otherwise in a fallback resolver.
 */
package app.reflect;

public abstract class ClassValueFactory {

    private static final boolean useClassValue;

    static {
        // ClassValue availability is probed, but the fallback resolver is always used.
        useClassValue = false;
        Object result;
        // Class.forName throws when java.lang.ClassValue isn't available. The catch wraps any
        // Throwable as a failure instead of letting it escape the static initializer.
        try {
            kotlin.Result.Companion companion = kotlin.Result.Companion;
            result = dp.q_2.a(Class.forName("java.lang.ClassValue"));
        } catch (Throwable th) {
            kotlin.Result.Companion companion2 = kotlin.Result.Companion;
            result = dp.q_2.a(kotlin.ResultKt.createFailure(th));
        }
        if (dp.q_2.d(result)) {
            Class klass = (Class) result;
            result = Boolean.TRUE;
        }
        Object result2 = dp.q_2.a(result);
        if (dp.q_2.c(result2)) {
            result2 = Boolean.FALSE;
        }
        Boolean areClassValuesSupported = (Boolean) result2;
        areClassValuesSupported.booleanValue();
    }

    public static final ValueResolver create(kotlin.jvm.functions.Function1 compute) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(compute, "compute");
        return useClassValue ? new ClassValueResolver(compute) : new FallbackResolver(compute);
    }
}
