// Stands in for Snowplow's event classes under the obfuscated names the code uses: of.c_2 the
// event base (a its context entities, a() its payload), of.j SelfDescribing (an event given by a
// SelfDescribingJson) and of.i_2 ScreenView (name and id; d the screen type). The tracker stand-in
// (if_.Tracker) records each tracked event under "snowplow".
@file:Suppress("ClassName")

package of

import com.snowplowanalytics.snowplow.payload.SelfDescribingJson
import java.util.UUID

abstract class c_2 {
    /** The context entities sent with the event. */
    @JvmField
    val a: MutableList<SelfDescribingJson> = ArrayList()

    /** The event's own payload (what the tracker sends as its data). */
    abstract fun a(): Map<String, Any?>
}

/** SelfDescribing: the event is the schema and data of [b]. */
class j(@JvmField val b: SelfDescribingJson) : c_2() {
    override fun a(): Map<String, Any?> = b.map

    override fun toString(): String = "SelfDescribing(${b.schema}, ${b.data}, entities=$a)"
}

/** ScreenView: [b] the screen name, [c] its id; [d] the screen type. */
class i_2(@JvmField val b: String, @JvmField val c: UUID) : c_2() {
    @JvmField
    var d: String? = null

    override fun a(): Map<String, Any?> = linkedMapOf("name" to b, "id" to c.toString()).apply { d?.let { put("type", it) } }

    override fun toString(): String = "ScreenView($b, type=$d, entities=$a)"
}
