// Stands in for kotlin-reflect's DescriptorResolverUtils override strategy (not served as such) under
// the obfuscated name vh.a_2: it adds each fake override to result and reports conflicts to the
// error reporter; isStaticContext tells static members from the others.
@file:Suppress("ClassName")

package vh

class a_2(
    @JvmField val errorReporter: Wh.m_2,
    @JvmField val result: MutableCollection<Any?>,
    @JvmField val isStaticContext: Boolean,
) {
    /** addFakeOverride */
    fun a(fakeOverride: Any?) {
        result.add(fakeOverride)
    }
}
