/*
 * Marker interface that adds no members to a one-argument Kotlin function type.
 */
package addon.callbacks;

import kotlin.jvm.functions.Function1;

public interface ActionCallback extends Function1 {
}
