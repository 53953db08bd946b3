// Stand-in for Tag Manager's resource loader context under the alias package loaders: the context
// its container resources are read through.
package loaders

import android.content.Context

class ContextLoader(@JvmField val context: Context)
