/*
 * Converts OptimizelyVariation to and from a JSON object with the keys "key" and "featureEnabled",
 * handing each value to a nullable string or boolean adapter fetched from moshi at construction.
 * fromJson records which keys it saw in a bitmask: if both appeared it calls the primary
 * constructor, otherwise a reflective constructor that takes the mask so that absent properties
 * keep their defaults. That constructor is cached across calls.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor
import uf.D_2
import uf.K_2
import uf.r_2
import uf.v_2
import uf.x_2
import wf.f_2

public class OptimizelyVariationJsonAdapter(
    moshi: K_2,
) : r_2<OptimizelyVariation>() {
    /**
     * Index 0 is "key" and index 1 is "featureEnabled", matching the branches in fromJson.
     */
    private val options: v_2 = v_2.of("key", "featureEnabled")

    private val nullableStringAdapter: r_2<String?> = moshi.c<String?>(
        String::class.java,
        emptySet(),
        "key",
    )

    private val nullableBooleanAdapter: r_2<Boolean?> = moshi.c<Boolean?>(
        Boolean::class.javaObjectType,
        emptySet(),
        "featureEnabled",
    )

    /**
     * Volatile so that a constructor cached by one thread is seen by the others.
     */
    @Volatile
    private var constructorRef: Constructor<OptimizelyVariation>? = null

    override fun fromJson(reader: x_2): OptimizelyVariation {
        // Each cleared bit marks a property that was present in the JSON
        var mask0 = -1
        var key: String? = null
        var featureEnabled: Boolean? = null
        reader.b()
        while (reader.g()) {
            when (reader.s(options)) {
                0 -> {
                    key = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    featureEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                -1 -> {
                    reader.u()
                    reader.v()
                }
            }
        }
        reader.d()
        // 0xfffffffc is -1 with bits 0 and 1 cleared, so both keys were seen; if only "key"
        // appeared the mask is -2 and the reflective path runs.
        if (mask0 == 0xfffffffc.toInt()) {
            return OptimizelyVariation(
                key,
                featureEnabled,
            )
        } else {
            // Missing properties fall back to their defaults via the synthetic constructor
            val localConstructor: Constructor<OptimizelyVariation> = this.constructorRef ?: OptimizelyVariation::class.java.getDeclaredConstructor(
                String::class.java,
                Boolean::class.javaObjectType, Int::class.javaPrimitiveType, f_2.c).also { this.constructorRef = it }
            // The mask tells the constructor which arguments to replace with defaults.
            return localConstructor.newInstance(
                key,
                featureEnabled,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: D_2, value_: OptimizelyVariation?) {
        // A null value is rejected instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Both keys are always written, even when their values are null.
        writer.b()
        writer.h("key")
        nullableStringAdapter.toJson(writer, value_.key)

        writer.h("featureEnabled")
        nullableBooleanAdapter.toJson(writer, value_.featureEnabled)

        writer.f()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("OptimizelyVariation").append(')')
    }
}
