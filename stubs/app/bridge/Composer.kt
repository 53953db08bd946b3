// Stands in for Jetpack Compose: the tree's app.bridge names for the composer and snapshot state.
// The Kotlin-only names are typealiases; the names that the decompiled Java uses as types are
// interfaces that the one composer (androidx.compose.runtime.ComposerImpl) and the one state class
// (androidx.compose.runtime.SnapshotMutableStateImpl) implement.
package app.bridge

import androidx.compose.runtime.EmptyMarker
import androidx.compose.runtime.SnapshotMutableStateImpl
import androidx.compose.runtime.SnapshotMutationPolicy

typealias l_2 = androidx.compose.runtime.Composer
typealias p_2 = androidx.compose.runtime.Composer

interface Composer : androidx.compose.runtime.Composer
interface ComposerImpl : androidx.compose.runtime.Composer
interface UiComposer : androidx.compose.runtime.Composer
interface UiComposerImpl : androidx.compose.runtime.Composer
interface ComposerHandle : androidx.compose.runtime.Composer

/** Composer.Empty's type as the Java names it. */
interface ComposerEmptyMarker

/** Composer.Companion as the Java names it. */
object ComposerCompanion {
    @JvmField
    val EMPTY: ComposerEmptyMarker = T_2.EMPTY

    @JvmField
    val empty: ComposerEmptyMarker = T_2.EMPTY
}

/**
 * The obfuscated marker class: the Empty slot marker and the three mutation policies
 * (a never equal, b referential, c structural) are its instances.
 */
class T_2 private constructor(private val kind: Int) : EmptyMarker(kind), ComposerEmptyMarker,
    SnapshotMutationPolicy<Any?> {
    override fun equivalent(a: Any?, b: Any?): Boolean = when (kind) {
        1 -> false
        2 -> a === b
        else -> a == b
    }

    companion object {
        @JvmField
        val EMPTY = T_2(0)

        /** neverEqualPolicy */
        @JvmField
        val a = T_2(1)

        /** referentialEqualityPolicy */
        @JvmField
        val b = T_2(2)

        /** structuralEqualityPolicy */
        @JvmField
        val c = T_2(3)
    }
}

/** The obfuscated composer companion: k_2.a is Composer.Empty. */
object k_2 {
    @JvmField
    val a: T_2 = T_2.EMPTY
}

interface Z_2 : androidx.compose.runtime.MutableState<Any?> {
    /** The value's setter as decompiled Kotlin calls it, for the enum states (button status) it holds. */
    fun setValue(state: Enum<*>?) {
        value = state
    }
}
interface MutableState<T> : androidx.compose.runtime.MutableState<T>
interface ContentItem<T> : androidx.compose.runtime.MutableState<T>

/** The obfuscated SnapshotMutableStateImpl (value, policy). */
open class h0_2(value: Any?, policy: SnapshotMutationPolicy<*>) : b0.h0_2(value, policy)
