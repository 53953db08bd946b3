/*
 * Packs many small callbacks into one Function1: the kind fixed at construction picks which body
 * invoke runs. Each branch casts p1 to the type it expects, so an argument of the wrong type for a
 * kind throws ClassCastException. The bodies set JSON builder flags, log text, convert between
 * String and CaseInsensitiveString keys, register a client plugin hook, pick dispatchers out of a
 * coroutine context, build serial descriptors for search results, set Compose semantics and grid
 * spans, and read auth tokens. Branches run only for their side effects return Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.solrorex

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import auth.AuthTokenData
import logging.AppLogger
import app.network.ClientHookLambda
import app.util.MapEntry
import app.plugins.c
import com.algolia.client.model.search.Exhaustive
import com.algolia.client.model.search.FacetStats
import com.algolia.client.model.search.HighlightResult
import com.algolia.client.model.search.Hit
import com.algolia.client.model.search.RankingInfo
import com.algolia.client.model.search.Redirect
import com.algolia.client.model.search.RenderingContent
import com.algolia.client.model.search.SnippetResult
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.util.CaseInsensitiveString
import io.ktor.util.caseInsensitive
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonObject

// Runs one of several small function bodies, chosen by kind.
public class SwitchLambda(val kind: Int) : Function1<Any?, Any?> {

    /**
     * The result type depends on kind, so a caller has to know which kind it built to know what
     * comes back.
     */
    override public fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Sets two builder flags. Kinds 1, 2, 13 and 14 set only c, so they behave the same.
            0 -> {
                val builder = p1 as JsonBuilder
                builder.c = true
                builder.a = true
                Unit
            }
            1 -> {
                val builder = p1 as JsonBuilder
                builder.c = true
                Unit
            }
            2 -> {
                val builder = p1 as JsonBuilder
                builder.c = true
                Unit
            }
            // Sets four flags to true and two to false, so all six end up with fixed values
            // whatever the builder held before.
            3 -> {
                val builder = p1 as JsonBuilder
                builder.a = true
                builder.d = true
                builder.n = true
                builder.o = true
                builder.e = false
                builder.p = false
                Unit
            }
            4 -> {
                // Takes only a String, and a null p1 fails the cast.
                AppLogger.log(p1 as String)
                Unit
            }
            5 -> {
                // Rebuilds an entry keyed by CaseInsensitiveString as one keyed by its text. Kind
                // 6 goes the other way, so the two round-trip: "Accept" wrapped by kind 6 comes
                // back from kind 5 as "Accept".
                val entry = p1 as Map.Entry<*, *>
                val key = (entry.key as CaseInsensitiveString).content
                val value = entry.value
                MapEntry(1, key, value)
            }
            6 -> {
                val entry = p1 as Map.Entry<*, *>
                val key = (entry.key as String).caseInsensitive()
                val value = entry.value
                MapEntry(1, key, value)
            }
            // Kinds 7 and 8 do the same conversions as 5 and 6 for a bare key instead of an entry.
            7 -> (p1 as CaseInsensitiveString).content
            8 -> (p1 as String).caseInsensitive()
            9 -> {
                val builder = p1 as ClientPluginBuilder<*>
                // Runs against the plugin builder to register a handler, and gives nothing back to
                // the caller.
                builder.on(Qf.g_2.c, ClientHookLambda(3, null, 9))
                Unit
            }
            10 -> {
                val element = p1 as CoroutineContext.Element
                // A safe cast: it yields null rather than throwing when the element is not a
                // CoroutineDispatcher. Kind 11 does the same for ExecutorCoroutineDispatcher.
                element as? CoroutineDispatcher
            }
            11 -> {
                val element = p1 as CoroutineContext.Element
                element as? ExecutorCoroutineDispatcher
            }
            12 -> {
                // Only checks the type: a non-Boolean or null argument throws, and any Boolean
                // yields Unit.
                p1 as Boolean
                Unit
            }
            13 -> {
                val builder = p1 as JsonBuilder
                builder.c = true
                Unit
            }
            14 -> {
                val builder = p1 as JsonBuilder
                builder.c = true
                Unit
            }
            15 -> {
                // Declares a search hit's fields in call order, which fixes their element indices.
                // Only objectID is required, so a hit that holds only objectID still matches the
                // descriptor.
                val builder = p1 as ClassSerialDescriptorBuilder
                val stringDescriptor = String.serializer().descriptor
                builder.element("objectID", stringDescriptor, emptyList(), false)
                builder.element("_highlightResult", MapSerializer(String.serializer(), HighlightResult.serializer()).descriptor, emptyList(), true)
                builder.element("_snippetResult", MapSerializer(String.serializer(), SnippetResult.serializer()).descriptor, emptyList(), true)
                builder.element("_rankingInfo", RankingInfo.serializer().descriptor, emptyList(), true)
                builder.element("_distinctSeqID", Int.serializer().descriptor, emptyList(), true)
                Unit
            }
            16 -> {
                // Describes a search response. processingTimeMS, hits, query and params are
                // required, and every later element is optional. Element order sets each index, so
                // reordering these calls shifts the indices of everything after the change.
                val builder = p1 as ClassSerialDescriptorBuilder
                val intDescriptor = Int.serializer().descriptor
                builder.element("processingTimeMS", intDescriptor, emptyList(), false)
                builder.element("hits", ListSerializer(Hit.serializer()).descriptor, emptyList(), false)
                val stringDescriptor = String.serializer().descriptor
                builder.element("query", stringDescriptor, emptyList(), false)
                builder.element("params", stringDescriptor, emptyList(), false)
                builder.element("abTestID", intDescriptor, emptyList(), true)
                builder.element("abTestVariantID", intDescriptor, emptyList(), true)
                builder.element("aroundLatLng", stringDescriptor, emptyList(), true)
                builder.element("automaticRadius", stringDescriptor, emptyList(), true)
                builder.element("exhaustive", Exhaustive.serializer().descriptor, emptyList(), true)
                builder.element("appliedRules", ListSerializer(JsonObject.serializer()).descriptor, emptyList(), true)
                val booleanDescriptor = Boolean.serializer().descriptor
                builder.element("exhaustiveFacetsCount", booleanDescriptor, emptyList(), true)
                builder.element("exhaustiveNbHits", booleanDescriptor, emptyList(), true)
                builder.element("exhaustiveTypo", booleanDescriptor, emptyList(), true)
                // A nested map from String to a map from String to Int.
                builder.element("facets", MapSerializer(String.serializer(), MapSerializer(String.serializer(), Int.serializer())).descriptor, emptyList(), true)
                builder.element("facets_stats", MapSerializer(String.serializer(), FacetStats.serializer()).descriptor, emptyList(), true)
                builder.element("index", stringDescriptor, emptyList(), true)
                builder.element("indexUsed", stringDescriptor, emptyList(), true)
                builder.element("message", stringDescriptor, emptyList(), true)
                builder.element("nbSortedHits", intDescriptor, emptyList(), true)
                builder.element("parsedQuery", stringDescriptor, emptyList(), true)
                builder.element("processingTimingsMS", JsonObject.serializer().descriptor, emptyList(), true)
                builder.element("queryAfterRemoval", stringDescriptor, emptyList(), true)
                builder.element("redirect", Redirect.serializer().descriptor, emptyList(), true)
                builder.element("renderingContent", RenderingContent.serializer().descriptor, emptyList(), true)
                builder.element("serverTimeMS", intDescriptor, emptyList(), true)
                builder.element("serverUsed", stringDescriptor, emptyList(), true)
                builder.element("userData", JsonObject.serializer().descriptor, emptyList(), true)
                builder.element("queryID", stringDescriptor, emptyList(), true)
                builder.element("_automaticInsights", booleanDescriptor, emptyList(), true)
                builder.element("page", intDescriptor, emptyList(), true)
                builder.element("nbHits", intDescriptor, emptyList(), true)
                builder.element("nbPages", intDescriptor, emptyList(), true)
                builder.element("hitsPerPage", intDescriptor, emptyList(), true)
                Unit
            }
            17 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                // Sets a semantics property, with Unit as its value.
                receiver.set(V0.p_2.h, Unit)
                Unit
            }
            18 -> {
                val scope = p1 as LazyGridItemSpanScope
                // maxLineSpan is the number of cells in one line, so the item fills the row: with
                // 3 columns it spans all 3. Kind 19 is the same.
                GridItemSpan(scope.maxLineSpan)
            }
            19 -> {
                val scope = p1 as LazyGridItemSpanScope
                GridItemSpan(scope.maxLineSpan)
            }
            // Also works for null, giving the text "null".
            20 -> p1.toString()
            21 -> {
                val authTokenData = p1 as AuthTokenData
                // Reads through the nested accessTokenResponse. Kind 22 reads the refresh token
                // the same way.
                authTokenData.accessTokenResponse.accessToken
            }
            22 -> {
                val authTokenData = p1 as AuthTokenData
                authTokenData.accessTokenResponse.refreshToken
            }
            else -> {
                // Every kind not matched above lands here, including negatives and values past 22.
                // It casts p1 to SemanticsPropertyReceiver, so other argument types throw.
                val receiver = p1 as SemanticsPropertyReceiver
                V0.s_2.a(receiver)
                Unit
            }
        }
    }
}
