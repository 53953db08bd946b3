/*
 * Collects static helpers in one class that also implements OffsetProvider for views. toByteArray
 * and writeValue turn a string-keyed map into a tagged binary form, and readValue reads single
 * values back. All three use the type tags 0 to 14 and a fixed marker string for null array
 * entries, so the writer and the reader must change together. establishTunnel, writeHeaders,
 * writeBody and writeContent write HTTP/1.1 requests over ktor byte channels, and writeHeaders and
 * writeBody share one rule for choosing chunked transfer. The rest are reflection helpers and
 * composables that choose between a product grid, a column, a loading view and an error view; each
 * composable checks its parameters against bit slots in changed before running its body.
 */
package app.productlisting

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.ui.button.ButtonState
import click.debounceClick
import com.elvalin.magic.shop.data.ProductCardDataModel
import com.elvalin.magic.shop.data.Source
import errorviews.ErrorView
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.EOFException
import java.io.IOException
import java.io.Serializable
import java.lang.reflect.Proxy
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.coroutines.CoroutineContext
import app.ui.compose.ToggleAction as ConstraintInvalidator
import app.ui.compose.LayoutMeasurePolicy as ConstraintMeasurePolicy
import app.ui.compose.ScopeAction as ConstraintSemantics
import app.ui.compose.DispatchLambda as ProductRatingRecompose
import listheader.ListHeaderSlot
import app.shop.ProductCardModelMapper as ColumnItemTracker
import app.shop.ProductCardDataMapper as GridItemTracker
import app.shop.ShopProductListingPageDataModel as ProductListingData
import app.shop.LiveBannerTracker as PromoItem
import ui.compose.wrappers.ComposeLambdaWrapper as ProductListingRecompose
import app.products.PageType as ListLayoutType
import listslots.ProductListFooter
import loading.LoadingView
import app.content.MasterclassResult as MasterClassData
import masterclassgrid.MasterClassGridItem
import app.shop.listing.CountLabelContent as ItemCountHeader
import app.shop.listing.ComposeRetryFunction as ProductGridRecompose
import app.shop.listing.ProductItemContent
import app.shop.listing.ProductCardTracker as ProductListingViewModel
import app.productcard.ProductCardClickAction as ProductCardClick
import app.productcard.ProductCardSemantics
import app.ui.product.ProductCardContent
import app.compose.ComposableBlock as ProductCardRecompose
import shop.page.result.PageData as ProductLists
import app.featureflags.ReviewState as ReviewDisplayConfig
import theme.AppColors
import tracking.ListPosition
import app.prefs.sync.UiState as DataUIState
import app.prefs.sync.Empty as DataUIStateEmpty
import app.prefs.sync.Error as DataUIStateError
import app.prefs.sync.Success as DataUIStateSuccess

/**
 * Gives a view an X offset equal to its own translationX, and a Y offset one container height away
 * from its translationY, with the sign chosen by direction.
 */
class ProductListingUtils : OffsetProvider {
    /**
     * A value of 0 makes translationYOffset subtract the container height and any other value
     * makes it add. The field is fixed at 1, so the adding branch is the one taken.
     */
    @JvmField
    val direction: Int = 1

    override fun translationXOffset(view: View, container: ViewGroup): Float {
        return view.translationX
    }

    override fun translationYOffset(view: View, container: ViewGroup): Float {
        // Example with direction 1: translationY 0 and a container 800 px high give 800. With
        // direction 0 the same input gives -800.
        return when (direction) {
            0 -> view.translationY - container.height
            else -> view.translationY + container.height
        }
    }

