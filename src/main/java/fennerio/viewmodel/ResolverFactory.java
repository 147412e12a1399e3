/*
 * Zero-argument function whose invoke builds a new TrayConfigResolver on each call;
 * FennerioViewModel passes INSTANCE to a lazy holder.
 */
package fennerio.viewmodel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class ResolverFactory extends Lambda<TrayConfigResolver> implements Function0<TrayConfigResolver> {
    public static final ResolverFactory INSTANCE = new ResolverFactory();
    ResolverFactory() { super(0); }
    public final TrayConfigResolver invoke() {
        return new TrayConfigResolver();
    }
}
