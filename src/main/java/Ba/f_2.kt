// The obfuscated name of the backend client's error (api.ApiError) that app.bridge.TypedHolder reads.
@file:Suppress("ClassName")

package Ba

typealias f_2 = api.ApiError
