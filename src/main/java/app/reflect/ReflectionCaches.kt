/*
 * Keeps lazily built reflection objects, one per Java class, behind ClassValueFactory caches. Both
 * descriptor caches build through getOrCreateKotlinClass, so they reuse the cached KClassImpl, and
 * they differ only in isRoot.
 */
package app.reflect

import app.reflect.types.createClassDescriptor
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KDeclarationContainer

// Per-class caches of reflection objects, keyed by the Java class
private val kClassImplCache = ClassValueFactory.create { KClassImpl<Any>(it) }

private val kPackageCache = ClassValueFactory.create { KPackageImpl(it) }

private val kClassStrictCache = ClassValueFactory.create {
    createClassDescriptor(getOrCreateKotlinClass(it), emptyList(), isRoot = false, typeParameters = emptyList())
}

private val kClassFlaggedCache = ClassValueFactory.create {
    createClassDescriptor(getOrCreateKotlinClass(it), emptyList(), isRoot = true, typeParameters = emptyList())
}

/**
 * Each class gets its own ConcurrentHashMap, created the first time it is requested.
 */
private val concurrentMapCache = ClassValueFactory.create { ConcurrentHashMap<Any, Any>() }

/**
 * The cast only restores the type argument that was lost by storing the instance as
 * KClassImpl<Any>, since that instance was built from jClass.
 */
internal fun <T : Any> getOrCreateKotlinClass(jClass: Class<T>): KClassImpl<T> =
    kClassImplCache.resolve(jClass) as KClassImpl<T>

internal fun getOrCreateKotlinPackage(jClass: Class<*>): KDeclarationContainer =
    kPackageCache.resolve(jClass) as KDeclarationContainer
