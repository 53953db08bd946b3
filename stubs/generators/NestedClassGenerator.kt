// Stand-in for kotlin-reflect's SyntheticJavaPartsProvider (its nested-class generation).
package generators

interface NestedClassGenerator {
    fun generate(context: Any?, owner: Any?, name: names.Name, result: MutableCollection<Any?>)
}
