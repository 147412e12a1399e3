package it.vodafone.myVodafoneBusiness.data.api.entity

import android.content.Intent

/**
 * Pairs an [intent] with its [priorityType].
 */
data class PriorityIntent(
    val priorityType: PriorityIntentType,
    val intent: Intent
)
