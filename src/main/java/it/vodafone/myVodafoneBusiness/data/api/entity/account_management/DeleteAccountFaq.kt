/*
 * Models the delete-account FAQ as a serializable list of items whose selection flag is mutable.
 */
package it.vodafone.myVodafoneBusiness.data.api.entity.account_management

import app.displayname.DisplayNameBuilder
import java.io.Serializable

data class DeleteAccountFaq(val faqList: List<FaqItem>) : Serializable {
    /**
     * isSelected is a constructor var, so toggling it changes equals and hashCode; all fields
     * default when omitted.
     */
    data class FaqItem(
        val question: DisplayNameBuilder = DisplayNameBuilder.Default,
        val answer: DisplayNameBuilder = DisplayNameBuilder.Default,
        val isClickable: Boolean = false,
        var isSelected: Boolean = false
    ) : Serializable {
        // Keeps the original "DeleteAccountFaq(...)" text form
        override fun toString(): String =
            "DeleteAccountFaq(question=$question, answer=$answer, isClickable=$isClickable, isSelected=$isSelected)"
    }
}
