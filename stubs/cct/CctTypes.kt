// Stand-ins for Firebase transport's CCT backend pieces under the tree's names: HttpRequest and
// HttpResponse are CctTransportBackend's request and response, TransportBackend the backend (its
// read timeout and JSON encoder).
package cct

import java.net.URL

class HttpRequest(val url: URL, val requestBody: Any?, val apiKey: String?)

class HttpResponse(val code: Int, val redirectUrl: URL?, val nextRequestMillis: Long)

class TransportBackend(val readTimeout: Int = 130000, val encoder: Encoder = Encoder(json.JsonEncoderSettings())) {
    class Encoder(val settings: Any)
}
