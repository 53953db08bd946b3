// Stands in for Algolia's Kotlin client exceptions (com.algolia.client.exception), not served here.
package com.algolia.client.exception

/** The search API refused the request (a 4xx answer): its message and status. */
class AlgoliaApiException(message: String?, val httpErrorCode: Int?, cause: Throwable? = null) : RuntimeException(message, cause)

/** Every host failed (network error, timeout or 5xx); [exceptions] holds each host's failure. */
class AlgoliaRetryException(val exceptions: List<Throwable>) :
    RuntimeException("Error(s) while processing the retry strategy", exceptions.lastOrNull())
