package app.behavior.appbar

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppBarPullBehaviorTest {
    @Test
    fun aPullOfSeveralEventsGivesTheToolbarItsScrollFlagsBackWhenItSettles() {
        val context = RuntimeEnvironment.getApplication()
        context.setTheme(com.google.android.material.R.style.Theme_MaterialComponents)
        val toolbar = View(context)
        val appBar = AppBarLayout(context)
        appBar.addView(toolbar, AppBarLayout.LayoutParams(-1, 200).apply { scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL })
        val parent = CoordinatorLayout(context)
        parent.addView(appBar, CoordinatorLayout.LayoutParams(-1, 200))
        parent.addView(View(context), CoordinatorLayout.LayoutParams(-1, -1))
        parent.addView(View(context), CoordinatorLayout.LayoutParams(-1, -1))
        parent.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        parent.layout(0, 0, 1080, 2000)

        val behavior = AppBarPullBehavior()
        behavior.attachTo(parent)
        behavior.canConsumeScroll(2, 0)
        // a short downward pull, delivered as two scroll events, springs back
        behavior.consumeFlingDown(-10)
        behavior.consumeFlingDown(-10)
        assertEquals(0, (toolbar.layoutParams as AppBarLayout.LayoutParams).scrollFlags)
        behavior.settleOnStopNested()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL, (toolbar.layoutParams as AppBarLayout.LayoutParams).scrollFlags)
    }
}
