// Stand-in for R8-renamed dagger.internal.Preconditions: a = checkBuilderRequirement, b = checkNotNull,
// d = checkNotNullFromComponent, e = checkNotNullFromProvides.
package hk;

public final class b_2 {
    private b_2() {}
    public static <T> T b(T reference) { return dagger.internal.Preconditions.checkNotNull(reference); }
    public static <T> void a(T requirement, Class<T> clazz) { dagger.internal.Preconditions.checkBuilderRequirement(requirement, clazz); }
    public static <T> T e(T reference) { return dagger.internal.Preconditions.checkNotNullFromProvides(reference); }
    public static <T> T d(T reference) { return dagger.internal.Preconditions.checkNotNullFromComponent(reference); }
}
