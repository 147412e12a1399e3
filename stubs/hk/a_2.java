// Stand-in for R8-renamed dagger.internal.DoubleCheck: a = provider, the scoped (made once) provider.
package hk;

import javax.inject.Provider;

public final class a_2 {
    private a_2() {}
    public static <T> Provider<T> a(Provider<T> delegate) { return dagger.internal.DoubleCheck.provider(delegate); }
}
