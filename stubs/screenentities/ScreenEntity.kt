// Stands in for the Snowplow tracker's screen entity (screenentities.ScreenEntity): a screen context
// whose data holds the screen's url and referrer.
package screenentities

import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

class ScreenEntity(screenData: Map<String, Any?>) :
    SelfDescribingJson("iglu:com.snowplowanalytics.mobile/screen/jsonschema/1-0-0", screenData)
