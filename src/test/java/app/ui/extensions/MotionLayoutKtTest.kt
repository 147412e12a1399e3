package app.ui.extensions

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.constraintlayout.motion.widget.MotionLayout
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MotionLayoutKtTest {
    /** Has no scene to animate: a transition ends when the test says so. */
    private class SceneLessMotionLayout(context: Context) : MotionLayout(context) {
        override fun transitionToState(id: Int) {}
        fun arriveAt(id: Int) {
            setState(id, -1, -1)
            // what a running transition leaves before its end is reported
            MotionLayout::class.java.getDeclaredField("mListenerState").apply { isAccessible = true }.setInt(this, -1)
            fireTransitionCompleted()
        }
    }

    @Test
    fun aSequenceInterruptedMidTransitionStillEnds() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val layout = SceneLessMotionLayout(activity)
        activity.setContentView(layout) // a layout keeps its state only once attached
        var firstEnded = false
        layout.runTransitionSequence(intArrayOf(1), onSequenceEnded = { firstEnded = true })
        shadowOf(Looper.getMainLooper()).idle()

        layout.runTransitionSequence(intArrayOf(2))
        shadowOf(Looper.getMainLooper()).idle()
        layout.arriveAt(2)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(firstEnded)
    }
}
