// Stands in for kotlinx.serialization.json's string quoting (StringBuilder.printQuoted, internal in the
// served library) under the obfuscated name Si.O_2.a: [value] quoted and escaped as JSON, appended.
@file:Suppress("ClassName", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package Si

import kotlinx.serialization.json.internal.printQuoted

object O_2 {
    @JvmStatic
    fun a(value: String, builder: StringBuilder) {
        builder.printQuoted(value)
    }
}
