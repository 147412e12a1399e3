/*
 * Maps a Java class to its class descriptor, recursing through outer classes for nested ones, and
 * returns null whenever a step finds nothing.
 */
package resolver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import names.FqName;

import descriptors.ClassDescriptor;
import descriptors.ClassifierDescriptor;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import lookup.LookupLocation;

import cache.JavaResolverCache;

import scopes.MemberScope;

import lazy.PackageFragmentProvider;

import fragments.LazyJavaPackageFragment;

import structure.JavaClass;
import structure.SourceKind;

import java.util.Collection;

/**
 * Resolves a Java class into a class descriptor.
 *
 * Source classes with a qualified name come from the {@link JavaResolverCache}, nested classes
 * from the scope of their outer class, and top-level classes from the {@link PackageFragmentProvider}.
 */
public final class ClassDescriptorResolver {
    @NonNull
    private final PackageFragmentProvider packageFragmentProvider;
    @NonNull
    private final JavaResolverCache javaResolverCache;

    public ClassDescriptorResolver(@NonNull PackageFragmentProvider packageFragmentProvider, @NonNull JavaResolverCache javaResolverCache) {
        Intrinsics.checkNotNullParameter(packageFragmentProvider, "packageFragmentProvider");
        Intrinsics.checkNotNullParameter(javaResolverCache, "javaResolverCache");

        this.packageFragmentProvider = packageFragmentProvider;
        this.javaResolverCache = javaResolverCache;
    }

    @NonNull
    public final PackageFragmentProvider getPackageFragmentProvider() {
        return this.packageFragmentProvider;
    }

    @Nullable
    public final ClassDescriptor resolveClass(@NonNull JavaClass javaClass) {
        FqName fqName;
        Intrinsics.checkNotNullParameter(javaClass, "javaClass");

        // The cache check comes first, so a nested source class with a qualified name is never
        // looked up through its outer class; the cache's result, null included, is returned as is.
        if ((fqName = javaClass.getFqName()) != null && javaClass.getSourceKind() == SourceKind.SOURCE) {
            return this.javaResolverCache.get(fqName);
        }

        JavaClass outerClass = javaClass.getOuterClass();
        MemberScope unsafe;
        ClassDescriptor notFound = null;
        if (outerClass != null) {
            // Recursion walks outward until it reaches a class with no outer class or a cached
            // source class; a null at any level gives null here.
            ClassDescriptor outerClassDescriptor = resolveClass(outerClass);

            if (outerClassDescriptor != null) {
                unsafe = outerClassDescriptor.getUnsafeInnerScope();
            } else unsafe = null;

            ClassifierDescriptor classifierDescriptor;

            if (unsafe != null) {
                classifierDescriptor = unsafe.getContributedClassifier(javaClass.getName(), LookupLocation.FROM_JAVA_LOADER);
            } else {
                classifierDescriptor = null;
            }

            // Any classifier that is not a ClassDescriptor is treated as not found and yields
            // null.
            return classifierDescriptor instanceof ClassDescriptor ? (ClassDescriptor) classifierDescriptor : notFound;
        } else {
            // A top-level class without a qualified name cannot be placed in a package.
            if (fqName == null)
                return null;

            PackageFragmentProvider provider = this.packageFragmentProvider;
            FqName parent = fqName.parent();

            Intrinsics.checkNotNullExpressionValue(parent, "fqName.parent()");

            Collection<LazyJavaPackageFragment> fragments = provider.getPackageFragments(parent);
            // Only the first fragment for the parent package is asked; for a.b.C the parent is
            // a.b, and an empty collection gives null.
            LazyJavaPackageFragment fragment = (LazyJavaPackageFragment) CollectionsKt.firstOrNull(fragments);
            return fragment != null ? fragment.resolveJavaClass(javaClass) : notFound;
        }
    }
}
