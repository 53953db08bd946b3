package app.dispatch

import analytics.schema.EventSchemas
import tracking.SchemaPayload

/**
 * A content context entity as the bottom bar's tab tracking builds it: the tab's [text] as its id,
 * its [type], the schema's boolean flag ([isSelected]), its [index] and the badge's [itemCount]
 * (sent as number_items when it is a number).
 */
@Suppress("FunctionName")
fun ContentContext(text: String, type: String, isSelected: Boolean, index: Int?, itemCount: String?): SchemaPayload =
    EventSchemas.contentContext(
        contentID = text,
        contentType = type,
        isPromo = isSelected,
        index = index,
        numberItems = itemCount?.toIntOrNull(),
    )

/** A feature context entity: the feature's [name], [type] and [position] (EventSchemas.featureContext). */
@Suppress("FunctionName")
fun FeatureContext(name: String, type: String, position: String): SchemaPayload =
    EventSchemas.featureContext(name, type, position)
