package it.vodafone.myVodafoneBusiness.ui.fragment.termsandconditions

import androidx.lifecycle.b0_2 as MutableLiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject

/**
 * pageIndex starts at 0. showTerms sets 1, showPrivacyPolicy 2 and showGeneralConsents 3.
 */
class FirstLaunchViewModel @Inject constructor() : ViewModel() {
  val termsAccepted: MutableLiveData<Boolean> = MutableLiveData(false)
  val title: MutableLiveData<String> = MutableLiveData("")
  val buttonText: MutableLiveData<String> = MutableLiveData("Iniziamo")
  val pageIndex: MutableLiveData<Int> = MutableLiveData(0)
  val locationConsent: MutableLiveData<Boolean> = MutableLiveData(true)
  val marketingConsent: MutableLiveData<Boolean> = MutableLiveData(true)
  val nextEnabled: MutableLiveData<Boolean> = MutableLiveData(true)

  private fun setLocationConsent(value: Boolean) {
    locationConsent.p(value)
  }

  fun showGeneralConsents() {
    pageIndex.p(3)
    title.p("Consensi Generali")
    buttonText.p("Prosegui")
    nextEnabled.p(true)
  }

  fun setNextEnabled(enabled: Boolean) {
    nextEnabled.p(enabled)
  }

  /**
   * Both consents drop together, and the title and button text stay as they were.
   */
  fun declineLocationConsent() {
    setLocationConsent(false)
    marketingConsent.p(false)
  }

  fun acceptLocationConsent() {
    setLocationConsent(true)
    marketingConsent.p(true)
    title.p("Consensi posizione e chiamate")
    buttonText.p("Prosegui")
    nextEnabled.p(true)
  }

  /**
   * Next stays disabled until setNextEnabled(true) is called.
   */
  fun showPrivacyPolicy() {
    pageIndex.p(2)
    title.p("Privacy Policy")
    buttonText.p("Accetta")
    nextEnabled.p(false)
  }

  /**
   * Leaves nextEnabled as it was, unlike the other page methods.
   */
  fun showTerms() {
    pageIndex.p(1)
    termsAccepted.p(true)
    title.p("Termini e Condizioni")
    buttonText.p("Accetta")
  }

  companion object
}
