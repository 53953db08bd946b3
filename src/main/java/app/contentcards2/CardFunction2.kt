/*
 * Groups unrelated two-argument lambdas in one class, chosen by id. They cover reading a card's
 * id, finding serializers for a class and its type arguments, character lookups and tests, and
 * folds over coroutine context elements. From id 9 on, the branches are fold steps: the first
 * argument is the running accumulator, the second is the element, and the return value is the new
 * accumulator. Several branches cast an argument they never use, so a wrong argument type still
 * fails there.
 */
package app.contentcards2

import com.braze.models.cards.Card
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass
import kotlinx.coroutines.ThreadContextElement

/**
 * Two-argument functions selected by [id].
 */
class CardFunction2(
    val id: Int
) : (Any?, Any?) -> Any? {
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        when (id) {
            0 -> {
                // The index is ignored, so the key depends only on the card's id.
                p1 as Int
                return (p2 as Card).id
            }

            1 -> {
                val clazz = p1 as KClass<*>
                val types = p2 as List<*>
                // The !! turns a null filter result into a NullPointerException.
                val serializers = AppHelpers.filterTypes(SerializerModules.EMPTY, types, true)!!
                return AppHelpers.findMatch(clazz, serializers, TypeClassifierFunction(5, types))
            }

            2 -> {
                val clazz = p1 as KClass<*>
                val types = p2 as List<*>
                val serializers = AppHelpers.filterTypes(SerializerModules.EMPTY, types, true)!!
                // This is the same lookup as id 1 but with classifier 6, and a match is converted
                // to a serializer. No match gives null.
                return AppHelpers.findMatch(
                    clazz,
                    serializers,
                    TypeClassifierFunction(6, types)
                )?.let { BuiltinSerializers.serializer(it) }
            }

            3 -> {
                val pair = p1 as kotlin.Pair<String, String>
                val index = p2 as Int
                // Only the first string of the pair is indexed; the second is never read.
                return pair.first[index]
            }

            4 -> {
                p1 as Char
                p2 as Int
                // Returns false for every character.
                return false
            }

            5 -> {
                val char = p1 as Char
                p2 as Int
                // Matches only the plain space, not tabs or other whitespace.
                return char == ' '
            }

            6 -> {
                val sequence = p1 as CharSequence
                val index = p2 as Int
                return sequence[index]
            }

            7 -> {
                val match = p1 as TextMatch
                val index = p2 as Int
                return match.input[index]
            }

            8 -> {
                p1 as String
                p2 as String
                return Unit
            }

            9 -> {
                // Returns the accumulator unchanged, so a fold keeps its initial flag.
                val flag = p1 as Boolean
                p2 as CoroutineContext.Element?
                return flag
            }

            // Adding an element whose key is already present replaces the earlier one.
            10, 11 -> return (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)

            12 -> {
                // Counts every element, so a fold from 0 yields the number of elements.
                val count = p1 as Int
                p2 as CoroutineContext.Element?
                return count + 1
            }

            13 -> {
                val element = p2 as CoroutineContext.Element?
                if (element is ThreadContextElement<*>) {
                    // A fold from 0 gives 0 with no thread elements and the element itself with
                    // one. With two, the second sees a non-Int accumulator, restarts at 1 and
                    // returns 2; a third returns 3.
                    val count = (p1 as? Int) ?: 1
                    return if (count == 0) element else count + 1
                }
                return p1
            }

            14 -> {
                // Keeps the first thread-context element met; later ones are ignored.
                val found = p1 as ThreadContextElement<*>?
                val element = p2 as CoroutineContext.Element?
                return found ?: element as? ThreadContextElement<*>
            }

            else -> {
                // Each thread-context element updates the shared context. Its returned old value
                // and the element are stored at the same slot, so values and elements stay paired
                // by position.
                val state = p1 as CardAccumulator
                val element = p2 as CoroutineContext.Element?
                if (element is ThreadContextElement<*>) {
                    val value = element.updateThreadContext(state.context)
                    val elemIdx = state.index
                    state.values[elemIdx] = value
                    state.index = elemIdx + 1
                    state.elements[elemIdx] = element
                }
                return state
            }
        }
    }
}
