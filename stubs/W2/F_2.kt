// Stand-in for media3's DefaultExtractorsFactory.ExtensionLoader under its obfuscated name W2.F_2: e
// finds the extension extractor's constructor (ClassNotFoundException when the extension is absent).
@file:Suppress("ClassName")

package W2

import java.lang.reflect.Constructor

fun interface F_2 {
    @Throws(Exception::class)
    fun e(): Constructor<*>?
}
