/*
 * Gson-mapped counter entry that turns its raw string fields into display values. It picks the
 * residual or consumed amount by isResidual and rounds it to one decimal. It also maps the type
 * code and the value text to an icon, a dot color and visibility flags. Gson neither reads nor
 * writes the transient type, so it stays 0 unless assigned. Drawables and colors are resolved
 * through the application context from AppServiceLocator.
 */
package it.vodafone.myVodafoneBusiness.data.api.entity

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.di.AppServiceLocator
import com.google.gson.annotations.SerializedName as c_2
import it.vodafone.myVodafoneBusiness.R
import java.text.DecimalFormat
import java.text.Format
import logging.Logger

data class CounterComponent(

    @c_2("name")
    val name: String = "",

    @c_2("value")
    val value: String? = null,

    @c_2("threshold")
    var threshold: String? = null,

    @c_2("unit")
    var unit: String? = null,

    @c_2("description")
    val description: String? = null,

    @c_2("periodStart")
    val periodStart: String? = null,

    @c_2("periodEnd")
    val periodEnd: String? = null,

    @c_2("periodCaption")
    var periodCaption: String? = null,

    @c_2("residualValue")
    var residualValue: String? = null,

    @c_2("consumedValue")
    var consumedValue: String? = null,

    @c_2("isResidual")
    val isResidual: Boolean = true,

    @c_2("showThreshold")
    val showThreshold: Boolean = true,

    @c_2("isUnlimited")
    val isUnlimited: Boolean = false,

    @c_2("tokenInfo")
    val counterTokenInfo: CounterTokenInfo? = null,

    @c_2("objectCode")
    val objectCode: String? = null,

    @Transient
    var type: Int = 0,

    var parentCounterDescription: String? = null

) {
    /**
     * Because isResidual defaults to true, residualValue is returned unless the JSON says
     * otherwise, and the chosen field may itself be null.
     */
    fun getCorrectValue(): String? {
        return if (isResidual) {
            residualValue
        } else {
            consumedValue
        }
    }

    /**
     * Accepts a comma as decimal separator and rounds to at most one decimal with DecimalFormat's
     * half-even default, so "7,06" becomes 7.06 and then "7.1", while "3" stays "3"; the second
     * replace undoes a comma the default locale may insert.
     */
    val oneDecimalValue: String
        get() = try {
            val df: Format = DecimalFormat("##.#")
            val input = getCorrectValue()?.replace(",", ".")?.toDouble()
            // a null input makes format throw, which ends in the empty result below
            val result = df.format(input).replace(",", ".")
            result
        } catch (t: Throwable) {
            Logger.e(t.localizedMessage)
            ""
        }

    /**
     * Returns null when no threshold is set, while text that is not a plain number throws
     * NumberFormatException to the caller.
     */
    fun getThresholdValue(): Double? {
        return threshold?.toDouble()
    }

    fun manageIconSrc(): Drawable? {
        // Types 2, 3 and 4 each name a drawable, and any other code falls back to the same wifi
        // icon as type 2.
        return when (type) {
            2 -> {
                ContextCompat.getDrawable(
                    AppServiceLocator.locator.applicationContext(),
                    R.drawable.ic_wifi
                )
            }

            3 -> {
                ContextCompat.getDrawable(
                    AppServiceLocator.locator.applicationContext(),
                    R.drawable.ic_link_wireless
                )
            }

            4 -> {
                ContextCompat.getDrawable(
                    AppServiceLocator.locator.applicationContext(),
                    R.drawable.ic_landline
                )
            }

            else -> {
                ContextCompat.getDrawable(
                    AppServiceLocator.locator.applicationContext(),
                    R.drawable.ic_wifi
                )
            }
        }
    }

    fun manageTechnologyDotColor(): Int {
        value?.let {
            // Matching ignores case and checks "Rame" first, so a value naming both technologies
            // is red; other text is yellow, and a null value falls through to white.
            return if (it.contains("Rame", true)) {
                ContextCompat.getColor(
                    AppServiceLocator.locator.applicationContext(),
                    R.color.vf_red
                )
            } else if (it.contains("Fibra", true)) {
                ContextCompat.getColor(
                    AppServiceLocator.locator.applicationContext(),
                    R.color.vf_green
                )
            } else {
                ContextCompat.getColor(
                    AppServiceLocator.locator.applicationContext(),
                    R.color.vf_yellow
                )
            }
        }
        return ContextCompat.getColor(
            AppServiceLocator.locator.applicationContext(),
            R.color.vf_white
        )
    }

    fun isCflatOrUnlimited(): Boolean {
        return !isResidual || isUnlimited
    }

    fun isUnlimitedWithShowThreshold(): Boolean {
        return showThreshold && isUnlimited
    }

    fun showIcon(): Boolean {
        return type == 2 || type == 3 || type == 4
    }

    fun showTechnologyDot(): Boolean {
        // Type 3 gets an icon but never a dot, and types 2 and 4 need non-empty value text to pick
        // a dot color from.
        return (type == 2 || type == 4) && !value.isNullOrEmpty()
    }
}
