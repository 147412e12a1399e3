/*
 * Collects key-value pairs in insertion order and hands them to a JsonStringer only when writeTo
 * or toString runs. Each put method appends a pair and returns the same builder, so calls can be
 * chained; the add*, putList, putDateTime and mergeFrom names forward to these. Nested objects are
 * stored as child JsonBuilder values, built fresh for serializable elements, arrays and mapped
 * collections, while joined strings are stored as DelimitedJoiner objects.
 */
package app.json

import app.time.DateUtils
import java.util.LinkedList

/**
 * Builder to set up JSON structure that can be efficiently written out again if needed.
 */
class JsonBuilder {
    
    /**
     * Keys are not checked for duplicates, so putting the same key twice stores and writes both
     * pairs.
     */
    private val entries: MutableList<Pair<String, Any?>> = LinkedList()
    
    private fun addEntry(key: String, value: Any?) {
        entries.add(Pair(key, value))
    }
    
    private fun addAllEntries(list: List<Pair<String, Any?>>) {
        entries.addAll(list)
    }
    
    
    fun putDouble(key: String, value: Double): JsonBuilder {
        addEntry(key, value)
        return this
    }
    
    fun putInt(key: String, value: Int): JsonBuilder {
        addEntry(key, value)
        return this
    }
    
    fun putLong(key: String, value: Long): JsonBuilder {
       addEntry(key, value)
        return this
    }
    
    fun putString(key: String, value: String?): JsonBuilder {
        addEntry(key, value)
        return this
    }
    
    /**
     * Wraps the elements in a new child builder where each one is serialized under the same
     * elementKey; for example, two elements with elementKey "item" give two "item" entries. A null
     * collection still adds an empty child under rootKey.
     */
    fun putObjectArray(rootKey: String, elementKey: String, collection: Collection<JsonSerializable>?): JsonBuilder {
        val builder = JsonBuilder().addElements(elementKey, collection);
        putNested(rootKey, builder)
        return this;
    }
    
    fun addElements(elementKey: String, collection: Collection<JsonSerializable>?): JsonBuilder {
        if (collection != null) {
            for (element in collection) {
                putSerializable(elementKey, element)
            }
        }
        return this;
    }
    
    /**
     * Every mapper result is flattened into one child builder, so its keys are the mapper outputs'
     * keys in collection order; a null collection gives an empty child.
     */
    fun putMapped(rootKey: String, collection: Collection<Any?>?, mapper: ElementMapper): JsonBuilder {
        val builder = JsonBuilder();
        if (collection != null) {
            for (element in collection) {
                builder.merge(mapper.map(element))
            }
        }
        putNested(rootKey, builder)
        return this;
    }
    
    fun putMappedFunction(rootKey: String, collection: Collection<Any?>?, mapper: (Any?) -> JsonBuilder): JsonBuilder {
        val builder = JsonBuilder();
        if (collection != null) {
            for (element in collection) {
                builder.merge(mapper(element))
            }
        }
        putNested(rootKey, builder)
        return this;
    }
    
    fun putDelimited(key: String, value: DelimitedJoiner): JsonBuilder {
        addEntry(key, value)
        return this
    }
    
    fun putNested(key: String, builder: JsonBuilder): JsonBuilder {
        addEntry(key, builder)
        return this
    }
    
    fun putObject(key: String, builder: JsonBuilder): JsonBuilder = putNested(key, builder)

    // The same writers under the names other callers use.
    fun addObject(key: String, builder: JsonBuilder): JsonBuilder = putNested(key, builder)
    fun addInt(key: String, value: Int): JsonBuilder = putInt(key, value)
    fun addLong(key: String, value: Long): JsonBuilder = putLong(key, value)
    fun addString(key: String, value: String): JsonBuilder = putString(key, value)
    fun addList(rootKey: String, elementKey: String, collection: Collection<JsonSerializable>?): JsonBuilder = putObjectArray(rootKey, elementKey, collection)
    fun putList(key: String, delimiter: String, values: Collection<Any?>): JsonBuilder = putJoined(key, delimiter, values)
    fun putDateTime(key: String, value: Long): JsonBuilder = putLongAsString(key, value)
    fun mergeFrom(element: JsonBuilder): JsonBuilder = merge(element)

    /**
     * The element fills a fresh builder through its serialize method, and that builder is then
     * stored as a nested value under key.
     */
    fun putSerializable(key: String, element: JsonSerializable): JsonBuilder {
        val builder = JsonBuilder()
        element.serialize(builder)
        putNested(key, builder)
        return this
    }

    fun putBoolean(key: String, value: Boolean): JsonBuilder {
        addEntry(key, value)
        return this
    }
    
    /**
     * Appends the other builder's pairs to the end of this list; nested builders and joiners
     * inside those pairs are shared, not copied.
     */
    fun merge(element: JsonBuilder): JsonBuilder {
        addAllEntries(element.entries)
        return this
    }

    /**
     * Writes pairs in insertion order as key then value, passing nested builders and joiners to
     * the stringer as objects.
     */
    fun writeTo(stringer: JsonStringer) {
        for (p in entries) {
            stringer.key(p.first).value(p.second)
        }
    }
    
    /**
     * Stores the value as the text DateUtils.toDebugString returns, not as a number.
     */
    fun putLongAsString(key: String, value: Long): JsonBuilder {
        putString(key, DateUtils.toDebugString(value))
        return this
    }
    
    class DelimitedJoiner {
        
        /**
         * Used when the no-argument constructor runs; putJoinedWithHash passes the same value
         * explicitly.
         */
        private var delimiter = "#"
        private val buffer = StringBuilder();
        private var first = true
        
        constructor() {
        
        }
        
        constructor(delimiter: String) {
            this.delimiter = delimiter;
        }
        
        // Booleans are written as "1" or "0".
        fun append(o: Any?): DelimitedJoiner {
            var value = o;
            if (value is Boolean) {
                value = if (value) "1" else "0";
            }
            // The first flag puts the delimiter before every element except the first; appending
            // true, 5 and null with "#" gives "1#5#null".
            if (!first) {
                buffer.append(delimiter)
            }
            first = false
            buffer.append(value)
            return this
        }
    
        fun appendAll(elements: Collection<Any?>): DelimitedJoiner {
            for (element in elements) {
                append(element)
            }
            return this
        }
        
        override fun toString(): String {
            return buffer.toString()
        }
        
    
    }
    
    fun putJoined(key: String, delimiter: String, values: Collection<Any?>): JsonBuilder {
        val joiner = DelimitedJoiner(delimiter);
        joiner.appendAll(values)
        // The joiner object itself is stored, not its current text.
        addEntry(key, joiner)
        return this;
    }
    
    fun putJoinedWithHash(key: String, values: Collection<Any?>): JsonBuilder {
        return putJoined(key, "#", values);
    }
    
    /**
     * Any exception raised while writing is swallowed and yields an empty string.
     */
    override fun toString(): String {
        return try {
            val stringer = JsonStringer();
            writeTo(stringer);
            stringer.toString()
        }
        catch (e: Exception) {
            ""
        }
    }
    
}
