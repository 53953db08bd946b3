// Stands in for an obfuscated holder that R8 merged across libraries, F0.c_2: its Jetpack Compose
// members (J painterResource, b/d/a texts, e Canvas) and its kotlinx.serialization built-in helpers
// (served): C(serializer) is the serializer's nullable form, i(element) ListSerializer, j(key, value)
// MapSerializer.
@file:Suppress("ClassName")

package F0

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.DecompiledUi
import androidx.compose.ui.node.emitNode
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable

object c_2 {
    /** painterResource(id) */
    @JvmStatic
    fun J(id: Int, composer: Composer, changed: Int): androidx.compose.ui.graphics.painter.Painter = DecompiledUi.painter(id)

    /** Text(text, modifier, ...) */
    @JvmStatic
    fun b(text: Any?, modifier: o0.p_2?, vararg rest: Any?) = DecompiledUi.text(text, modifier)

    /** Text(text, modifier, ...) */
    @JvmStatic
    fun d(text: Any?, modifier: o0.p_2?, vararg rest: Any?) = DecompiledUi.text(text, modifier)

    /** Text(text, ...) */
    @JvmStatic
    fun a(text: Any?, vararg rest: Any?) = DecompiledUi.text(text, DecompiledUi.modifierIn(rest))

    /** Canvas(modifier, onDraw) */
    @JvmStatic
    fun e(modifier: o0.p_2, onDraw: Function1<*, *>, composer: Composer, changed: Int) {
        emitNode("Canvas", modifier)
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> C(serializer: KSerializer<T>): KSerializer<T?> = (serializer as KSerializer<Any>).nullable as KSerializer<T?>

    @JvmStatic
    fun <E> i(elementSerializer: KSerializer<E>): KSerializer<List<E>> = ListSerializer(elementSerializer)

    @JvmStatic
    fun <K, V> j(keySerializer: KSerializer<K>, valueSerializer: KSerializer<V>): KSerializer<Map<K, V>> =
        MapSerializer(keySerializer, valueSerializer)

    /** String.serializer() (the companion of String passed in): the built-in String serializer. */
    @JvmStatic
    fun M(companion: Any?): KSerializer<String> = kotlinx.serialization.serializer<String>()

    /** Hilt's DefaultViewModelFactories.getFragmentFactory(fragment, delegate): the factory of the
     * fragment's component (app.di.ViewModelFactoryOwner) over the fragment's default one. */
    @JvmStatic
    fun A(fragment: androidx.fragment.app.Fragment, delegate: androidx.lifecycle.ViewModelProvider.Factory): androidx.lifecycle.ViewModelProvider.Factory =
        ((fragment as? Gf.b_2)?.g() as? app.di.ViewModelFactoryOwner)?.viewModelFactory(delegate) ?: delegate
}
