// The app's one-value mapper interface under an obfuscated name (Ba.Mapper, member n): its token,
// theme and other mappings implement it.
package Ba

interface Mapper {
    fun n(t: Any?): Any?
}
