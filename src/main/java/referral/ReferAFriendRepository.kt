package referral

import androidx.lifecycle.MutableLiveData

/**
 * Holds the referral code the refer-a-friend screen shows, copies and shares. The screen's host
 * posts the code and its type here; the screen counts each share it opens.
 */
object ReferAFriendRepository {
    val referralCode = MutableLiveData<String>()
    var referralType = ReferralType.FOR_VODAFONE
    var sharedCount = 0
        private set

    fun onCodeShared() {
        sharedCount++
    }
}
