package app.util.pool

/**
 * A store of reusable instances: acquire takes one out (null when empty), release puts one back.
 */
interface Pool<T : Any> {
    fun acquire(): T?

    fun release(instance: T): Boolean
}
