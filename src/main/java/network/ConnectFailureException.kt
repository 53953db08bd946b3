/*
 * A ConnectException that also carries the cause it was given.
 */
package network

import java.net.ConnectException

class ConnectFailureException(
    message: String,
    override val cause: Throwable?
) : ConnectException(message)
