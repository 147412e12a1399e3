@file:JvmName("MotionLayoutKt")

package app.ui.extensions

import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.MotionTransitionListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import resources.ViewIds

/**
 * MotionLayout transition extensions
 */

/**
 * Transitions to [state] and suspends until the transition has completed; returns at once if already there
 * @param state The ID of the transition's end state
 */
suspend fun MotionLayout.awaitTransition(state: Int) {
    awaitTransitionCompletion(state)
}

/**
 * Cancels the transition sequence started by [runTransitionSequence], if any, and clears its tag
 */
fun MotionLayout.clearTransitionTag() {
    (getTag(ViewIds.transitionJobTag) as? Job)?.cancel()
    setTag(ViewIds.transitionJobTag, null)
}

/**
 * For a given [MotionLayout], runs transitions at [transitionIds]
 * @param transitionIds an integer array containing the IDs of each transition
 * @param resumePrevious if `true`, the first state to run will be identified using [MotionLayout.getCurrentState]
 * @param clearTagOnFinish if `true`, a sequence previously started on this layout is cancelled first
 * @param onSequenceEnded an optional callback specifying an action to be performed once the transition sequence has ended
 */
fun MotionLayout.runTransitionSequence(
    transitionIds: IntArray,
    resumePrevious: Boolean = false,
    clearTagOnFinish: Boolean = true,
    onSequenceEnded: (() -> Unit)? = null
) {
    // With resumePrevious, steps before the current state are skipped. E.g. ids [a, b, c] with
    // current b (index 1) gives takeLast(2) = [b, c]. If the current state is not listed, the
    // whole array runs.
    val tags = if (resumePrevious && currentState != ConstraintLayout.LayoutParams.UNSET) {
        val index = transitionIds.indexOf(currentState)
        if (index == -1)
            transitionIds
        else
            transitionIds.takeLast(transitionIds.size - index).toIntArray()
    } else {
        transitionIds
    }
    // When this is false, an earlier sequence keeps running and only loses its tag.
    if (clearTagOnFinish) {
        clearTransitionTag()
    }

    setTag(ViewIds.transitionJobTag, GlobalScope.launch(Dispatchers.Main) {
        for (id in tags) {
            // Cancellation is checked only between steps. suspendCoroutine is not cancellable, so
            // a running transition is awaited to completion first.
            if (!isActive) break
            awaitTransition(id)
        }
        // A sequence cancelled by a newer one leaves the newer one's tag in place.
        if (getTag(ViewIds.transitionJobTag) === coroutineContext[Job]) setTag(ViewIds.transitionJobTag, null)
        // Also runs after cancellation, because the loop breaks instead of throwing.
        onSequenceEnded?.invoke()
    })
}

/**
 * Matching currentState is not enough. Progress must also sit exactly at 0 for the start state or
 * 1 for the end state.
 */
private fun MotionLayout.isAtState(state: Int) =
    currentState == state && (state == startState && progress == 0.0f || state == endState && progress == 1.0f)

private suspend fun MotionLayout.awaitTransitionCompletion(state: Int) {
    if (isAtState(state)) {
        return
    }

    suspendCoroutine {
        // This is added beside any listener of an earlier sequence, so an interrupted step still
        // resumes at the next completion. It is removed on the first completion so the
        // continuation resumes once. It is added before transitionToState so the completion cannot
        // be missed.
        addTransitionListener(object : MotionTransitionListener {
            override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
                motionLayout.removeTransitionListener(this)
                it.resume(Unit)
            }
        })
        transitionToState(state)
    }
}
