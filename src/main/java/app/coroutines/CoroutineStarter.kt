@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import app.coroutines.job.FailedState
import app.coroutines.job.JobStates

import app.coroutines.scope.ScopedCoroutine
import app.coroutines.scope.ThreadContexts

object CoroutineStarter {

    /**
     * Runs [block] with [receiver] on the current thread and resumes [completion] directly
     * with its result, unless the block suspends.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun startCoroutineUndispatched(block: suspend (Any?) -> Any?, receiver: Any?, completion: Continuation<Any?>) {
        val actual = probeCoroutineCreated(completion)
        val result = try {
            val context = completion.context
            // The completion's thread context is active only while the block runs, and the finally
            // restores it even when the block throws.
            val oldState = ThreadContexts.update(context, null)
            try {
                (block as (Any?, Continuation<Any?>) -> Any?).invoke(receiver, actual)
            } finally {
                ThreadContexts.restore(context, oldState)
            }

        } catch (e: Throwable) {
            // A synchronous failure goes to the completion instead of the caller; returning here
            // keeps it from being resumed a second time.
            actual.resumeWithException(e)

            return
        }
        // A suspended block resumes the completion itself later.
        if (result !== COROUTINE_SUSPENDED)
            actual.resume(result)
    }

    /**
     * Runs given [block] in this [scope] and returns its result, or [COROUTINE_SUSPENDED]
     * when the block suspends or the scope still waits for its children.
     *
     * If the scope completes exceptionally, the cause is thrown.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun runInScope(scope: ScopedCoroutine, receiver: Any?, block: suspend (Any?) -> Any?): Any? = try {
        (block as (Any?, ScopedCoroutine) -> Any?).invoke(receiver, scope)
    } catch (e: Throwable) {
        // The failure is wrapped so it completes the scope like any other result.
        FailedState(e)
    }.let {
        if (it === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else {
            val state = scope.makeCompletingOnce(it)
            // Children still running means the result arrives later through the scope.
            if (state === JobStates.WAITING_FOR_CHILDREN) COROUTINE_SUSPENDED
            else {
                if (state is FailedState) throw state.cause
                else JobStates.unboxState(state)
            }
        }
    }
}
