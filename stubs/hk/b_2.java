// Stand-in for R8-renamed dagger.internal.Preconditions: b = checkNotNull, d = checkNotNullFromComponent.
package hk;

public final class b_2 {
    private b_2() {}
    public static <T> T b(T reference) { return dagger.internal.Preconditions.checkNotNull(reference); }
    public static <T> T d(T reference) { return dagger.internal.Preconditions.checkNotNullFromComponent(reference); }
}
