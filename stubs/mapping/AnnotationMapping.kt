// Stand-in for kotlin-reflect's JavaAnnotationTargetMapper and the Java @Retention / @Target
// annotation descriptors (named ArgumentMapper, RetentionAnnotation, ValuesAnnotation and
// AnnotationKeys by the code): Java enum entries mapped to Kotlin's retention and targets.
package mapping

import annotations.RetentionKind
import arguments.EnumArgument
import constants.EnumValue
import names.ClassId
import names.Name
import standard.FqNames

class RetentionAnnotation(@JvmField val argument: Any?)

class ValuesAnnotation(@JvmField val argument: Any?)

object AnnotationKeys {
    @JvmField
    val retentionKey: Name = Name.identifier("value")

    @JvmField
    val valuesKey: Name = Name.identifier("allowedTargets")
}

object ArgumentMapper {
    @JvmField
    val retentionsByName: Map<String, RetentionKind> = mapOf(
        "RUNTIME" to RetentionKind.RUNTIME,
        "CLASS" to RetentionKind.BINARY,
        "SOURCE" to RetentionKind.SOURCE,
    )

    private val targetsByName: Map<String, List<String>> = mapOf(
        "PACKAGE" to emptyList(),
        "TYPE" to listOf("CLASS", "FILE"),
        "ANNOTATION_TYPE" to listOf("ANNOTATION_CLASS"),
        "TYPE_PARAMETER" to listOf("TYPE_PARAMETER"),
        "FIELD" to listOf("FIELD"),
        "LOCAL_VARIABLE" to listOf("LOCAL_VARIABLE"),
        "PARAMETER" to listOf("VALUE_PARAMETER"),
        "CONSTRUCTOR" to listOf("CONSTRUCTOR"),
        "METHOD" to listOf("FUNCTION", "PROPERTY_GETTER", "PROPERTY_SETTER"),
        "TYPE_USE" to listOf("TYPE"),
    )

    /** The Kotlin targets of the Java ElementType entries among [arguments], each once. */
    @JvmStatic
    fun mapArguments(arguments: List<Any?>): List<EnumValue> =
        arguments.filterIsInstance<EnumArgument>()
            .flatMap { targetsByName[it.entry.name].orEmpty() }
            .distinct()
            .map { EnumValue(ClassId.topLevel(FqNames.annotationTarget), Name.identifier(it)) }
}
