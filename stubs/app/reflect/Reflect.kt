// Stands in for kotlin-reflect's KDeclarationContainerImpl lookup pieces (not served as such) under the
// names app.dispatch6.DeferredAction uses: the container and JVM signature a function is looked up by
// (ResolverContext), RuntimeTypeMapper.mapSignature (SignatureMapper: the signature a descriptor keeps),
// the debug renderer of candidates (MemberRenderer), and KTypeImpl's argument Java types
// (ArgumentTypesComputation, TypeArgumentFactory).
package app.reflect

import app.descriptors.api.Descriptor
import app.names.Name
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import meta.descriptor.TypeArgumentResolver

interface MemberScope {
    fun constructors(): Collection<Any?>
    fun functions(name: Name): Collection<Any?>
}

class ResolverContext(val container: MemberScope, val signature: String)

/** A JVM signature: its text. */
class JvmSignature(private val text: String) {
    fun asString(): String = text
}

interface SignedDescriptor : Descriptor {
    val jvmSignature: String
}

object SignatureMapper {
    @JvmStatic
    fun mapSignature(descriptor: Descriptor): JvmSignature =
        JvmSignature((descriptor as? SignedDescriptor)?.jvmSignature ?: descriptor.toString())
}

class MemberRenderer private constructor() : (Any?) -> CharSequence {
    override fun invoke(descriptor: Any?): CharSequence = descriptor.toString()

    companion object {
        @JvmField val INSTANCE = MemberRenderer()
    }
}

/** The Java types of the resolver's type arguments (empty when its Java type has none). */
class ArgumentTypesComputation(private val resolver: TypeArgumentResolver, private val kind: Int) : () -> List<Type> {
    override fun invoke(): List<Type> =
        (resolver.javaType as? ParameterizedType)?.actualTypeArguments?.toList() ?: emptyList()
}

/** The Java type of argument [index] of the resolver's type. */
class TypeArgumentFactory(
    private val resolver: TypeArgumentResolver,
    private val index: Int,
    private val arguments: Lazy<List<Type>>,
) : () -> Type {
    override fun invoke(): Type = arguments.value.getOrNull(index) ?: Any::class.java
}
