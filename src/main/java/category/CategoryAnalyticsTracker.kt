/*
 * Sends one analytics event about a single category entry. trackEvent builds a feature-context
 * schema and a content-context schema from the constructor values, adds an optional extra schema,
 * and passes the list with the lifecycle owner to featureFlagSync's track.
 */
package category

import app.analytics.AnalyticsProvider
import androidx.lifecycle.LifecycleOwner
import payloads.SchemaPayload
import app.model2.AlignmentPosition
import analytics.schema.EventSchemas

class CategoryAnalyticsTracker(
    private val analyticsProvider: AnalyticsProvider,
    private val lifecycleOwner: LifecycleOwner?,
    private val contentName: String,
    private val index: Int,
    private val totalCount: Int,
    private val featureName: String,
    private val featureType: String,
    private val extraEventsProvider: (() -> SchemaPayload?)?,
) {

    fun trackEvent(event: String) {
        val position = AlignmentPosition.MAIN.position
        val featureContextSchema =
            EventSchemas.featureContext(
                featureName,
                featureType,
                position,
            )

        // The content name fills both contentID and contentName, and contentType repeats
        // featureType. The entry is always reported as not promotional.
        val mainContentContextSchema =
            EventSchemas.contentContext(
                contentID = contentName,
                contentName = contentName,
                contentType = featureType,
                isPromo = false,
                index = index,
                numberItems = totalCount,
            )

        val schemaList =
            mutableListOf<SchemaPayload>(
                featureContextSchema,
                mainContentContextSchema,
            )

        // The provider runs on each call, so the extra schema reflects state at send time. A
        // missing provider or a null result leaves just the two schemas.
        val schema = extraEventsProvider?.invoke()
        if (schema != null) {
            schemaList.add(schema)
        }

        // When featureFlagSync is null, nothing is sent.
        analyticsProvider.featureFlagSync?.track(
            event,
            schemaList = schemaList,
            lifecycleOwner = lifecycleOwner,
        )
    }
}
