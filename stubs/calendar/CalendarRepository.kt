// Stand-in for the security provider factory interface: an instance for an algorithm from a
// provider (null for the default lookup).
package calendar

import java.security.Provider

interface CalendarRepository {
    fun getDigest(algorithm: String?, provider: Provider?): Any
}
