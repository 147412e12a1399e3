/*
 * Loads account-management data for the settings screen and turns it into one UI state.
 * requestAccountManagement builds a request from UserModel and hands this ViewModel to ApiClient
 * as the listener. The listener callbacks drive the shared loading event on EventBus. On
 * onRequestEnd, they assemble the state from UserModel, AccountManagementHolder and string
 * resources. The response is not read here: buildUserInfo and buildReferentsCard read
 * AccountManagementHolder, so it has to be filled before onRequestEnd runs.
 */
package it.vodafone.myVodafoneBusiness.ui.fragment.settings.manage_account

import app.model.AccountManagementHolder
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import events.EventBus
import it.vodafone.myVodafoneBusiness.R
import it.vodafone.myVodafoneBusiness.data.api.ApiClient
import it.vodafone.myVodafoneBusiness.data.api.ApiListener
import it.vodafone.myVodafoneBusiness.data.api.entity.account_management.AccountManagementRequest
import it.vodafone.myVodafoneBusiness.data.api.entity.account_management.DeleteAccountFaq
import it.vodafone.myVodafoneBusiness.data.model.UserModel
import javax.inject.Inject
import logging.Logger2
import app.displayname.DisplayNameBuilder

class ManageAccountViewModel @Inject constructor() : ViewModel(), ApiListener {

    /**
     * This is the snapshot the screen renders. Each field is nullable, but onRequestEnd always
     * fills all three with non-null values.
     */
    data class AccountManagementUiState(
        val userInfo: CardUserInfo?,
        val referentsCard: CardReferents?,
        val faqs: DeleteAccountFaq?
    ) {
        data class CardUserInfo(
            val customerCode: String?,
            val username: String?,
            val numbers: String?,
            val email: String?,
            val paymentMethod: String?
        )

        /**
         * Items are untyped, and an empty list stands for having no referents.
         */
        data class CardReferents(
            val referentsList: List<*> = emptyList<Any?>()
        )
    }

    /**
     * Written with postValue, which accepts calls from any thread and delivers the value to
     * observers later.
     */
    private val mutableAccountState = MutableLiveData<AccountManagementUiState>()
    val accountState: LiveData<AccountManagementUiState> get() = mutableAccountState

    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> get() = mutableLoading

    override fun onRequestStart(requestId: Int) {
        EventBus.getLoadingEvent().m(true)
    }

    /**
     * An error only clears the loading indicator. accountState keeps its previous value, or stays
     * unset if the first request fails.
     */
    override fun onRequestError(requestId: Int, errorCode: String?, errorMessage: String?) {
        EventBus.getLoadingEvent().m(false)
    }

    override fun onRequestEnd(requestId: Int) {
        EventBus.getLoadingEvent().m(false)
        Logger2.log("ManageAccountViewModel.getAccountManagement() with response: " + AccountManagementHolder.getAccountStore())
        mutableAccountState.postValue(
            AccountManagementUiState(
                userInfo = buildUserInfo(),
                referentsCard = buildReferentsCard(),
                faqs = buildFaqs()
            )
        )
    }

    /**
     * Employee status picks the userType string. Null entries are removed from msisdnOrCliList
     * before the request is built, while dualMsisdns is passed as it is, even when null.
     */
    fun requestAccountManagement() {
        val userType =
            if (UserModel.isEmployee) "employee"
            else "referent"
        val activeServiceContractList: List<String>? = UserModel.dualMsisdns
        val msisdnCliList = UserModel.msisdnOrCliList.filterNotNull()
        val request = AccountManagementRequest(
            userType, UserModel.email,
            UserModel.customerId,
            activeServiceContractList,
            msisdnCliList,
        )
        ApiClient.getAccountManagement(request, this)
    }

    private fun buildUserInfo() : AccountManagementUiState.CardUserInfo = AccountManagementUiState.CardUserInfo(
        customerCode = UserModel.delegationCode,
        username = UserModel.userName,
        numbers = (UserModel.msisdns + UserModel.cliList).joinToString(separator = "\n"),
        email = UserModel.email,
        paymentMethod = AccountManagementHolder.INSTANCE.paymentMethod
    )

    private fun buildReferentsCard() : AccountManagementUiState.CardReferents {
        val list = AccountManagementHolder.INSTANCE.referentItems
        // A null referent list from the holder becomes the default CardReferents, which holds an
        // empty list.
        return if (list != null) {
            AccountManagementUiState.CardReferents(list)
        } else {
            AccountManagementUiState.CardReferents()
        }
    }

    /**
     * All question and answer strings are resolved through DisplayNameBuilder each time a state is
     * built, giving three items for employees and four otherwise.
     */
    private fun buildFaqs() : DeleteAccountFaq {
        val faq1 = DeleteAccountFaq.FaqItem(
            question = DisplayNameBuilder.getString(R.string.manage_account_faq_question_1),
            answer = DisplayNameBuilder.getString(R.string.manage_account_faq_answer_1)
        )
        val faq2 = DeleteAccountFaq.FaqItem(
            question = DisplayNameBuilder.getString(R.string.manage_account_faq_question_2),
            answer = DisplayNameBuilder.getString(R.string.manage_account_faq_answer_2)
        )
        val faq3 = DeleteAccountFaq.FaqItem(
            question = DisplayNameBuilder.getString(R.string.manage_account_faq_question_3),
            answer = DisplayNameBuilder.getString(R.string.manage_account_faq_answer_3)
        )
        // The only entry whose answer carries a link.
        val faq4 = DeleteAccountFaq.FaqItem(
            question = DisplayNameBuilder.getString(R.string.manage_account_faq_question_4),
            answer = DisplayNameBuilder.getString(R.string.manage_account_faq_answer_4),
            isClickable = true
        )
        // Employees don't get the fourth FAQ
        val faq = if (UserModel.isEmployee) listOf(faq1, faq2, faq3)
            else listOf(faq1, faq2, faq3, faq4)
        return DeleteAccountFaq(faq)
    }
}
