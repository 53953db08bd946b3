// Stands in for an obfuscated one-value mapper interface (Ba.Mapper, member n).
package Ba

interface Mapper {
    fun n(t: Any?): Any?
}
