package decoration

import android.app.Application
import androidx.recyclerview.widget.RecyclerView
import counter.CountModel
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReferralsAdapterTest {
    @Test
    fun aLaterListReachesTheAttachedAdapterAsAChange() {
        val list = RecyclerView(RuntimeEnvironment.getApplication())
        ReferralsAdapter.bindList(list, listOf(CountModel(), CountModel()))
        var changed = false
        list.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { changed = true }
        })

        ReferralsAdapter.bindList(list, listOf(CountModel()))

        assertTrue(changed)
    }
}