    companion object {

        /**
         * Layout of the result: a 2-byte magic value, a 2-byte version of 1, a 4-byte entry count,
         * then for each entry a tag byte, its payload and its key. Keys are cast to String, so a
         * non-String key throws ClassCastException, which is not caught here. The
         * IllegalArgumentException thrown by writeValue is not caught either.
         */
        @JvmStatic
        fun toByteArray(data: v4.j): ByteArray {
            return try {
                val byteArrayOutputStream = ByteArrayOutputStream()
                DataOutputStream(byteArrayOutputStream).use { dataOutputStream ->
                    // Write magic value.
                    dataOutputStream.writeShort(0xABEF)
                    // Write version.
                    dataOutputStream.writeShort(1)
                    // An empty map produces only the 8-byte header: magic, version and a count of
                    // 0.
                    dataOutputStream.writeInt(data.a.size)
                    for ((key, value) in data.a.entries) {
                        writeValue(dataOutputStream, key as String, value)
                    }
                    dataOutputStream.flush()

                    val length = dataOutputStream.size()
                    // check throws IllegalStateException, which the IOException handler does not
                    // catch, so oversize data reaches the caller as an exception rather than an
                    // empty array. Example: one Int entry with key "k" takes 8 + 1 tag + 4 payload
                    // + 3 key bytes = 16 bytes.
                    check(length <= 10240) {
                        "Data cannot occupy more than 10240 bytes when serialized"
                    }
                    byteArrayOutputStream.toByteArray()
                }
            } catch (e: IOException) {
                // writeUTF throws UTFDataFormatException, an IOException, for a string or key
                // longer than 65535 bytes once encoded, and such failures end here. The exception
                // goes to v4.x_2.d().c and an empty array is returned.
                v4.x_2.d().c(v4.k_2.a, "Error in Data#toByteArray: ", e)
                ByteArray(0)
            }
        }

        /**
         * Writes the tag byte, then the payload, and the key last. readValue mirrors only the
         * tag-to-payload step, so whoever reads must take the key after the value. Accepted values
         * are null, Boolean, Byte, Int, Long, Float, Double, String and boxed arrays of those
         * types; anything else throws IllegalArgumentException.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun writeValue(
            dataOutputStream: DataOutputStream,
            key: String,
            value: Any?
        ) {
            when (value) {
                null -> {
                    // Null has a tag but no payload, so the key follows the tag directly.
                    dataOutputStream.writeByte(0)
                }
                is Boolean -> {
                    dataOutputStream.writeByte(1)
                    dataOutputStream.writeBoolean(value)
                }
                is Byte -> {
                    dataOutputStream.writeByte(2)
                    // writeByte keeps only the low 8 bits of the Int, and that is enough to carry
                    // every Byte value.
                    dataOutputStream.writeByte(value.toInt())
                }
                is Int -> {
                    dataOutputStream.writeByte(3)
                    dataOutputStream.writeInt(value)
                }
                is Long -> {
                    dataOutputStream.writeByte(4)
                    dataOutputStream.writeLong(value)
                }
                is Float -> {
                    dataOutputStream.writeByte(5)
                    dataOutputStream.writeFloat(value)
                }
                is Double -> {
                    dataOutputStream.writeByte(6)
                    dataOutputStream.writeDouble(value)
                }
                is String -> {
                    dataOutputStream.writeByte(7)
                    dataOutputStream.writeUTF(value)
                }
                is Array<*> -> {
                    // The array's class, mapped through reflection.b, is compared with each boxed
                    // array class mapped the same way. A primitive IntArray or LongArray is not an
                    // Array<*>, so it fails the is-check above and reaches the else branch.
                    val reflection = kotlin.jvm.internal.M_2.a
                    val arrayClass = reflection.b(value.javaClass)
                    val itemType = when (arrayClass) {
                        reflection.b(Array<Boolean>::class.java) -> 8
                        reflection.b(Array<Byte>::class.java) -> 9
                        reflection.b(Array<Int>::class.java) -> 10
                        reflection.b(Array<Long>::class.java) -> 11
                        reflection.b(Array<Float>::class.java) -> 12
                        reflection.b(Array<Double>::class.java) -> 13
                        reflection.b(Array<String>::class.java) -> 14
                        else -> throw IllegalArgumentException(
                            "Unsupported value type " + reflection.b(value.javaClass).s()
                        )
                    }
                    // The element tag also serves as the array tag. It is followed by a 4-byte
                    // length and then exactly that many elements.
                    dataOutputStream.writeByte(itemType)
                    dataOutputStream.writeInt(value.size)
                    // A null element fails its safe cast. It is written as false, as the zero of
                    // its numeric type, or, for strings, as the marker string that readValue turns
                    // back into null. Null numbers therefore come back as zeros, but null strings
                    // come back as null.
                    for (item in value) {
                        when (itemType) {
                            8 -> dataOutputStream.writeBoolean(item as? Boolean ?: false)
                            9 -> dataOutputStream.writeByte((item as? Byte)?.toInt() ?: 0)
                            10 -> dataOutputStream.writeInt(item as? Int ?: 0)
                            11 -> dataOutputStream.writeLong(item as? Long ?: 0L)
                            12 -> dataOutputStream.writeFloat(item as? Float ?: 0f)
                            13 -> dataOutputStream.writeDouble(item as? Double ?: 0.0)
                            // Null strings are written as a marker value
                            14 -> dataOutputStream.writeUTF(
                                (item as? String) ?: "androidx.work.Data-95ed6082-b8e9-46e8-a73f-ff56f00f5d9d"
                            )
                        }
                    }
                }
                else -> {
                    // Short, Char, primitive arrays, collections and every other type not matched
                    // above end here.
                    throw IllegalArgumentException(
                        "Unsupported value type " + kotlin.jvm.internal.M_2.a.b(value.javaClass).t()
                    )
                }
            }
            dataOutputStream.writeUTF(key)
        }

        /**
         * Fills each "%s" in messageTemplate with the next argument's string form. Arguments left
         * over are appended in square brackets, and placeholders left over stay as a literal "%s".
         * Examples: ("x=%s", 1, 2, 3) gives "x=1 [2, 3]", ("%s and %s", "a") gives "a and %s", and
         * a null argument prints as "null".
         */
        @JvmStatic
        fun lenientFormat(messageTemplate: String, vararg args: Any?): String {
            // The arguments are replaced in place by their string forms
            @Suppress("UNCHECKED_CAST")
            val strs = args as Array<Any?>
            // The vararg array is overwritten with the string forms in place, so after this loop
            // strs holds only strings.
            val j = strs.size

            for (index in 0 until j) {
                val obj2 = strs[index]
                strs[index] = when {
                    obj2 == null -> "null"
                    else -> try {
                        obj2.toString()
                    } catch (e: Exception) {
                        val s1 = obj2.javaClass.name
                        val hexString = Integer.toHexString(System.identityHashCode(obj2))
                        val concat = "$s1@$hexString"
                        Logger.getLogger("com.google.common.base.Strings").logp(
                            Level.WARNING,
                            "com.google.common.base.Strings",
                            "lenientToString",
                            "Exception during lenientFormat for $concat",
                            e
                        )
                        "<$concat threw ${e.javaClass.name}>"
                    }
                }
            }

            val len = messageTemplate.length
            var i = 0
            // The initial capacity allows 16 characters per argument; the builder grows if the
            // result is longer.
            val builder = StringBuilder((len + (j * 16)))
            var startIndex = 0

            while (i < j) {
                // Each search starts just past the previous placeholder and only ever scans the
                // template. A "%s" inside an argument's own text is therefore never replaced.
                val placeholderStartIndex = messageTemplate.indexOf("%s", startIndex)
                if (placeholderStartIndex == -1) break
                builder.append(messageTemplate, startIndex, placeholderStartIndex)
                builder.append(strs[i])
                startIndex = placeholderStartIndex + 2
                i++
            }

            // Copies whatever follows the last placeholder that was used, or the whole template
            // when there are no arguments.
            builder.append(messageTemplate, startIndex, len)

            // i is still below j only when the template ran out of placeholders before the
            // arguments did.
            if (i < j) {
                builder.append(" [")
                builder.append(strs[i])
                for (i2 in i + 1 until j) {
                    builder.append(", ")
                    builder.append(strs[i2])
                }
                builder.append(']')
            }

            return builder.toString()
        }

        /**
         * Reads the display density and the font scale from the context's resources and passes
         * both, with a converter, to k1.e_2. The converter is l1.b_2.a(fontScale) when that
         * returns non-null, otherwise a k1.n_2 built from the same scale.
         */
        @JvmStatic
        fun createDensity(context: Context): k1.e_2 =
            context.resources.run {
                val fontScale = configuration.fontScale
                val converter: l1.a_2 = l1.b_2.a(fontScale) ?: k1.n_2(fontScale)

                k1.e_2(
                    displayMetrics.density,
                    fontScale,
                    converter
                )
            }

        /**
         * Puts f1's raw IEEE 754 bits in the high 32 bits and f2's bits in the low 32. The mask on
         * the low half stops a negative float, whose bit pattern is a negative Int, from
         * sign-extending over the high half. Example: 1f (0x3F800000) and 2f (0x40000000) give
         * 0x3F80000040000000.
         */
        @JvmStatic
        fun packTwoFloats(f1: Float, f2: Float): Long {
            val i1 = java.lang.Float.floatToRawIntBits(f1).toLong() shl 32
            val i2 = java.lang.Float.floatToRawIntBits(f2).toLong() and 0xFFFFFFFF
            return i1 or i2
        }

        /** Halves both floats packed in a Long value. */
        @JvmStatic
        fun halveTwoFloats(value: Long): Long {
            // The arithmetic shr leaves copies of the sign bit in the upper half, but toInt keeps
            // only the low 32 bits, so f1 is recovered exactly. Example: 0x3F80000040000000
            // unpacks to 1f and 2f, halves to 0.5f (0x3F000000) and 1f (0x3F800000), and repacks
            // as 0x3F0000003F800000.
            val f1 = java.lang.Float.intBitsToFloat((value shr 32).toInt()) / 2f
            val f2 = java.lang.Float.intBitsToFloat((value and 0xffffffff).toInt()) / 2f
            return packTwoFloats(f1, f2)
        }

        /**
         * Passes the modifier, four zeros, the shape, true and the fixed int 124927 to
         * androidx.compose.ui.graphics.a_2.b. withShadow below differs only in passing a null
         * shape and 126975.
         */
        @JvmStatic
        fun withShadowShape(modifier: o0.p_2, shape: v0.M_2): o0.p_2 {
            return androidx.compose.ui.graphics.a_2.b(modifier, 0.0f, 0.0f, 0.0f, 0.0f, shape, true, 124927)
        }

        @JvmStatic
        fun withShadow(modifier: o0.p_2): o0.p_2 {
            return androidx.compose.ui.graphics.a_2.b(modifier, 0.0f, 0.0f, 0.0f, 0.0f, null, true, 126975)
        }

        /**
         * Returns null when check.a accepts the descriptor and the check's description otherwise.
         * A non-null result therefore always means the check rejected the descriptor.
         */
        @JvmStatic
        fun describeIfRejected(check: hi.e_2, functionDescriptor: wh.f_2): String? =
            if (!check.a(functionDescriptor)) check.description else null

        @JvmStatic
        fun wrapAnnotations(context: Ce.d_2, annotationsOwner: Ah.b_2): xh.c_2 =
            xh.c_2(context, annotationsOwner, false)

        /**
         * Delegates to collectOverrides with doStatic false.
         */
        @JvmStatic
        fun collectNonStaticOverrides(
            name: Jh.g_2,
            membersFromSupertypes: java.util.AbstractCollection<*>,
            membersFromCurrent: Collection<*>,
            classDescriptor: lh.f_2,
            errorReporter: Wh.m_2,
            overridingUtil: Mh.n_2
        ): LinkedHashSet<Any?> {
            return collectOverrides(
                name, membersFromSupertypes, membersFromCurrent, classDescriptor, errorReporter, overridingUtil, false
            )
        }

        /**
         * Delegates to collectOverrides with doStatic true. Because the call compiles, yh.i_2 and
         * qh.d_2 are subtypes of lh.f_2 and Wh.m_2.
         */
        @JvmStatic
        fun collectStaticOverrides(
            name: Jh.g_2,
            membersFromSupertypes: Collection<*>,
            membersFromCurrent: java.util.AbstractCollection<*>,
            classDescriptor: yh.i_2,
            errorReporter: qh.d_2,
            overridingUtil: Mh.n_2
        ): LinkedHashSet<Any?> {
            return collectOverrides(
                name, membersFromSupertypes, membersFromCurrent, classDescriptor, errorReporter, overridingUtil, true
            )
        }

        /**
         * Creates the result set and hands it to overridingUtil.h only inside a vh.a_2 built with
         * errorReporter and doStatic. The set therefore holds whatever that object adds during the
         * call. LinkedHashSet keeps insertion order and drops entries that are equal to one
         * already present.
         */
        @JvmStatic
        fun collectOverrides(
            name: Jh.g_2,
            membersFromSupertypes: Collection<*>,
            membersFromCurrent: Collection<*>,
            classDescriptor: lh.f_2,
            errorReporter: Wh.m_2,
            overridingUtil: Mh.n_2,
            doStatic: Boolean
        ): LinkedHashSet<Any?> {
            val out = LinkedHashSet<Any?>()
            overridingUtil.h(
                name, membersFromSupertypes, membersFromCurrent, classDescriptor, vh.a_2(errorReporter, out, doStatic)
            )
            return out
        }

        /**
         * Only a class whose T() collection has exactly one element is searched; zero or several
         * elements give null. Within that element's L0() list it returns the first entry whose
         * name equals name, or null when no entry matches.
         */
        @JvmStatic
        fun findPropertyByName(name: Jh.g_2, annotationClass: lh.f_2): oh.S_2? {
            val constructors = annotationClass.T()
            if (constructors.size != 1) return null

            val constructor = constructors.iterator().next() as oh.s_2

            for (obj in constructor.L0()) {
                val parameter = obj as oh.S_2
                if ((parameter as oh.l_2).name == name) return parameter
            }
            return null
        }

        /**
         * Pairs the N() of each entry in from.D() with fi.b_2.i of the A() of the entry at the
         * same index in to.D(), then passes that map with ai.Q_2.b to ai.e_2.f. zip stops at the
         * shorter list, and toMap keeps the last value for a repeated key. Example: from entries
         * [T, U] and to entries [X] give a one-entry map from T to the result for X.
         */
        @JvmStatic
        fun buildTypeParameterSubstitution(from: lh.f_2, to: lh.f_2): ai.P_2 {
            val q = ai.Q_2.b
            val map = from.D().map { (it as lh.V_2).N() }
            val arrayList = to.D().map { fi.b_2.i((it as lh.V_2).A()) }
            return ai.e_2.f(q, map.zip(arrayList).toMap())
        }

        /**
         * Registers a completion handler built from the channel with invokeOnCompletion on the
         * object that ri.E_2.u returns for the context. It then starts the block t_2(channel,
         * null) through fb.l_2.K with a fresh k_2(false) and returns the a field of the result.
         * The handler is attached before the block is started.
         */
        @JvmStatic
        fun asReadChannel(
            channel: io.ktor.utils.io.k_2,
            coroutineContext: CoroutineContext
        ): io.ktor.utils.io.B_2 {
            ri.E_2.u(coroutineContext).invokeOnCompletion(io.ktor.client.engine.cio.p_2(channel, 0))

            val block = io.ktor.client.engine.cio.t_2(channel, null)
            return fb.l_2.K(ri.c0_2.a, coroutineContext, io.ktor.utils.io.k_2(false), block).a
        }

        /**
         * Reads only the payload for tag b, using the same tag numbers as writeValue; the tag byte
         * and the key are read by the caller. Arrays come back boxed, such as Array<Boolean> or
         * Array<Int>, which are the classes writeValue accepts. A truncated stream makes the read
         * calls throw EOFException, a negative length makes the Array constructor throw, and an
         * unknown tag throws IllegalStateException.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readValue(dataInputStream: DataInputStream, b: Byte): Serializable? {
            var obj: Serializable? = null

            when (b) {
                // Tag 0 has no payload, so nothing is read.
                0.toByte() -> obj = null
                1.toByte() -> obj = dataInputStream.readBoolean()
                2.toByte() -> obj = dataInputStream.readByte()
                3.toByte() -> obj = dataInputStream.readInt()
                4.toByte() -> obj = dataInputStream.readLong()
                5.toByte() -> obj = dataInputStream.readFloat()
                6.toByte() -> obj = dataInputStream.readDouble()
                7.toByte() -> obj = dataInputStream.readUTF()
                8.toByte() -> {
                    // The 4-byte length comes first, then that many elements. Example: the bytes
                    // 00 00 00 02 01 00 give [true, false].
                    val arr = Array(dataInputStream.readInt()) { dataInputStream.readBoolean() }
                    obj = arr
                }
                9.toByte() -> {
                    val arr = Array(dataInputStream.readInt()) { dataInputStream.readByte() }
                    obj = arr
                }
                10.toByte() -> {
                    val arr = Array(dataInputStream.readInt()) { dataInputStream.readInt() }
                    obj = arr
                }
                11.toByte() -> {
                    val arr = Array(dataInputStream.readInt()) { dataInputStream.readLong() }
                    obj = arr
                }
                12.toByte() -> {
                    val arr = Array(dataInputStream.readInt()) { dataInputStream.readFloat() }
                    obj = arr
                }
                13.toByte() -> {
                    val arr = Array(dataInputStream.readInt()) { dataInputStream.readDouble() }
                    obj = arr
                }
                14.toByte() -> {
                    val arr = Array<String?>(dataInputStream.readInt()) {
                        val s = dataInputStream.readUTF()
                        if (s == "androidx.work.Data-95ed6082-b8e9-46e8-a73f-ff56f00f5d9d") {
                            null
                        } else {
                            s
                        }
                    }
                    obj = arr
                }
                else -> throw IllegalStateException("Unsupported type $b")
            }
            return obj
        }

        /**
         * Walks the entries by index up to headers.b, using the toString of b(i) as the key and of
         * e(i) as the value. Values under the same key are grouped in the order they appear.
         * Example: (A, 1), (B, 2), (A, 3) give {A=[1, 3], B=[2]}. Keys are plain Strings, so
         * matching is exact and case-sensitive.
         */
        @JvmStatic
        fun headersToMultimap(headers: cg.g_2): LinkedHashMap<String, MutableList<String>> {
            val result = LinkedHashMap<String, MutableList<String>>()
            var i = 0
            val size = headers.b

            while (i < size) {
                val key = headers.b(i).toString()
                val value = headers.e(i).toString()

                // Append to the existing list, or start a new one for this key
                if (result[key]?.add(value) == null) {
                    result[key] = mutableListOf(value)
                }

                i++
            }
            return result
        }

        /**
         * Returns a java.lang.reflect.Proxy that implements annotationClass and is defined in that
         * class's loader. Every call on the proxy goes to a gh.d_2 handler holding the class, the
         * values map, the method list and the two Ig.o_2.b results built here once per proxy.
         * newProxyInstance throws IllegalArgumentException when annotationClass is not an
         * interface.
         */
        @JvmStatic
        fun createAnnotationProxy(annotationClass: Class<*>, values: Map<*, *>, methods: List<*>): Any {
            val hashCode = Ig.o_2.b(Yh.j(28, values))
            val stringRepresentation = Ig.o_2.b(X.Y1_2(12, annotationClass, values))

            val proxy = Proxy.newProxyInstance(
                annotationClass.classLoader,
                arrayOf<Class<*>>(annotationClass),
                gh.d_2(annotationClass, values, stringRepresentation, hashCode, methods)
            )

            return proxy
        }

        @JvmStatic
        suspend fun establishTunnel(
            request: Xf.d_2,
            output: io.ktor.utils.io.k_2,
            input: io.ktor.utils.io.k_2
        ) {
            // Sends a CONNECT request on output, then reads the reply from input, and returns
            // normally only when the reply status passes the check below. The host-with-port
            // string from b_2.x is used both as the request target and as Host. Apart from Host
            // and Proxy-Connection, only User-Agent, Proxy-Authenticate and Proxy-Authorization
            // are copied from the request, each only when present.
            val builder = cg.l_2()
            val url = request.a
            val headers = request.c
            val hostWithPort = android.support.v4.media.session.b_2.x(url)
            builder.b(bg.u_2("CONNECT"), hostWithPort, bg.v_2.e.toString())
            builder.a("Host", hostWithPort)
            builder.a("Proxy-Connection", "Keep-Alive")
            val userAgent = headers.get("User-Agent")
            if (userAgent != null) {
                builder.a("User-Agent", userAgent)
            }
            val proxyAuthenticate = headers.get("Proxy-Authenticate")
            if (proxyAuthenticate != null) {
                builder.a("Proxy-Authenticate", proxyAuthenticate)
            }
            val proxyAuthorization = headers.get("Proxy-Authorization")
            if (proxyAuthorization != null) {
                builder.a("Proxy-Authorization", proxyAuthorization)
            }
            // Blank line ending the request head
            val packet = builder.a
            // The bytes 13 and 10 are CR and LF.
            packet.i(13.toByte())
            packet.i(10.toByte())
            io.ktor.utils.io.F_2.e(output, packet)
            output.h()

            // A null parse result means input ended before a complete reply arrived; it is turned
            // into EOFException.
            val response = cg.k_2.e(input) as cg.m_2?
                ?: throw EOFException("Failed to parse CONNECT response: unexpected EOF")
            response.use {
                // Integer division lets statuses 200 to 399 through, because 200/200 and 399/200
                // both give 1. A status of 199 gives 0 and 407 gives 2, and both throw.
                if (response.d / 200 != 1) {
                    throw IOException("Can not establish tunnel connection")
                }
                // A Content-Length in the reply is passed as a Long to fb.l_2.k together with
                // input. A non-numeric value makes toLong throw NumberFormatException. use closes
                // the response whether these steps finish or throw.
                val contentLength = response.a.a("Content-Length")
                if (contentLength != null) {
                    fb.l_2.k(input, contentLength.toString().toLong())
                }
            }
        }

        /**
         * For a Zf.b_2 body, only fg.e_2.i(output) runs and nothing is started. Otherwise the body
         * goes straight to output only when a length is known, from the Content-Length header or
         * body.a(), and neither the request headers nor the body headers say Transfer-Encoding
         * "chunked". The comparison is exact, so "Chunked" does not count. Example: Content-Length
         * 12 with no Transfer-Encoding writes directly, while no header and a null body.a() go
         * through the chunked writer.
         */
        @JvmStatic
        fun writeBody(request: Xf.d_2, output: io.ktor.utils.io.B_2, context: CoroutineContext) {
            val body = request.d
            if (body is Zf.b_2) {
                fg.e_2.i(output)
                return
            }
            val headers = request.c
            val contentLength = headers.get("Content-Length") ?: body.a()?.toString()
            val transferEncoding = headers.get("Transfer-Encoding")
            val bodyTransferEncoding = body.c().get("Transfer-Encoding")
            // Chunked bodies go through an encoding writer in front of the output
            val chunkedJob = if (contentLength != null && bodyTransferEncoding != "chunked" &&
                transferEncoding != "chunked"
            ) {
                null
            } else {
                fb.l_2.K(ri.c0_2.a, context, io.ktor.utils.io.k_2(false), cg.b_2(output, null))
            }
            // chunkedJob is null on the direct path, so u_2 can tell the two paths apart.
            val channel = if (chunkedJob != null) chunkedJob.a else output
            // The write is handed to ri.E_2.C on a context that adds ri.A_2("Request body
            // writer"). u_2 receives the chosen channel, the raw output and the chunked job, so it
            // can reach both channels.
            ri.E_2.C(
                ri.E_2.c(context.plus(ri.A_2("Request body writer"))), null, null,
                io.ktor.client.engine.cio.u_2(request, body, channel, chunkedJob, output, true, null), 3
            )
        }

        /**
         * Writes the head in this order: the request line, Host if the request has none,
         * Content-Length, the headers merged through Lf.n_2.a, Transfer-Encoding, Expect, and
         * finally CR LF. The chunked flag follows the same rule as writeBody, so the two must stay
         * in step. Otherwise the head would announce one framing while the body uses the other.
         */
        @JvmStatic
        suspend fun writeHeaders(
            request: Xf.d_2,
            output: io.ktor.utils.io.B_2,
            overProxy: Boolean,
            closeChannel: Boolean
        ) {
            val builder = cg.l_2()
            val method = request.b
            val url = request.a
            val headers = request.c
            val body = request.d
            val contentLength = headers.get("Content-Length") ?: body.a()?.toString()
            val transferEncoding = headers.get("Transfer-Encoding")
            val bodyTransferEncoding = body.c().get("Transfer-Encoding")
            val chunked = !(contentLength != null && bodyTransferEncoding != "chunked" &&
                transferEncoding != "chunked")
            val expect = headers.get("Expect")
            try {
                // An empty path is sent as "/"
                val requestUrl = if (url.g.isEmpty()) {
                    val urlBuilder = bg.B_2()
                    android.support.v4.media.session.b_2.U(urlBuilder, url)
                    Uc.b_2.R(urlBuilder, "/")
                    urlBuilder.b()
                } else {
                    url
                }
                // Through a proxy the request target is requestUrl.f; otherwise it is
                // b_2.w(requestUrl).
                builder.b(
                    method,
                    if (overProxy) requestUrl.f else android.support.v4.media.session.b_2.w(requestUrl),
                    bg.v_2.e.toString()
                )
                // Host comes from url, not requestUrl. It is url.a alone when url.i.b equals
                // url.a(), and the host with port from b_2.x otherwise.
                if (headers.c.get("Host") == null) {
                    builder.a(
                        "Host",
                        if (url.i.b == url.a()) url.a else android.support.v4.media.session.b_2.x(url)
                    )
                }
                // Content-Length is left out only for a Zf.b_2 body sent with method bg.u_2.b or
                // bg.u_2.g. Every other combination sends it whenever a length is known.
                if (contentLength != null && (method != bg.u_2.b && method != bg.u_2.g || body !is Zf.b_2)) {
                    builder.a("Content-Length", contentLength)
                }
                Lf.n_2.a(headers, body, F9.d_2(10, builder))
                // Transfer-Encoding: chunked is added only when neither the request headers nor
                // the body set Transfer-Encoding, and never for a Zf.b_2 body.
                if (chunked && transferEncoding == null && bodyTransferEncoding == null && body !is Zf.b_2) {
                    builder.a("Transfer-Encoding", "chunked")
                }
                // Expect is forwarded only for bodies other than Zf.b_2.
                if (expect != null && body !is Zf.b_2) {
                    builder.a("Expect", expect)
                }
                val packet = builder.a
                packet.i(13.toByte())
                packet.i(10.toByte())
                io.ktor.utils.io.F_2.e(output, packet)
                (output as io.ktor.utils.io.k_2).h()
            } catch (cause: Throwable) {
                // Catching Throwable also covers cancellation. output.i() is called only when
                // closeChannel is true, and the original throwable is always rethrown unchanged.
                if (closeChannel) {
                    (output as io.ktor.utils.io.k_2).i()
                }
                throw cause
            }
        }

        /**
         * Follows the suspend-function convention: it returns the COROUTINE_SUSPENDED marker when
         * the write suspended and Unit once the write has finished. An eg.d_2 body writes its
         * whole byte array from offset 0, an eg.e_2 body hands body.e() and output to fb.l_2.h,
         * and an eg.b_2 body writes itself through body.e. A Zf.b_2 body throws
         * IllegalStateException, and any other type throws Ig.q_2(0).
         */
        @JvmStatic
        fun writeContent(
            body: eg.f_2,
            output: io.ktor.utils.io.B_2,
            continuation: io.ktor.client.engine.cio.u_2
        ): Any? {
            if (body is eg.d_2) {
                val bytes = body.e()
                val result = io.ktor.utils.io.F_2.d(output, bytes, 0, bytes.size, continuation)
                return if (result === Mg.a_2.COROUTINE_SUSPENDED) result else Unit
            }
            if (body is eg.e_2) {
                val result = fb.l_2.h(continuation, body.e(), output)
                return if (result === Mg.a_2.COROUTINE_SUSPENDED) result else Unit
            }
            if (body is eg.b_2) {
                val result = body.e(output, continuation)
                return if (result === Mg.a_2.COROUTINE_SUSPENDED) result else Unit
            }
            if (body is Zf.b_2) {
                throw IllegalStateException("unreachable code")
            }
            throw Ig.q_2(0)
        }

        /**
         * Scans klass's declared annotations with a Dh.f_2 visitor and returns a qh.b_2 holding
         * klass and a Dh.c_2 header built from what the visitor collected. It returns null when
         * the class does not qualify. Every visitor field is set explicitly before the scan, so
         * the null checks below see only what the annotations supply.
         */
        @JvmStatic
        fun createReflectKotlinClass(klass: Class<*>): qh.b_2? {
            val visitor = Dh.f_2()
            visitor.a = null
            visitor.b = null
            visitor.c = 0
            visitor.d = null
            visitor.e = null
            visitor.f = null
            visitor.g = null
            visitor.h = null
            for (annotation in klass.declaredAnnotations) {
                val annotationClass = android.support.v4.media.session.b_2.y(
                    android.support.v4.media.session.b_2.u(annotation)
                )
                val classId = rh.c_2.a(annotationClass)
                val fqName = classId.b()
                // Each annotation gets at most one handler. There is one for the uh.y_2.a name and
                // one for uh.y_2.o. While Dh.f_2.i is false and no kind is set yet, a classId
                // listed in Dh.f_2.j also gets a handler, and its kind is stored in visitor.g.
                // Only the first listed classId sets the kind, and annotations matching none of
                // these are ignored.
                val annotationVisitor: Ch.n_2? = if (fqName == uh.y_2.a) {
                    Ab.q0_2(visitor)
                } else if (fqName == uh.y_2.o) {
                    ge.c_2(8, visitor)
                } else if (!Dh.f_2.i && visitor.g == null) {
                    val kind = Dh.f_2.j.get(classId) as Dh.b_2?
                    if (kind != null) {
                        visitor.g = kind
                        k5.b_2(8, visitor)
                    } else {
                        null
                    }
                } else {
                    null
                }
                if (annotationVisitor != null) {
                    ge.d_2.U(annotationVisitor, annotation, annotationClass)
                }
            }
            val defaultVersion = Ih.f_2.g
            // A kind (g) and version data (a) are both required; if either is missing the result
            // is null.
            if (visitor.g == null || visitor.a == null) {
                return null
            }
            // Bit 8 of the flags in c becomes the second argument: c = 8 or 9 sets it, while c = 2
            // leaves it false.
            val metadataVersion = Ih.f_2(visitor.a, (visitor.c and 8) != 0)
            if (!metadataVersion.b(defaultVersion)) {
                // Incompatible metadata is kept aside instead of being read
                visitor.f = visitor.d
                visitor.d = null
            } else {
                val kind = visitor.g
                // Only when the version check passes can a CLASS, FILE_FACADE or
                // MULTIFILE_CLASS_PART kind with no data in d make the method return null.
                if ((kind == Dh.b_2.CLASS || kind == Dh.b_2.FILE_FACADE || kind == Dh.b_2.MULTIFILE_CLASS_PART) &&
                    visitor.d == null
                ) {
                    return null
                }
            }
            val strings = visitor.h
            if (strings != null) {
                Ih.a_2.a(strings)
            }
            val header = Dh.c_2(visitor.g, metadataVersion, visitor.d, visitor.f, visitor.e, visitor.b, visitor.c)
            return qh.b_2(klass, header)
        }

        /**
         * Builds one product card from a modifier chain and a constraint layout. The chain holds
         * the card background colour, a debounced ProductCardClick and ProductCardSemantics, and
         * ProductCardContent supplies the content. Each of the five parameters owns a 3-bit slot
         * in changed, with masks 6, 0x30, 0x180, 0xc00 and 0x6000. A slot the caller left at zero
         * is filled from a composer check: 4, 32, 256, 2048 or 16384 when the parameter changed,
         * and 2, 16, 128, 1024 or 8192 when it did not.
         */
        @JvmStatic
        fun ReviewProductCard(
            modifier: o0.p_2,
            productCardData: ProductCardDataModel,
            index: Int,
            viewModel: ProductListingViewModel,
            reviewConfig: ReviewDisplayConfig?,
            composer: b0.l_2,
            changed: Int
        ) {
            val composerImpl = composer as b0.p_2
            composerImpl.V(616851329)
            var dirty = if ((changed and 6) == 0) (if (composerImpl.g(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.i(productCardData)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.e(index)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.i(viewModel)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.g(reviewConfig)) 16384 else 8192)
            }
            // 0x2493 keeps bit 0 and the unchanged bit of every slot. The masked value equals 9362
            // (2+16+128+1024+8192) only when all five parameters report unchanged and bit 0 is
            // clear; then, if x() is true, N() runs instead of the body. Example: a new index sets
            // 256 instead of 128, the masked value becomes 9234, and the body runs.
            if ((dirty and 0x2493) == 9362 && composerImpl.x()) {
                composerImpl.N()
            } else {
                val lifecycleOwner = composerImpl.k(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner())
                    as androidx.lifecycle.LifecycleOwner
                val backgroundModifier = androidx.compose.foundation.a_2.a(
                    modifier.o0(androidx.compose.foundation.layout.c_2.c), AppColors.cardBackground, v0.I_2.a
                )
                composerImpl.T(-761744440)
                // The click action is rebuilt when index's slot holds 256, when any of the
                // composerImpl.i checks reports a difference, or when the slot still holds the
                // sentinel empty. Bitwise or evaluates every check, so none of them is skipped.
                val invalidClick = ((dirty and 0x380) == 256) or
                    (composerImpl.i(viewModel) or composerImpl.i(productCardData)) or
                    composerImpl.i(lifecycleOwner)
                var onClick = composerImpl.H()
                val empty = b0.k_2.a
                if (invalidClick || onClick === empty) {
                    val click = ProductCardClick(viewModel, productCardData, index, lifecycleOwner, 1)
                    composerImpl.e0(click)
                    onClick = click
                }
                val clickAction = onClick as () -> Unit
                composerImpl.p(false)
                val clickableModifier = androidx.compose.foundation.a_2.d(
                    backgroundModifier, false, null, debounceClick(onClick = clickAction), 7
                )
                composerImpl.T(-761734859)
                // The semantics depend only on productCardData, so only that check or the sentinel
                // rebuilds them.
                val invalidSemantics = composerImpl.i(productCardData)
                var semantics = composerImpl.H()
                if (invalidSemantics || semantics === empty) {
                    semantics = ProductCardSemantics(productCardData)
                    composerImpl.e0(semantics)
                }
                val semanticsBlock = semantics as Function1<*, *>
                composerImpl.p(false)
                val semanticsModifier = V0.k_2.a(clickableModifier, false, semanticsBlock)

                // Constraint layout state, remembered across recompositions
                composerImpl.T(-1003410150)
                composerImpl.T(212064437)
                composerImpl.p(false)
                val density = composerImpl.k(O0.s0_2.h) as k1.c_2
                // The measurer, scope, remeasure flag (starting at false), constraint set and
                // content state are each created only while their slot holds the sentinel. They
                // last as long as this call site, and the constraint set is built from the scope
                // created just before it.
                var measurer = composerImpl.H()
                if (measurer === empty) {
                    measurer = q1.p_2(density)
                    composerImpl.e0(measurer)
                }
                val constraintMeasurer = measurer as q1.p_2
                var constraintScope = composerImpl.H()
                if (constraintScope === empty) {
                    constraintScope = q1.h_2()
                    composerImpl.e0(constraintScope)
                }
                val layoutScope = constraintScope as q1.h_2
                var remeasure = composerImpl.H()
                if (remeasure === empty) {
                    remeasure = b0.b_2.r(false)
                    composerImpl.e0(remeasure)
                }
                val remeasureState = remeasure as app.bridge.Z_2
                var constraintSet = composerImpl.H()
                if (constraintSet === empty) {
                    constraintSet = q1.j(layoutScope)
                    composerImpl.e0(constraintSet)
                }
                val layoutConstraintSet = constraintSet as q1.j
                var contentTracker = composerImpl.H()
                if (contentTracker === empty) {
                    val state = b0.h0_2(Unit, app.bridge.T_2.c)
                    composerImpl.e0(state)
                    contentTracker = state
                }
                val contentState = contentTracker as app.bridge.Z_2
                // The measure policy is rebuilt when the measurer changes or composerImpl.e(257)
                // reports a change. It is given the content state, measurer, constraint set and
                // remeasure flag.
                val invalidPolicy = composerImpl.i(constraintMeasurer) or composerImpl.e(257)
                var measurePolicy = composerImpl.H()
                if (invalidPolicy || measurePolicy === empty) {
                    measurePolicy = ConstraintMeasurePolicy(
                        contentState, constraintMeasurer, layoutConstraintSet, remeasureState, 5
                    )
                    composerImpl.e0(measurePolicy)
                }
                val policy = measurePolicy as L0.L_2
                var onHelpersChanged = composerImpl.H()
                // Created once from the remeasure flag and the constraint set, then passed to
                // ProductCardContent as helpersChanged.
                if (onHelpersChanged === empty) {
                    onHelpersChanged = ConstraintInvalidator(remeasureState, layoutConstraintSet, 5)
                    composerImpl.e0(onHelpersChanged)
                }
                val helpersChanged = onHelpersChanged as Function0<*>
                val invalidDesign = composerImpl.i(constraintMeasurer)
                var designSemantics = composerImpl.H()
                if (invalidDesign || designSemantics === empty) {
                    designSemantics = ConstraintSemantics(constraintMeasurer, 5)
                    composerImpl.e0(designSemantics)
                }
                // Receives the semantics modifier extended with the measurer's semantics block,
                // the card content wrapped by j0.c_2.e under a fixed key, and the measure policy.
                L0.b0_2.a(
                    V0.k_2.a(semanticsModifier, false, designSemantics as Function1<*, *>),
                    j0.c_2.e(
                        1200550679,
                        ProductCardContent(
                            contentState, layoutScope, helpersChanged, productCardData, reviewConfig, viewModel,
                            index, lifecycleOwner
                        ),
                        composerImpl
                    ),
                    policy, composerImpl, 48
                )
                composerImpl.p(false)
            }
            // When r() returns a scope, its d gets a ProductCardRecompose built from the same
            // arguments and the original changed value, not dirty.
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = ProductCardRecompose(modifier as app.modifier.ModifierChain, productCardData, index, viewModel, reviewConfig, changed, 3)
            }
        }

