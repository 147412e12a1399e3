/*
 * Connects a hybrid web view to native session storage and UI state. Cookie strings from the page
 * are filtered into tokens stored on the AccessModel singleton, and recent contacts are kept per
 * tenant key in UserDataModel as a list of at most five, newest first. Web-view requests for back
 * navigation, the close button and file results become LiveData values that the hosting screen
 * observes. Navigation and sheet requests are first posted to the web view, so the LiveData and
 * fragment events they change are set on the UI thread.
 */
package app.webview

import android.app.Application
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.action.CloseHybridCommand
import app.action.HybridBackCommand
import app.model.AccessModel
import app.model.UserDataModel
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException as o_2
import it.vodafone.myVodafoneBusiness.data.api.ApiClient
import it.vodafone.myVodafoneBusiness.data.api.entity.BrivaNorItem
import it.vodafone.myVodafoneBusiness.data.api.entity.recent_contacts.ContactNumber
import it.vodafone.myVodafoneBusiness.utils.adv.CustomWebView
import logging.Logger
import config.AppConfig
import ui.overlay.OverlayDialogFragment

class WebViewHybridViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Scratch state for saveContact only: the list read for the tenant and the list produced by
     * insertRecentContact before it is written back.
     */
    private var recentContacts: ArrayList<BrivaNorItem>? = null
    private var updatedContacts: List<BrivaNorItem>? = null

    /**
     * Receives the script string built by sendFileResult; postValue lets it be set from any
     * thread.
     */
    private val callbackMutableData = MutableLiveData<String>()
    val fileCallbackScript: LiveData<String> = callbackMutableData

    /**
     * Set only by applyUrlNavigation, which posts a new command for each request it accepts.
     */
    private val navigationMutableData = MutableLiveData<HybridBackCommand?>()
    val backButtonCommand: LiveData<HybridBackCommand?> = navigationMutableData

    /**
     * Holds a fresh CloseHybridCommand while the close button should show, and null once it should
     * be hidden.
     */
    private val sheetMutableData = MutableLiveData<CloseHybridCommand?>()
    val closeButtonCommand: LiveData<CloseHybridCommand?> = sheetMutableData

    /**
     * Returns the first ";"-separated cookie that contains the given name, or only the part after the name when ibmValue is set
     */
    private fun extractCookieValue(cookies: String, ibmValue: Boolean, startCookieName: String): String {
        // Stays empty when no segment matches, including when cookies is an empty string.
        var cookieValue = ""
        val cookiesArray = cookies.split(";")

        for (cookie in cookiesArray) {
            val name = cookie.trim()
            // Matching uses contains, so the name may appear anywhere in a trimmed segment, and
            // the break keeps the first match. Example: "a=1; ObSSOCookie=xyz" with "ObSSOCookie="
            // gives "ObSSOCookie=xyz", or "xyz" when ibmValue is true.
            if (name.contains(startCookieName)) {
                cookieValue = if (ibmValue) {
                    name.substringAfter(startCookieName)
                } else {
                    name
                }
                break
            }
        }

        return cookieValue
    }

    /**
     * Stores the current time as the creation date of the ObSSOCookie.
     */
    private fun saveObSSOCookieCreationDate() {
        val timeStampInMillis = System.currentTimeMillis()
        Logger.log("%s WebViewHybridViewModel - saveObSSOCookieCreationDate() obssoookie date of creation :%s ", "App Flow : ", timeStampInMillis)

        // The timestamp in milliseconds is stored through setAccountRef.
        AccessModel.getInstance().setAccountRef(timeStampInMillis)
    }

    private fun applyUrlNavigation(show: String?, fragment: Fragment?, viewModel: WebViewHybridViewModel, url: String?) {
        val hybridBackCommand = HybridBackCommand()

        // handles hybrid url navigation and sheet navigation
        if (!show.isNullOrEmpty() && show == "false") {
            if (fragment is OverlayDialogFragment) {
                fragment.dismissEvent.value = true
                hybridBackCommand.withCallback(null, false, true)
                viewModel.navigationMutableData.postValue(hybridBackCommand)
            }
        } else if (!url.isNullOrEmpty()) {
            if (fragment is OverlayDialogFragment) {
                hybridBackCommand.withCallback(
                    fragment.backPressEvent,
                    fragment.isToolbarVisible(),
                    false
                )
            }

            hybridBackCommand.setUri(Uri.parse(url))
            viewModel.navigationMutableData.postValue(hybridBackCommand)
        }
    }


    private fun applySheetVisibility(show: String?, viewModel: WebViewHybridViewModel, fragment: Fragment?) {
        val callback = CloseHybridCommand()

        // handles hybrid open and close
        if (!show.isNullOrEmpty() && show == "true") {
            viewModel.sheetMutableData.value = callback
        } else if (show == "false") {
            if (fragment is OverlayDialogFragment) {
                fragment.resetEvent.value = true
            }
        } else {
            viewModel.sheetMutableData.value = null
        }
    }

    /**
     * Inserts at the front and keeps at most five items. Example: [A,B,C,D,E] plus F gives
     * [F,A,B,C,D]. A list longer than five is returned unchanged, an empty list gets the item
     * appended, and null stays null.
     */
    private fun insertRecentContact(data: ArrayList<BrivaNorItem>?, item: BrivaNorItem): List<BrivaNorItem>? {
        if (!data.isNullOrEmpty()) {
            if (data.size == 5) {
                // remove last item if has 5 from list and add the new one
                data.add(0, item)
                data.removeLast()
            } else if (data.size < 5) {
                data.add(0, item)
            }
        } else {
            data?.add(item)
        }

        return data
    }

    /**
     * Acts only when an id is stored, baseUrl is null or empty, and refreshToken is true. If the
     * tenant key differs from the stored msisdn, the credentials are cleared, and the device is
     * deleted only when a context is given.
     */
    fun storeLoginData(baseUrl: String?, refreshToken: Boolean, context: FragmentActivity?) {
        val hasSessionData = AccessModel.getInstance().hasStoredId()
        val isLaunchedFromHandler = baseUrl.isNullOrEmpty()

        if (hasSessionData && isLaunchedFromHandler && refreshToken) {
            val tenantKey = AccessModel.getInstance().tenantKey
            val storedMsisdn = AccessModel.getInstance().storedMsisdn
            if (tenantKey != storedMsisdn) {
                // clear session data from app if tenantKey != msisdn
                AccessModel.getInstance().clearCredentials()

                context?.let {
                    ApiClient.deleteUserDevice()
                }
            }
        }
    }


    /**
     * Clears the refresh token, the headers and the last-checked flag on the AccessModel
     * singleton.
     */
    fun resetNavigation() {
        Logger.log("%s WebViewHybridViewModel - cleanSessionData()", "App Flow : ")

        AccessModel.getInstance().setRefreshToken("")
        AccessModel.getInstance().setHeaders(HashMap<String, String>())
        AccessModel.getInstance().setLastChecked(false)
    }

    /**
     * Serialises the contacts stored under tenantKey as a JSON array. It returns "[]" when the
     * store, the entry or the list is missing or empty, or when the conversion throws.
     */
    fun getContactList(tenantKey: String?): String {
        var result = "[]"
        val storedData = UserDataModel.INSTANCE.storedData?.toMutableMap()?.get(tenantKey)

        storedData?.let {
            if (storedData.isNotEmpty()) {
                try {
                    val listOfContactNumber = mutableListOf<ContactNumber>()
                    val iterator = storedData.iterator()
                    while (iterator.hasNext()) {
                        val subscriber = iterator.next()
                        listOfContactNumber.add(subscriber.toContactNumber())
                    }
                    result = Gson().toJson(listOfContactNumber) ?: "[]"
                } catch (t: Throwable) {
                    Logger.logError("WebviewHybridViewModel.jsGetContactList failed with error: %s", t.localizedMessage)
                }
            }
        }

        return result
    }

    /**
     * Does nothing unless both arguments are non-null. If the contact's msisdn is already in the
     * list, it returns without writing. Otherwise the whole map is saved back with the contact
     * first.
     */
    fun saveContact(tenantKey: String?, jsonContact: String?) {
        if (tenantKey != null && jsonContact != null) {
            try {
                val contact = Gson().fromJson(jsonContact, ContactNumber::class.java)
                // This is a mutable copy of the stored map. If the store is null this is null too,
                // so the else branch and the final save both do nothing.
                val recentContactsInSharedPreferences = UserDataModel.INSTANCE.storedData?.toMutableMap()
                if (!recentContactsInSharedPreferences.isNullOrEmpty() && recentContactsInSharedPreferences.containsKey(tenantKey)) {
                    recentContacts = recentContactsInSharedPreferences.get(tenantKey)
                    recentContacts?.let {
                        val isContactInList = it.any { contact2 -> contact2.msisdn == contact.msisdn }
                        if (isContactInList) return
                    }
                    // The stored list is copied into a new ArrayList before insertion, so the list
                    // held in the model is not changed in place.
                    updatedContacts = recentContacts?.let { recentContacts2 ->
                        insertRecentContact(
                            ArrayList(recentContacts2),
                            contact.toBrivaNorItem()
                        )
                    }

                    recentContactsInSharedPreferences[tenantKey] = updatedContacts as ArrayList<BrivaNorItem>
                } else {
                    recentContactsInSharedPreferences?.set(tenantKey, arrayListOf<BrivaNorItem>(contact.toBrivaNorItem()))
                }

                recentContactsInSharedPreferences?.let { UserDataModel.INSTANCE.saveData(it.toMap()) }
            } catch (e: o_2) {
                Logger.logError("WebviewHybridViewModel.jsSaveContact failed with error: %s", e.localizedMessage)
            }
        }
    }

    /**
     * Builds the recovery code from three cookies, each passed with its name, joined by ";".
     * Missing cookies leave empty parts. Example: if only "ObSSOCookie=x" is found, the result is
     * "ObSSOCookie=x;;".
     */
    fun syncCookies(cookieResponse: String) {
        val obSSOCookie = extractCookieValue(cookies = cookieResponse, ibmValue = false, startCookieName = "ObSSOCookie=")
        val loginCookie = extractCookieValue(cookies = cookieResponse, ibmValue = false, startCookieName = "${AppConfig.loginCookieName}=")
        val ibm = extractCookieValue(cookies = cookieResponse, ibmValue = false, startCookieName = "vf-a-customer-identification=")
        val refreshToken = "$obSSOCookie;$loginCookie;$ibm"
            .trim()


        AccessModel.getInstance().setRecoveryCode(refreshToken)
    }

    /**
     * When the IBM cookie is required, only the ObSSOCookie and identification segments are kept;
     * otherwise the raw response is stored. The creation time is recorded right after the primary
     * token.
     */
    fun parseCookies(cookieResponse: String) {
        val loginIbmCookie = if (AppConfig.isIbmCookieRequired) {
            val obSSOCookie = extractCookieValue(
                cookies = cookieResponse,
                ibmValue = false,
                startCookieName = "ObSSOCookie="
            )
            val ibm = extractCookieValue(
                cookies = cookieResponse,
                ibmValue = false,
                startCookieName = "vf-a-customer-identification="
            )
            "$obSSOCookie;$ibm"
        } else {
            cookieResponse
        }

        Logger.log("%s WebViewHybridViewModel - saveLoginIbmCookie() obssoookie and identification stored", "App Flow : ")

        AccessModel.getInstance().setPrimaryToken(loginIbmCookie)

        saveObSSOCookieCreationDate()
    }

    /**
     * Reads the "url" and "show" keys and runs the navigation on the web view's thread. Nothing
     * happens when data is null or empty, or when the view is null.
     */
    fun setBackButtonUrl(view: CustomWebView?, data: Map<String, String?>?, fragment: Fragment?) {
        if (!data.isNullOrEmpty()) {

            val url = data["url"]
            val show = data["show"]

            view?.post {
                applyUrlNavigation(show, fragment, this, url)
            }
        }
    }

    /**
     * Reads only the "show" key and applies it on the web view's thread. A null view or empty data
     * skips the update.
     */
    fun showCloseButton(view: CustomWebView?, data: Map<String, String?>?, fragment: Fragment?) {
        if (!data.isNullOrEmpty()) {
            val show = data["show"]
            view?.post {
                applySheetVisibility(show, this, fragment)
            }
        }
    }

    /**
     * The callback name and its three nullable arguments are passed to WebUtils.buildJsCall. The
     * resulting string is posted to fileCallbackScript.
     */
    fun sendFileResult(
        callbackFunctionName: String,
        error: String?,
        code: String?,
        data: String?
    ) {
        val callBackData = WebUtils.buildJsCall(callbackFunctionName, arrayOf(error, code, data))
        callbackMutableData.postValue(callBackData)
    }
}
