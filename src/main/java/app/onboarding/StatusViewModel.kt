package app.onboarding

import android.text.Spanned
import androidx.core.text.HtmlCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.localization.LocalizedStrings
import app.model.AccessModel
import it.vodafone.myVodafoneBusiness.R
import resources.AddonConstants

/**
 * The terms and conditions screen: title is the terms text (HTML allowed), subtitle its label, and
 * status is true once the user has access, which hides the first-launch header image.
 */
class StatusViewModel : ViewModel() {
    val title = MutableLiveData<Spanned>()
    val subtitle = MutableLiveData<String>()
    val status = MutableLiveData<Boolean>()

    fun load() {
        status.value = AccessModel.getInstance().isAvailable()
        title.value = HtmlCompat.fromHtml(
            LocalizedStrings.resolve(AddonConstants.termsAndConditions), HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        subtitle.value = LocalizedStrings.getString(R.string.TERMS_LABEL)
    }
}

/** Builds the terms screen's view model. */
class TermsAndConditionsViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = StatusViewModel() as T
}
