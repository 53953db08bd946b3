// Stands in for Ktor's Url (its protocol and the whole URL text, which the served class keeps private)
// under the name urls.ParsedUrl.
package urls

import io.ktor.http.URLProtocol

class ParsedUrl(val protocol: URLProtocol, val urlString: String)
