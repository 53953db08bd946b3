// Stands in for a library's component context (the context its components are built over) under the name app.core.ChannelConfig kind 16 uses.
package app.component

import android.content.Context

class ComponentContext(@JvmField val context: Context)
