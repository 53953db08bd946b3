/*
 * A zero-argument function object stores an opcode, an operand and a target in immutable fields.
 * When invoked, it casts the operand and target to the types the chosen branch expects and passes
 * them to one static helper, returning that helper's result. Opcodes 0 to 28 each map to a fixed
 * call, and every other value falls through to the bitmap-options branch. Nothing is checked at
 * construction, so a mismatched opcode, operand and target only fail with ClassCastException when
 * invoke runs.
 */
package app.dispatch4

import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import app.hit.Hit
import app.sheet.InAppMessageDialogFragment
import bo.app.a9_2
import bo.app.b6_2
import bo.app.d7_2
import bo.app.d8_2
import bo.app.de_2
import bo.app.f1_2
import bo.app.f6_2
import bo.app.gb_2
import bo.app.gd_2
import bo.app.h5_2
import bo.app.h8_2
import bo.app.he_2
import bo.app.l3_2
import bo.app.m_2
import bo.app.mc_2
import bo.app.p_2
import bo.app.q5_2
import bo.app.q_2
import bo.app.qb_2
import bo.app.r1_2
import bo.app.rd_2
import bo.app.s3_2
import bo.app.sd_2
import bo.app.ub_2
import bo.app.v2_2
import bo.app.vb_2
import bo.app.y3_2
import bo.app.z0_2
import com.braze.images.DefaultBrazeImageLoader
import com.braze.models.Banner
import com.braze.models.FeatureFlag
import com.braze.support.BrazeImageUtils
import inappmessage.InAppMessageContext
import kotlin.jvm.internal.L_2
import org.json.JSONArray
import org.json.JSONObject
import java.net.URL

// Runs one of several small lambda bodies, chosen by opcode, on the captured operand and target.
class DispatchingThunk(
    val opcode: Int,
    val operand: Any?,
    val target: Any?
) : () -> Any? {
    /**
     * Takes its arguments in reverse order and forwards them, and it types the operand as String,
     * so it suits only branches that cast the operand to String.
     */
    constructor(target: Any?, operand: String, opcode: Int) : this(opcode, operand, target)

    /**
     * Casts run at each call, so a null operand or target reaching a non-nullable cast throws
     * NullPointerException rather than reaching the helper.
     */
    override fun invoke(): Any? = when (opcode) {
        0 -> DefaultBrazeImageLoader.b(operand as String, target as DefaultBrazeImageLoader)
        1 -> DefaultBrazeImageLoader.d(operand as Map.Entry<*, *>, target as Uri)
        // Looks up a string resource through the fragment and writes it into the message context's
        // state, so the only effect is that state update and the result is Unit.
        2 -> {
            val text = (target as InAppMessageDialogFragment).getString(0x7F1400B6)
            val messageContext = operand as InAppMessageContext
            messageContext.state.value = text
            Unit
        }
        3 -> FeatureFlag.a(operand as String, target as FeatureFlag)
        // The operand goes through uncast here and in branch 26, so any value, including null, is
        // passed on.
        4 -> a9_2.a(operand, target as Hit)
        5 -> b6_2.a(operand as Class<*>, target as HashSet<*>)
        6 -> de_2.a(operand as d8_2, target as L_2)
        // Branches 7, 15 and 22 pass the target as the first argument, unlike most branches.
        7 -> f1_2.a(target as f1_2, operand as String)
        8 -> f6_2.a(operand as f6_2, target as Set<*>)
        9 -> f6_2.a(operand as f6_2, target as d7_2)
        10 -> h5_2.a(operand as String, target as h5_2)
        11 -> he_2.a(operand as he_2, target as d8_2)
        12 -> l3_2.a(operand as L_2, target as l3_2)
        13 -> l3_2.a(operand as LinkedHashSet<*>, target as Set<*>)
        14 -> p_2.a(operand as String, target as View)
        15 -> p_2.a(target as m_2, operand as String)
        16 -> q_2.a(operand as String, target as Banner)
        17 -> q_2.a(operand as q_2, target as List<*>)
        18 -> q5_2.a(operand as L_2, target as L_2)
        19 -> r1_2.a(operand as r1_2, target as JSONObject)
        20 -> r1_2.a(operand as r1_2, target as mc_2)
        21 -> r1_2.a(operand as r1_2, target as JSONArray)
        22 -> rd_2.a(target as h8_2, operand as String)
        23 -> s3_2.a(operand as y3_2, target as gb_2)
        24 -> sd_2.a(operand as String, target as Map<*, *>)
        25 -> ub_2.a(operand as vb_2, target as qb_2)
        26 -> v2_2.a(operand, target as JSONArray)
        27 -> z0_2.b(operand as String, target as gd_2)
        28 -> z0_2.b(operand as String, target as Array<String?>)
        else -> BrazeImageUtils.t(operand as URL, target as BitmapFactory.Options)
    }
}
