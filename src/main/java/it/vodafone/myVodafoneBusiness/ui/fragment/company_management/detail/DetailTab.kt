/*
 * Lists the tabs of a company management detail view. Gson reads and writes each constant by the
 * string in its c_2 annotation, which is SerializedName imported under an alias, and not by the
 * constant name.
 */
package it.vodafone.myVodafoneBusiness.ui.fragment.company_management.detail

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as c_2

@Keep
enum class DetailTab {
    /**
     * A constant can be renamed without changing JSON, but editing an annotation string breaks
     * payloads that use the old value.
     */
    @c_2("MOBILE_VOCE")
    VOCE,

    @c_2("MOBILE_DATI")
    DATI,

    @c_2("FIXED_LINK_ACCOUNT")
    LINK_ACCOUNT,

    @c_2("FIXED_LINK_WIRELESS")
    LINK_WIRELESS,

    @c_2("DISPOSITIVI_ROUTER")
    ROUTER,

    @c_2("DISPOSITIVI_DEVICE")
    DEVICE,

    @c_2("DISPOSITIVI_ACCESSORI")
    ACCESSORI,

    @c_2("SOLUZIONI_DIGITALI")
    SOLUZIONI_DIGITALI,

    @c_2("NUMERI_FISSI")
    NUMERI_FISSI,

    @c_2("TM9_VOCE_ABBONAMENTO")
    VOCE_ABBONAMENTO,

    @c_2("TM9_VOCE_RICARICABILE")
    VOCE_RICARICABILE,

    @c_2("TM9_DATI_ABBONAMENTO")
    DATI_ABBONAMENTO,

    @c_2("TM9_DATI_RICARICABILE")
    DATI_RICARICABILE
}
