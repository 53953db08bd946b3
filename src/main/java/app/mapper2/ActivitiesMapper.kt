/*
 * Converts an activities API response into recommendation content. On success it turns each
 * section's products into previews with one shared SingleProductMapper: the iconic look and its
 * components, the skincare routine, the complexion edit's foundation products and the skincare
 * recommendations. An error keeps its ApiError, an empty event gives data with every section null,
 * and a network error gives a closed state.
 */
package app.mapper2

import account.model.IconicLooks
import account.model.SkincareRoutine
import app.account3.ClosedState
import app.account3.Content
import app.account3.ErrorContent
import app.account3.RecommendationData
import app.api.Mapper
import app.api2.ApiResponse
import app.api2.EmptyEvent
import app.api2.ErrorResult
import app.api2.NetworkErrorResult
import app.api2.SuccessResult
import app.mothership.switchmaps.SingleProductMapper
import com.elvalin.mothership.model.Activities
import makeup.look.mapper.SkinType

class ActivitiesMapper : Mapper {

    private val previewMapper = SingleProductMapper()

    override fun map(value: Any?): Any? = toActivities(value as ApiResponse)

    fun toActivities(value: ApiResponse): Content {
        if (value is ErrorResult) return ErrorContent(value.error)

        if (value is SuccessResult) {
            val activities = value.data as Activities

            // Null when iconicLooks or its results are missing; when present, the look and the
            // components stay null independently of each other.
            val iconicLooks = activities.iconicLooks?.results?.let { results ->
                IconicLooks(
                    results.iconicLook?.let { previewMapper.mapPreview(it) },
                    results.components?.map { previewMapper.mapPreview(it) }
                )
            }

            // Always built, even without routine data; the skin type is fixed at NONE and the
            // routine is null when its results are missing.
            val skincareRoutine = SkincareRoutine(
                skinType = SkinType.NONE,
                routine = activities.skincareRoutine?.results?.map {
                    previewMapper.mapPreview(it)
                }
            )

            // Unlike the other sections, this falls back to an empty list at each missing level,
            // so on success it is never null.
            val complexionEdit = activities.complexionEdit?.let { value ->

                value.results?.let { result ->
                    // These values are read but not used yet
                    val sku = result.skus
                    val foundationSku = result.foundationSkus
                    val complexionProfile = result.complexionProfile
                    if (complexionProfile != null) {
                        val productName = complexionProfile.productName
                        val productShade = complexionProfile.productShade
                        val profileSku = complexionProfile.sku
                    }

                    // Only the foundation products reach the result; the value of this expression
                    // is the list returned for the complexion edit.
                    result.foundationProducts?.map { previewMapper.mapPreview(it) } ?: listOf()

                } ?: listOf()
            } ?: listOf()

            val skincareRecommendations = activities.skincareRecommendations?.results?.map {
                previewMapper.mapPreview(it)
            }

            // Arguments are positional, so their order must match RecommendationData's parameters.
            return RecommendationData(iconicLooks, complexionEdit, skincareRoutine, skincareRecommendations)
        }

        // Every section is null here, whereas on success the routine is always an object and the
        // complexion edit is at least an empty list.
        if (value is EmptyEvent) {
            return RecommendationData(null, null, null, null)
        }

        if (value is NetworkErrorResult) {
            return ClosedState()
        }

        // Any unhandled response subtype throws.
        throw NoWhenBranchMatchedException()

    }
}
