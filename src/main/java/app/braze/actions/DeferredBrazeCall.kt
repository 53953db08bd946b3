/*
 * Wraps a call, picked by an integer tag, with two stored arguments so it can run later as a
 * no-argument function. invoke casts arg1 and arg2 to the types the chosen branch needs and
 * returns that branch's result. Branches that only have side effects return Unit. Most branches
 * forward to library helpers. Others compute inline: an enum descriptor, a name-to-index map for
 * JSON enum decoding, the path part of a URL, or a progress fraction. A mismatched argument type
 * shows up only when invoke runs, as a ClassCastException, not when the object is built.
 */
package app.braze.actions

import builders.DescriptorBuilders
import com.braze.ui.support.ViewUtils
import com.elvalin.magic.learn.domain.MediaInfo
import com.elvalin.magic.learn.domain.VideoCarouselsList
import descriptors.Descriptor
import descriptors.EnumKind
import descriptors.OpenKind
import elements.EnumElementsDescriptor
import events.ResultEvent
import io.ktor.client.engine.cio.d_2
import io.ktor.utils.io.F_2
import java.util.Locale
import json.AlternativeNames
import json.JsonFormat
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import app.learn.nav.LearnLandingLambda
import listeners.ResultListener
import naming.ElementNames
import org.json.JSONArray
import payload.BodySource
import progress.ProgressState
import scopes.DetachedScope
import serializers.BaseClassSerializer
import serializers.EnumValuesSerializer
import serializers.SerializerBuildAction
import state.ValueHolder
import urls.ParsedUrl
import writing.BodyWriteBlock

/**
 * Runs one of several calls, chosen by [tag], on the two captured arguments.
 */
class DeferredBrazeCall(val tag: Int, val arg1: Any?, val arg2: Any?) : Function0<Any?> {
    /**
     * Takes the arguments in a different order and forwards them to the primary constructor, so
     * arg1 is always a String on this path.
     */
    constructor(arg2: Any?, arg1: String, tag: Int) : this(tag, arg1, arg2)

