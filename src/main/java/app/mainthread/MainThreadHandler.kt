/*
 * Creates Handlers on a Looper and, at load time, a coroutine dispatcher backed by an asynchronous
 * main-thread Handler.
 */
package app.mainthread

import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.android.HandlerDispatcher

@Volatile
private var choreographer: Choreographer? = null

/**
 * Null if creating the Handler by reflection throws.
 */
val mainDispatcher: HandlerDispatcher? = runCatching { createMainHandler(Looper.getMainLooper(), true).asCoroutineDispatcher() }.getOrNull()

fun createMainHandler(looper: Looper, async: Boolean): Handler = if (async) {
    // Reflectively calls the static Handler.createAsync, hence the null receiver.
    Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
} else {
    Handler(looper)
}
