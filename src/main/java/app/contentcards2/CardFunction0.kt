/*
 * Groups several no-argument actions in one class, with invoke branching on id. The actions are:
 * building a log message about a removed card, getting a serializer for a class from a cache,
 * creating a type whose scope comes from a supplier, copying a declaration's members under a
 * substitution, and passing media info to a callback. The primary and secondary fields carry the
 * inputs for each branch, so they must hold exactly the types that the chosen id casts them to.
 */
package app.contentcards2

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.ui.compose.LazySupplier as ScopeSupplier
import com.braze.models.cards.Card
import com.elvalin.magic.learn.domain.MediaInfo
import java.util.Collections
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer

/**
 * No-argument functions selected by [id].
 */
class CardFunction0 : () -> Any? {
    val id: Int
    val primary: Any?
    val secondary: Any?

    constructor(id: Int, primary: Any?, secondary: Any?) : super() {
        this.id = id
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Stores the node as secondary. Its parameter order differs from the first constructor's, so
     * id and primary come in other positions.
     */
    constructor(node: DeclarationNode, primary: Any?, id: Int) : super() {
        this.id = id
        this.secondary = node
        this.primary = primary
    }

    override fun invoke(): Any? {
        when (this.id) {
            // The size is read when invoked, so it reflects the list at that moment.
            0 -> return "Removing card " + (this.primary as Card).id + ". Total size is now " + (this.secondary as SnapshotStateList<*>).size

            1 -> {
                // A null result from the cache's compute function is still wrapped in an entry
                // rather than rejected.
                val serializer = ((this.primary as SerializerCache).compute as (Any?) -> Any?)
                    .invoke(this.secondary as KClass<*>) as KSerializer<*>?
                return SerializerEntry(serializer)
            }

            2 -> {
                val attributes = TypeAttributeSet.empty
                val constructor = (this.secondary as ReflectedClass).typeConstructor()
                val arguments = Collections.emptyList<Any?>()
                // The supplier keeps a reference to this object; the type gets empty attributes,
                // no arguments and false as its last flag.
                val scopeSupplier = ScopeSupplier(2, this)
                val storage = StorageManagers.NO_LOCKS
                return TypeFactory.simpleType(LazyScopeWrapper(storage, scopeSupplier), attributes, constructor, arguments, false)
            }

            3 -> {
                val result = CompactList()
                // Members are substituted and added in iteration order; an empty member collection
                // yields an empty list.
                for (member in (this.secondary as ReflectedDeclaration).members() as Collection<ReflectedMember>) {
                    result.add(member.substitute(this.primary as Substitution))
                }
                return result
            }

            else -> {
                (this.primary as (Any?) -> Any?).invoke(this.secondary as MediaInfo?)
                // Any id above 3 ends here and discards the callback's result.
                return Unit
            }
        }
    }
}
