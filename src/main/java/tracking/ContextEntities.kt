package tracking

import analytics.schema.EventSchemas

/** A feature context entity: the feature's [name], [type] and [position] on screen (EventSchemas.featureContext). */
fun featureContext(name: String, type: String, position: String): SchemaPayload =
    EventSchemas.featureContext(name, type, position)

/** A content context entity: the content's [id], [name], [type] and whether it is a promotion. */
fun contentContext(id: String, name: String?, type: String, isPromo: Boolean): SchemaPayload =
    EventSchemas.contentContext(id, name, type, isPromo)
