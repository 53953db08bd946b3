/*
 * Implements many small one-argument functions in one class, and the constructor's selector fixes
 * which branch of invoke runs on every call. Each branch casts the argument to the type it
 * expects. It then either configures a builder (plugin hooks, JSON settings, descriptor elements)
 * or computes a small value such as a string or a length. Branches that only act return Unit, and
 * an argument of the wrong type for the chosen selector fails with ClassCastException.
 */
package app.plugins

import Pf.o_2
import Qi.a0_2
import Ri.n_2
import Ri.p_2
import Ri.r_2
import Si.O_2
import Tf.l_2
import V0.s_2
import bg.u_2
import com.braze.jetpackcompose.contentcards.ContentCardsListKt
import com.braze.models.cards.Card
import com.elvalin.magic.web.configuration.WebViewConfig
import com.elvalin.utils.search.AlgoliaSearch
import app.event.BeautyCreatorEventDefault as E_2
import app.event.EventSerializersModule as G_2
import java.security.cert.X509Certificate
import Ji.i
import Ji.j

/** Several small lambda bodies sharing one class; [selector] picks the body that runs. */
class PluginBlocks(val selector: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        // Any selector outside 0 to 28 reaches the else branch, which only casts the argument to
        // og.j.
        return when (selector) {
            0 -> {
                val builder = arg as Qf.b_2
                val config = builder.b as NegotiationConfig
                val registrations = config.registrations
                val ignoredTypes = config.ignoredTypes
                // Both hooks get the same registrations list and ignoredTypes set from the config,
                // so request and response conversion see the same converters.
                builder.a(Qf.g_2.e, RequestConversion(builder, registrations, ignoredTypes))
                builder.a(Qf.g_2.f, ResponseConversion(builder, registrations, ignoredTypes))
                Unit
            }
            1 -> {
                val entry = arg as ConverterEntry
                // Yields the converter's toString text, not the entry's own.
                entry.converter.toString()
            }
            2 -> {
                val descriptorBuilder = arg as Oi.a_2
                val noAnnotations = emptyList<Annotation>()
                // Adds five named elements in a fixed order, each with an empty annotation list
                // and false as the last argument.
                descriptorBuilder.a("JsonPrimitive", r_2(L5.g_2(27)), noAnnotations, false)
                descriptorBuilder.a("JsonNull", r_2(L5.g_2(28)), noAnnotations, false)
                descriptorBuilder.a("JsonLiteral", r_2(L5.g_2(29)), noAnnotations, false)
                descriptorBuilder.a("JsonObject", r_2(p_2(0)), noAnnotations, false)
                descriptorBuilder.a("JsonArray", r_2(p_2(1)), noAnnotations, false)
                Unit
            }
            3 -> {
                val entry = arg as Map.Entry<*, *>
                val key = entry.key as String
                val value = entry.value as n_2
                val builder = StringBuilder()
                O_2.a(key, builder)
                // The key goes through O_2.a into the builder before ':' and the value are
                // appended, so the result reads as the written key, a colon, then the value.
                builder.append(':').append(value).toString()
            }
            4 -> {
                val builder = arg as Qf.b_2
                var logger: Tf.h_2? = (builder.b as Tf.j).c
                // When the config holds no logger, the one from k5.b_2(25) is used, so the hooks
                // below never receive null.
                if (logger == null) {
                    Tf.i_2.a
                    logger = k5.b_2(25)
                }
                val config = builder.b as Tf.j
                val level = config.d
                val filters = config.a
                val headers = config.b
                builder.a(Tf.g_2.e, l_2(filters, logger, level, headers, null))
                builder.a(Tf.g_2.d, o_2(level, headers, null))
                builder.a(Tf.g_2.c, If.b_2(level, null, 7))
                // The extra observer is installed only when the level's body flag is set;
                // otherwise only the three hooks above are registered.
                if (!level.body) {
                    Unit
                } else {
                    val observer = Tf.n_2(level, null)
                    val observerPlugin = Uf.i_2.a_3
                    observerPlugin.g(observerPlugin.b(a0_2(7, observer)), builder.a)
                    Unit
                }
            }
            5 -> {
                val builder = arg as Qf.b_2
                val handler = (builder.b as Uf.f_2).a
                @Suppress("UNCHECKED_CAST")
                builder.a(Uf.b_2.a, l_2(builder, handler as (Any?, Any?) -> Any?, null))
                Unit
            }
            6 -> {
                arg as e2.b_2
                // Cases 6, 7 and 8 are identical: the argument is only cast, and the result of
                // fb.l_2.j() is returned.
                fb.l_2.j()
            }
            7 -> {
                arg as e2.b_2
                fb.l_2.j()
            }
            8 -> {
                arg as e2.b_2
                fb.l_2.j()
            }
            9 -> {
                V0.r_2.e(arg as V0.j, "btn_action")
                Unit
            }
            10 -> {
                V0.r_2.f(arg as V0.j, p0.j.f)
                Unit
            }
            11 -> {
                V0.r_2.f(arg as V0.j, p0.j.g)
                Unit
            }
            12 -> {
                V0.r_2.f(arg as V0.j, p0.j.d)
                Unit
            }
            13 -> {
                V0.r_2.f(arg as V0.j, p0.j.e)
                Unit
            }
            14 -> {
                val pair = arg as Pair<*, *>
                val name = pair.first as String
                val value = pair.second
                // A null value yields just the name, e.g. ("q", "x") gives "q=x" and ("flag",
                // null) gives "flag".
                if (value != null) "$name=$value" else name
            }
            15 -> {
                // Returns only the first element's length, e.g. ("page", 2) gives 4.
                val pair = arg as Pair<*, *>
                (pair.first as String).length
            }
            16 -> ContentCardsListKt.n(arg as Card)
            17 -> AlgoliaSearch.configureJson(arg as Ri.i_2)
            18 -> {
                val jsonBuilder = arg as Ri.i_2
                jsonBuilder.c = true
                Unit
            }
            19 -> (arg as CharSequence).length
            20 -> (arg as u_2).a.length
            21 -> {
                // Success results get a "Success" suffix in the log line; any other state, or
                // null, is logged as it is.
                val result = arg as app.prefs.sync.UiState<*>?
                if (result is app.prefs.sync.Success<*>) {
                    bj.c_2.a.b("loadBasketCount: $result Success")
                } else {
                    bj.c_2.a.b("loadBasketCount: $result")
                }
                Unit
            }
            22 -> {
                // The argument is cast but not used, so any string or null gets the same event
                // serializer.
                arg as String?
                E_2.Companion.serializer()
            }
            23 -> {
                val jsonBuilder = arg as Ri.i_2
                jsonBuilder.q = G_2.serializersModule
                jsonBuilder.c = true
                Unit
            }
            24 -> {
                val packet = arg as Ji.a_2
                val certificates = arrayOf<X509Certificate>()
                val certificateData = Ji.a_2()
                val size = yg.a_2.d(certificateData).toInt()
                // The size is split into bits 16 to 23 as one byte and the low 16 bits as one
                // short, written in that order, e.g. size 0x012345 gives byte 0x01 then short
                // 0x2345.
                packet.i((size ushr 16 and 0xff).toByte())
                packet.j((size and 0xffff).toShort())
                yg.a_2.k(packet, certificateData)
                Unit
            }
            25 -> WebViewConfig.configureJson(arg as Ri.i_2)
            26 -> {
                arg as Ji.a_2
                Unit
            }
            27 -> {
                s_2.a(arg as V0.j)
                Unit
            }
            28 -> {
                // Same as case 27: calls s_2.a on the cast argument.
                s_2.a(arg as V0.j)
                Unit
            }
            else -> {
                arg as og.j
                Unit
            }
        }
    }
}
