/*
 * Exposes a Kotlin suspend function to Java: the trailing Continuation and the Object return carry
 * the coroutine result.
 */
package app.session.config;

import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public interface ConfigSource {
    Object fetchConfig(Map map, Function2 actionCallback, Function2 actionCallback2, Continuation continuation);
}
