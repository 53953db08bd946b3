/*
 * Routes a two-argument callback to one of many behaviours, chosen by the integer kind, with
 * target as the object each branch works on. The branches fall into a few groups. Some are
 * window-inset listeners that copy a top inset into a view's top margin. Some filter header
 * name/value pairs and pass them to a connection or request builder. Others handle video item
 * clicks by navigating or showing a message, store questionnaire answers, or fold a coroutine
 * context into a count. Both kind and target are fixed at construction, so each call must pass the
 * argument types its branch casts to, or a ClassCastException follows.
 */
package app.fragment.callbacks

import actions.LearnVideoAction
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.pelratec.QuestionDependency
import com.elvalin.magic.home.presentation.view.calendar.CalendarVideoFragment
import com.elvalin.magic.home.presentation.view.home.HomeLandingFragment
import com.elvalin.magic.learn.domain.LearnTag
import com.elvalin.magic.learn.domain.MediaInfo
import com.elvalin.magic.learn.presentation.view.LearnContentsListingPageFragment
import com.elvalin.magic.learn.presentation.view.LearnLandingFragment
import com.elvalin.magic.learn.presentation.view.LearnVideoFullScreenFragment
import com.elvalin.magic.profile.vallatix.presentation.view.VallaTixQuestionsFragment
import com.elvalin.magic.shop.presentation.view.productlisting.PLPImmersiveFragment
import com.elvalin.magic.view.help.WebViewInMeFragment
import com.elvalin.magic.view.me.MeMainFragment
import com.elvalin.magic.view.onboarding.OnBoardingVideoFragment
import com.google.android.material.appbar.MaterialToolbar
import directions.LearnDirections
import java.net.HttpURLConnection
import java.util.LinkedHashMap
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import logging.AppLogger
import messages.MessageViews
import app.navigation2.NavigationHelper
import okhttp3.Request
import app.network2.RequestConfig
import app.webview3.WebViewController

/**
 * Each instance is bound to one branch, and target's runtime type must match what that branch
 * casts it to, since nothing checks it before the cast.
 */
