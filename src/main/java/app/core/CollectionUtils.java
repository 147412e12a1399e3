/*
 * Null-safe emptiness test: true only for a non-null collection with at least one element.
 */
package app.core;

import java.util.Collection;

public abstract class CollectionUtils
{
    public static boolean isNotEmpty(Collection collection)
    {
        return (collection != null && !collection.isEmpty());
    }
}
