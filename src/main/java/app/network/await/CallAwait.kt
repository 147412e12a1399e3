/*
 * Suspends a coroutine until an OkHttp call finishes. The call is enqueued through Firebase
 * Performance's OkHttp wrapper, and the same AwaitCallback is registered to run if the coroutine
 * is cancelled.
 */
package app.network.await

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Response

suspend fun Call.awaitCall(): Response {
    return suspendCancellableCoroutine { continuation ->
        val callback = AwaitCallback(this@awaitCall, continuation)
        FirebasePerfOkHttpClient.enqueue(this@awaitCall, callback)
        continuation.invokeOnCancellation(callback)
    }
}
