package com.lorrania.foundation.ui.widget

import android.app.Application
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GenericExpandableLayoutTest {
    @Test
    fun aSetterCalledAfterInflationRebuildsTheHeaderRowInPlace() {
        val context = RuntimeEnvironment.getApplication()
        val layout = GenericExpandableLayout(context)
        val header = TextView(context).apply { id = 7 }
        layout.addView(header)
        layout.addView(View(context))
        // what onFinishInflate does once the two children are in
        layout.setupChildViews()

        layout.iconSize = 40

        assertEquals(2, layout.childCount)
        assertSame(header.parent, layout.expandIcon.parent)
        assertEquals(40, layout.expandIcon.layoutParams.width)
    }

    @Test
    fun aLayoutFromXmlWithoutAnIndicatorColorLeavesTheIconUntinted() {
        val attrs = Robolectric.buildAttributeSet().build()
        val layout = GenericExpandableLayout(RuntimeEnvironment.getApplication(), attrs)

        assertNull(layout.expandIndicatorColor)
    }
}
