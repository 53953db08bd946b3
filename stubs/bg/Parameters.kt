// Stands in for Ktor's io.ktor.http parameters (served) under the obfuscated package bg: z_2 the
// parameters the encoder reads (b its names and values, U1 getAll), y_2 Parameters, c_2.d
// encodeURLParameter (f encodeURLPathPart), ParametersBuilderCalls the builder's obfuscated m1 (appendAll) and I2 (build).
@file:Suppress("ClassName")

package bg

import io.ktor.http.Parameters
import io.ktor.http.ParametersBuilder
import io.ktor.http.encodeURLParameter
import io.ktor.http.encodeURLPathPart

class z_2(@JvmField val b: Map<String, List<String>>) {
    fun U1(name: String): List<String>? = b[name]
}

typealias y_2 = Parameters

object c_2 {
    /** encodeURLParameter(spaceToPlus) with the decompiled default mask. */
    @JvmStatic
    fun d(spaceToPlus: Boolean, text: String, start: Int, end: Int, mask: Int): String = text.encodeURLParameter(spaceToPlus)

    /** encodeURLPathPart */
    @JvmStatic
    fun f(text: String): String = text.encodeURLPathPart()
}

class ParametersBuilderCalls {
    private val builder = ParametersBuilder()

    fun m1(name: String, values: Iterable<String>) {
        builder.appendAll(name, values)
    }

    fun I2(): Parameters = builder.build()
}
