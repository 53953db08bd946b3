/*
 * Maps an integer id to one fixed action on a receiver object, so one Function0 class can stand in
 * for many different no-argument callbacks. invoke casts the receiver to the type its id expects
 * and returns the result of that branch. Depending on the id, that result is Unit, null, a value,
 * or whatever the called method returns. Ids 0 to 25 each have a branch, and any other id falls to
 * the last branch. Id and receiver type must therefore be paired by whoever builds the adapter,
 * since a mismatched pair makes the cast throw ClassCastException. Apart from
 * ClickDebouncer.lastClickTime, read and written by id 22, the adapter keeps no state of its own.
 */
package app.fragments

import account.navigation.Destination
import analytics.schema.EventSchemas
import android.os.Build
import android.os.Bundle
import android.view.View
import app.capture.CaptureCompat
import app.capture.CaptureSessionHandle
import app.capture.SessionCompat
import app.click.ClickDebouncer
import app.di.AccountBottomSheetFragment
import app.di.BaseActivity
import app.errors.InternalErrors
import app.events.SheetStateHost
import app.focus.ChannelConfig
import app.focus.ComposeNodeHolder
import app.focus.TargetNode
import app.focus.TargetState
import app.layout.HostNode
import app.layout.requireHostNode
import app.model2.AlignmentPosition
import app.modifier.ChainNode
import logging.AppLogger
import app.util.CoroutineScopes
import com.elvalin.magic.baseApplication.BottomSheetInitData
import com.elvalin.magic.login.presentation.AccountBiometricFragment
import com.elvalin.magic.notifications.inboxbraze.InboxBrazeFragment
import com.elvalin.magic.profile.vallatix.presentation.view.VallaTixQuestionsFragment
import com.elvalin.magic.profile.vallatix.presentation.view.VallaTixResultChildFragment
import com.elvalin.magic.profile.vallatix.presentation.view.VallaTixResultsLandingFragment
import inappmessage.InAppMessageContext

// Runs the action selected by id against the given receiver
class FragmentActionAdapter(val id: Int, val receiver: Any) : Function0<Any?> {

    /**
     * The result type is Any? because branches return different things, so callers that want a
     * value must know which id they built.
     */
    override operator fun invoke(): Any? {
        return when (id) {
            0 -> {
                (receiver as N3.K_2).q()
            }

            // Ids 1 and 2 differ only in the flag passed to observeBiometricResult.
            1 -> {
                (receiver as AccountBiometricFragment).observeBiometricResult(true)
            }

            2 -> {
                (receiver as AccountBiometricFragment).observeBiometricResult(false)
            }

            3 -> {
                (receiver as BaseActivity).getLocalClassName()
            }

            4 -> {
                (receiver as InAppMessageContext).state.value = null
                // An assignment is not an expression in Kotlin, so Unit is given as the branch
                // value.
                Unit
            }

            5 -> {
                (receiver as InboxBrazeFragment).loadMessages()
            }

            6 -> {
                // The branch yields a CaptureSessionHandle pairing the view with its session, or
                // null.
                val view = receiver as View
                val sdkInt = Build.VERSION.SDK_INT

                // On API 29 the view is not marked, but the session lookup still runs; on API 28
                // both steps are skipped and the branch returns null.
                if (sdkInt >= 30) {
                    CaptureCompat.markImportant(view)
                }

                val rootView: CaptureSessionHandle? = when {
                    Build.VERSION.SDK_INT >= 29 -> {
                        // If sessionOf finds no session, let is skipped and the result stays null.
                        SessionCompat.sessionOf(view)?.let { session ->
                            CaptureSessionHandle(session, view)
                        }
                    }

                    else -> null
                }

                rootView
            }

            7 -> {
                (receiver as SheetStateHost).let {
                    // If the host itself is focused, only its own focus is cleared. If a
                    // descendant holds focus, that descendant is cleared first and then the host.
                    // With no focus anywhere, nothing happens.
                    if (!it.isFocused) {
                        if (it.hasFocus()) {
                            it.findFocus()?.clearFocus()
                            it.clearFocus()
                        }
                    } else {
                        it.clearFocus()
                    }
                }
            }

            8 -> {
                (receiver as SheetStateHost).captureState()
            }

            9 -> {
                // Ids 9 and 11 run the same call.
                val f = receiver as VallaTixQuestionsFragment
                f.loadQuestions()
            }

            10 -> {
                val f = receiver as VallaTixQuestionsFragment
                // trackFinderCompleted is called through the class with the fragment passed in,
                // not on the instance.
                VallaTixQuestionsFragment.trackFinderCompleted(f)

            }

            11 -> {
                val f = receiver as VallaTixQuestionsFragment
                f.loadQuestions()
            }

            12 -> {
                val f = receiver as VallaTixResultChildFragment
                f.loadCategories()
            }

            13 -> {
                val f = receiver as VallaTixResultChildFragment
                // Tracks the create-account link, then opens an account sheet set to
                // Destination.CREATE_ACCOUNT with "finder"; ids 14 and 19 build the same kind of
                // sheet.
                f.trackSaveToProfileBanner("create_account.link")
                AccountBottomSheetFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable(
                            "data", BottomSheetInitData(
                                Destination.CREATE_ACCOUNT,
                                "finder"
                            )
                        )
                    }
                    resultListener = null
                    // requireActivity throws IllegalStateException when the fragment has no
                    // activity; the sheet is shown on the activity's fragment manager with no tag.
                    show(f.requireActivity().supportFragmentManager, null)
                }
                // apply returns the sheet, and Unit keeps the branch from returning it.
                Unit
            }

