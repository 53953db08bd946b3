// Stand-in for Firebase transport's LogResponse (model.UploadResponse): the CCT reply's
// next_request_wait_millis.
package model

import java.io.Reader
import org.json.JSONObject

class UploadResponse(val nextRequestMillis: Long) {
    companion object {
        @JvmStatic
        fun parse(reader: Reader): UploadResponse {
            val body = JSONObject(reader.readText())
            val wait = body.optJSONObject("next_request_wait_millis")
            val millis = when {
                wait != null -> wait.optLong("seconds") * 1000 + wait.optLong("nanos") / 1_000_000
                else -> body.optLong("next_request_wait_millis", 0L)
            }
            return UploadResponse(millis)
        }
    }
}
