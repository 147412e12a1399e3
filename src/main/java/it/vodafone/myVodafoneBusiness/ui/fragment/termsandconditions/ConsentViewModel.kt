/*
 * Exposes consent text parsed from an HTML string resource, plus a LiveData consent flag seeded
 * from AccessModel's availability.
 */
package it.vodafone.myVodafoneBusiness.ui.fragment.termsandconditions

import android.text.SpannableString
import androidx.core.text.HtmlCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.di.AppServiceLocator
import app.model.AccessModel
import it.vodafone.myVodafoneBusiness.R
import javax.inject.Inject

class ConsentViewModel @Inject constructor() : ViewModel() {
  /**
   * The getter re-reads the resource and parses the HTML on every access, so each read builds a
   * new SpannableString.
   */
  val consentText: CharSequence
    get() =
      SpannableString(
        HtmlCompat.fromHtml(
          AppServiceLocator.AppContextProvider.get().context.getString(R.string.consent_text),
          HtmlCompat.FROM_HTML_MODE_LEGACY,
        ),
      )

  /**
   * Set once when the ViewModel is constructed; nothing here updates it afterwards.
   */
  val consentState: MutableLiveData<Boolean> = MutableLiveData(AccessModel.getInstance().isAvailable)
}
