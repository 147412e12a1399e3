/*
 * Holds the current user's profile, login status and product (billing object) list in one
 * process-wide object, and derives from them the flags, labels and lists that callers read. Data
 * enters through setProfile and setStatus. setProfile rebuilds the billing list from the profile
 * merged with stored favorites, then signals observers. Every getter recomputes from those private
 * fields on each call, so none of them is cached. reload runs at construction and through clear. A
 * separate map keeps detail responses by number.
 */
package it.vodafone.myVodafoneBusiness.data.model

import androidx.annotation.Keep
import extensions.countChar
import extensions.orEmpty
import extensions.orFalse
import app.model.AccessModel
import app.model.BaseModel
import app.model.FavoritesRepository
import app.model.ModelRegistry
import app.preferences2.BwbPreferencesStrategy
import it.vodafone.myVodafoneBusiness.data.api.entity.BoDetailsResponse
import it.vodafone.myVodafoneBusiness.data.api.entity.ProfileResponse
import it.vodafone.myVodafoneBusiness.data.api.entity.ProfileResponse.BillingObject
import it.vodafone.myVodafoneBusiness.data.api.entity.favorites_counters.FavoriteCountersEntityItem
import java.util.Locale

@Suppress("TooManyFunctions")
object UserModel : BaseModel() {

    @Keep
    enum class UserType { UNKNOWN, REFERENT, EMPLOYEE }

    @Keep
    enum class Status { UNKNOWN, LOGGED, ANONYMOUS }

    private var profileResponse: ProfileResponse? = null
    private var billingObjects: List<BillingObject>? = null
    private var status = Status.UNKNOWN
    val detailsByMsisdn = hashMapOf<String, BoDetailsResponse>()

    /**
     * The session must be set before reload, because reload goes through setProfile and
     * rebuildBillingObjects.
     */
    init {
        setSession(BwbPreferencesStrategy(this.javaClass.simpleName))
        ModelRegistry.INSTANCE.register(this)
        reload()
    }


    /**
     * Landline is tested before mobile, so an object that is both maps to "FIXED". Mobile payment
     * types match without regard to case: "prepaid" gives "PAYG" and "postpaid" gives "PAYM". Any
     * other type, an empty type, or an object that is neither landline nor mobile gives null.
     */
    fun paymentCategory(billingObject: BillingObject?): String? {
        return if (billingObject == null) null else if (billingObject.isLandline()) "FIXED" else if (billingObject.isMobile()) {
            val paymentType = billingObject.paymentType

            when {
                paymentType.isNullOrEmpty() -> null
                paymentType.equals("PREPAID", ignoreCase = true) -> "PAYG"
                paymentType.equals("POSTPAID", ignoreCase = true) -> "PAYM"
                else -> null
            }
        } else null
    }

    val cliList: List<String?>
        get() = billingObjects?.mapNotNull { it.cli } ?: emptyList()

    val customerId: String
        get() = orEmpty(profileResponse?.profileData?.customerId)

    val delegationCode: String?
        get() = profileResponse?.profileData?.delegationCustomerCode

    /**
     * Ten times countChar('.') of the delegation code, so a count of 1 gives 10, which is the only
     * level that isMainReferent accepts.
     */
    val delegationLevel: Int
        get() = delegationCode.countChar('.') * 10

    val email: String
        get() = orEmpty(profileResponse?.profileData?.email)

    val msisdns: List<String>
        get() = billingObjects?.mapNotNull { it.msisdn } ?: emptyList()

    val msisdnOrCliList: List<String?>
        get() = billingObjects?.map { it.getMsisdnOrCli() } ?: emptyList()

    val hasBillingObjects: Boolean
        get() = !billingObjects.isNullOrEmpty()

    val isAnonymous: Boolean
        get() = status == Status.ANONYMOUS

    /**
     * Null when there is no profile or no customer type, so callers can tell "unknown" from "not
     * corporate". isConsumer follows the same rule.
     */
    val isCorporate: Boolean?
        get() {
            val customerType = profileResponse?.profileData?.customerType ?: return null
            return customerType.equals("CORPORATE", ignoreCase = true)
        }

    /**
     * Corporate is checked first, so "business" wins if both checks were ever true. With no
     * profile this is null.
     */
    val customerType: String?
        get() = when {
            isCorporate.orFalse() -> "business"
            isConsumer.orFalse() -> "consumer"
            else -> null
        }