class FragmentCallbacks(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : Function2<Any?, Any?, Any?> {
    /**
     * Returns Unit for the side-effect branches and the insets or WindowInsetsCompat.CONSUMED for
     * the inset branches. Kind 17 returns an Int.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            // Loads the URL passed as p2 and ignores p1.
            0 -> {
                (target as WebViewInMeFragment).loadUrl(null, p2 as String)
                return Unit
            }

            // Inset listener that does nothing but return the insets when the fragment's binding
            // is null.
            1 -> {
                val insets = p2 as WindowInsetsCompat
                val fragment = target as MeMainFragment
                val binding = fragment.binding
                if (binding != null) {
                    val systemInsets = insets.getInsets(135)
                    val layoutProfile: View = binding.contentLayout
                    val params = layoutProfile.layoutParams as ViewGroup.MarginLayoutParams
                    val top = systemInsets.top
                    params.topMargin = top
                    // The same top value goes to appBarPresenter, so it matches the margin just
                    // applied.
                    fragment.appBarPresenter.topInset = top
                    // Reassigning layoutParams makes the view request a new layout with the
                    // changed margin. Mutating the params object alone would not.
                    layoutProfile.layoutParams = params
                }
                // Returns the insets unconsumed, so they keep dispatching to child views, unlike
                // the branches that return CONSUMED.
                return insets
            }

            2 -> {
                return this.forwardHeaders(p1 as String, p2 as List<String>)
            }

            // addRequestProperty appends rather than replaces, so a repeated name yields several
            // request properties.
            3 -> {
                (target as HttpURLConnection).addRequestProperty(p1 as String, p2 as String)
                return Unit
            }

            4 -> {
                return this.addRequestHeader(p1 as String, p2 as String)
            }

            5 -> {
                return this.saveAnswer(p1 as String, p2 as String)
            }

            6 -> {
                val root = p1 as View
                val insets = p2 as WindowInsetsCompat
                val binding = (target as OnBoardingVideoFragment).binding
                if (binding != null) {
                    val systemInsets = insets.getInsets(135)
                    val skipVideo: View = binding.buttonSkipToStoreSelector as Button
                    val params = skipVideo.layoutParams as ViewGroup.MarginLayoutParams
                    val top = systemInsets.top
                    // The margin is a fixed dimension plus the top inset. With a 40 px dimension
                    // and a 63 px inset, for example, the button sits 103 px from the top.
                    params.topMargin = root.resources.getDimensionPixelSize(2131166159) + top
                    skipVideo.layoutParams = params
                }
                // Consumed insets stop here, so children of this view do not receive them.
                return WindowInsetsCompat.CONSUMED
            }

            7 -> {
                (target as WebViewController).readCookies()
                return Unit
            }

            8 -> {
                (target as bg.B_2).i.m1(p1 as String, p2 as List<String>)
                return Unit
            }

            9 -> {
                val insets = p2 as WindowInsetsCompat
                val binding = (target as CalendarVideoFragment).binding
                if (binding != null) {
                    val systemInsets = insets.getInsets(135)
                    val toolbar: View = binding.topView as MaterialToolbar
                    val params = toolbar.layoutParams as ViewGroup.MarginLayoutParams
                    params.topMargin = systemInsets.top
                    toolbar.layoutParams = params
                }
                return WindowInsetsCompat.CONSUMED
            }

            10 -> {
                val key = p1 as String
                val value = p2 as String
                // Content-Length and Expect are dropped and every other pair goes to the target.
                // The match is exact and case-sensitive.
                if (key != "Content-Length" && key != "Expect") {
                    (target as cg.l_2).a(key, value)
                }
                return Unit
            }

            11 -> {
                val insets = p2 as WindowInsetsCompat
                val binding = (target as PLPImmersiveFragment).binding
                if (binding != null) {
                    val systemInsets = insets.getInsets(135)
                    val toolbar: View = binding.zToolbar as Toolbar
                    val params = toolbar.layoutParams as ViewGroup.MarginLayoutParams
                    params.topMargin = systemInsets.top
                    toolbar.layoutParams = params
                }
                return WindowInsetsCompat.CONSUMED
            }

            12 -> {
                val insets = p2 as WindowInsetsCompat
                val binding = (target as HomeLandingFragment).binding
                if (binding != null) {
                    // Uses a different inset type from the other inset branches and applies the
                    // same top value to both the toolbar and fairyImage.
                    val statusBarInsets = insets.getInsets(1)
                    val toolbar: View = binding.zToolbar
                    val params = toolbar.layoutParams as ViewGroup.MarginLayoutParams
                    params.topMargin = statusBarInsets.top
                    toolbar.layoutParams = params
                    val fairyImage: View = binding.fairyImage
                    val fairyParams = fairyImage.layoutParams as ViewGroup.MarginLayoutParams
                    fairyParams.topMargin = statusBarInsets.top
                    fairyImage.layoutParams = fairyParams
                }
                // Returns the insets unconsumed, so views further down still receive them.
                return insets
            }

            13 -> {
                (target as Ab.A0_2).m1(p1 as String, p2 as List<String>)
                return Unit
            }

            14 -> {
                val info = p1 as MediaInfo
                val tag = p2 as LearnTag
                val videoData = info.videoData
                val fragment: Fragment = target as LearnContentsListingPageFragment
                // Navigates only when videoData and its videoSrc are both present. A null
                // videoData shows a message, while videoData with a null videoSrc does nothing at
                // all.
                if (videoData != null) {
                    if (videoData.videoSrc != null) {
                        val navController = fragment.findNavController()
                        // Locale.ROOT keeps the uppercasing independent of the device language, so
                        // "intro" always becomes "INTRO".
                        val title = info.title.uppercase(Locale.ROOT)
                        NavigationHelper.navigate(
                            navController,
                            LearnVideoAction(title, "", tag, info, true),
                            null
                        )
                    }
                } else {
                    MessageViews.showMessage(fragment.view, null, 2132017894, null, null, 13)
                }
                return Unit
            }

            15 -> {
                val info = p1 as MediaInfo
                val tag = p2 as LearnTag
                val videoData = info.videoData
                val fragment: Fragment = target as LearnLandingFragment
                if (videoData != null) {
                    if (videoData.videoSrc != null) {
                        val navController = fragment.findNavController()
                        val title = info.title.uppercase(Locale.ROOT)
                        // Same checks as kind 14, but the action comes from LearnDirections.create
                        // instead of a directly built LearnVideoAction.
                        NavigationHelper.navigate(navController, LearnDirections.create(title, tag, info, 18), null)
                    }
                } else {
                    MessageViews.showMessage(fragment.view, null, 2132017894, null, null, 13)
                }
                return Unit
            }

            16 -> {
                val insets = p2 as WindowInsetsCompat
                val binding = (target as LearnVideoFullScreenFragment).binding
                if (binding != null) {
                    val systemInsets = insets.getInsets(135)
                    val toolbar: View = binding.third as MaterialToolbar
                    val params = toolbar.layoutParams as ViewGroup.MarginLayoutParams
                    params.topMargin = systemInsets.top
                    toolbar.layoutParams = params
                }
                return WindowInsetsCompat.CONSUMED
            }

            17 -> {
                // Folding step: p1 is the running count and p2 the next element of the emitting
                // context, compared with the element stored under the same key in target's k.
                var count = p1 as Int
                val element = p2 as CoroutineContext.Element
                val key: CoroutineContext.Key<*> = element.key
                val collectElement = (target as vi.y_2).k[key]
                // The element under ri.i0_2.a gets a parent walk instead of an identity check.
                if (key === ri.i0_2.a) {
                    val collectJob = collectElement as ri.j0_2?
                    // Walk up through scope coroutines until the collecting job (or a non-scope job) is reached
                    var emissionJob: ri.j0_2? = element as ri.j0_2
                    while (true) {
                        if (emissionJob == null) {
                            break
                        }
                        // Stops at the collecting job or at the first job that is not a wi.q_2, so
                        // only wi.q_2 layers are climbed.
                        if (emissionJob === collectJob || emissionJob !is wi.q_2) {
                            break
                        }
                        // A missing parent handle ends the walk with null, which passes the check
                        // below only when collectJob is also null.
                        val parentHandle = ri.r0_2.b.get(emissionJob) as ri.n_2?
                        if (parentHandle != null) {
                            emissionJob = parentHandle.parent
                            continue
                        }
                        emissionJob = null
                    }
                    // Any other end point means the emission came from a different job, which the
                    // message reports as a flow invariant violation.
                    if (emissionJob !== collectJob) {
                        throw IllegalStateException(
                            ("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                    + emissionJob + ", expected child of " + collectJob
                                    + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                                .toString()
                        )
                    }
                    // Counts this element only when there is a collecting job. When both are null,
                    // count stays unchanged.
                    if (collectJob != null) {
                        count++
                    }
                } else if (element !== collectElement) {
                    // A mismatch sets count to Int.MIN_VALUE. Any realistic number of later
                    // increments leaves it deeply negative, so it cannot match a real element
                    // count.
                    count = Int.MIN_VALUE
                } else {
                    // The same instance under the same key is counted. For example, three matching
                    // elements give 3 from a start of 0.
                    count++
                }
                return count
            }

            else -> {
                // Replaces builder.h with one converted entry per path segment, in order. An empty
                // path gives an empty list.
                val builder = p1 as bg.B_2
                val segments = (target as RequestConfig).path
                builder.h = segments.map { segment -> bg.c_2.f(segment) }
                return Unit
            }
        }
    }

    /**
     * Skips Content-Length and Content-Type. Names listed in Lf.n_2.a are sent once per value, and
     * other names are collapsed into one call. The values are joined with "; " for Cookie and ","
     * otherwise, so [a, b] gives "a; b" for Cookie and "a,b" for Accept. An empty list sends
     * nothing for listed names but one empty string for the rest.
     */
    private fun forwardHeaders(name: String, values: List<String>) {
        val MULTI_VALUE_HEADERS =
            Lf.n_2.a
        if (!(name == "Content-Length") && !(name == "Content-Type")) {
            if (MULTI_VALUE_HEADERS.contains(name)) {
                for (value in values) {
                    (target as Function2<String, String, Any?>).invoke(name, value)
                }
            } else {
                val separator = if (name == "Cookie") "; " else ","
                (target as Function2<String, String, Any?>).invoke(
                    name,
                    values.joinToString(separator)
                )
            }
        }
    }

    /**
     * Leaves out Content-Length. OkHttp's addHeader appends, so duplicate names stay as separate
     * header lines.
     */
    private fun addRequestHeader(name: String, value: String) {
        if (name == "Content-Length") return
        (target as Request.Builder).addHeader(name, value)
    }

    /**
     * Records answerValue for questionCode, then prunes answers that only the previous answer made
     * relevant. secondaryHolder maps a question/answer pair to the question ids that depend on it.
     * For example, if Q1 moves from yes with [Q2, Q3] to no with [Q3], Q2 is removed recursively
     * and Q3 is kept.
     */
    private fun saveAnswer(questionCode: String, answerValue: String) {
        val viewModel =
            (target as VallaTixQuestionsFragment).getResultsViewModel()
        val holder = viewModel.answerStore
        val answers = holder.primaryHolder as LinkedHashMap<String, String>
        val previousAnswer = answers[questionCode]
        answers[questionCode] = answerValue
        // A first answer has nothing to prune, so it goes straight to publishing.
        if (previousAnswer != null) {
            val oldGroup =
                (holder.secondaryHolder as LinkedHashMap<QuestionDependency, List<String>?>)[QuestionDependency(
                    questionCode,
                    previousAnswer
                )]
            val newGroup =
                (holder.secondaryHolder as LinkedHashMap<QuestionDependency, List<String>?>)[QuestionDependency(
                    questionCode,
                    answerValue
                )]
            // Equal groups cover both pairs missing from secondaryHolder and resubmitting the same
            // answer, where the old and new keys coincide.
            if (oldGroup == newGroup) {
                AppLogger.log("The lists have not changed, no need to remove the previous answers")
            } else {
                // A null new group means every id in the old group is removed.
                oldGroup?.forEach { questionId ->
                    if (newGroup == null || !newGroup.contains(questionId)) holder.removeKeyRecursively(
                        questionId
                    )
                }
            }
        }
        // Publishes a separate read-only copy rather than the mutable answers map, and does so
        // even when nothing was pruned.
        viewModel.answersFlow.value = answers.toMap().toMap()
    }
}
