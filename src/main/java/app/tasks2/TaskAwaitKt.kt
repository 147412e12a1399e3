package app.tasks2

import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.suspendCancellableCoroutine
import scheduling.DirectExecutor
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Awaits for completion of a [Task] without blocking a thread.
 *
 * This suspend function is cancellable: if the waiting coroutine is cancelled,
 * this function resumes with [CancellationException].
 */
public suspend fun <T> Task<T>.await(): T {
    return awaitInternal(null)
}

/**
 * Awaits for completion of the task without blocking a thread.
 *
 * This suspend function is cancellable: if the waiting coroutine is cancelled,
 * this function resumes with [CancellationException] and [cancellationTokenSource], if given, is cancelled.
 *
 * @param cancellationTokenSource The token source that will be used to cancel the task.
 *
 * @return the [Task] result.
 */
private suspend fun <T> Task<T>.awaitInternal(cancellationTokenSource: CancellationTokenSource?): T {
    // Fast path
    if (isComplete) {
        // A finished task returns or throws at once without suspending. Its exception is checked
        // before its cancelled state.
        val e = exception
        return if (e == null) {
            if (isCanceled) {
                throw CancellationException("Task $this was cancelled normally.")
            } else {
                result
            }
        } else {
            throw e
        }
    }
    // DirectExecutor runs the listener on whichever thread completes the task.
    return suspendCancellableCoroutine { cont ->
        addOnCompleteListener(DirectExecutor()) { task ->
            val e = task.exception
            if (e == null) {
                // A cancelled task cancels the coroutine, so the caller gets
                // CancellationException.
                if (task.isCanceled) cont.cancel() else cont.resume(task.result)
            } else {
                cont.resumeWithException(e)
            }
        }

        if (cancellationTokenSource != null) {
            // Only when a token source is given. await() passes null, so cancelling the caller
            // does not cancel the task.
            cont.invokeOnCancellation { cancellationTokenSource.cancel() }
        }
    }
}