    val isConsumer: Boolean?
        get() {
            val customerType = profileResponse?.profileData?.customerType ?: return null
            return customerType.equals("CONSUMER", ignoreCase = true)
        }

    val isEmployee: Boolean
        get() = userType == UserType.EMPLOYEE
    val isLogged: Boolean
        get() = status == Status.LOGGED
    val isMainReferent: Boolean
        get() = isReferent && delegationLevel == 10

    val isReferent: Boolean
        get() = userType == UserType.REFERENT
    val isSessionValid: Boolean
        get() = session.isNotificationPermissionPrompted

    val isTm9: Boolean
        get() = profileResponse?.profileData?.isTm9.orFalse()

    // TM9 profile with at least one dual billing object
    val isTm9WithDual: Boolean
        get() = profileResponse?.profileData?.isTm9.orFalse() && allBillingObjects.any { it.isDual.orFalse() }

    val isUnknown: Boolean
        get() = status == Status.UNKNOWN

    /**
     * A stored access id wins over the login status, so "logged in-biometrics" is returned even
     * when status is not LOGGED.
     */
    val loginState: String
        get() = if (AccessModel.getInstance().hasStoredId()) "logged in-biometrics" else if (isLogged) "logged in" else "logged out"

    /**
     * Takes the first push-eligible object in list order, which follows favorite order after a
     * rebuild.
     */
    val pushEligibleMsisdn: String?
        get() = billingObjects?.firstOrNull { it.isPushEligible() }?.msisdn

    val sessionId: String?
        get() = if (isLogged) AccessModel.getInstance().msisdn else null

    val userRole: String
        get() = if (isLogged && isReferent.orFalse()) "Chooser" else if (isLogged && isEmployee.orFalse()) "EndUser" else "Prospect"

    /**
     * Gives REFERENT or EMPLOYEE only while LOGGED and only for these exact, case-sensitive
     * profile strings. Any other value, no profile, or any other status falls through to UNKNOWN.
     */
    private val userType: UserType
        get() {
            if (isLogged) {
                profileResponse?.profileData?.profile?.let { profile ->
                    when (profile) {
                        "BUSINESS_MASTER_REFERENT",
                        "BUSINESS_OPERATIVE_REFERENT",
                        -> return UserType.REFERENT
                        "BUSINESS_EMPLOYEE" -> return UserType.EMPLOYEE
                    }
                }
            }
            return UserType.UNKNOWN
        }

    /**
     * The selection is simply the head of the list, so reordering favorites changes which number
     * is selected.
     */
    val selectedBillingObject: BillingObject?
        get() = billingObjects?.firstOrNull()

    val selectedMsisdn: String
        get() = orEmpty(selectedBillingObject?.msisdn)

    /** The selected msisdn under the name that UserDataModel and the selectors call. */
    fun getFirstMsisdn() = selectedMsisdn

    /** The members above under the names that the presenters, selectors and dashboards call. */
    fun getFirstBillingObject(): BillingObject? = selectedBillingObject

    fun getBillingObjects(): List<BillingObject> = allBillingObjects

    fun getDisplayName(): String = name

    fun hasDualTm9Billing(): Boolean = isTm9WithDual

    fun clear() = reload()

    /** Reorders the products after the web page has saved new favorites. */
    fun resetProducts() = rebuildBillingObjects()

    val billingObjectsWithCli: List<BillingObject>
        get() = billingObjects?.filter { !it.cli.isNullOrEmpty() } ?: emptyList()

    val billingObjectsWithMsisdn: List<BillingObject>
        get() = billingObjects?.filter { !it.msisdn.isNullOrEmpty() } ?: emptyList()

    val dualMsisdns: List<String>
        get() = billingObjects?.mapNotNull { if (it.isDual == true) it.msisdn else null } ?: emptyList()

    val userName: String
        get() = orEmpty(profileResponse?.profileData?.username)

    val profile: ProfileResponse?
        get() = profileResponse

    val userStatus: Status
        get() = status

    /**
     * Title-cases only a lowercase first character, using the default locale, so "mario" becomes
     * "Mario" while "Mario" and "éclair" keep their other letters as they are. No name gives an
     * empty string.
     */
    val name: String
        get() {
            var name: String? = profileResponse?.profileData?.name
            if (name?.isNotEmpty() == true)
                name = name[0].run {
                    val local = Locale.getDefault()
                    if (isLowerCase()) titlecase(local) else toString()
                } + name.substring(1)
            return orEmpty(name)
        }

