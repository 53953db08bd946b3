// Stand-in for kotlin-reflect's KotlinJvmBinaryClass (a found class file; source is the
// java.lang.Class it was read from) under the name app.coordinator.TypedHolder reads.
package app.lookup

interface ClassRef {
    val source: Class<*>
}
