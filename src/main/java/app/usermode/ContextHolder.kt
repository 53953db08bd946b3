/*
 * Holds an Android Context, exposed as a plain Java field.
 */
package app.usermode

import android.content.Context

class ContextHolder(@JvmField val context: Context)
