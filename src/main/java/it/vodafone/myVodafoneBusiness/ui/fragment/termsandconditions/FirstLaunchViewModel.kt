/*
 * Holds the LiveData state of a paged first-launch flow. Each show method sets the page index,
 * title and button label together, and the consent methods change the location and marketing flags
 * as a pair. Every write uses setValue, so it must run on the main thread.
 */
package it.vodafone.myVodafoneBusiness.ui.fragment.termsandconditions

import androidx.lifecycle.MutableLiveData as MutableLiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject

class FirstLaunchViewModel @Inject constructor() : ViewModel() {
  val termsAccepted: MutableLiveData<Boolean> = MutableLiveData(false)
  val title: MutableLiveData<String> = MutableLiveData("")
  val buttonText: MutableLiveData<String> = MutableLiveData("Iniziamo")
  val pageIndex: MutableLiveData<Int> = MutableLiveData(0)
  val locationConsent: MutableLiveData<Boolean> = MutableLiveData(true)
  val marketingConsent: MutableLiveData<Boolean> = MutableLiveData(true)
  val nextEnabled: MutableLiveData<Boolean> = MutableLiveData(true)

  private fun setLocationConsent(value: Boolean) {
    locationConsent.setValue(value)
  }

  /**
   * Page 3; the next button is enabled again here.
   */
  fun showGeneralConsents() {
    pageIndex.setValue(3)
    title.setValue("Consensi Generali")
    buttonText.setValue("Prosegui")
    nextEnabled.setValue(true)
  }

  fun setNextEnabled(enabled: Boolean) {
    nextEnabled.setValue(enabled)
  }

  /**
   * Both flags turn false together, while the title, button text and page stay as they were.
   */
  fun declineLocationConsent() {
    setLocationConsent(false)
    marketingConsent.setValue(false)
  }

  fun acceptLocationConsent() {
    setLocationConsent(true)
    marketingConsent.setValue(true)
    title.setValue("Consensi posizione e chiamate")
    buttonText.setValue("Prosegui")
    nextEnabled.setValue(true)
  }

  /**
   * Page 2 opens with the next button off, and only setNextEnabled(true) turns it back on.
   */
  fun showPrivacyPolicy() {
    pageIndex.setValue(2)
    title.setValue("Privacy Policy")
    buttonText.setValue("Accetta")
    nextEnabled.setValue(false)
  }

  /**
   * Page 1. Unlike the other pages, nextEnabled keeps its current value, and termsAccepted becomes
   * true as soon as the page is shown.
   */
  fun showTerms() {
    pageIndex.setValue(1)
    termsAccepted.setValue(true)
    title.setValue("Termini e Condizioni")
    buttonText.setValue("Accetta")
  }

  companion object
}
