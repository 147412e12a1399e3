/*
 * Ranks intents by a fixed priorityValue, where a lower number means a higher level, from Highest
 * at 0 down to Lowest at 4.
 */
package it.vodafone.myVodafoneBusiness.data.api.entity

sealed class PriorityIntentType(
    val priorityValue: Int
){
    internal object Highest : PriorityIntentType(
        priorityValue = 0
    )

    internal object High : PriorityIntentType(
        priorityValue = 1
    )

    internal object Medium : PriorityIntentType(
        priorityValue = 2
    )

    internal object Low : PriorityIntentType(
        priorityValue = 3
    )

    internal object Lowest : PriorityIntentType(
        priorityValue = 4
    )

    /**
     * Int.MAX_VALUE makes Default compare greater than every named level.
     */
    internal object Default : PriorityIntentType(
        priorityValue = Int.MAX_VALUE
    )
}
