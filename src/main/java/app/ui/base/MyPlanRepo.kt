package app.ui.base

import app.plans.MyPlanService

/** The host's My Plan data, handed in through MyPlanRepoProvider.setMyPlanRepo; ActivePlansViewModel reads it. */
interface MyPlanRepo {
    val title: String

    suspend fun getActiveMyPlanServices(): List<MyPlanService>
}
