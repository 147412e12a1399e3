/*
 * Works out a view's width and height, optionally minus padding, and suspends until both can be
 * resolved. Each dimension is first taken from the layout params and, failing that, from the
 * laid-out view size. The pair is returned only when both succeed. Otherwise a pre-draw listener
 * rechecks on every frame until the size resolves, then removes itself and resumes the caller
 * once.
 */
package e3

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Resolves the size of [view].
 */
interface l_2 : j_2 {

    /**
     * The view to resolve the size for.
     */
    val view: View

    /**
     * If true then the [view]'s padding is subtracted from the resolved dimensions.
     */
    fun d(): Boolean

    private val width: c_2?
        get() {
            return b(
                layoutSize = view.layoutParams?.width ?: ViewGroup.LayoutParams.MATCH_PARENT,
                viewSize = view.width,
                paddingSize = if (!d()) 0 else view.paddingLeft + view.paddingRight
            )
        }

    private val height: c_2?
        get() {
            return b(
                layoutSize = view.layoutParams?.height ?: ViewGroup.LayoutParams.MATCH_PARENT,
                viewSize = view.height,
                paddingSize = if (!d()) 0 else view.paddingTop + view.paddingBottom
            )
        }

    private val size: i_2?
        get() {
            val width = width ?: return null
            val height = height ?: return null
            return i_2(width, height)
        }

    /**
     * WRAP_CONTENT returns c_2.b_2 at once. Otherwise a positive layout size minus padding wins;
     * for example, 200 with 16+16 padding gives 168. MATCH_PARENT, missing layoutParams (defaulted
     * to MATCH_PARENT) or a size used up by padding falls back to the view's own size. That size
     * is 0 before layout, so the result is null until then.
     */
    private fun b(
        layoutSize: Int,
        viewSize: Int,
        paddingSize: Int
    ): c_2? {
        when (layoutSize) {
            ViewGroup.LayoutParams.WRAP_CONTENT -> return c_2.b_2
            else -> {
                val adjustedLayoutSize = layoutSize - paddingSize
                if (adjustedLayoutSize > 0) {
                    return a_2.a(adjustedLayoutSize)
                }
            }
        }

        val adjustedViewSize = viewSize - paddingSize
        if (adjustedViewSize > 0) {
            return a_2.a(adjustedViewSize)
        }

        // We couldn't resolve a valid size yet.
        return null
    }

    private fun c(
        viewTreeObserver: ViewTreeObserver,
        preDrawListener: ViewTreeObserver.OnPreDrawListener
    ) {
        // Removing a listener from an observer that is no longer alive throws, so the view's
        // current observer is used instead.
        if (viewTreeObserver.isAlive) {
            viewTreeObserver.removeOnPreDrawListener(preDrawListener)
        } else {
            // Fallback.
            view.viewTreeObserver.removeOnPreDrawListener(preDrawListener)
        }
    }

    override suspend fun a(): i_2 {
        // Fast path: return the size immediately if we have it.
        size?.let { return it }

        // Slow path: wait for the next preDraw then return the size.
        return suspendCancellableCoroutine { continuation ->
            val viewTreeObserver = view.viewTreeObserver

            val preDrawListener = object : ViewTreeObserver.OnPreDrawListener {
                // Keeps the continuation from being resumed more than once.
                private var isResumed = false

                override fun onPreDraw(): Boolean {
                    val currentSize = size
                    if (currentSize != null) {
                        c(viewTreeObserver, this)

                        if (!isResumed) {
                            isResumed = true
                            continuation.resume(currentSize)
                        }
                    }

                    // Returning true lets the frame draw whether or not the size resolved. A null
                    // size leaves the listener registered for the next frame.
                    return true
                }
            }

            viewTreeObserver.addOnPreDrawListener(preDrawListener)
            continuation.invokeOnCancellation {
                c(viewTreeObserver, preDrawListener)
            }
        }
    }
}
