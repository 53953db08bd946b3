/*
 * Converts NavigationModel to and from JSON. Adapters for each field type are fetched once from
 * the Moshi instance at construction and reused on every call. fromJson reads keys in any order,
 * tracks which of the six fields appeared in a bit mask, then calls either the plain constructor
 * or the cached defaults constructor; toJson writes the six fields in a fixed order.
 */
package com.elvalin.mothership.model

import text.StringUtils2
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NavigationModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NavigationModel>() {
    /**
     * Position in this table is the index selectName returns, which the when branches in fromJson
     * rely on.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "navigationItems",
            "signup",
            "signups",
            "magicSlot",
            "magicSlotIconDesktop",
            "magicSlotIconMobile",
        )

    /**
     * Decoding the list elements depends on whatever adapter the Moshi instance yields for
     * NavigationItem.
     */
    private val nullableListOfNavigationItemAdapter: JsonAdapter<List<NavigationItem>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, NavigationItem::class.java), emptySet(),"navigationItems")

    private val nullableSignupWidgetAdapter: JsonAdapter<SignupWidget?> =
        moshi.adapter(SignupWidget::class.java, emptySet(),"signup")

    private val nullableListOfSignupWidgetAdapter: JsonAdapter<List<SignupWidget>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SignupWidget::class.java), emptySet(),"signups")

    private val nullableThemedLinkAdapter: JsonAdapter<ThemedLink?> =
        moshi.adapter(ThemedLink::class.java, emptySet(),"magicSlot")

    /**
     * Serves both magicSlotIconDesktop and magicSlotIconMobile.
     */
    private val nullableImageAdapter: JsonAdapter<Image?> =
        moshi.adapter(Image::class.java, emptySet(),"magicSlotIconDesktop")

    /**
     * Reflected defaults constructor, looked up on the first partial object and kept for later
     * calls; the field is volatile so other threads see the stored value.
     */
    @Volatile
    private var constructorRef: Constructor<NavigationModel>? = null

    override fun toString(): String = StringUtils2.f(37, "GeneratedJsonAdapter(NavigationModel)", "toString(...)")

    override fun fromJson(reader: JsonReader): NavigationModel {
        var navigationItems: List<NavigationItem>? = null
        var signup: SignupWidget? = null
        var signups: List<SignupWidget>? = null
        var magicSlot: ThemedLink? = null
        var magicSlotIconDesktop: Image? = null
        var magicSlotIconMobile: Image? = null
        // Starts with every bit set; reading field i clears bit i, so bits still set mark fields
        // that were absent, and a repeated key simply overwrites the earlier value.
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed with their values so the loop can move on.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    navigationItems = nullableListOfNavigationItemAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    signup = nullableSignupWidgetAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    signups = nullableListOfSignupWidgetAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    magicSlot = nullableThemedLinkAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    magicSlotIconDesktop = nullableImageAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    magicSlotIconMobile = nullableImageAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
            }
        }
        reader.endObject()
        // -64 is -1 with the low six bits cleared, reached only when all six keys appeared, JSON
        // null included.
        if (mask0 == -64) {
            return NavigationModel(
                navigationItems = navigationItems,
                signup = signup,
                signups = signups,
                magicSlot = magicSlot,
                magicSlotIconDesktop = magicSlotIconDesktop,
                magicSlotIconMobile = magicSlotIconMobile,
            )
        } else {
            // Parameter types follow the six fields, then the Int mask and the marker class Moshi
            // uses for Kotlin defaults constructors.
            val localConstructor = this.constructorRef ?:
            NavigationModel::class.java.getDeclaredConstructor(List::class.java, SignupWidget::class.java,
                List::class.java, ThemedLink::class.java, Image::class.java, Image::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            // For example, if only navigationItems and signup appeared, mask0 is -4, so signups,
            // magicSlot and both icons take their declared defaults of null; the trailing null
            // fills the marker slot.
            return localConstructor.newInstance(
                navigationItems,
                signup,
                signups,
                magicSlot,
                magicSlotIconDesktop,
                magicSlotIconMobile,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: NavigationModel?) {
        // A null model is refused here; callers that need null output must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field name is written, each followed by the matching field adapter's output.
        writer.beginObject()
        writer.name("navigationItems")
        this.nullableListOfNavigationItemAdapter.toJson(writer, value_.navigationItems)
        writer.name("signup")
        this.nullableSignupWidgetAdapter.toJson(writer, value_.signup)
        writer.name("signups")
        this.nullableListOfSignupWidgetAdapter.toJson(writer, value_.signups)
        writer.name("magicSlot")
        this.nullableThemedLinkAdapter.toJson(writer, value_.magicSlot)
        writer.name("magicSlotIconDesktop")
        this.nullableImageAdapter.toJson(writer, value_.magicSlotIconDesktop)
        writer.name("magicSlotIconMobile")
        this.nullableImageAdapter.toJson(writer, value_.magicSlotIconMobile)
        writer.endObject()
    }
}
