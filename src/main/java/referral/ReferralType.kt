package referral

/** Whom a referral code is meant for; read by ReferAFriendViewModel.forOperator. */
enum class ReferralType {
    FOR_VODAFONE
}
