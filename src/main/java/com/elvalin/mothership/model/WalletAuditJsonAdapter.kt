/*
 * Converts WalletAudit to and from a JSON object with six optional keys, reading and writing each
 * key through a delegate adapter built from the supplied Moshi. fromJson records in a bitmask
 * which keys it has seen. When every key was seen it calls the primary constructor directly.
 * Otherwise it passes the mask to Kotlin's synthetic default-argument constructor, so missing
 * properties take their declared defaults. That constructor is found by reflection once and cached
 * in constructorRef, and toJson writes all six keys in a fixed order.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import text.StringUtils2

class WalletAuditJsonAdapter(moshi: Moshi): JsonAdapter<WalletAudit>() {
    /**
     * The position of each name in this list is the index the when branches in fromJson match on,
     * so a reordered or inserted name must be mirrored there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "amount",
        "type",
        "walletAction",
        "event",
        "source",
        "store"
    )
    /**
     * The third argument only names the property in Moshi's error messages, and the boxed Int type
     * lets a JSON null become a null amount.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "amount"
    )
    private val nullableCoinTypeAdapter: JsonAdapter<CoinType?> = moshi.adapter(
        CoinType::class.java,
        emptySet(),
        "type"
    )
    private val nullableWalletActionAdapter: JsonAdapter<WalletAction?> = moshi.adapter(
        WalletAction::class.java,
        emptySet(),
        "walletAction"
    )
    /**
     * This one String adapter serves event, source and store alike, and "event" is only the name
     * it reports in errors.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "event"
    )
    @Volatile
    private var constructorRef: Constructor<WalletAudit>? = null
    override fun toString(): String =
        StringUtils2.buildString(33, "GeneratedJsonAdapter(WalletAudit)", "toString(...)")
    override fun fromJson(reader: JsonReader): WalletAudit {
        reader.b()
        var amount: Int? = null
        var type: CoinType? = null
        var walletAction: WalletAction? = null
        var walletUuid: String? = null
        var userEmail: String? = null
        var userStore: String? = null
        // Each property read clears its bit; -0x40 means all six were present
        var mask0 = -1
        while (reader.g()) {
            when (reader.s(options)) {
                -1 -> {
                    reader.u()
                    reader.v()
                }
                // A repeated key overwrites the earlier value, and since its bit is already clear
                // the mask does not change.
                0 -> {
                    amount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x01.inv()
                }
                1 -> {
                    type = nullableCoinTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x02.inv()
                }
                2 -> {
                    walletAction = nullableWalletActionAdapter.fromJson(reader)
                    mask0 = mask0 and 0x04.inv()
                }
                // The "event" value is stored in walletUuid, which is passed as event when the
                // object is built.
                3 -> {
                    walletUuid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x08.inv()
                }
                4 -> {
                    userEmail = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    userStore = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
            }
        }
        reader.d()
        // If only amount and type arrive, mask0 is -1 & ~1 & ~2 = -4 rather than -0x40, so the
        // reflective path runs.
        return if (mask0 == -0x40) {
            WalletAudit(
                amount = amount,
                type = type,
                walletAction = walletAction,
                event = walletUuid,
                source = userEmail,
                store = userStore,
            )
        } else {
            // The synthetic constructor takes the six values, then an Int whose set bits mark the
            // parameters to fill from defaults, then the marker. Bits still set for unread keys
            // select those defaults, so the nulls passed for them are ignored.
            val localConstructor: Constructor<WalletAudit> =
                constructorRef ?: WalletAudit::class.java
                    .getDeclaredConstructor(
                        Int::class.javaObjectType,
                        CoinType::class.java,
                        WalletAction::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also<Constructor<WalletAudit>> {
                        constructorRef = it
                    }

            // The trailing null fills the marker parameter, which only keeps this signature
            // distinct from the primary constructor.
            localConstructor.newInstance(
                amount,
                type,
                walletAction,
                walletUuid,
                userEmail,
                userStore,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: WalletAudit?) {
        // A whole null WalletAudit is rejected here; only its individual properties may be null.
        if (value == null)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.b()
        // All six keys are written even when a value is null, and the writer's serializeNulls
        // setting decides whether those nulls appear. The order of these calls sets the key order
        // in the output.
        writer.h("amount")
        nullableIntAdapter.toJson(writer, value.amount)
        writer.h("type")
        nullableCoinTypeAdapter.toJson(writer, value.type)
        writer.h("walletAction")
        nullableWalletActionAdapter.toJson(writer, value.walletAction)
        writer.h("event")
        nullableStringAdapter.toJson(writer, value.event)
        writer.h("source")
        nullableStringAdapter.toJson(writer, value.source)
        writer.h("store")
        nullableStringAdapter.toJson(writer, value.store)
        writer.f()
    }
}
