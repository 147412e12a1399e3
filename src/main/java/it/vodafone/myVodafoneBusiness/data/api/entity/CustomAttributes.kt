/*
 * Carries four identifiers and a push flag mapped by Gson. Equality and hashing use only the four
 * identifiers, so two instances that differ only in pushEnabled compare equal and share a hash.
 */
package it.vodafone.myVodafoneBusiness.data.api.entity

import com.google.gson.annotations.SerializedName as c_2

data class CustomAttributes(
    @c_2("appKey") var appKey: String? = null,
    @c_2("muid") var muid: String? = null,
    @c_2("cid") var cid: String? = null,
    @c_2("aid") var aid: String? = null,
    @c_2("pushEnabled") @JvmField var pushEnabled: Boolean = false
) {
    // pushEnabled is deliberately not part of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || CustomAttributes::class.java != other.javaClass) return false
        other as CustomAttributes
        if (appKey != other.appKey) return false
        if (muid != other.muid) return false
        if (cid != other.cid) return false
        if (aid != other.aid) return false
        return true
    }

    override fun hashCode(): Int {
        // Each null identifier adds 0, so an instance with all four null hashes to 0, which agrees
        // with equals treating two nulls as equal.
        var result = appKey?.hashCode() ?: 0
        result = 31 * result + (muid?.hashCode() ?: 0)
        result = 31 * result + (cid?.hashCode() ?: 0)
        result = 31 * result + (aid?.hashCode() ?: 0)
        return result
    }
}