            14 -> {
                val f = receiver as VallaTixResultChildFragment
                // Same flow as id 13, but the sheet opens at Destination.LOGIN.
                f.trackSaveToProfileBanner("login.link")
                AccountBottomSheetFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable(
                            "data", BottomSheetInitData(
                                Destination.LOGIN, "finder"
                            )
                        )
                    }
                    resultListener = null
                    show(f.requireActivity().supportFragmentManager, null)
                }
                Unit
            }

            15 -> {
                val f = receiver as VallaTixResultChildFragment
                // Only tracks the banner view; no sheet is shown.
                f.trackSaveToProfileBanner("content.view")
            }

            16 -> {
                val f = receiver as VallaTixResultsLandingFragment
                // Ids 16 and 21 run the same call.
                f.setupAnswersContent()
            }

            17 -> {
                val f = receiver as VallaTixResultsLandingFragment
                VallaTixResultsLandingFragment.setupLoginContent(f)
            }

            18 -> {
                // If analyticsProvider or its tracker is null, the safe calls skip tracking and
                // the branch still returns Unit. The event is tied to viewLifecycleOwner, which
                // throws when the fragment has no view.
                val f = receiver as VallaTixResultsLandingFragment
                (f.analyticsProvider as app.analytics.AnalyticsProvider?)?.tracker?.trackBanner(
                    "content.view",
                    featureContextList = listOf(
                        EventSchemas.featureContext(
                            "Save to Profile Drawer", "banner", AlignmentPosition.MAIN.position
                        )
                    ),
                    lifecycleOwner = f.viewLifecycleOwner
                )
                Unit
            }

            19 -> {
                // Tracks the create-account tap with a "modal" feature context instead of the
                // "banner" one of id 18, then opens the same create-account sheet as id 13.
                val f = receiver as VallaTixResultsLandingFragment
                (f.analyticsProvider as app.analytics.AnalyticsProvider?)?.tracker?.trackBanner(
                    "create_account.link",
                    featureContextList = listOf(
                        EventSchemas.featureContext(
                            "Save to Profile Drawer", "modal", AlignmentPosition.MAIN.position
                        )
                    ),
                    lifecycleOwner = f.viewLifecycleOwner
                )

                AccountBottomSheetFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable(
                            "data", BottomSheetInitData(
                                Destination.CREATE_ACCOUNT,
                                "finder"
                            )
                        )
                    }
                    resultListener = null
                    show(f.requireActivity().supportFragmentManager, null)
                }
                Unit
            }

            20 -> {
                val f = receiver as VallaTixResultsLandingFragment
                f.showLoginSheet()
            }

            21 -> {
                val f = receiver as VallaTixResultsLandingFragment
                f.setupAnswersContent()
            }

            22 -> {
                val f = receiver as ClickDebouncer
                val ms = System.currentTimeMillis()
                // lastClickTime is one value on ClickDebouncer, so every debounced action shares a
                // single 1000 ms window. For example, with the last click at 5000, a tap at 5600
                // is ignored and logged as 600 < 1000, while a tap at 6000 runs and moves
                // lastClickTime to 6000.
                if (ms >= ClickDebouncer.lastClickTime + 1000L) {
                    // The time is stored before the action runs, so a click fired from inside the
                    // action already falls in the new window.
                    ClickDebouncer.lastClickTime = ms
                    f.action.invoke()
                } else {
                    AppLogger.log(
                        "onClick ignoring click occurring too soon ${ms - ClickDebouncer.lastClickTime} < 1000"
                    )
                }
                Unit
            }

            23 -> {
                (receiver as CoroutineScopes).dispatch()
            }

            24 -> {
                (receiver as CoroutineScopes).dispatch()
            }

            25 -> {
                val config = receiver as ChannelConfig
                // Both targetNodes and eventNodes are cleared at the end of this branch, so each
                // run sees only what was added since the previous run.
                val groupController = config.targetNodes
                val stack = config.eventNodes

                // With no active target, every pending event node is set Inactive; with a target
                // that is not attached, no state is changed before the final cleanup.
                config.activeTargetRef.get().let {
                    if (it == null) {
                        // Marks every node still in the set as inactive
                        stack.elements.let { values ->
                            stack.metadata.let { m ->
                                val last = m.size - 2

                                // Each metadata long packs flags for eight slots, one per byte. A
                                // byte below 128 marks a filled slot whose element sits at windex
                                // * 8 + bindex.
                                for (windex in 0..last) {
                                    var bitmap = m[windex]

                                    if ((bitmap.inv() shl 7 and bitmap and -9187201950435737472L) != -9187201950435737472L) {
                                        // bitCount is 8 for each word before the last and 7 for
                                        // the last. With last = 2, windex 0 gives (-2).inv() = 1,
                                        // shifted to 0, so 8; windex 2 gives (0).inv() = -1,
                                        // shifted to 1, so 7.
                                        val bitCount = 8 - (windex - last).inv().ushr(31)

                                        for (bindex in 0 until bitCount) {
                                            if ((bitmap and 255L) < 128L) {
                                                val slot = (windex shl 3) + bindex
                                                (values[slot] as t0.e_2).u0(TargetState.Inactive)
                                            }
                                            bitmap = bitmap shr 8
                                        }

                                        // A word scanned with fewer than eight slots is the last
                                        // one, so the loop stops there.
                                        if (bitCount != 8) break
                                    }

                                    if (windex == last) break
                                }
                            }
                        }
                    } else if (it.isAttached) {
                        // The target is invalidated only when it was recorded in targetNodes
                        // during this round.
                        if (groupController.contains(it)) {
                            it.invalidate()
                        }

                        val topOwner = it.node

                        if (!topOwner.isAttached) {
                            // The ancestor walk below needs an attached node; otherwise
                            // InternalErrors.fail is reported.
                            InternalErrors.fail("visitAncestors called on an unattached node")
                        }

                        // The walk starts at the target's own node and host, then moves to each
                        // parent host, starting from that host's tail node.
                        var aggregateChild: ChainNode? = topOwner
                        var nearestAncestor: HostNode? = requireHostNode(it)

                        var firstNavigatorFound = false
                        while (nearestAncestor != null) {
                            // A host whose head aggregateMask shares no bit with 0x1400 is skipped
                            // without visiting its chain.
                            if ((nearestAncestor.nodes.head.aggregateMask and 0x1400) != 0) {
                                var child = aggregateChild

                                while (child != null) {
                                    if ((child.kindMask and 0x1400) != 0) {
                                        // Once another TargetNode above the active one is met,
                                        // every later matching node is marked ActiveParent instead
                                        // of taking the target's own state.
                                        if (child is TargetNode && child !== it) {
                                            firstNavigatorFound = true
                                        }

                                        // Only nodes still in eventNodes are updated, and each is
                                        // removed so that the final sweep does not mark it
                                        // Inactive.
                                        if (child is t0.e_2 && stack.contains(child)) {
                                            if (firstNavigatorFound) {
                                                child.u0(TargetState.ActiveParent)
                                            } else {
                                                child.u0(it.currentState())
                                            }

                                            stack.remove(child)
                                        }
                                    }

                                    // child.parent moves up within the current host's chain before
                                    // the walk moves on to the parent host.
                                    child = child.parent
                                }
                            }

                            nearestAncestor = nearestAncestor.parentNode()
                            // When no parent host exists, aggregateChild becomes null and the
                            // outer loop ends.
                            aggregateChild = nearestAncestor?.nodes?.tail
                        }

                        // Marks every node left in the set as inactive
                        stack.elements.let { values ->
                            stack.metadata.let { m ->
                                val last = m.size - 2
                                // Same sweep as the no-target case: any event node the ancestor
                                // walk did not reach is set Inactive.
                                for (windex in 0..last) {
                                    var bitmap = m[windex]

                                    if ((bitmap.inv() shl 7 and bitmap and -9187201950435737472L) != -9187201950435737472L) {
                                        val bitCount = 8 - (windex - last).inv().ushr(31)

                                        for (bindex in 0 until bitCount) {
                                            if ((bitmap and 255L) < 128L) {
                                                val slot = (windex shl 3) + bindex
                                                (values[slot] as t0.e_2).u0(TargetState.Inactive)
                                            }
                                            bitmap = bitmap shr 8
                                        }

                                        if (bitCount != 8) break
                                    }

                                    if (windex == last) break
                                }
                            }
                        }
                    }
                }

                // onComplete runs before the sets are cleared, so targetNodes still holds this
                // round's entries when it is called.
                config.onComplete.invoke()
                groupController.clear()

                config.eventNodes.clear()

                // isPending is reset only after the callback and the cleanup have finished.
                config.isPending = false
                Unit
            }

            else -> {
                (receiver as ComposeNodeHolder).let {
                    // onCleared runs when there is no focused target or the root target is
                    // Inactive; otherwise nothing happens.
                    if (it.focusedTarget == null || it.rootTarget.currentState() == TargetState.Inactive) {
                        it.onCleared.invoke()
                    }
                }
            }
        }
    }
}
