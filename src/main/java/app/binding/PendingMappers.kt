package app.binding

import app.api2.ApiResponse

/*
 * The activities mapper as MothershipApi calls it, until app.mapper2.ActivitiesMapper compiles (it
 * waits on account.model.IconicLooks/SkincareRoutine and app.account3.RecommendationData taking the
 * forms it builds them in); MothershipApi imports this under the mapper's name meanwhile.
 */

/** Maps the product-details response to the activities content. */
interface PendingActivitiesMapper {
    fun toActivities(value: ApiResponse): Any
}
