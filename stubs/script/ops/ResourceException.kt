// Stand-in for Tag Manager's "service unavailable" network error (a 503 from the container server)
// under the name app.dispatch.TaskRunnable catches.
package script.ops

import java.io.IOException

class ResourceException(message: String?) : IOException(message)
