// Stand-in for Play services' internal immutable set (zzfx, ImmutableSet) under the name
// app.tagmanager.EventForwarder reads: a fixed set of names.
package app.collect

class NameSet(vararg names: String) : AbstractSet<String>() {
    private val names = LinkedHashSet(names.asList())

    override val size: Int get() = names.size

    override fun iterator(): Iterator<String> = names.iterator()

    override fun contains(element: String): Boolean = element in names
}
