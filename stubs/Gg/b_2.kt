// Stands in for an obfuscated callback interface (Gg.b_2): d(code, payload).
package Gg

import java.io.Serializable

interface b_2 {
    fun d(i: Int, serializable: Serializable)
}
