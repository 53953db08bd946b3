// Stands in for Firebase Remote Config's ConfigContainer (its personalization metadata and values as JSON objects).
package app.config

import org.json.JSONObject

class ConfigSnapshot(@JvmField val values: JSONObject = JSONObject(), @JvmField val metadata: JSONObject = JSONObject())