    val allBillingObjects: List<BillingObject>
        get() = billingObjects ?: emptyList()

    /**
     * Responses without a detail number are ignored. A later response for the same number replaces
     * the earlier one. reload does not clear this map.
     */
    fun cacheBoDetails(response: BoDetailsResponse?) {
        val masked = response?.msisdnDetails?.msisdn
        if (response != null && masked != null)
            detailsByMsisdn[masked] = response
    }

    fun markNotificationPermissionPrompted() {
        session.setNotificationPermissionPrompted(true)
    }

    /**
     * Without favorites, the profile's list is used as it is. With favorites, each object is
     * rebuilt from the listed fields plus a custom name taken from the favorite whose number
     * equals its msisdn, or "Numero" if none matches.
     */
    private fun rebuildBillingObjects() {
        val billingObjects = profileResponse?.billingObjectDataList
        val favoriteItems =
            FavoritesRepository.loadFavorites("myProducts-", userName)

        if (favoriteItems.isNotEmpty()) {
            val originalBillingObjects = billingObjects.orEmpty()

            val updatedBillingObjects = originalBillingObjects.map { billingObject ->
                val favoriteItem = favoriteItems.firstOrNull { it.number == billingObject.msisdn }
                BillingObject(
                    cli = billingObject.cli,
                    msisdn = billingObject.msisdn,
                    paymentType = billingObject.paymentType,
                    isDual = billingObject.isDual,
                    reportSent = billingObject.reportSent,
                    customName = favoriteItem?.numberDesc ?: "Numero"
                )
            }

            // Only referents get favorites that match no existing object, added as objects
            // carrying just the number and description.
            val favoriteToAdd = if (isReferent) {
                favoriteItems
                    .filter { fav -> updatedBillingObjects.none { it.msisdn == fav.number } }
                    .map { fav ->
                        BillingObject(
                            msisdn = fav.number,
                            customName = fav.numberDesc
                        )
                    }
            } else emptyList()


            this.billingObjects = sortByFavoriteOrder(
                (updatedBillingObjects + favoriteToAdd).toMutableList(),
                favoriteItems
            ).toMutableList()
        } else this.billingObjects = billingObjects


    }

    /**
     * The list is rebuilt before the observer signal, so observers already read the new billing
     * objects.
     */
    fun setProfile(response: ProfileResponse?) {
        profileResponse = response
        rebuildBillingObjects()
        setChanged()
        notifyObservers()
    }

    /**
     * Observers are signalled only when the status actually changes. Setting the same status again
     * does nothing.
     */
    fun setStatus(status: Status) {
        if (status != this.status) {
            this.status = status
            setChanged()
            notifyObservers()
        }
    }

    /**
     * setProfile(null) signals observers before status is reset here, so those observers still see
     * the previous status. The direct assignments that follow send no signal of their own.
     */
    override fun reload() {
        setProfile(null)
        billingObjects = null
        status = Status.UNKNOWN
    }

    // Orders billing objects by the position of their number in the favorites list
    private fun sortByFavoriteOrder(
        billingObjects: List<BillingObject>,
        favoriteItems: List<FavoriteCountersEntityItem>
    ): List<BillingObject> {
        // Null numbers are skipped. A number listed twice keeps its last index, because associate
        // overwrites earlier entries.
        val orderMap = favoriteItems
            .mapNotNull { it.number }
            .withIndex()
            .associate { it.value to it.index }

        // compareValues ranks a missing (null) index before any index, and sortedWith is stable.
        // For example, favorites [B, A] give B→0 and A→1, so [A, C, B] sorts to [C, B, A].
        return billingObjects.sortedWith(MsisdnOrderComparator(orderMap))
    }

    private class MsisdnOrderComparator(private val orderMap: Map<String, Int>) :
        Comparator<BillingObject> {
        /**
         * Looks up getMsisdnOrCli rather than msisdn, so an object with only a cli is placed by
         * its cli.
         */
        override fun compare(
            bo1: BillingObject,
            bo2: BillingObject,
        ): Int = compareValues(
            orderMap[bo1.getMsisdnOrCli()],
            orderMap[bo2.getMsisdnOrCli()]
        )
    }

}
