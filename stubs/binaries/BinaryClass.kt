// Stand-in for kotlin-reflect's KotlinJvmBinaryClass: a compiled class file by its class name.
package binaries

interface BinaryClass {
    val className: String
}
