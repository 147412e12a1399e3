/*
 * Gson-mapped invoice record with nested billing period, amount and document types, plus helpers
 * that turn the amount and bill date into display strings for the Italian locale. All fields are
 * nullable, and each helper handles missing data itself.
 */
package it.vodafone.myVodafoneBusiness.data.api.entity

import app.core.DateFormatter
import com.google.gson.annotations.SerializedName as c_2
import java.text.SimpleDateFormat
import java.util.Locale

data class InvoicesItemResponse (
    @c_2("id") val id: String?,
    @c_2("billNo") val billNo: String?,
    @c_2("billDate") val billDate: String?,
    @c_2("billingPeriod") val billingPeriod: BillingPeriod?,
    @c_2("amountDue") val amountDue: AmountDue?,
    @c_2("paymentDueDate") val paymentDueDate: String?,
    @c_2("billDocument") val billDocument: List<BillDocumentItem>?
){

    /**
     * Sets text fields to empty strings and nested objects to null. Gson calls a no-argument
     * constructor when one exists.
     */
    constructor(): this(
        id = "",
        billNo = "",
        billDate = "",
        billingPeriod = null,
        amountDue = null,
        paymentDueDate = "",
        billDocument = null
    )

    data class BillingPeriod(
        @c_2("startDateTime") val startDateTime: String?,
        @c_2("endDateTime") val endDateTime: String?
    )

    data class RelatedParty(
        @c_2("id") val id: String?
    )

    data class AmountDue(
        @c_2("unit") val unit: String?,
        @c_2("value") val value: Float?
    )

    data class RemainingAmount(
        @c_2("unit") val unit: String?,
        @c_2("value") val value: Float?
    )

    data class PaymentMethod(
        @c_2("name") val name: String?
    )

    companion object {
        // Passes the arguments by position, so their order must match the declared order of
        // BillDocumentItem's fields.
        fun toBillDocumentItem (
            id: String?,
            document: String?,
            pageType: String?,
            description: String?,
        ): BillDocumentItem{
            return BillDocumentItem(
                id,
                document,
                pageType,
                description,
            )
        }
    }

    data class BillDocumentItem(
        @c_2("id") val id: String?,
        @c_2("document") val document: String?,
        @c_2("pageType") val pageType: String?,
        @c_2("description") val description: String?
    )

    fun getAmountUnit(): String {
        return amountDue?.run {
            this.unit?.let{
                // The comparison ignores case: "eur" becomes "€", while "USD" passes through
                // unchanged. A null amountDue or unit falls through to "".
                if (it.uppercase(Locale.ITALY) == "EUR") "€" else it
            }
        }?:""
    }

    fun getAmountValue(): String {
        // When amountDue or its value is null, the safe call gives null and the result is the text
        // "null". A value of 12.5f gives "12.5".
        return amountDue?.value.toString()
    }

    fun getFormattedBillDate(): String{
        // If parsing yields null, the function returns "". Otherwise it reformats the date as
        // day/month/year, for example "05/03/2024".
        val inputDate = DateFormatter.parse(billDate)
        val outputFormat = SimpleDateFormat("dd/MM/yyyy", Locale.ITALY)
        return inputDate?.let {
            outputFormat.format(it)
        }?.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ITALY) else it.toString() } ?: ""
    }

}
