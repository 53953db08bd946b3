// Stands in for Jetpack Compose under an obfuscated holder that R8 merged: the Compose members of
// b_2 (Y painterResource, d and e texts), KClass.java / javaObjectType (y, z) and kotlin-reflect's
// member signature (S), and the app's composables R8 merged in (g, h: their bodies are in
// src/main/java/android/support/v4/media/session). Its other members belong elsewhere. Also
// Optimizely's JSON-to-map helper (p), and app composables the restart lambdas replay (b chip row,
// c labelled button, f/i RenteRel row parts, a the questions page), whose bodies are there too.
package android.support.v4.media.session

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.DecompiledUi

object b_2 {
    /** KClass.javaObjectType */
    @JvmStatic
    fun z(type: kotlin.reflect.KClass<*>): Class<*> = type.javaObjectType

    /** KClass.java */
    @JvmStatic
    fun y(type: kotlin.reflect.KClass<*>): Class<*> = type.java

    /** kotlin-reflect's JVM signature of a member of a class: no descriptors are built here. */
    @JvmStatic
    fun S(classDescriptor: lh.f_2, descriptor: String): String =
        throw UnsupportedOperationException("kotlin-reflect descriptors are not built here")

    /** painterResource(id) */
    @JvmStatic
    fun Y(composer: Composer, id: Int): androidx.compose.ui.graphics.painter.Painter = DecompiledUi.painter(id)

    /** Text(text, modifier, ...) */
    @JvmStatic
    fun d(text: Any?, modifier: o0.p_2?, vararg rest: Any?) = DecompiledUi.text(text, modifier)

    /** Text(text, modifier, ...) */
    @JvmStatic
    fun e(text: Any?, modifier: o0.p_2?, vararg rest: Any?) = DecompiledUi.text(text, modifier)

    /** JvmClassMappingKt.getAnnotationClass: the annotation's class */
    @JvmStatic
    fun u(annotation: Annotation): kotlin.reflect.KClass<out Annotation> = annotation.annotationClass

    /** Ktor's Url.hostWithPort */
    @JvmStatic
    fun x(url: bg.Url): String = url.a + ":" + url.a()

    /** Ktor's URLBuilder.takeFrom(url) */
    @JvmStatic
    fun U(builder: bg.B_2, url: bg.Url): bg.B_2 {
        builder.protocol = url.i
        builder.host = url.a
        builder.port = url.a()
        builder.encodedPath = url.g
        builder.query = url.query
        return builder
    }

    /** Ktor's Url.fullPath: the encoded path (at least "/") and the query */
    @JvmStatic
    fun w(url: bg.Url): String = (url.g.ifEmpty { "/" }) + (if (url.query.isNullOrEmpty()) "" else "?" + url.query)

    /** kotlin-reflect's storage getValue(lazyValue, property): the memoized value. */
    @JvmStatic
    fun E(value: Any?, property: kotlin.reflect.KProperty<*>): Any? = (value as () -> Any?).invoke()

    /** The app's filter chip row in its compiled form (selected index, labels, modifier, listener,
     *  an unused optional, composer, changed flags): one chip per label in a row, the [selected]
     *  one in bold; a tap on a chip hands its index to [onSelect]. */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun b(selected: Int, labels: List<String?>, modifier: androidx.compose.ui.Modifier, onSelect: (Int) -> Unit, unused: Any?, composer: Any?, changed: Int) =
        filterChipRow(selected, labels, modifier, onSelect)

    /**
     * Optimizely's UserProfileCacheUtils.convertJSONObjectToMap: the user profile cache file's JSON
     * as nested maps (objects become maps, arrays lists).
     */
    @JvmStatic
    fun p(json: org.json.JSONObject): java.util.concurrent.ConcurrentHashMap<String, Any?> {
        val map = java.util.concurrent.ConcurrentHashMap<String, Any?>()
        for (key in json.keys()) {
            jsonValue(json.get(key))?.let { map[key] = it }
        }
        return map
    }

    private fun jsonValue(value: Any?): Any? = when (value) {
        is org.json.JSONObject -> p(value)
        is org.json.JSONArray -> (0 until value.length()).map { jsonValue(value.get(it)) }
        org.json.JSONObject.NULL -> null
        else -> value
    }