    /**
     * Branch order does not matter because every tag constant is distinct, which is why 17 can
     * follow 21. Any tag without its own branch, including negative ones, falls through to the
     * BrazeUser call and needs a String and a JSONArray.
     */
    override fun invoke(): Any? {
        return when (tag) {
            0 -> com.braze.support.BrazeImageUtils.j(arg1 as String, arg2 as Exception)
            1 -> com.braze.support.BrazeImageUtils.b(arg1 as android.net.Uri, arg2 as android.graphics.BitmapFactory.Options)
            2 -> com.braze.support.IntentUtils.b(arg1 as android.content.ComponentName, arg2 as android.content.Intent)
            3 -> com.braze.support.WebContentUtils.j(arg2 as java.io.File, arg1 as String)
            4 -> com.braze.ui.actions.UriAction.g(arg1 as android.net.Uri, arg2 as android.os.Bundle)
            5 -> DescriptorBuilders.build(
                arg1 as String,
                OpenKind,
                arrayOf<Descriptor>(),
                SerializerBuildAction(arg2 as BaseClassSerializer, 0)
            )
            6 -> com.braze.ui.actions.brazeactions.BrazeActionParser.j(arg1 as com.braze.enums.Channel, arg2 as android.net.Uri)
            7 -> F_2.g(DetachedScope, arg1 as CoroutineContext, false, BodyWriteBlock(arg2 as BodySource, null), 2).a
            8 -> {
                val serializer = arg2 as EnumValuesSerializer
                // An explicit descriptor on the serializer wins. Otherwise a descriptor sized to
                // the value count is built, with each value's name added in declaration order.
                serializer.explicitDescriptor ?: EnumElementsDescriptor(arg1 as String, serializer.values.size).apply {
                    for (entry in serializer.values) {
                        addElement(entry.name, false)
                    }
                }
            }
            9 -> {
                // Maps every element name and alternative name to its index; names are lowercased
                // when enums are read case-insensitively
                val resultPairs = LinkedHashMap<String, Int>()
                val descriptor = (arg2 as JsonFormat).configuration
                val disambiguateMacrosMode = descriptor.decodeEnumsCaseInsensitive
                val grouping = arg1 as Descriptor
                // This is true only when case-insensitive enum decoding is configured and the
                // descriptor's kind is EnumKind. Every other descriptor keeps names exactly as
                // written.
                val isCaseSensitive = disambiguateMacrosMode && grouping.kind() == EnumKind
                ElementNames.validate(grouping, arg2 as JsonFormat)
                for (index in 0 until grouping.elementCount()) {
                    val annotation = grouping.elementAnnotations(index).filterIsInstance<AlternativeNames>().firstOrNull()
                    val names = annotation?.names
                    if (names != null) {
                        for (name in names) {
                            val entryName = if (isCaseSensitive) {
                                // Locale.ROOT keeps lowercasing independent of the device locale.
                                name.lowercase(Locale.ROOT)
                            } else {
                                name
                            }
                            ElementNames.put(resultPairs, grouping, entryName, index)
                        }
                    }
                    // When the flag is false, name2 is null and the element's own name is not put
                    // into the map. Only alternative names are recorded in that case.
                    val name2 = if (isCaseSensitive) {
                        grouping.elementName(index).lowercase(Locale.ROOT)
                    } else {
                        null
                    }
                    if (name2 != null) {
                        ElementNames.put(resultPairs, grouping, name2, index)
                    }
                }
                // When nothing was recorded, this returns the shared empty map. Otherwise it
                // returns the LinkedHashMap, whose iteration follows insertion order.
                resultPairs.ifEmpty { emptyMap() }
            }
            10 -> ViewUtils.f(arg1 as android.view.View, arg2 as android.view.ViewGroup)
            11 -> {
                val navController = arg1 as java.util.ArrayList<*>
                // This return leaves invoke itself, so an empty list yields "" and the URL is
                // never read.
                if (navController.isEmpty()) return ""
                val link = arg2 as ParsedUrl
                val start = link.urlString.indexOf('/', (link.protocol.name.length + 3))

                when (start) {
                    -1 -> {
                        ""
                    }
                    else -> {
                        // In the same example the first '?' or '#' after index 13 is at 17, so the
                        // result is "/x/y". Without a query or fragment, everything from start to
                        // the end of the string is kept. A URL with no '/' after the host gives
                        // "".
                        val end = link.urlString.indexOfAny(charArrayOf('?', '#'), start)

                        if (end == -1) {
                            link.urlString.substring(start)
                        } else {
                            link.urlString.substring(start, end)
                        }

                    }
                }
            }
            12 -> com.braze.push.BrazePushReceiver.Companion.x(arg1 as String, arg2 as android.content.Intent)
            13 -> com.braze.ui.actions.brazeactions.steps.StepData.e(arg1 as kotlin.ranges.IntRange, arg2 as com.braze.ui.actions.brazeactions.steps.StepData)
            14 -> com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer.a(arg2 as com.braze.models.inappmessage.IInAppMessageZippedAssetHtml, arg1 as String)
            15 -> {
                (arg2 as d_2).g.remove(arg1 as String)
                // Returning Unit means callers get Unit rather than the result of remove.
                Unit
            }
            16 -> {
                (arg1 as ResultListener?)?.onResult((arg2 as ResultEvent).first, (arg2 as ResultEvent).second)
                Unit
            }
            18 -> {
                (arg1 as Function1<MediaInfo, Unit>).invoke(arg2 as MediaInfo)
                Unit
            }
            19 -> {
                (arg1 as LearnLandingLambda).invoke(arg2 as VideoCarouselsList)
                Unit
            }
            20 -> com.braze.Braze.I1(arg1 as List<Nothing>, arg2 as com.braze.Braze)
            21 -> com.braze.Braze.L(arg1 as com.braze.Braze, arg2 as android.content.Context)
            17 -> {
                val progress = arg1 as ProgressState<*>
                // The holder is set only when the value is exactly 1.0 as a float, so 0.999 leaves
                // it unchanged. This branch never sets it back to false. The float is returned in
                // every case.
                if ((progress.value as Number).toFloat() == 1f) {
                    (arg2 as ValueHolder<Boolean>).value = true
                }
                (progress.value as Number).toFloat()
            }
            else ->com.braze.BrazeUser.x(arg1 as String, arg2 as JSONArray)
        }
    }
}
