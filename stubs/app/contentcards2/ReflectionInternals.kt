// Stands in for the kotlin-reflect and kotlinx.serialization internals the merged lambda class
// app.contentcards2.CardFunction0 names: a type parameter's descriptor (DeclarationNode,
// ReflectedClass: its type constructor), TypeAttributes.Empty, the no-locks storage manager (a lazy
// value without locking), LazyScopeAdapter, KotlinTypeFactory's simple type with a member scope,
// SmartList, a declaration's members and their substitution, and kotlinx.serialization's class-value
// cache (its compute function) and CacheEntry. Nothing in the app builds descriptors.
package app.contentcards2

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import types.SimpleTypeRef
import types.TypeConstructorRef
import types.TypeProjectionRef

interface DeclarationNode

interface ReflectedClass {
    fun typeConstructor(): TypeConstructorRef
}

class SerializerCache(@JvmField val compute: (KClass<*>) -> KSerializer<*>?)

class SerializerEntry(@JvmField val serializer: KSerializer<*>?)

class TypeAttributeSet(val attributes: List<Any?>) {
    companion object {
        @JvmField val empty = TypeAttributeSet(emptyList())
    }
}

object StorageManagers {
    /** A storage manager without locks computes its lazy values unsynchronized. */
    @JvmField val NO_LOCKS = LazyThreadSafetyMode.NONE
}

/** A member scope computed on first use by [supplier]. */
class LazyScopeWrapper(storage: LazyThreadSafetyMode, supplier: Function0<*>) {
    val scope: Any? by lazy(storage) { supplier.invoke() }
}

/** A simple type whose member scope is [memberScope]. */
class ScopedSimpleType(
    constructor: TypeConstructorRef,
    arguments: List<TypeProjectionRef>,
    val attributes: TypeAttributeSet,
    val nullable: Boolean,
    val memberScope: LazyScopeWrapper,
) : SimpleTypeRef(constructor, arguments)

object TypeFactory {
    @Suppress("UNCHECKED_CAST")
    fun simpleType(
        memberScope: LazyScopeWrapper, attributes: TypeAttributeSet, constructor: TypeConstructorRef,
        arguments: List<*>, nullable: Boolean,
    ): SimpleTypeRef = ScopedSimpleType(constructor, arguments as List<TypeProjectionRef>, attributes, nullable, memberScope)
}

typealias CompactList = java.util.ArrayList<Any?>

interface ReflectedDeclaration {
    fun members(): Collection<*>
}

interface Substitution

interface ReflectedMember {
    fun substitute(substitution: Substitution): Any?
}
