// Stand-in for Firebase transport's retry Function (retries.RetryFunction): one send attempt.
package retries

import cct.HttpResponse
import java.io.IOException

interface RetryFunction {
    @Throws(IOException::class)
    fun send(input: Any?): HttpResponse
}
