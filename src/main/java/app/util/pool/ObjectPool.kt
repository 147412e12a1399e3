/*
 * Holds up to maxSize released instances in a fixed array used as a stack: release pushes at size,
 * acquire pops the latest one, and a full pool turns new releases away with false.
 */
package app.util.pool

open class ObjectPool<T: Any>(maxSize: Int) : Pool<T> {
    private val items: Array<Any?>
    private var size: Int = 0

    init {
        require(maxSize > 0) { "The max pool size must be > 0" }
        items = arrayOfNulls(maxSize)
    }

    private fun contains(instance: Any): Boolean {
        for (i in 0 until size) if (items[i] === instance) return true

        return false
    }

    override fun release(instance: T): Boolean {
        check(!contains(instance)) { "Already in the pool!" }
        return if (size < items.size) {
            items[size] = instance

            size++
            true
        } else {
            false
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun acquire(): T? {
        return if (size > 0) {
            val element = items[--size] as T
            // Clearing the slot drops the pool's reference to the handed-out instance.
            items[size] = null
            element
        } else {
            null
        }
    }
}
