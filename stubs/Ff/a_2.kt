// Stands in for Hilt's ApplicationContextModule under its obfuscated name Ff.a_2 (the real stand-in is
// app.modules.ModuleFactory); callers read the application context as `a`.
package Ff

import android.content.Context

class a_2(context: Context) : app.modules.ModuleFactory(context) {
    val a: Context get() = context
}
