// Stands in for moshi-adapters (com.squareup.moshi.adapters, served) under the obfuscated names the
// code calls: vf.a_2 is EnumJsonAdapter, vf.d_2 PolymorphicJsonAdapterFactory. Both real classes are
// final with static builders, so these wrappers hand each call on to a real instance.
@file:Suppress("ClassName", "UNCHECKED_CAST")

package vf

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import java.lang.reflect.Type

/** EnumJsonAdapter: `a_2.a(cls)` is create(cls), `.b(value)` withUnknownFallback(value). */
class a_2<T : Enum<T>> private constructor(private val adapter: EnumJsonAdapter<T>) {
    fun b(fallbackValue: T?): EnumJsonAdapter<T> = adapter.withUnknownFallback(fallbackValue)

    companion object {
        @JvmStatic
        fun <T : Enum<T>> a(enumType: Class<T>): a_2<T> = a_2(EnumJsonAdapter.create(enumType))
    }
}

/**
 * PolymorphicJsonAdapterFactory: the constructor takes the base type, label key, labels, subtypes and
 * a fallback adapter; `c(subtype, label)` is withSubtype, `b(value)` withDefaultValue.
 */
class d_2 private constructor(private val factory: PolymorphicJsonAdapterFactory<Any>) : JsonAdapter.Factory {
    constructor(
        baseType: Class<*>,
        labelKey: String,
        labels: List<String>,
        subtypes: List<Type>,
        fallbackJsonAdapter: JsonAdapter<Any>?,
    ) : this(build(baseType, labelKey, labels, subtypes, fallbackJsonAdapter))

    fun c(subtype: Class<*>, label: String): d_2 = d_2(factory.withSubtype(subtype as Class<out Any>, label))

    fun b(defaultValue: Any?): d_2 = d_2(factory.withDefaultValue(defaultValue))

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? =
        factory.create(type, annotations, moshi)

    private companion object {
        fun build(
            baseType: Class<*>,
            labelKey: String,
            labels: List<String>,
            subtypes: List<Type>,
            fallbackJsonAdapter: JsonAdapter<Any>?,
        ): PolymorphicJsonAdapterFactory<Any> {
            var factory = PolymorphicJsonAdapterFactory.of(baseType as Class<Any>, labelKey)
            for (i in labels.indices) factory = factory.withSubtype(subtypes[i] as Class<out Any>, labels[i])
            if (fallbackJsonAdapter != null) factory = factory.withFallbackJsonAdapter(fallbackJsonAdapter)
            return factory
        }
    }
}
