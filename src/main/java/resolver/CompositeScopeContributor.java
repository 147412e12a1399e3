/*
 * Combines several ScopeContributor instances into one by forwarding each call to every inner
 * contributor in list order. The add methods let each contributor write into the same
 * caller-supplied result, so later contributors see what earlier ones added. The name queries
 * concatenate each contributor's list into a new ArrayList. The inner list is stored as given, so
 * changes the caller makes to it show up in later calls.
 */
package resolver;

import descriptors.ClassDescriptor;

import names.Name;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import lazy.ResolverContext;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CompositeScopeContributor implements ScopeContributor {

    /**
     * Order matters: it fixes both the order of additions to result and the order of returned
     * names.
     */
    private final List<ScopeContributor> inner;

    public CompositeScopeContributor(List<ScopeContributor> inner) {
        Intrinsics.checkNotNullParameter(inner, "inner");
        this.inner = inner;
    }

    @Override
    public void addFunctions(@NotNull ResolverContext context, @NotNull ClassDescriptor thisDescriptor, @NotNull Name name, @NotNull Collection result) {

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(thisDescriptor, "thisDescriptor");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(result, "result");
        // With an empty inner list nothing is added and result is left unchanged.
        for (ScopeContributor contributor : this.inner) {
            contributor.addFunctions(context, thisDescriptor, name, result);
        }
    }

    @Override
    public List<Name> getFunctionNames(@NotNull ResolverContext context, @NotNull ClassDescriptor thisDescriptor) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(thisDescriptor, "thisDescriptor");
        Iterable<ScopeContributor> contributors = this.inner;
        // Names are appended without removing duplicates: contributors returning [a, b] and [b]
        // give [a, b, b]. An empty inner list gives an empty list.
        Collection names = new ArrayList();
        for (Object element : contributors) {
            ScopeContributor contributor = (ScopeContributor) element;
            CollectionsKt.addAll(names, contributor.getFunctionNames(context, thisDescriptor));
        }
        return (List) names;
    }

    @Override
    public List<Name> getVariableNames(@NotNull ResolverContext context, @NotNull ClassDescriptor thisDescriptor) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(thisDescriptor, "thisDescriptor");
        Iterable<ScopeContributor> contributors = this.inner;
        // Built the same way as getFunctionNames: a fresh list per call, in contributor order,
        // duplicates kept.
        Collection names = new ArrayList();
        for (Object element : contributors) {
            ScopeContributor contributor = (ScopeContributor) element;
            CollectionsKt.addAll(names, contributor.getVariableNames(context, thisDescriptor));
        }
        return (List) names;
    }

    @Override
    public void addVariables(@NotNull ResolverContext context, @NotNull ClassDescriptor thisDescriptor, @NotNull Name name, @NotNull Collection result) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(thisDescriptor, "thisDescriptor");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(result, "result");
        // Each contributor receives the shared result, so it sees the entries added by earlier
        // contributors.
        for (ScopeContributor contributor : this.inner) {
            contributor.addVariables(context, thisDescriptor, name, result);
        }
    }

    @Override
    public List<Name> getClassifierNames(@NotNull ResolverContext context, @NotNull ClassDescriptor thisDescriptor) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(thisDescriptor, "thisDescriptor");
        Iterable<ScopeContributor> contributors = this.inner;
        // Same concatenation as the other name queries; a contributor that throws stops the loop
        // and the exception reaches the caller with no names returned.
        Collection names = new ArrayList();
        for (Object element : contributors) {
            ScopeContributor contributor = (ScopeContributor) element;
            CollectionsKt.addAll(names, contributor.getClassifierNames(context, thisDescriptor));
        }
        return (List) names;
    }

    @Override
    public void addNestedClasses(@NotNull ResolverContext context, @NotNull ClassDescriptor thisDescriptor, @NotNull Name name, @NotNull List result) {

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(thisDescriptor, "thisDescriptor");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(result, "result");
        // Nested classes matching name collect into the one result list, in contributor order.
        for (ScopeContributor contributor : this.inner) {
            contributor.addNestedClasses(context, thisDescriptor, name, result);
        }
    }

    @Override
    public void addSupertypes(@NotNull ResolverContext context, @NotNull ClassDescriptor thisDescriptor, @NotNull List result) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(thisDescriptor, "thisDescriptor");
        Intrinsics.checkNotNullParameter(result, "result");
        // Supertypes from all contributors accumulate in result; duplicates are not filtered here.
        for (ScopeContributor contributor : this.inner) {
            contributor.addSupertypes(context, thisDescriptor, result);
        }

    }

}
