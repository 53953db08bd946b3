/*
 * Collects static helpers in the companion of an abstract class, each doing one job for its
 * callers. Several build on each other: resolveMotionEasing checks strings with isFunctionCall and
 * reads numbers with parseControlPoint, createSerializer recurses over Java reflection types and
 * hands plain classes to findSerializerForClass, and createZalnoRo picks its icon through
 * getResultIconRes, which falls back to getLookIconRes. The Compose functions nest the same way:
 * ActionButton lays out ErrorContent, which uses PainterImage and HtmlText. The rest stand alone:
 * argument and state checks, Bundle building, WorkManager cancellation, theme and typeface
 * lookups, edge-effect compatibility, URL protocol normalization and Ktor plugin factories. The
 * only shared mutable state is the cached Paint that buildTypeface takes from FontPaintCache.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util4

import android.animation.TimeInterpolator
import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.text.method.LinkMovementMethod
import android.util.Size
import android.util.SizeF
import android.util.TypedValue
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import android.view.animation.PathInterpolator
import android.widget.EdgeEffect
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToDown
import androidx.compose.ui.input.pointer.isSecondaryPressed
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastAll
import androidx.compose.ui.util.fastJoinToString
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.graphics.PathParser
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModel
import androidx.work.WorkInfo
import androidx.work.impl.WorkManagerImpl
import com.elvalin.common.domain.ImageData
import com.elvalin.magic.R
import com.elvalin.magic.data.me.ZalnoRoResultDataModel
import com.google.android.material.resources.MaterialAttributes
import makeup.look.mapper.FavouriteLook
import makeup.look.mapper.SkinTone
import app.calendar.cards.AffirmationCalendarCard
import app.calendar.cards.ContentItem
import app.calendar.cards.ProductCalendarCard
import app.calendar.cards.ProductItem
import app.calendar.cards.VideoCalendarCard
import app.callbacks.ItemClickedCallback
import app.cards.model.WidgetCardData
import app.font.FontPaintCache
import app.font.PaintCompat26
import image.NetworkImage
import app.links.CallbackLinkMovementMethod
import app.links.LinkClickHandler
import app.modules.DefaultModule
import app.modules.ModuleRegistry
import app.registration.ModuleEntry
import app.services.ServiceRegistry
import app.services.SharedService
import app.shop.product.ProductItem as GalleryProduct
import app.shop.product.ProductDetails as ProductCard
import app.shop.product.ShadedProduct
import app.shop.product.StandardProduct
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.text.CardTitleText
import app.ui.text.HeadlineText
import app.widget.EdgeEffectApi21
import app.widget.EdgeEffectApi31
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.api.ClientPlugin as ClientPluginImpl
import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.http.URLProtocol
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.ArraySerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapEntrySerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.PairSerializer
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.builtins.TripleSerializer
import kotlinx.serialization.internal.builtinSerializerOrNull
import kotlinx.serialization.internal.constructSerializerForGivenTypeArgs
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializer
import java.io.Serializable
import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import kotlin.reflect.KClass
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinder
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion as JvmMetadataVersion
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.resolve.scopes.ChainedMemberScope
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.utils.SmartList

abstract class SharedHelpers {

    /**
     * Has no body here; subclasses supply it, and none of the companion helpers call it.
     */
    abstract fun update(input: ByteArray, offset: Int, length: Int)

    companion object {
        // Picks the image for a calendar content item: a product item's imageData, the product
        // card's image for calendar product cards, an affirmation's image or a video's poster.
        // Item types not listed, and product cards that are not ProductCard, give null.
        @JvmStatic
        fun extractImageData(value: ContentItem) : ImageData?{
            return when (value)  {
                is ProductItem -> {
                    value.imageData
                }
                is ProductCalendarCard -> {
                    // Only ProductCard subtypes are inspected; StandardProduct has a single image,
                    // while the two list-based kinds use their first entry.
                    when (val product = value.productCard) {
                        is ProductCard -> when (product) {
                            is StandardProduct -> {
                               product.image
                            }
                            is GalleryProduct -> {
                                // A null list gives null, but a non-null empty list makes get(0)
                                // throw IndexOutOfBoundsException; the same holds for the shaded
                                // branch below.
                                product.images?.get(0)
                            }
                            is ShadedProduct -> {
                                product.images?.get(0)
                            }
                            else -> null
                        }
                        else -> {
                            null
                        }
                    }
                }
                is AffirmationCalendarCard -> {
                    value.image
                }
                is VideoCalendarCard -> {
                    value.video?.posterImage
                }
                else -> null
            }
        }

        // Chooses the name shown for an item: description for product items, brand for calendar
        // product cards, author for affirmations and a title for videos; any other type gives
        // null.
        @JvmStatic
        fun extractDisplayName(value: ContentItem) : String?{
            return when (value)  {
                is ProductItem -> {
                    value.description
                }
                is ProductCalendarCard -> {
                    when (val product = value.productCard) {
                        is ProductCard -> {
                            product.brand
                        }
                        else -> {
                            null
                        }
                    }
                }
                is AffirmationCalendarCard -> {
                    value.author
                }
                is VideoCalendarCard -> {
                    // The card's own title wins; only when it is null is the video's title used,
                    // and a missing video then gives null.
                    value.title ?: value.video?.title
                }
                else -> null
            }
        }

        // Only the two product kinds have a subtitle, the product item's subtitle or the card's
        // code; affirmations, videos and every other item give null.
        @JvmStatic
        fun extractSubtitle(value: ContentItem) : String?{
            return when (value)  {
                is ProductItem -> {
                    value.subtitle
                }
                is ProductCalendarCard -> {
                    when (val product = value.productCard) {
                        is ProductCard -> {
                            product.code
                        }
                        else -> {
                            null
                        }
                    }
                }
                else -> null
            }
        }

        // Checks only the outer shape: isFunctionCall("path(M 0,0 L 1,1)", "path") is true, while
        // "path (M 0,0)" with a space or text lacking the closing ')' is false. What lies between
        // the parentheses is not validated.
        @JvmStatic
        fun isFunctionCall(value: String, function: String): Boolean {
            return value.startsWith("$function(") && value.endsWith(")")
        }


        // Reads one of the split cubic-bezier values and enforces the 0..1 range, so "1.2" throws
        // IllegalArgumentException. Text that is not a number fails earlier inside toFloat with
        // NumberFormatException, and an index past the array throws
        // ArrayIndexOutOfBoundsException.
        @JvmStatic
        fun parseControlPoint(motionEasingStringArray: Array<String>, controlPointIndex: Int): Float {
            val controlPointValue = motionEasingStringArray[controlPointIndex].toFloat()
            if (controlPointValue < 0f || controlPointValue > 1f) {
                throw IllegalArgumentException(
                    "Motion easing control point value must be between 0 and 1; instead got: $controlPointValue"
                )
            }
            return controlPointValue
        }

        // UTF-8 continuation bytes are 0x80..0xBF, which as signed Kotlin bytes are -128..-65, and
        // -65 is -0x41. So 0xC3 (-61) returns true, 0x80 (-128) returns false and 'A' (65) returns
        // true.
        @JvmStatic
        fun isNotContinuationByte(b: Byte): Boolean {
            return b > -0x41
        }

        @Composable
        @JvmStatic
        fun currentResources(): Resources {
            // Reading the configuration makes callers recompose when it changes
            LocalConfiguration.current
            return LocalContext.current.resources
        }


    const val DEFAULT_VALUE_A = 0

        const val DEFAULT_VALUE_B = 0
        const val DEFAULT_VALUE_C = 0

        // Linear interpolation: amount 0 gives start and 1 gives stop, and values outside 0..1
        // extrapolate. With start 10, stop 20 and amount 0.25 the result is 0.25*20 + 0.75*10 =
        // 12.5.
        @JvmStatic
        fun lerp(start: Float, stop: Float, amount: Float): Float {
            return amount * stop + (1f - amount) * start
        }

        // Each call creates a new DefaultModule and wraps it in a ModuleEntry; how a repeated
        // registration is treated is decided by ModuleRegistry.
        @JvmStatic
        fun registerDefaultModules(registry: ModuleRegistry) {
            registry.register(ModuleEntry(DefaultModule()))
        }

        // Takes the message first and the condition second, the reverse of Kotlin's require, and
        // the message string is built by the caller even when the check passes.
        @JvmStatic
        fun checkArgument(message: String, condition: Boolean) {
            if (!condition) {
                throw IllegalArgumentException(message)
            }
        }

        // Finds a serializer for a plain class by trying sources in a fixed order and returns null
        // when none applies. createSerializer calls it for classes and for parameterized types
        // that are not one of the known collection or tuple shapes.
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun findSerializerForClass(
            module: SerializersModule,
            clazz: Class<*>,
            typeArgumentsSerializers: List<KSerializer<Any?>>
        ): KSerializer<Any>? {
            val serializerArray = typeArgumentsSerializers.toTypedArray()
            // First asks kotlinx.serialization's internal lookup for the class's own serializer,
            // passing the type-argument serializers for generic classes; a hit ends the search.
            val serializer = (clazz as Class<Any>).constructSerializerForGivenTypeArgs(*serializerArray)
            if (serializer != null) return serializer

            val kClass = clazz.kotlin
            // Fallbacks in order: a built-in serializer for the class, then a contextual one
            // registered in the module, then a polymorphic serializer when the class is an
            // interface. A concrete class with none of these gives null.
            val found = kClass.builtinSerializerOrNull()
                ?: module.getContextual(kClass, typeArgumentsSerializers)
                ?: if (clazz.isInterface) PolymorphicSerializer(clazz.kotlin) else null

            return found
        }

        // Turns a Java reflection Type into a KSerializer by recursing through its structure. With
        // strict true, nested types go through module.serializer, which throws when nothing is
        // found; with strict false each nested lookup recurses here and any null makes the whole
        // result null. For example List<Map<String, Int>> resolves String and Int, builds a
        // MapSerializer and wraps it in a ListSerializer.
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun createSerializer(module: SerializersModule, type: Type, strict: Boolean): KSerializer<*>? {
            when (type) {
                is GenericArrayType -> {
                    var componentType = type.genericComponentType
                    // A wildcard component, as in List<? extends T>[], is replaced by its first
                    // upper bound before lookup.
                    if (componentType is WildcardType) {
                        componentType = componentType.upperBounds.first()
                    }

                    val elementSerializer = if (strict) {
                        module.serializer(componentType)
                    } else {
                        createSerializer(module, componentType, false) ?: return null
                    }

                    // The element class given to ArraySerializer is the raw class of a
                    // parameterized component; a component that is neither parameterized nor a
                    // KClass throws IllegalStateException.
                    val componentKClass = when (componentType) {
                        is ParameterizedType -> (componentType.rawType as Class<*>).kotlin
                        is KClass<*> -> componentType
                        else -> throw IllegalStateException("unsupported type in GenericArray: ${componentType::class}")
                    }

                    return  ArraySerializer(componentKClass as KClass<Any>, elementSerializer as KSerializer<Any?>)
                }

                is Class<*> -> {
                    val classType = type
                    // Only arrays of reference types take the ArraySerializer path; primitive
                    // arrays such as int[] and non-array classes go to findSerializerForClass with
                    // no type arguments.
                    if (classType.isArray && !classType.componentType.isPrimitive) {
                        val componentClass = classType.componentType
                        val componentSerializer = if (strict) {
                            module.serializer(componentClass)
                        } else {
                            createSerializer(module, componentClass, false) ?: return null
                        }

                        val kClass = componentClass.kotlin

                       return ArraySerializer(kClass as KClass<Any>, componentSerializer as KSerializer<Any?>)
                    }

                    return findSerializerForClass(module, classType, emptyList())
                }

                is ParameterizedType -> {
                    val rawType = type.rawType as Class<*>
                    val typeArguments: Array<Type> = type.actualTypeArguments
                    // Holds one serializer per type argument in declaration order, so index 0 is
                    // the element or key and index 1 the value for maps, entries and pairs.
                    val serializers = ArrayList<KSerializer<*>>(
                        typeArguments.size
                    )
                    if (strict) {
                        for (arg in typeArguments) {
                            serializers.add(module.serializer(arg))
                        }
                    } else {
                        for (arg in typeArguments) {
                            val kSerializer = createSerializer(module, arg, false) ?: return null
                            serializers.add(kSerializer)
                        }
                    }
                    // Set is tested before List/Collection because every Set is also a Collection;
                    // swapping the two would serialize sets as lists. Any other Collection, such
                    // as a Queue, is serialized as a list.
                    return when {
                        Set::class.java.isAssignableFrom(rawType) -> SetSerializer(
                            serializers[0] as KSerializer<Any?>
                        )

                        List::class.java.isAssignableFrom(rawType) ||
                                Collection::class.java.isAssignableFrom(rawType) -> ListSerializer(
                            serializers[0] as KSerializer<Any?>
                        )

                        Map::class.java.isAssignableFrom(rawType) -> MapSerializer(
                            serializers[0] as KSerializer<Any?>,
                            serializers[1] as KSerializer<Any?>
                        )

                        Map.Entry::class.java.isAssignableFrom(rawType) -> MapEntrySerializer(
                            serializers[0] as KSerializer<Any?>,
                            serializers[1] as KSerializer<Any?>
                        )

                        Pair::class.java.isAssignableFrom(rawType) -> PairSerializer(
                            serializers[0] as KSerializer<Any?>,
                            serializers[1] as KSerializer<Any?>
                        )

                        Triple::class.java.isAssignableFrom(rawType) -> TripleSerializer(
                            serializers[0] as KSerializer<Any?>,
                            serializers[1] as KSerializer<Any?>,
                            serializers[2] as KSerializer<Any?>
                        )

                        else -> findSerializerForClass(
                            module,
                            rawType,
                            serializers.map { it as KSerializer<Any?> }
                        )
                    }
                }

                is WildcardType -> {
                    // A wildcard such as ? extends Foo resolves to its first upper bound, Foo, in
                    // strict mode, so a missing serializer there throws instead of returning null.
                    val bounds = type.upperBounds
                    return createSerializer(module, bounds.first(), true)
                }

                else -> throw IllegalArgumentException(
                    "type should be an instance of Class<?>, GenericArrayType, ParametrizedType or WildcardType, " +
                            "but actual argument $type has type ${type::class}"
                )
            }
        }

        // Strips generics down to a Class: List<String> gives List, ? extends Number gives Number,
        // and a generic array gives the raw class of its component, so List<String>[] gives List.
        // Other Type kinds, such as type variables, throw IllegalArgumentException.
        @JvmStatic
        fun getRawClass(type: Type): Class<*> {
            return when (type) {
                is Class<*> -> type
                is ParameterizedType -> getRawClass(type.rawType)
                is WildcardType -> getRawClass(type.upperBounds.first())
                is GenericArrayType -> getRawClass(type.genericComponentType)
                else -> throw IllegalArgumentException(
                    "type should be an instance of Class<?>, GenericArrayType, ParametrizedType or WildcardType, " +
                            "but actual argument $type has type ${type::class}"
                )
            }
        }

        // Builds a ViewModel by reflection through its no-argument constructor and rewraps the
        // three reflection failures as RuntimeException naming the class.
        @JvmStatic
        fun createViewModel(modelClass: Class<*>): ViewModel {
            try {
                // getDeclaredConstructor also finds non-public constructors, but calling one that
                // is not accessible throws IllegalAccessException. A class that is not a ViewModel
                // fails the cast with an unwrapped ClassCastException, and an exception thrown by
                // the constructor itself arrives as InvocationTargetException, which none of these
                // catch blocks handle.
                val newInstance = modelClass.getDeclaredConstructor().newInstance() as ViewModel
                return newInstance
            } catch (e: NoSuchMethodException) {
                throw RuntimeException(
                    "Cannot create an instance of $modelClass",
                    e
                )
            } catch (e: InstantiationException) {
                throw RuntimeException(
                    "Cannot create an instance of $modelClass",
                    e
                )
            } catch (e: IllegalAccessException) {
                throw RuntimeException(
                    "Cannot create an instance of $modelClass",
                    e
                )
            }
        }

        // Same argument order as checkArgument, message first, but throws IllegalStateException.
        @JvmStatic
        fun checkState(message: String, condition: Boolean) {
            if (!condition) {
                throw IllegalStateException(message)
            }
        }

        // Combines member scopes into one, skipping empty scopes and flattening chained ones, so
        // lookups do not walk nested chains.
        @JvmStatic
        fun chainedScope(
            debugName: String,
            scopes: Iterable<MemberScope>
        ): MemberScope {
            val flattened = SmartList<MemberScope>()
            var last: MemberScope? = null
            for (scope in scopes) {
                // Empty scopes are recognised by identity with the shared Empty instance; a
                // ChainedMemberScope contributes its inner scopes directly, which removes one
                // level of nesting.
                if (scope !== MemberScope.Empty.INSTANCE) {
                    last = scope
                    if (last is ChainedMemberScope) {
                        flattened.addAll(last.scopes)
                    } else {
                        flattened.add(last)
                    }
                }
            }
            // No scopes gives the shared Empty instance and one gives that scope itself, so a
            // ChainedMemberScope is only allocated for two or more.
            return when (flattened.size) {
                0 -> MemberScope.Empty.INSTANCE
                1 -> flattened[0]
                else -> ChainedMemberScope(
                    debugName,
                    flattened.toTypedArray()
                )
            }
        }

        // Throws IllegalArgumentException without a message, so the stack trace is the only clue
        // to which check failed.
        @JvmStatic
        fun requireArgument(condition: Boolean) {
            if (!condition) {
                throw IllegalArgumentException()
            }
        }

        // Has no contract, so the compiler does not treat value as non-null after the call;
        // callers still need their own null handling.
        @JvmStatic
        fun requireNonNull(value: Any?, message: String) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        // Zero passes; only negative values throw, and without a message.
        @JvmStatic
        fun requireNonNegative(value: Int) {
            if (value < 0) {
                throw IllegalArgumentException()
            }
        }

        // Builds a Bundle sized for the pairs, choosing each put method from the value's runtime
        // type; a type with no matching setter throws IllegalArgumentException naming the key.
        @JvmStatic
        fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = Bundle(pairs.size).apply {
            for ((key, value) in pairs) {
                // Branch order matters: boxed primitives are Serializable and Bundle is
                // Parcelable, so their specific setters must come before the general Serializable
                // and Parcelable branches.
                when (value) {
                    // A null value is stored through putString, which keeps the key present with a
                    // null value.
                    null -> `putString`(key, null)
                    is Boolean -> `putBoolean`(key, value)
                    is Byte -> `putByte`(key, value)
                    is Char -> `putChar`(key, value)
                    is Double -> `putDouble`(key, value)
                    is Float -> `putFloat`(key, value)
                    is Int -> `putInt`(key, value)
                    is Long -> `putLong`(key, value)
                    is Short -> `putShort`(key, value)
                    is Bundle -> `putBundle`(key, value)
                    is CharSequence -> `putCharSequence`(key, value)
                    is Parcelable -> `putParcelable`(key, value)
                    is BooleanArray -> `putBooleanArray`(key, value)
                    is ByteArray -> `putByteArray`(key, value)
                    is CharArray -> `putCharArray`(key, value)
                    is DoubleArray -> `putDoubleArray`(key, value)
                    is FloatArray -> `putFloatArray`(key, value)
                    is IntArray -> `putIntArray`(key, value)
                    is LongArray -> `putLongArray`(key, value)
                    is ShortArray -> `putShortArray`(key, value)
                    is Array<*> -> {
                        // The array's runtime component type, not its elements, picks the setter:
                        // Array<String> goes to putStringArray, while an Array<Any> holding only
                        // strings has component Object and ends in the exception branch.
                        val componentType = value::class.java.componentType!!
                        @Suppress("UNCHECKED_CAST") // Checked by reflection.
                        when {
                            Parcelable::class.java.isAssignableFrom(componentType) -> {
                                `putParcelableArray`(key, value as Array<Parcelable>)
                            }
                            // String is tested before CharSequence because String implements it;
                            // otherwise string arrays would be stored as CharSequence arrays.
                            String::class.java.isAssignableFrom(componentType) -> {
                                `putStringArray`(key, value as Array<String>)
                            }
                            CharSequence::class.java.isAssignableFrom(componentType) -> {
                                `putCharSequenceArray`(key, value as Array<CharSequence>)
                            }
                            // Any other array with a Serializable component, such as Array<Int>,
                            // is stored whole through putSerializable.
                            Serializable::class.java.isAssignableFrom(componentType) -> {
                                `putSerializable`(key, value)
                            }
                            else -> {
                                val valueType = componentType.canonicalName
                                throw IllegalArgumentException(
                                    "Illegal value array type $valueType for key \"$key\""
                                )
                            }
                        }
                    }
                    is Serializable -> `putSerializable`(key, value)
                    is IBinder -> {
                        `putBinder`(key, value)
                    }
                    is Size -> {
                        `putSize`(key, value)
                    }
                    is SizeF -> {
                        `putSizeF`(key, value)
                    }
                    else -> {
                        // For anonymous classes canonicalName is null, so the message then shows
                        // null instead of a type name.
                        val valueType = value::class.java.canonicalName
                        throw IllegalArgumentException(
                            "Illegal value type $valueType for key \"$key\""
                        )
                    }
                }
            }
        }

        // Cancels a work request and everything that depends on it, first in the database and then
        // in the running processor and the schedulers.
        @JvmStatic
        fun cancelWorkAndDependents(workManagerImpl: WorkManagerImpl, workSpecId: String) {
            val workDatabase = workManagerImpl.workDatabase
            val workSpecDao = workDatabase.workSpecDao()
            val dependencyDao = workDatabase.dependencyDao()
            val idsToProcess = mutableListOf(workSpecId)
            while (idsToProcess.isNotEmpty()) {
                // removeLast makes this a depth-first walk over a stack; a work reachable through
                // two dependency chains is pushed and visited once per chain.
                val id = idsToProcess.removeLast()
                val state = workSpecDao.getState(id)
                // Finished work keeps its SUCCEEDED or FAILED state; any other state, including
                // one already cancelled, is written as cancelled.
                if (state != WorkInfo.State.SUCCEEDED && state != WorkInfo.State.FAILED) {
                    workSpecDao.setCancelledState(id)
                }
                idsToProcess.addAll(dependencyDao.getDependentWorkIds(id))
            }
            // Only the root id is given to the processor and the schedulers; dependents are
            // cancelled through their stored state alone.
            workManagerImpl.processor.stopAndCancelWork(workSpecId, 1)
            for (scheduler in workManagerImpl.schedulers) {
                scheduler.cancel(workSpecId)
            }
        }

        // Unwraps the finder's result only when it is the KotlinClass kind; other result kinds and
        // a null result give null.
        @JvmStatic
        fun KotlinClassFinder.findKotlinClass(
            classId: ClassId,
            jvmMetadataVersion: JvmMetadataVersion
        ): KotlinJvmBinaryClass? {
            return (findKotlinClassOrContent(classId, jvmMetadataVersion) as? KotlinClassFinder.Result.KotlinClass)
                ?.kotlinJvmBinaryClass
        }

        // The receiver is not used: every call returns SharedService.getInstance(), whatever
        // registry it is called on.
        @JvmStatic
        fun ServiceRegistry.getDefaultInstance(): SharedService {
            return SharedService.getInstance()
        }


        // Maps each look to one fixed resource id, and NONE gives -1, which is not a valid
        // resource id, so it has to be checked before being used as a resource. The when is
        // exhaustive over the listed constants, so a new FavouriteLook constant stops compilation
        // until it gets a row.
        @JvmStatic
        fun getLookIconRes(favouriteLook: FavouriteLook): Int = when (favouriteLook) {
            FavouriteLook.SUPERMODEL -> 2131231226
            FavouriteLook.GOLDEN_GODDESS -> 2131231221
            FavouriteLook.UPTOWN_GIRL -> 2131231227
            FavouriteLook.SOPHISTICATE -> 2131231225
            FavouriteLook.ROCK_CHICK -> 2131231224
            FavouriteLook.BELLA_SOFIA -> 2131231219
            FavouriteLook.BOMBSHELL -> 2131231220
            FavouriteLook.VINTAGE_VAMP -> 2131231228
            FavouriteLook.QUEEN_OF_GLOW -> 2131231222
            FavouriteLook.REBEL -> 2131231223
            FavouriteLook.NONE -> -1
        }

        // Skin tones without their own artwork, and a missing skin tone, use the look's default icon
        @JvmStatic
        fun getResultIconRes(skinTone: SkinTone?, favouriteLook: FavouriteLook): Int = when (skinTone) {
            // FAIR reuses the look's default ids, the same as the else branch: (FAIR, REBEL) and
            // (null, REBEL) both return getLookIconRes(REBEL).
            SkinTone.FAIR -> {
                getLookIconRes(favouriteLook)
            }
            // Each skin-tone table lists the looks in the same order as getLookIconRes, and NONE
            // gives -1 whatever the skin tone.
            SkinTone.LIGHT -> when (favouriteLook) {
                FavouriteLook.SUPERMODEL -> 2131231242
                FavouriteLook.GOLDEN_GODDESS -> 2131231237
                FavouriteLook.UPTOWN_GIRL -> 2131231243
                FavouriteLook.SOPHISTICATE -> 2131231241
                FavouriteLook.ROCK_CHICK -> 2131231240
                FavouriteLook.BELLA_SOFIA -> 2131231235
                FavouriteLook.BOMBSHELL -> 2131231236
                FavouriteLook.VINTAGE_VAMP -> 2131231244
                FavouriteLook.QUEEN_OF_GLOW -> 2131231238
                FavouriteLook.REBEL -> 2131231239
                FavouriteLook.NONE -> -1
            }
            SkinTone.MEDIUM -> when (favouriteLook) {
                FavouriteLook.SUPERMODEL -> 2131231214
                FavouriteLook.GOLDEN_GODDESS -> 2131231209
                FavouriteLook.UPTOWN_GIRL -> 2131231215
                FavouriteLook.SOPHISTICATE -> 2131231213
                FavouriteLook.ROCK_CHICK -> 2131231212
                FavouriteLook.BELLA_SOFIA -> 2131231207
                FavouriteLook.BOMBSHELL -> 2131231208
                FavouriteLook.VINTAGE_VAMP -> 2131231216
                FavouriteLook.QUEEN_OF_GLOW -> 2131231210
                FavouriteLook.REBEL -> 2131231211
                FavouriteLook.NONE -> -1
            }
            SkinTone.DEEP -> when (favouriteLook) {
                FavouriteLook.SUPERMODEL -> 2131231254
                FavouriteLook.GOLDEN_GODDESS -> 2131231249
                FavouriteLook.UPTOWN_GIRL -> 2131231255
                FavouriteLook.SOPHISTICATE -> 2131231253
                FavouriteLook.ROCK_CHICK -> 2131231252
                FavouriteLook.BELLA_SOFIA -> 2131231247
                FavouriteLook.BOMBSHELL -> 2131231248
                FavouriteLook.VINTAGE_VAMP -> 2131231256
                FavouriteLook.QUEEN_OF_GLOW -> 2131231250
                FavouriteLook.REBEL -> 2131231251
                FavouriteLook.NONE -> -1
            }
            else      -> {
                getLookIconRes(favouriteLook)
            }
        }

        // Assembles the result model from three ids: the look's title string, its description
        // string and the icon getResultIconRes picks for the skin tone. (MEDIUM, BOMBSHELL) gives
        // the bombshell title and description with the medium-tone bombshell icon; NONE gives -1
        // for all three.
        @JvmStatic
        fun createZalnoRo(skinTone: SkinTone, favouriteLook: FavouriteLook): ZalnoRoResultDataModel {
            val lookTitle = when (favouriteLook) {
                FavouriteLook.SUPERMODEL -> R.string.supermodel_title
                FavouriteLook.GOLDEN_GODDESS -> R.string.golden_goddess_title
                FavouriteLook.UPTOWN_GIRL -> R.string.uptown_girl_title
                FavouriteLook.SOPHISTICATE -> R.string.sophisticate_title
                FavouriteLook.ROCK_CHICK -> R.string.rock_chick_title
                FavouriteLook.BELLA_SOFIA -> R.string.bella_sofia_title
                FavouriteLook.BOMBSHELL -> R.string.bombshell_title
                FavouriteLook.VINTAGE_VAMP -> R.string.vintage_vamp_title
                FavouriteLook.QUEEN_OF_GLOW -> R.string.queen_of_glow_title
                FavouriteLook.REBEL -> R.string.rebel_title
                FavouriteLook.NONE -> -1
            }

            val lookDescription = when (favouriteLook) {
                FavouriteLook.SUPERMODEL -> R.string.supermodel_description
                FavouriteLook.GOLDEN_GODDESS -> R.string.golden_goddess_description
                FavouriteLook.UPTOWN_GIRL -> R.string.uptown_girl_description
                FavouriteLook.SOPHISTICATE -> R.string.sophisticate_description
                FavouriteLook.ROCK_CHICK -> R.string.rock_chick_description
                FavouriteLook.BELLA_SOFIA -> R.string.bella_sofia_description
                FavouriteLook.BOMBSHELL -> R.string.bombshell_description
                FavouriteLook.VINTAGE_VAMP -> R.string.vintage_vamp_description
                FavouriteLook.QUEEN_OF_GLOW -> R.string.queen_of_glow_description
                FavouriteLook.REBEL -> R.string.rebel_description
                FavouriteLook.NONE -> -1
            }

            val resultIconRes = getResultIconRes(skinTone, favouriteLook)
            return ZalnoRoResultDataModel(lookTitle, lookDescription, resultIconRes)
        }



        // Waits for a secondary-button press in which every pointer change went down
        @JvmStatic
        suspend fun AwaitPointerEventScope.awaitStableMainState(): PointerInputChange {
            var event: PointerEvent
            do {
                // Events are read in the Main pass and none are consumed here; an event that mixes
                // a down with a move or an up keeps the loop waiting.
                event = awaitPointerEvent(PointerEventPass.Main)
            } while (!(event.buttons.isSecondaryPressed && event.changes.fastAll { it.changedToDown() }))
            // Returns only the first change, even when several pointers went down in the same
            // event.
            return event.changes[0]
        }

        // Applies variable-font axis settings to a typeface on API 26 and above, returning null
        // for a null typeface and the input unchanged when there are no settings.
        @JvmStatic
        fun buildTypeface(
            typeface: Typeface?,
            variationSettings: FontVariation.Settings,
            context: Context
        ): Typeface? {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (typeface == null) {
                    return null
                }
                if (variationSettings.settings.isEmpty()) {
                    return typeface
                }
                // The Paint comes from FontPaintCache and is reused across calls; a new one is
                // created and stored only when the cache holds none.
                var paint: Paint? = FontPaintCache.paint.get()
                if (paint == null) {
                    paint = Paint()
                    FontPaintCache.paint.set(paint)
                }
                // Clearing first stops variation settings left on the reused Paint by an earlier
                // call from carrying over into this one.
                PaintCompat26.clearFontVariationSettings(paint)
                paint.typeface = typeface
                val density = Density(context)
                // Builds text such as "'wght' 700.0, 'ital' 1.0": one quoted axis tag and value
                // per setting, joined by ", ". The Density is passed because some settings resolve
                // their value against it.
                val freshVariationSettings =
                    variationSettings.settings.fastJoinToString { setting ->
                        "'${setting.axisName}' ${setting.toVariationValue(density)}"
                    }

                PaintCompat26.setFontVariationSettings(paint, freshVariationSettings)

                // Setting variation settings makes the Paint derive a new Typeface, and that
                // derived face is returned rather than the input.
                return paint.typeface
            }

            // Below API 26 variation settings are not applied, and the input typeface, possibly
            // null, is returned unchanged.
            return typeface
        }


        // On API 31 and above the platform returns how much of deltaDistance it consumed; older
        // versions only have onPull, so the whole deltaDistance is reported as consumed.
        @JvmStatic
        fun onPullDistanceCompat(effect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                EdgeEffectApi31.onPullDistance(effect, deltaDistance, displacement)
            } else {
                EdgeEffectApi21.onPull(effect, deltaDistance, displacement)
                deltaDistance
            }
        }

        // Before API 31 there is no pull distance to read, so 0f is returned.
        @JvmStatic
        fun getDistanceCompat(effect: EdgeEffect): Float {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                EdgeEffectApi31.getDistance(effect)
            } else {
                0f
            }
        }

        // Returns the attribute's data only for a decimal integer; an unresolved attribute, a hex
        // integer, a boolean or a dimension all give defaultValue. An attribute set to 3 yields 3,
        // one set to 0x3 is TYPE_INT_HEX and yields defaultValue.
        @JvmStatic
        fun resolveThemeInt(context: Context, @AttrRes attrResId: Int, defaultValue: Int): Int {
            val typedValue: TypedValue? = MaterialAttributes.resolve(context, attrResId)
            return if (typedValue != null && typedValue.type == TypedValue.TYPE_INT_DEC) {
                typedValue.data
            } else defaultValue
        }

        // Turns a motion easing theme attribute into an interpolator. Three forms are accepted:
        // "cubic-bezier(x1,y1,x2,y2)", "path(<svg path data>)" and a reference to an interpolator
        // resource; a missing attribute gives the fallback, and a malformed value throws.
        @JvmStatic
        fun resolveMotionEasing(
            context: Context,
            @AttrRes attrResId: Int,
            fallbackInterpolator: Interpolator
        ): TimeInterpolator {
            val typedValue = TypedValue()
            // With resolveRefs true, theme references are followed to the final value; an
            // attribute the theme does not define returns the fallback.
            if (!context.theme.resolveAttribute(attrResId, typedValue, /* resolveRefs= */ true)) {
                return fallbackInterpolator
            }
            // Every accepted form arrives as a string: custom easings are literal strings, and a
            // reference to an interpolator resource resolves to a string value whose resourceId
            // names that resource.
            if (typedValue.type != TypedValue.TYPE_STRING) {
                throw IllegalArgumentException(
                    "Motion easing theme attribute must be an @interpolator resource for" +
                            " ?attr/motionEasing*Interpolator attributes or a string for" +
                            " ?attr/motionEasing* attributes."
                )
            }
            val motionEasingString = typedValue.string.toString()
            if (!isFunctionCall(motionEasingString, "cubic-bezier") &&
                !isFunctionCall(motionEasingString, "path")
            ) {
                // Not a custom easing string: load it as an Android XML interpolator
                return AnimationUtils.loadInterpolator(context, typedValue.resourceId)
            }
            if (isFunctionCall(motionEasingString, "cubic-bezier")) {
                // 13 is the length of "cubic-bezier(", so "cubic-bezier(0.2,0,0,1)" becomes
                // "0.2,0,0,1" and splits into four values. A trailing comma leaves an empty last
                // piece that dropLastWhile removes, so "cubic-bezier(0,0,1,1,)" still counts 4.
                val motionEasingStringArray =
                    motionEasingString
                        .substring(13, motionEasingString.length - 1)
                        .split(",".toRegex())
                        .dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                // Exactly four values are needed, x1, y1, x2 and y2 of the two inner control
                // points; the curve's ends are fixed at (0,0) and (1,1).
                if (motionEasingStringArray.size != 4) {
                    throw IllegalArgumentException(
                        "Motion easing theme attribute must have 4 control points if using" +
                                " bezier curve format; instead got: ${motionEasingStringArray.size}"
                    )
                }
                val controlX1 = parseControlPoint(motionEasingStringArray, 0)
                val controlY1 = parseControlPoint(motionEasingStringArray, 1)
                val controlX2 = parseControlPoint(motionEasingStringArray, 2)
                val controlY2 = parseControlPoint(motionEasingStringArray, 3)
                return PathInterpolator(controlX1, controlY1, controlX2, controlY2)
            } else if (isFunctionCall(motionEasingString, "path")) {
                // 5 is the length of "path(", so "path(M 0,0 L 1,1)" yields the path data "M 0,0 L
                // 1,1".
                val motionEasingPath =
                    motionEasingString.substring(
                        5,
                        motionEasingString.length - /* suffix= */ 1
                    )
                val path: Path = Path()
                // Path data is parsed into nodes and replayed onto an empty Path; failures during
                // replay are rethrown with the path text in the message, while parse failures in
                // createNodesFromPathData propagate unchanged.
                val pathDataNodes = PathParser.createNodesFromPathData(motionEasingPath)
                try {
                    PathParser.PathDataNode.nodesToPath(pathDataNodes, path)
                } catch (e: RuntimeException) {
                    throw RuntimeException("Error in parsing $motionEasingPath", e)
                }
                // PathInterpolator(Path) requires the path to start at (0,0), end at (1,1) and
                // never move back in x; a path that breaks this makes the constructor throw.
                return PathInterpolator(path)
            }
            // Invalid format
            throw IllegalArgumentException("Invalid motion easing type: $motionEasingString")
        }

        // For plugins without settings: the configuration factory returns Unit, so the builder's
        // config is Unit.
        @JvmStatic
        fun newDefaultNamedConfig(name: String, body: ClientPluginBuilder<Unit>.() -> Unit): ClientPluginImpl<Unit> {
            return newNamedConfig(name, {}, body)
        }


        // Delegates straight to Ktor's createClientPlugin with the same name, configuration
        // factory and body.
        @JvmStatic
        fun <PluginConfig : Any> newNamedConfig(
            name: String,
            createConfiguration: () -> PluginConfig,
            body: ClientPluginBuilder<PluginConfig>.() -> Unit
        ): ClientPluginImpl<PluginConfig> {
            return createClientPlugin(name, createConfiguration, body)
        }

        // Maps a scheme name to a URLProtocol without regard to case: the lowered name is looked
        // up in URLProtocol.byName, and an unknown name gets a new URLProtocol with port 0.
        // "HTTPS" becomes "https" and finds the known entry, while "Foo" becomes
        // URLProtocol("foo", 0).
        @JvmStatic
        fun  normalizeName(name: String): URLProtocol {
            // ASCII letters are lowered directly, other ASCII characters are kept and the rest use the platform mapping
            val firstChanged = name.indexOfFirst { ch ->
                val lowered = when (ch) {
                    in 'A'..'Z' -> ch + 32
                    in '\u0000'..'\u007f' -> ch
                    else -> ch.lowercaseChar()
                }
                // Finds the first character that lowering would change, so a name already in lower
                // case, such as "wss", is used as is without building a copy.
                lowered != ch
            }
            var lower = name
            if (firstChanged != -1) {
                val builder = StringBuilder(name.length)
                // The unchanged prefix is copied in one append and lowering resumes from the first
                // changed character: "httpS" copies "http" and then appends 's'.
                builder.append(name, 0, firstChanged)
                for (index in firstChanged..name.lastIndex) {
                    val ch = name[index]
                    builder.append(
                        when (ch) {
                            in 'A'..'Z' -> ch + 32
                            in '\u0000'..'\u007f' -> ch
                            else -> ch.lowercaseChar()
                        }
                    )
                }
                lower = builder.toString()
            }
            return URLProtocol.byName[lower] ?: URLProtocol(lower, 0)
        }

        // Shows a scrollable error screen: a square image, a headline and three HTML paragraphs,
        // the last of which carries links handled by linkHandler.
        @Composable
        @JvmStatic
        fun ErrorContent(
            modifier: Modifier,
            linkHandler: LinkClickHandler
        ) {
            val scrollState = rememberScrollState()
            val coroutineScope = rememberCoroutineScope()
            Column(
                modifier = modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState)
            ) {
                // The image fills the width at a 1:1 ratio, and content outside that square is
                // cropped.
                PainterImage(
                    painter = painterResource(2131231204),
                    contentDescription = stringResource(2132017956),
                    modifier = Modifier.fillMaxWidth().aspectRatio(1f),
                    contentScale = ContentScale.Crop
                )
                HeadlineText(
                    modifier = Modifier.fillMaxWidth()
                        .padding(start = 16.dp, top = 28.dp, end = 16.dp, bottom = 16.dp),
                    text = stringResource(2132017821)
                )
                HtmlText(
                    html = stringResource(2132017820),
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
                    textStyle = AppTypography.paragraph
                )
                HtmlText(
                    html = stringResource(2132017823),
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
                    textStyle = AppTypography.paragraph
                )
                // Only this paragraph gets a movement method, so its links are clickable and go to
                // linkHandler; links in the other two paragraphs do not react to taps.
                HtmlText(
                    html = stringResource(2132017822),
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
                    textStyle = AppTypography.linkParagraph,
                    movementMethod = CallbackLinkMovementMethod(linkHandler)
                )
            }
        }

        // Draws one card of a horizontal widget row: an image with a darkening gradient and the
        // title overlaid at its lower left.
        @Composable
        @JvmStatic
        fun WidgetCard(
            modifier: Modifier = Modifier,
            widgetCardData: WidgetCardData,
            itemClickedCallback: ItemClickedCallback,
            index: Int,
            source: String
        ) {
            // Width is fixed at 175dp and height follows the parent; a tap reports the card data
            // with its index and source, and a null title leaves the card without a content
            // description.
            Box(
                modifier = modifier
                    .fillMaxHeight()
                    .width(175.dp)
                    .background(AppColors.cardBackground)
                    .clickable { itemClickedCallback.onItemClicked(widgetCardData, index, source) }
                    .semantics { widgetCardData.title?.let { contentDescription = it } },
                contentAlignment = Alignment.BottomStart
            ) {
                // With aspectRatio 0.8 the image is taller than wide, about 219dp for the 175dp
                // width, and the Box's bottom-start alignment places the title over its lower left
                // corner.
                NetworkImage(
                    url = widgetCardData.image?.imageSource,
                    contentDescription = null,
                    modifier = Modifier
                        .aspectRatio(0.8f)
                        .drawWithContent {
                            drawContent()
                            // The gradient is drawn after the image, from transparent at the top
                            // to black at 40% alpha at the bottom, darkening the area behind the
                            // light title text.
                            drawRect(Brush.verticalGradient(listOf(Color.Transparent, Color.Black.copy(alpha = 0.4f))))
                        },
                    contentScale = ContentScale.Crop
                )
                CardTitleText(
                    text = widgetCardData.title,
                    modifier = Modifier.padding(16.dp),
                    color = AppColors.light
                )
            }
        }

        /**
         * PainterImage in its compiled form (composer, changed flags, defaults mask: bit 2 modifier,
         * 3 alignment, 4 contentScale, 5 alpha, 6 colorFilter), as app.fragments.ComposableContent calls it.
         */
        @JvmStatic
        fun PainterImage(
            painter: Painter,
            contentDescription: String?,
            modifier: Modifier?,
            alignment: Alignment?,
            contentScale: ContentScale?,
            alpha: Float,
            colorFilter: ColorFilter?,
            composer: androidx.compose.runtime.Composer,
            changed: Int,
            defaults: Int,
        ) = PainterImage(
            painter,
            contentDescription,
            if ((defaults and 4) != 0 || modifier == null) Modifier else modifier,
            if ((defaults and 8) != 0 || alignment == null) Alignment.Center else alignment,
            if ((defaults and 16) != 0 || contentScale == null) ContentScale.Fit else contentScale,
            if ((defaults and 32) != 0) 1f else alpha,
            if ((defaults and 64) != 0) null else colorFilter,
        )

        // Draws a Painter as a layout node, with the same parameters and defaults as Compose's
        // Image.
        @Composable
        @JvmStatic
        fun PainterImage(
            painter: Painter,
            contentDescription: String?,
            modifier: Modifier = Modifier,
            alignment: Alignment = Alignment.Center,
            contentScale: ContentScale = ContentScale.Fit,
            alpha: Float = 1f,
            colorFilter: ColorFilter? = null
        ) {
            // Semantics are attached only for a non-null description, which also marks the node
            // with the Image role; with null the node carries no description.
            val semantics = if (contentDescription != null) {
                Modifier.semantics {
                    this.contentDescription = contentDescription
                    this.role = Role.Image
                }
            } else {
                Modifier
            }
            // The Layout has no children: the paint modifier by default sizes the constraints to
            // the painter's intrinsic size, and the measure policy takes their minimums.
            // clipToBounds keeps content scaled with Crop inside those bounds.
            Layout(
                modifier = modifier
                    .then(semantics)
                    .clipToBounds()
                    .paint(
                        painter,
                        alignment = alignment,
                        contentScale = contentScale,
                        alpha = alpha,
                        colorFilter = colorFilter
                    ),
                measurePolicy = MeasurePolicy { _, constraints ->
                    layout(constraints.minWidth, constraints.minHeight) {}
                }
            )
        }

        // Shows HTML text in an Android TextView inside Compose, with color, size and an optional
        // movement method for links taken from the arguments.
        @Composable
        @JvmStatic
        fun HtmlText(
            html: String,
            modifier: Modifier = Modifier,
            textStyle: TextStyle = AppTypography.body,
            textColor: Color = AppColors.textDefault,
            movementMethod: LinkMovementMethod? = null
        ) {
            // The factory is remembered per combination of inputs, but AndroidView creates the
            // view only once; later changes reach the existing TextView through update.
            val factory = remember(html, textStyle, textColor, movementMethod) {
                { context: Context ->
                    TextView(context).apply {
                        text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
                        setTextColor(textColor.toArgb())
                        // TextView.textSize takes sp, so a 16.sp style becomes 16f; em or
                        // unspecified sizes are skipped and the TextView keeps its own size.
                        if (textStyle.fontSize.isSp) {
                            textSize = textStyle.fontSize.value
                        }
                        this.movementMethod = movementMethod
                    }
                }
            }

            // update reapplies text, color, size and movement method on recomposition, so a new
            // html string replaces the text already shown.
            AndroidView(
                factory = factory,
                modifier = modifier,
                update = { textView ->
                    textView.text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
                    textView.setTextColor(textColor.toArgb())
                    if (textStyle.fontSize.isSp) {
                        textView.textSize = textStyle.fontSize.value
                    }
                    textView.movementMethod = movementMethod
                }
            )
        }

        // Draws an ImageVector with centered Fit placement, no size modifier and the given tint;
        // rememberVectorPainter keeps the painter across recompositions for the same vector.
        @Composable
        @JvmStatic
        fun PainterImageDefault(imageVector: ImageVector, colorFilter: ColorFilter?) {
            PainterImage(
                painter = rememberVectorPainter(imageVector),
                contentDescription = "",
                modifier = Modifier,
                alignment = Alignment.Center,
                contentScale = ContentScale.Fit,
                alpha = 1f,
                colorFilter = colorFilter
            )
        }

        // Full-size screen with a light background that places the error content above a clickable
        // box at the bottom.
        @Composable
        @JvmStatic
        fun ActionButton(
            modifier: Modifier = Modifier,
            onButtonClick: () -> Unit,
            linkHandler: LinkClickHandler
        ) {
            ConstraintLayout(
                modifier = modifier.fillMaxSize().background(AppColors.light)
            ) {
                // info is constrained from the parent's top to the button's top, and the button is
                // pinned to the parent's bottom, so the error content ends where the button
                // begins.
                val (info, button) = createRefs()
                ErrorContent(
                    modifier = Modifier.constrainAs(info) {
                        top.linkTo(parent.top)
                        bottom.linkTo(button.top)
                    },
                    linkHandler = linkHandler
                )
                // The button Box has no content of its own; a tap anywhere inside its bounds calls
                // onButtonClick.
                Box(
                    modifier = Modifier
                        .constrainAs(button) {
                            bottom.linkTo(parent.bottom)
                        }
                        .clickable(onClick = onButtonClick)
                )
            }
        }

    }
}