        /**
         * Builds an action button whose label comes from t0_2.C with a fixed id, and whose
         * modifier is the given one passed through layout.a_2.n with 12, 0, 12 and 16. Clicking
         * runs a debounced ProductCardClick for this product and index. Slots use the same 3-bit
         * scheme as ReviewProductCard, in the order productCardData, viewModel, index,
         * lifecycleOwner, modifier.
         */
        @JvmStatic
        fun ProductCard(
            productCardData: ProductCardDataModel,
            viewModel: ProductListingViewModel,
            index: Int,
            lifecycleOwner: androidx.lifecycle.O_2,
            modifier: o0.p_2,
            composer: b0.l_2,
            changed: Int
        ) {
            val composerImpl = composer as b0.p_2
            composerImpl.V(2001474621)
            var dirty = if ((changed and 6) == 0) (if (composerImpl.i(productCardData)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.i(viewModel)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.e(index)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.i(lifecycleOwner)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.g(modifier)) 16384 else 8192)
            }
            if ((dirty and 0x2493) == 9362 && composerImpl.x()) {
                composerImpl.N()
            } else {
                val paddedModifier = androidx.compose.foundation.layout.a_2.n(modifier, 12f, 0.0f, 12f, 16f, 2)
                val label = com.google.crypto.tink.shaded.protobuf.t0_2.C(composerImpl, 2132017877)
                composerImpl.T(-2053760130)
                // Uses the same rebuild rule as ReviewProductCard. lifecycleOwner is cast to
                // LifecycleOwner for the click, and the cast throws ClassCastException if it is
                // not one.
                val invalidClick = ((dirty and 0x380) == 256) or
                    (composerImpl.i(viewModel) or composerImpl.i(productCardData)) or
                    composerImpl.i(lifecycleOwner)
                var onClick = composerImpl.H()
                val empty = b0.k_2.a
                if (invalidClick || onClick === empty) {
                    val click = ProductCardClick(viewModel, productCardData, index, lifecycleOwner as androidx.lifecycle.LifecycleOwner, 2)
                    composerImpl.e0(click)
                    onClick = click
                }
                val clickAction = onClick as () -> Unit
                composerImpl.p(false)
                val debouncedClick = debounceClick(onClick = clickAction)
                composerImpl.T(-2053752901)
                // The button state starts as ButtonState.ENABLED and is created only while the
                // slot holds the sentinel. No input recreates it, so later changes to it survive
                // recomposition.
                var buttonState = composerImpl.H()
                if (buttonState === empty) {
                    buttonState = b0.b_2.r(ButtonState.ENABLED)
                    composerImpl.e0(buttonState)
                }
                val state = buttonState as app.bridge.Z_2
                composerImpl.p(false)
                app.ui.util.ActionButton(label, paddedModifier, debouncedClick, state as androidx.compose.runtime.MutableState<ButtonState>)
            }
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = ProductCardRecompose(productCardData, viewModel, index, lifecycleOwner, modifier as app.modifier.ModifierChain, changed)
            }
        }

        /**
         * Slots use masks 6, 0x30 and 0x180, and comparing the 0x93 mask with 146 (2+16+128) tests
         * that all three parameters report unchanged. Without a reviewRef nothing is emitted and
         * no T call is made. For a review, the T call is matched by the p(false) at the end of
         * that block on every inner path.
         */
        @JvmStatic
        fun ProductReviewRating(
            productCardData: ProductCardDataModel,
            reviewConfig: ReviewDisplayConfig?,
            modifier: o0.p_2,
            composer: b0.l_2,
            changed: Int
        ) {
            val composerImpl = composer as b0.p_2
            composerImpl.V(1970230938)
            var dirty = if ((changed and 6) == 0) (if (composerImpl.i(productCardData)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.g(reviewConfig)) 32 else 16)
            }
            val fullDirty = if ((changed and 0x180) == 0) {
                dirty or (if (composerImpl.g(modifier)) 256 else 128)
            } else {
                dirty
            }
            if ((fullDirty and 0x93) == 146 && composerImpl.x()) {
                composerImpl.N()
            } else {
                val review = productCardData.reviewRef
                if (review != null) {
                    composerImpl.T(1230933435)
                    // The rating shows only when enabled and both thresholds are met
                    if (reviewConfig != null) {
                        if (reviewConfig.immersivePLPReviews) {
                            val rating = review.averageRating
                            // Both comparisons include equality: a rating of 4.0 against a
                            // threshold of 4.0, and 10 ratings against a minimum of 10, both pass.
                            if (rating >= reviewConfig.averageReviewForImmersivePLP) {
                                val minReviewCount = reviewConfig.minimumReviewsForImmersivePLP
                                val reviewCount = review.totalRatings
                                if (reviewCount >= minReviewCount) {
                                    // Minimum and maximum are both one fraction digit, so 4 prints
                                    // as "4.0". 4.25 prints as "4.2" under DecimalFormat's default
                                    // half-even rounding, and the decimal separator follows the
                                    // default locale.
                                    val format = DecimalFormat()
                                    format.minimumFractionDigits = 1
                                    format.maximumFractionDigits = 1
                                    val numberFormat: NumberFormat = format
                                    val rowModifier = androidx.compose.foundation.layout.a_2.n(
                                        modifier, 16f, 4f, 0.0f, 2f, 4
                                    )
                                    val verticalAlignment = o0.c_2.k
                                    val measurePolicy = F.k0.a(F.n_2.a, verticalAlignment, composerImpl, 48)
                                    val compositeKeyHash = composerImpl.P
                                    val localMap = composerImpl.m()
                                    val materialized = o0.a_2.d(composerImpl, rowModifier)
                                    val constructor = N0.j.b
                                    // The row node is set up in a fixed order. First comes
                                    // l(constructor) or h0(), depending on O; then the measure
                                    // policy, local map, composite key hash and materialized
                                    // modifier are applied through b0.b_2.w and y.a_2.j. The key
                                    // hash is applied only when O is true or the stored value
                                    // differs.
                                    composerImpl.X()
                                    if (composerImpl.O) {
                                        composerImpl.l(constructor)
                                    } else {
                                        composerImpl.h0()
                                    }
                                    b0.b_2.w(composerImpl, measurePolicy, N0.j.f)
                                    b0.b_2.w(composerImpl, localMap, N0.j.e)
                                    val setCompositeKeyHash = N0.j.g
                                    if (composerImpl.O || composerImpl.H() != compositeKeyHash) {
                                        y.a_2.j(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                                    }
                                    b0.b_2.w(composerImpl, materialized, N0.j.d)
                                    RatingStars.draw(null, rating.toFloat(), 0, composerImpl, 0)
                                    // The text joins the formatted rating with the raw count; for
                                    // example 4.25 and 12 give "4.2 (12)".
                                    com.bumptech.glide.d_2.b(
                                        48, 0L, composerImpl,
                                        numberFormat.format(rating) + " (" + reviewCount + ")",
                                        androidx.compose.foundation.layout.a_2.n(o0.m_2.a, 10f, 0.0f, 0.0f, 0.0f, 14)
                                    )
                                    composerImpl.p(true)
                                }
                            }
                        }
                    }
                    composerImpl.p(false)
                }
            }
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = ProductRatingRecompose(changed, 7, productCardData, reviewConfig, modifier)
            }
        }

        /**
         * Passes the products, with the key "PLP_model_column", to fg.e_2.e, together with an
         * item-count header, a hero-links header slot, a footer and per-item content. All of these
         * share one list state and one ColumnItemTracker. A null title becomes "" in the tracker's
         * Source and null products become an empty list, so an empty page still gets its headers
         * and footer.
         */
        @JvmStatic
        fun ProductListColumn(
            productLists: ProductLists,
            itemCount: Int,
            viewModel: ProductListingViewModel,
            composer: b0.l_2,
            changed: Int
        ) {
            val composerImpl = composer as b0.p_2
            composerImpl.V(-1958752852)
            var dirty = if ((changed and 6) == 0) (if (composerImpl.i(productLists)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.e(itemCount)) 32 else 16)
            }
            val fullDirty = if ((changed and 0x180) == 0) {
                dirty or (if (composerImpl.i(viewModel)) 256 else 128)
            } else {
                dirty
            }
            // Comparing the 0x93 mask with 146 tests that productLists, itemCount and viewModel
            // all report unchanged.
            if ((fullDirty and 0x93) == 146 && composerImpl.x()) {
                composerImpl.N()
            } else {
                val listState = G.J_2.a(composerImpl)
                // The tracker is created anew each time the body runs, and its source is set
                // before it is handed to the footer and the items.
                val tracker = ColumnItemTracker(composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context)
                val source = Source(productLists.title ?: "", "carousel", ListPosition.MAIN.position)
                tracker.source = source
                val products = productLists.products ?: emptyList()
                val countHeader = j0.c_2.e(-750118202, ItemCountHeader(itemCount), composerImpl)
                composerImpl.T(600370533)
                val headerSlot = j0.c_2.e(1569082498, ListHeaderSlot(4, productLists.heroLinks), composerImpl)
                composerImpl.p(false)
                fg.e_2.e(
                    products, null, listState, null, "PLP_model_column", null, countHeader, headerSlot,
                    j0.c_2.e(100085823, ProductListFooter(viewModel, tracker, 2), composerImpl),
                    j0.c_2.e(-1485034778, ProductItemContent(tracker, viewModel, listState, 0), composerImpl),
                    composerImpl, 907567104
                )
            }
            val scope = composerImpl.r()
            if (scope != null) {
                // ProductListColumnRecompose receives the same arguments and the original changed
                // value.
                scope.d = ProductListColumnRecompose(productLists, itemCount, viewModel, changed)
            }
        }

        /**
         * Chooses the view from dataUIState. On Success with a ProductLists payload it shows a
         * grid when the type is STANDARD and a column otherwise. On Success with any other
         * payload, on Error and on Empty it shows an ErrorView given onReload, and in every other
         * state a LoadingView. The slots are dataUIState 6, viewModel 0x30, promo 0x180 and
         * onReload 0xc00, and comparing the 0x493 mask with 1170 tests that all four report
         * unchanged.
         */
        @JvmStatic
        fun ProductListingContent(
            dataUIState: DataUIState<*>,
            viewModel: ProductListingViewModel,
            promo: E4.c_2<*, *>?,
            onReload: () -> Unit,
            composer: b0.l_2,
            changed: Int
        ) {
            val composerImpl = composer as b0.p_2
            composerImpl.V(1387743047)
            var dirty = if ((changed and 6) == 0) (if (composerImpl.g(dataUIState)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.i(viewModel)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                // Bit 0x200 in changed selects the check used for promo: g when the bit is clear,
                // i when it is set.
                val promoChanged = if ((changed and 0x200) == 0) composerImpl.g(promo) else composerImpl.i(promo)
                dirty = dirty or (if (promoChanged) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.i(onReload)) 2048 else 1024)
            }
            if ((dirty and 0x493) == 1170 && composerImpl.x()) {
                composerImpl.N()
            } else if (dataUIState is DataUIStateSuccess<*>) {
                composerImpl.T(1661564039)
                val listingData = dataUIState.data as ProductListingData
                val content = listingData.productLists
                if (content is ProductLists) {
                    composerImpl.T(1661676848)
                    if (content.type == ListLayoutType.STANDARD) {
                        composerImpl.T(1661740367)
                        // (dirty shl 3) and 0x380 moves viewModel's bits into the third slot,
                        // where viewModel sits in both ProductGrid and ProductListColumn; for
                        // example the unchanged value 16 becomes 128. All other slots are passed
                        // as zero, so those functions check their other parameters themselves.
                        ProductGrid(
                            content, listingData.itemCount, viewModel, listingData.masterclassData,
                            if (promo != null) promo.b as PromoItem? else null,
                            if (promo != null) promo.a as Function2<*, *, *>? else null,
                            composerImpl, (dirty shl 3) and 0x380
                        )
                        composerImpl.p(false)
                    } else {
                        composerImpl.T(1662152109)
                        ProductListColumn(content, listingData.itemCount, viewModel, composerImpl, (dirty shl 3) and 0x380)
                        composerImpl.p(false)
                    }
                    composerImpl.p(false)
                } else {
                    composerImpl.T(1662390189)
                    // (dirty shr 3) and 0x380 moves onReload's bits from the fourth slot into the
                    // third, where ErrorView.show takes onReload; for example the unchanged value
                    // 1024 becomes 128.
                    ErrorView.show(null, null, onReload, composerImpl, (dirty shr 3) and 0x380, 3)
                    composerImpl.p(false)
                }
                composerImpl.p(false)
            } else if (dataUIState !is DataUIStateError && dataUIState !is DataUIStateEmpty) {
                composerImpl.T(1662577832)
                // bj.c_2.a.b receives "loadProductListing: loading" each time this branch runs.
                LoadingView.show(null, null, null, null, composerImpl, 0, 15)
                bj.c_2.a.b("loadProductListing: loading")
                composerImpl.p(false)
            } else {
                composerImpl.T(-916201451)
                ErrorView.show(null, null, onReload, composerImpl, (dirty shr 3) and 0x380, 3)
                composerImpl.p(false)
            }
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = ProductListingRecompose(dataUIState, viewModel, promo, onReload, changed, 8)
            }
        }

        /**
         * Passes the products, with the key "PLP_product_grid" and the modifier layout.c_2.c, to
         * fi.b_2.e. Alongside them go a MasterClassGridItem, a hero-links header slot, a footer
         * and per-item content that share one grid state and one GridItemTracker. Six slots run up
         * to 0x30000, and comparing the 0x12493 mask with 74898 (2+16+128+1024+8192+65536) tests
         * that all six report unchanged.
         */
        @JvmStatic
        fun ProductGrid(
            productLists: ProductLists,
            itemCount: Int,
            viewModel: ProductListingViewModel,
            masterClassData: MasterClassData,
            promoItem: PromoItem?,
            onPromoClick: Function2<*, *, *>?,
            composer: b0.l_2,
            changed: Int
        ) {
            val composerImpl = composer as b0.p_2
            composerImpl.V(-437501576)
            var dirty = if ((changed and 6) == 0) (if (composerImpl.i(productLists)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.e(itemCount)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.i(viewModel)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.i(masterClassData)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                // Bit 0x8000 selects g or i for promoItem, in the same way that 0x200 does for
                // promo in ProductListingContent.
                val promoChanged = if ((0x8000 and changed) == 0) composerImpl.g(promoItem) else composerImpl.i(promoItem)
                dirty = dirty or (if (promoChanged) 16384 else 8192)
            }
            val fullDirty = if ((0x30000 and changed) == 0) {
                dirty or (if (composerImpl.i(onPromoClick)) 131072 else 65536)
            } else {
                dirty
            }
            if ((fullDirty and 0x12493) == 74898 && composerImpl.x()) {
                composerImpl.N()
            } else {
                val gridState = H.E_2.a(composerImpl)
                val tracker = GridItemTracker(composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context)
                val source = Source(productLists.title ?: "", "carousel", ListPosition.MAIN.position)
                tracker.source = source
                val fillMaxSize = androidx.compose.foundation.layout.c_2.c
                // A null title and null products fall back to "" and an empty list, as in
                // ProductListColumn.
                val products = productLists.products ?: emptyList()
                composerImpl.T(600370533)
                val headerSlot = j0.c_2.e(1569082498, ListHeaderSlot(4, productLists.heroLinks), composerImpl)
                composerImpl.p(false)
                fi.b_2.e(
                    products, fillMaxSize, gridState, null, null, "PLP_product_grid", 0L, null, null,
                    j0.c_2.e(
                        -1967671353, MasterClassGridItem(masterClassData, promoItem, onPromoClick, itemCount), composerImpl
                    ),
                    headerSlot,
                    j0.c_2.e(-916368769, ProductListFooter(viewModel, tracker, 3), composerImpl),
                    j0.c_2.e(281768346, ProductItemContent(tracker, viewModel, gridState, 1), composerImpl),
                    composerImpl, 805503024, 432, 472
                )
            }
            val scope = composerImpl.r()
            if (scope != null) {
                // The stored ProductGridRecompose receives every argument and the original changed
                // value.
                scope.d = ProductGridRecompose(
                    productLists, itemCount, viewModel, masterClassData, promoItem, onPromoClick, changed
                )
            }
        }
    }
}
