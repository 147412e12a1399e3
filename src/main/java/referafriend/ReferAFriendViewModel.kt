/*
 * Backs the refer-a-friend screen with the repository's referral code and handles the copy and
 * share actions from the view. The code is one shared MutableLiveData taken from
 * ReferAFriendRepository, so each action reads its current value at the moment of the click.
 * Sharing also notifies the repository.
 */
package referafriend

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.localization.LocalizedStrings
import referral.ReferAFriendRepository
import referral.ReferralType

class ReferAFriendViewModel : ViewModel() {
    /**
     * Holds the repository's own LiveData instance, so changes made through the repository appear
     * here.
     */
    private val referralCode = ReferAFriendRepository.referralCode
    /**
     * Computed once, when the ViewModel is created.
     */
    val forOperator = ReferAFriendRepository.referralType == ReferralType.FOR_VODAFONE

    fun copyCode(view: View) {
        val clipboard = view.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        referralCode.value
        // Copies the current value, which may be null, with an empty label.
        clipboard.setPrimaryClip(ClipData.newPlainText("", referralCode.value))
        Toast.makeText(
            view.context,
            LocalizedStrings.resolveText("refer_a_friend_copied_message"),
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Returns the mutable instance, so callers can also write the shared code.
     */
    fun getReferralCode(): MutableLiveData<String> {
        return referralCode
    }

    fun shareCode(view: View) {
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            referralCode.value
            putExtra(Intent.EXTRA_TEXT, referralCode.value)
        }

        view.context.startActivity(
            Intent.createChooser(
                shareIntent,
                LocalizedStrings.resolveText("refer_a_friend_share_action")
            )
        )
        // Called as soon as the chooser opens, not after the user picks a target or the share
        // completes.
        ReferAFriendRepository.onCodeShared()
    }

    fun trackReferral(view: View) {
        referralCode.value
    }
}
