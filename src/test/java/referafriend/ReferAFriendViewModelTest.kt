package referafriend

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import org.robolectric.Robolectric
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner
import referral.ReferAFriendRepository

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReferAFriendViewModelTest {
    @Test
    fun theCodeTheHostPostsIsCopiedAndShared() {
        // The screen runs in the host's activity, whose context its clicks use.
        val app = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ReferAFriendRepository.referralCode.value = "FRIEND-42"
        val viewModel = ReferAFriendViewModel()
        val view = View(app)

        viewModel.copyCode(view)
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("FRIEND-42", clipboard.primaryClip!!.getItemAt(0).text)

        val shared = ReferAFriendRepository.sharedCount
        viewModel.shareCode(view)
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("FRIEND-42", send.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals(shared + 1, ReferAFriendRepository.sharedCount)
    }
}
