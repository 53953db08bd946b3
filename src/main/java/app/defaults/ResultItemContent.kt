/*
 * Provides one composable body, and the meaning of its four untyped fields depends on kind. With
 * kind 0 it casts constraints to a constraint-layout scope and creates three references. It places
 * an image with ConstraintBlock.Start, the title text with a RefConstraints block built from the
 * image and button references, and a button with ConstraintBlock.End; the button draws
 * ResultButtonContent and runs the item's onClick. With any other kind, state is a transition,
 * onClick is the state value this content belongs to, and item is content drawn inside one layered
 * node whose alpha animates between 0f and 1f. Each cached block is rebuilt only when its composer
 * slot holds the k_2.a marker or one of its inputs reports a change.
 */
package app.defaults

import C.E_2

import F.u_2

import L0.i_2

import N0.j

import X.A1_2
import X.G_2

import Y5.A_2

import app.bridge.Z_2
import app.bridge.k_2
import app.bridge.l_2
import app.bridge.p_2

import app.renteRel.ui.ConstraintBlock2 as RefConstraints

import o0.m_2

import q1.h_2

import theme.AppColors

import v0.r_2

import z.C_2
import z.l0_2
import z.n0_2
import z.q0_2

// Kind 0 lays out a question result row (image, title, button) in a constraint layout;
// any other kind cross-fades the given content for the transition's current state.
class ResultItemContent(
    val state: Any?,
    val constraints: Any?,
    val onClick: Any?,
    val item: Any?,
    val kind: Int
) : Function2<l_2, Int, Unit> {

    /**
     * Callers must pass fields that match kind: for kind 0 a Z_2, an h_2 scope, a Function0 and a
     * QuestionResultItemData; otherwise an l0_2, a C_2, a state value and a j0.b_2. A mismatch
     * fails with ClassCastException.
     */
    override fun invoke(composer: l_2, changed: Int) {
        val empty = k_2.a
        val modifier = m_2.a
        when (kind) {
            0 -> {
                // The body is skipped only when the two low bits of changed equal binary 10, for
                // example changed 2, and x() returns true.
                if ((3 and changed) == 2 && (composer as p_2).x()) {
                    (composer as p_2).N()
                } else {
                    (state as Z_2).value = Unit
                    val scope = constraints as h_2
                    // This value is read before e() runs so that the end of the body can tell
                    // whether scope.b changed during this pass.
                    val helpersHash = scope.b
                    scope.e()
                    val composerImpl = composer as p_2
                    composerImpl.T(1076081576)
                    val refs = scope.d().a as h_2
                    // Three calls to c() on the same refs object give the image, title and button
                    // references, in that order.
                    val imageRef = refs.c()
                    val titleRef = refs.c()
                    val buttonRef = refs.c()

                    val itemData = item as QuestionResultItemData
                    val image = itemData.image

                    val imageSource = image?.imageSource
                    val resImageId = itemData.icon
                    // The icon resource always backs the error placeholder, but it backs the
                    // loading placeholder only when an image exists; with no image, the source and
                    // the description are null as well.
                    val errorPlaceholder = A_2(resImageId)
                    val loadingPlaceholder = if (image != null) A_2(resImageId) else null
                    // The image title is preferred, and its alt text is used when the title is
                    // null.
                    val contentDescription = image?.let { it.title ?: it.alt }

                    composerImpl.T(-1904937522)
                    var imageConstraints = composerImpl.H()
                    // A new Start block is created and handed to e0 only when H() returns the
                    // k_2.a marker; any other object that H() returns is used as it is.
                    if (imageConstraints === empty) {
                        imageConstraints = ConstraintBlock.Start
                        composerImpl.e0(imageConstraints)
                    }
                    composerImpl.p(false)
                    val imageModifier = h_2.b(modifier, imageRef, imageConstraints as Function1<*, *>)
                    // The same 96f value goes to both sizing calls on the image modifier.
                    val imageSize = 96f
                    Y5.a_2.a(
                        imageSource,
                        contentDescription,
                        androidx.compose.foundation.layout.c_2.c(
                            androidx.compose.foundation.layout.c_2.l(imageModifier, imageSize),
                            imageSize
                        ),
                        null,
                        i_2.a,
                        0.0f,
                        null,
                        loadingPlaceholder,
                        errorPlaceholder,
                        null,
                        null,
                        composerImpl,
                        24576,
                        0,
                        1640
                    )
                    // A null title is drawn as an empty string.
                    val title = itemData.title ?: ""

                    composerImpl.T(-1904923888)
                    // The title block is rebuilt when g() reports a change for either the image or
                    // the button reference, because it is built from both; the image and button
                    // blocks are built only on the empty marker.
                    val refsChanged = composerImpl.g(imageRef) or composerImpl.g(buttonRef)
                    var titleConstraints = composerImpl.H()
                    if (refsChanged || titleConstraints === empty) {
                        titleConstraints = RefConstraints(imageRef, buttonRef, 2)
                        composerImpl.e0(titleConstraints)
                    }
                    composerImpl.p(false)
                    F0.c_2.d(
                        title,
                        androidx.compose.foundation.layout.a_2.n(
                            h_2.b(modifier, titleRef, titleConstraints as Function1<*, *>),
                            10f, 0.0f, 0.0f, 0.0f, 14
                        ),
                        null,
                        AppColors.contentColor,
                        0,
                        0,
                        composerImpl,
                        3072,
                        52
                    )
                    val cornerSize = M.e_2(0)

                    // The shape uses the single value from e_2(0) for all four corners.
                    val shape = M.c_2(cornerSize, cornerSize, cornerSize, cornerSize)

                    val containerColor = r_2.f
                    // r_2.f fills the first and third color slots, and the 0L slots are left to
                    // G_2.a.
                    val colors = G_2.a(containerColor, 0L, containerColor, 0L, composerImpl, 10)

                    composerImpl.T(-1904901366)
                    var buttonConstraints = composerImpl.H()
                    if (buttonConstraints === empty) {
                        buttonConstraints = ConstraintBlock.End
                        composerImpl.e0(buttonConstraints)
                    }
                    composerImpl.p(false)
                    val buttonModifier = h_2.b(modifier, buttonRef, buttonConstraints as Function1<*, *>)
                    // The button runs the item's own onClick; this class's onClick field is used
                    // only by the check at the end.
                    A1_2.c(
                        itemData.onClick,
                        buttonModifier,
                        false,
                        shape,
                        colors,
                        null,
                        null,
                        null,
                        null,
                        ResultButtonContent,
                        composerImpl,
                        805306368,
                        484
                    )
                    composerImpl.p(false)
                    // Re-run when the constraint helpers changed during this composition.
                    if (scope.b != helpersHash) {
                        // This object's onClick field, cast to Function0, is handed to b0.b_2.h
                        // together with the composer.
                        b0.b_2.h(onClick as Function0<*>, composerImpl)
                    }
                }
            }
            else -> {
                if ((changed and 3) == 2 && (composer as p_2).x()) {
                    (composer as p_2).N()
                } else {
                    // The spec factory is built from constraints with 10, then invoked with
                    // transition.f() to get the C_2 that drives the alpha animation.
                    val specFactory = E_2(10, constraints as C_2)
                    val converter = q0_2.a
                    val transition = state as l0_2
                    val currentState = transition.c()
                    val composerImpl = composer as p_2
                    composerImpl.T(-438678252)
                    // Alpha is 1f when the state equals onClick and 0f otherwise. For a change
                    // from A to B with onClick equal to B, alpha runs from 0f to 1f; with onClick
                    // equal to A, it runs from 1f to 0f.
                    val initialAlpha = if (currentState == onClick) 1.0f else 0.0f
                    composerImpl.p(false)
                    val targetState = transition.d.getValue()
                    composerImpl.T(-438678252)
                    val targetAlpha = if (targetState == onClick) 1.0f else 0.0f
                    composerImpl.p(false)
                    val alpha = n0_2.b(
                        transition,
                        initialAlpha,
                        targetAlpha,
                        specFactory.invoke(transition.f(), composerImpl, 0) as C_2,
                        converter,
                        composerImpl,
                        0
                    )
                    val alphaChanged = composerImpl.g(alpha)
                    var layerBlock = composerImpl.H()
                    // The layer block from Y.F_2(alpha, 3) is rebuilt only when g(alpha) reports a
                    // change or the slot is empty.
                    if (alphaChanged || layerBlock === empty) {
                        layerBlock = Y.F_2(alpha, 3)
                        composerImpl.e0(layerBlock)
                    }
                    val layerModifier = androidx.compose.ui.graphics.a_2.a(
                        modifier,
                        layerBlock as Function1<*, *>
                    )
                    val measurePolicy = u_2.e(o0.c_2.a, false)
                    val compositeKeyHash = composerImpl.P
                    val localMap = composerImpl.m()
                    val materializedModifier = o0.a_2.d(composerImpl, layerModifier)
                    val nodeFactory = j.b
                    // One node is emitted here. X() opens it, then l(nodeFactory) runs when O is
                    // set and h0() runs otherwise. The measure policy, local map, key hash and
                    // modifier are then written through b0.b_2.w before the content runs.
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.h0()
                    }
                    b0.b_2.w(composerImpl, measurePolicy, j.f)
                    b0.b_2.w(composerImpl, localMap, j.e)
                    val setCompositeKeyHash = j.g
                    // The key hash is written only for a new node, or when H() returns a value
                    // other than compositeKeyHash.
                    if (composerImpl.O || composerImpl.H() != compositeKeyHash) {
                        y.a_2.j(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    b0.b_2.w(composerImpl, materializedModifier, j.d)
                    (item as j0.b_2).invoke(onClick, composerImpl, 0)
                    // This closes the node opened by X(), after item has drawn the content with
                    // onClick as its argument.
                    composerImpl.p(true)
                }
            }
        }
    }
}
