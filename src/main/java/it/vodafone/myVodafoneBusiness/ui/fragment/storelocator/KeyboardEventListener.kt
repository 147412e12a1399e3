/*
 * Reports as LiveData whether the soft keyboard is visible in an activity. A global layout
 * listener on the activity's content view recomputes visibility on each layout pass. Through the
 * lifecycle observer, the listener is attached on resume and removed on pause, so it runs only
 * while the activity is in the foreground.
 */
package it.vodafone.myVodafoneBusiness.ui.fragment.storelocator

import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import dm.BrivaNorState
import io.findContentView
import io.isKeyboardVisible

class KeyboardEventListener(
    private val activity: AppCompatActivity
) : LifecycleObserver {
    private val keyboardVisible: BrivaNorState<Boolean?> = BrivaNorState()
    private val layoutListener =
        ViewTreeObserver.OnGlobalLayoutListener { updateKeyboardState() }

    // Publishes the keyboard state only when it is unknown or has changed
    private fun updateKeyboardState() {
        val visible = activity.isKeyboardVisible()
        if (keyboardVisible.getValue() == null || keyboardVisible.getValue() != visible) {
            keyboardVisible.setValue(visible)
        }
    }

    private fun registerLayoutListener() {
        // Removing first means a resume that comes right after construction does not attach the
        // listener twice.
        activity.findContentView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener)
        activity.findContentView().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener)
    }

    private fun unregisterLayoutListener() {
        activity.findContentView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onLifecyclePause() {
        unregisterLayoutListener()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onLifecycleResume() {
        registerLayoutListener()
    }

    fun getKeyboardVisible(): LiveData<Boolean?> {
        return keyboardVisible
    }

    /**
     * Runs after the property initializers, so keyboardVisible and layoutListener already exist
     * here. The state is computed before any listener is attached, so observers get a value before
     * the first layout pass.
     */
    init {
        updateKeyboardState()
        activity.lifecycle.addObserver(this)
        registerLayoutListener()
    }

    companion object
}
