/*
 * Holds one story item as parsed by Gson from JSON, plus three fields of local display state, and
 * carries it between Android components as a Parcelable. Each JSON key is bound to a constructor
 * property through the aliased SerializedName annotation. writeToParcel flattens every property in
 * a fixed order, and StoryCreator rebuilds a Story by reading the same sequence back into the
 * constructor. equals, hashCode and toString each cover all the constructor properties, so two
 * stories match only when both their content and their timer state agree.
 */
package com.lorrania.mva10.framework.stories.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as c_2

/**
 * The last three constructor properties carry no alias, so Gson matches them by their own field
 * names. durationMillis is the only mutable property: it holds the remaining time and is set apart
 * from the JSON duration.
 */
class Story(
        @c_2("id") val storyId: String?,
        @c_2("accountId") private val accountId: String?,
        @c_2("featuredText") private val featuredText: String?,
        @c_2("countdownText") private val countdownText: String?,
        @c_2("title") val title: String?,
        @c_2("icon") val icon: String?,
        @c_2("image") private val image: String?,
        @c_2("gif") private val gif: String?,
        @c_2("video") private val video: String?,
        @c_2("btnTitle") val btnTitle: String?,
        @c_2("btnLink") private val btnLink: String?,
        @c_2("featured") val featured: Boolean,
        @c_2("countdown") val countdown: Boolean,
        @c_2("pinned") private val pinned: Boolean,
        @c_2("duration") private val duration: Long,
        @c_2("priority") val priority: String?,
        @c_2("action") private val action: Int,
        @c_2("mccm") private val mccm: Boolean,
        @c_2("storyDesc") private val storyDesc: String?,
        @c_2("textColor") private val textColor: String?,
        @c_2("btnTextColor") val btnTextColor: String?,
        @c_2("btnColor") val btnColor: String?,
        @c_2("mccmDetailed") private val mccmDetailed: Boolean,
        @c_2("mccmAdvantage") private val mccmAdvantage: String?,
        @c_2("mccmHeroText") private val mccmHeroText: String?,
        @c_2("mccmData") private val mccmData: Amount?,
        @c_2("mccmVoice") private val mccmVoice: Amount?,
        @c_2("mccmSms") private val mccmSms: Amount?,
        @c_2("mccmPrice") private val mccmPrice: Amount?,
        @c_2("mccmOfferPrice") private val mccmOfferPrice: Amount?,
        @c_2("channel") private val channels: ArrayList<Channel>?,
        @c_2("category") private val categories: ArrayList<Category>?,
        @c_2("recommendationType") private val recommendationType: String?,
        val shown:Boolean,
        private val isTimerStarted:Boolean,
        var durationMillis:Long?) : Parcelable {

    // Converts the duration from the JSON from seconds to milliseconds, so a duration of 15 gives
    // 15000. It is computed again on every read and never looks at durationMillis.
    val durationInMillis: Long
        get() = duration*1000

    // A countdown story is active while it counts down, and expired once no time is left.
    val isActive: Boolean
        get() = countdown

    // Only an exact 0L counts as expired. A durationMillis that is still null means no time has
    // been recorded yet, so it gives false, and so does any positive or negative value.
    val isExpired: Boolean
        get() = durationMillis == 0L

    // The type and media-type strings are compile-time constants, and none of them is read
    // anywhere in this class.
    companion object {
        const val minute = 1000
        const val TYPE_COUNTDOWN = "countdown"
        const val TYPE_VIDEO = "video"
        const val TYPE_DEFAULT = "default"
        const val MEDIA_TYPE_IMAGE = "IMAGE"
        const val MEDIA_TYPE_GIF = "GIF"
        const val MEDIA_TYPE_VIDEO_BILL = "WEB"


        @JvmField
        val CREATOR: Parcelable.Creator<Story> = StoryCreator()
    }

    // Returning 0 marks the parcel as holding no special objects such as file descriptors.
    override fun describeContents(): Int {
       return 0
    }

    // This is a field-by-field check in the same order as the constructor. It stops at the first
    // mismatch, and the identity check lets a story skip the work when compared with itself.
    override fun equals(other: Any?): Boolean {
        if (this===other){
            return true
        }
        if (other!is Story){
            return false
        }
        // String and nullable comparisons use Kotlin's != operator, which calls equals and treats
        // two nulls as equal.
        if (storyId != other.storyId) return false
        if (accountId != other.accountId) return false
        if (featuredText != other.featuredText) return false
        if (countdownText != other.countdownText) return false
        if (title != other.title) return false
        if (icon != other.icon) return false
        if (image != other.image) return false
        if (gif != other.gif) return false
        if (video != other.video) return false
        if (btnTitle != other.btnTitle) return false
        if (btnLink != other.btnLink) return false
        if (featured != other.featured) return false
        if (countdown != other.countdown) return false
        if (pinned != other.pinned) return false
        if (duration != other.duration) return false
        if (priority != other.priority) return false
        if (action != other.action) return false
        if (mccm != other.mccm) return false
        if (storyDesc != other.storyDesc) return false
        if (textColor != other.textColor) return false
        if (btnTextColor != other.btnTextColor) return false
        if (btnColor != other.btnColor) return false
        if (mccmDetailed != other.mccmDetailed) return false
        if (mccmAdvantage != other.mccmAdvantage) return false
        if (mccmHeroText != other.mccmHeroText) return false
        // The Amount fields are compared through Amount's own equals.
        if (mccmData != other.mccmData) return false
        if (mccmVoice != other.mccmVoice) return false
        if (mccmSms != other.mccmSms) return false
        if (mccmPrice != other.mccmPrice) return false
        if (mccmOfferPrice != other.mccmOfferPrice) return false
        // The ArrayList comparison is element by element and depends on order, so the same
        // channels in a different order do not match.
        if (channels != other.channels) return false
        if (categories != other.categories) return false
        if (recommendationType != other.recommendationType) return false
        // The local state takes part in equality as well, so a copy whose timer has moved on no
        // longer equals the story it was copied from.
        if (shown != other.shown) return false
        if (isTimerStarted != other.isTimerStarted) return false
        if (durationMillis != other.durationMillis) return false
        return true
    }

    // This uses the usual multiply-by-31 scheme over the same properties equals checks, which
    // keeps the two consistent. Null references add 0, booleans add 1 or 0, and Int overflow
    // simply wraps around.
    override fun hashCode(): Int {
        var result = storyId?.hashCode() ?: 0
        result = 31 * result + (accountId?.hashCode() ?: 0)
        result = 31 * result + (featuredText?.hashCode() ?: 0)
        result = 31 * result + (countdownText?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (gif?.hashCode() ?: 0)
        result = 31 * result + (video?.hashCode() ?: 0)
        result = 31 * result + (btnTitle?.hashCode() ?: 0)
        result = 31 * result + (btnLink?.hashCode() ?: 0)
        result = 31 * result + (if (featured) 1 else 0)
        result = 31 * result + (if (countdown) 1 else 0)
        result = 31 * result + (if (pinned) 1 else 0)
        result = 31 * result + duration.hashCode()
        result = 31 * result + (priority?.hashCode() ?: 0)
        result = 31 * result + action.hashCode()
        result = 31 * result + (if (mccm) 1 else 0)
        result = 31 * result + (storyDesc?.hashCode() ?: 0)
        result = 31 * result + (textColor?.hashCode() ?: 0)
        result = 31 * result + (btnTextColor?.hashCode() ?: 0)
        result = 31 * result + (btnColor?.hashCode() ?: 0)
        result = 31 * result + (if (mccmDetailed) 1 else 0)
        result = 31 * result + (mccmAdvantage?.hashCode() ?: 0)
        result = 31 * result + (mccmHeroText?.hashCode() ?: 0)
        result = 31 * result + (mccmData?.hashCode() ?: 0)
        result = 31 * result + (mccmVoice?.hashCode() ?: 0)
        result = 31 * result + (mccmSms?.hashCode() ?: 0)
        result = 31 * result + (mccmPrice?.hashCode() ?: 0)
        result = 31 * result + (mccmOfferPrice?.hashCode() ?: 0)
        result = 31 * result + (channels?.hashCode() ?: 0)
        result = 31 * result + (categories?.hashCode() ?: 0)
        result = 31 * result + (recommendationType?.hashCode() ?: 0)
        result = 31 * result + (if (shown) 1 else 0)
        result = 31 * result + (if (isTimerStarted) 1 else 0)
        // durationMillis is a var, so changing it changes this hash. A Story used as a HashMap key
        // or HashSet element has to be removed before that field is changed.
        result = 31 * result + (durationMillis?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The channel and category labels use the JSON key names, not the property names.
        return "Story(id=$storyId, accountId=$accountId, featuredText=$featuredText, countdownText=$countdownText, title=$title, icon=$icon, image=$image, gif=$gif, video=$video, btnTitle=$btnTitle, btnLink=$btnLink, featured=$featured, countdown=$countdown, pinned=$pinned, duration=$duration, priority=$priority, action=$action, mccm=$mccm, storyDesc=$storyDesc, textColor=$textColor, btnTextColor=$btnTextColor, btnColor=$btnColor, mccmDetailed=$mccmDetailed, mccmAdvantage=$mccmAdvantage, mccmHeroText=$mccmHeroText, mccmData=$mccmData, mccmVoice=$mccmVoice, mccmSms=$mccmSms, mccmPrice=$mccmPrice, mccmOfferPrice=$mccmOfferPrice, channel=$channels, category=$categories, recommendationType=$recommendationType, shown=$shown, isTimerStarted=$isTimerStarted, durationMillis=$durationMillis)"
    }

    // The write order here is the wire format. Any field that is added, removed or reordered must
    // change StoryCreator.createFromParcel in the same way, or every later read will be shifted.
    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(storyId)
        out.writeString(accountId)
        out.writeString(featuredText)
        out.writeString(countdownText)
        out.writeString(title)
        out.writeString(icon)
        out.writeString(image)
        out.writeString(gif)
        out.writeString(video)
        out.writeString(btnTitle)
        out.writeString(btnLink)
        // Booleans travel as Int 1 or 0, and the reader turns any nonzero value back into true.
        out.writeInt(if (featured) 1 else 0)
        out.writeInt(if (countdown) 1 else 0)
        out.writeInt(if (pinned) 1 else 0)
        out.writeLong(duration)
        out.writeString(priority)
        out.writeInt(action)
        out.writeInt(if (mccm) 1 else 0)
        out.writeString(storyDesc)
        out.writeString(textColor)
        out.writeString(btnTextColor)
        out.writeString(btnColor)
        out.writeInt(if (mccmDetailed) 1 else 0)
        out.writeString(mccmAdvantage)
        out.writeString(mccmHeroText)

        // Each nullable object is written as a presence flag first, 0 for null and 1 for present,
        // and the object's own payload follows only after a 1.
        if (mccmData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            mccmData.writeToParcel(out, i)
        }
        if (mccmVoice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            mccmVoice.writeToParcel(out, i)
        }
        if (mccmSms == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            mccmSms.writeToParcel(out, i)
        }

        if (mccmPrice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            mccmPrice.writeToParcel(out, i)
        }
        if (mccmOfferPrice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            mccmOfferPrice.writeToParcel(out, i)
        }

        // A list is written as a flag, then its size, then each element. A null list writes only
        // 0, while an empty list writes 1 and then 0, so the reader can tell null from empty.
        if (channels == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(channels.size)
            channels.forEach {
                it.writeToParcel(out, i)
            }
        }

        if (categories == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(categories.size)
            categories.forEach {
                it.writeToParcel(out, i)
            }
        }

        out.writeString(recommendationType)
        out.writeInt(if (shown) 1 else 0)
        out.writeInt(if (isTimerStarted) 1 else 0)
        // durationMillis uses the same flag scheme, which keeps a null distinct from a stored 0L.
        if (durationMillis == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The !! is needed because a mutable property cannot be smart-cast after the null
            // check above.
            out.writeLong(durationMillis!!)
        }
    }

    // The constructor arguments are read in exactly the order writeToParcel wrote them. Kotlin
    // evaluates the arguments from left to right, and that is what keeps each read paired with the
    // matching write.
    class StoryCreator : Parcelable.Creator<Story> {
        /**
         * For each nullable field the presence flag is read first, and only on a nonzero flag does
         * the matching CREATOR read the object's own payload from the current position.
         */
        override fun createFromParcel(parcel: Parcel): Story {
            return Story(parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else Amount.CREATOR.createFromParcel(parcel),
                    if(parcel.readInt() == 0) null else Amount.CREATOR.createFromParcel(parcel),
                    if(parcel.readInt() == 0) null else Amount.CREATOR.createFromParcel(parcel),
                    if(parcel.readInt() == 0) null else Amount.CREATOR.createFromParcel(parcel),
                    if(parcel.readInt() == 0) null else Amount.CREATOR.createFromParcel(parcel),
                    if(parcel.readInt() == 0) null else parcel.readInt().let { count ->
                        ArrayList<Channel>(count).apply {
                            // The list is presized to the count that was written, and it then
                            // reads exactly that many channels. A count of 0 gives an empty list
                            // rather than null.
                            repeat(count) { add(Channel.CREATOR.createFromParcel(parcel)) }
                        }
                    },
                    if(parcel.readInt() == 0) null else parcel.readInt().let { count ->
                        ArrayList<Category>(count).apply {
                            // Categories follow the same pattern as channels, reading the size
                            // first and then that many elements.
                            repeat(count) { add(Category.CREATOR.createFromParcel(parcel)) }
                        }
                    },
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    if(parcel.readInt() == 0) null else parcel.readLong())
        }

        /**
         * Returns an array of p0 null slots, which the Parcelable framework fills when it reads
         * typed arrays of stories.
         */
        override fun newArray(p0: Int): Array<Story?> {
         return arrayOfNulls(p0)
        }

    }
}
