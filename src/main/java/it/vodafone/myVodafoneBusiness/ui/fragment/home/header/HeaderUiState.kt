/*
 * Immutable home header state holding an icon URL, a placeholder drawable, a name and an optional
 * user type. @JvmOverloads gives Java callers constructors that fill in the defaults.
 */
package it.vodafone.myVodafoneBusiness.ui.fragment.home.header

import androidx.annotation.Keep

import it.vodafone.myVodafoneBusiness.R

data class HeaderUiState @JvmOverloads constructor(
	val iconUrl: String = "",
	val iconPlaceholder: Int = R.drawable.ic_home_header_sagoma_employee,
	val name: String = "",
	val type: HomeHeaderUserTypeState? = null
) {

	@Keep
	enum class HomeHeaderUserTypeState {
		REFERENT,
		EMPLOYEE,
		DUAL,
		ANONYMOUS;

		/**
		 * Returns a fixed label for each type. The when has no else branch, so adding a constant
		 * requires adding a branch here.
		 */
		fun getTealiumConstant(): String =
			when (this) {
				REFERENT -> "Referente"
				EMPLOYEE -> "Dipendente"
				DUAL -> "Dipendente Dual"
				ANONYMOUS -> "Non Registrato"
			}
	}
}