    /**
     * The VallaTix questions page's list for a loaded page (ComposeLambdaWrapper kind 2: modifier, list
     * state, page, answer handler, composer, changed).
     */
    @JvmStatic
    fun h(
        modifier: o0.p_2?,
        listState: app.cards.CardListState,
        page: vallatix.result.QuestionItemUiState,
        onAnswer: Function2<*, *, *>,
        composer: Composer,
        changed: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        questionsList(modifier, listState as androidx.compose.foundation.lazy.LazyListState, page, onAnswer as Function2<Any?, Any?, Any?>)
    }

    /**
     * A list screen that follows a load state (modifier, list state, state, content, reload action,
     * composer, changed): the app's composable R8 merged in here, [stateList]. RenteRelRow calls it
     * without the composer and flags.
     */
    @JvmStatic
    fun g(
        modifier: o0.p_2?,
        listState: androidx.compose.foundation.lazy.LazyListState,
        state: app.prefs.sync.UiState<*>,
        content: Function2<*, *, *>,
        onReload: Function0<*>,
        composer: Composer? = null,
        changed: Int = 0,
    ) = stateList(modifier, listState, state, content, onReload)

    /** [g] as RenteRelRow calls it: the content as a composable lambda with no parameters. */
    @JvmStatic
    fun g(
        modifier: o0.p_2?,
        listState: androidx.compose.foundation.lazy.LazyListState,
        state: app.prefs.sync.UiState<*>,
        content: () -> Unit,
        onReload: Function0<*>,
    ) = stateList(modifier, listState, state, { _: Any?, _: Any? -> content() }, onReload)

    /**
     * The VallaTix questions page ([a], the top-level composable of this package) in its compiled
     * form, as app.renteRel.ui.ScreenContentLambda replays it (composer and changed flags last).
     */
    @JvmStatic
    fun a(
        modifier: o0.p_2?,
        listState: androidx.compose.foundation.lazy.LazyListState,
        pageIndex: Int,
        pageCount: kotlinx.coroutines.flow.Flow<*>,
        questionsState: kotlinx.coroutines.flow.MutableStateFlow<*>,
        proceedEnabled: kotlinx.coroutines.flow.Flow<*>,
        onAnswer: Function2<*, *, *>,
        onReload: Function0<*>,
        onNext: Function0<*>,
        composer: Composer?,
        changed: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        android.support.v4.media.session.a(modifier, listState, pageIndex, pageCount, questionsState, proceedEnabled,
            onAnswer as Function2<Any?, Any?, Any?>, { onReload.invoke() }, onNext as Function0<Any?>)
    }

    /**
     * The app's labelled button (app.compose.ComposableThunk kind 0 replays it: enabled flag, click
     * handler, label, composer, changed flags): the label in a button, which takes taps only while
     * [enabled].
     */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun c(enabled: Boolean, onClick: Function0<*>, text: String, composer: Composer?, changed: Int) = labelledButton(enabled, onClick, text)

    /**
     * The action of a RenteRel row (app.renteRel.ui.RenteRelRow's third child: click handler,
     * modifier, the row's visible state): a tappable element, there only while [visible].
     */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun f(onClick: Function0<*>, modifier: androidx.compose.ui.Modifier, visible: Boolean) = renteRelRowAction(onClick, modifier, visible)

    /** [f] in its compiled form (changed flags first, then the composer), as ComposableThunk kind 1 replays it. */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun f(changed: Int, composer: Composer?, onClick: Function0<*>, modifier: androidx.compose.ui.Modifier, visible: Boolean) =
        f(onClick, modifier, visible)

    /**
     * The position marker of a RenteRel row (app.renteRel.ui.RenteRelRow's first child: the selected
     * index, the row's count, modifier): one mark per item in a row, the one at [selectedIndex]
     * selected.
     */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun i(selectedIndex: Int, count: Int, modifier: androidx.compose.ui.Modifier) = renteRelRowMarker(selectedIndex, count, modifier)

    /** [i] in its compiled form (composer, changed flags), as app.renteRel.ui.ThemedContentLambda replays it. */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun i(selectedIndex: Int, count: Int, modifier: androidx.compose.ui.Modifier, composer: Composer?, changed: Int) =
        i(selectedIndex, count, modifier)
}
