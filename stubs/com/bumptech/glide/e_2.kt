// Stands in for a merged holder R8 named com.bumptech.glide.e_2: of its members only M is here,
// Kotlin's enumEntries(values) (the served stdlib's own), which the compiled enums call to build
// their EnumEntries, E0, the android.resource URI of a resource of the app (a raw video), and
// Material's MaterialAttributes.resolve (H0) and resolveTypedValueOrThrow (J0). The app's composables
// R8 merged in hand on to their bodies in src/main/java/com/bumptech/glide: f (themedText), k and e
// (headingText), j (iconTextLine), and the survey question widget i with its answers as a carousel h
// and a grid g (surveyQuestion, surveyAnswerCarousel, surveyAnswerGrid).
// l is the plain text Braze's content-card list shows for an empty feed (app.contentcards2.EmptyFeedItem).
@file:Suppress("ClassName", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bumptech.glide

import kotlin.enums.EnumEntries

object e_2 {
    /** Navigation's NavDestination.getDisplayName: the resource name of the id, else the id itself. */
    @JvmStatic
    fun O(context: android.content.Context, id: Int): String =
        if (id <= 0x00FFFFFF) id.toString()
        else try { context.resources.getResourceName(id) } catch (e: android.content.res.Resources.NotFoundException) { id.toString() }

    @JvmStatic
    fun <E : Enum<E>> M(values: Array<E>): EnumEntries<E> = kotlin.enums.enumEntries(values)

    @JvmStatic
    fun E0(context: android.content.Context, resId: Int): String = "android.resource://" + context.packageName + "/" + resId

    @JvmStatic
    fun H0(context: android.content.Context, attributeResId: Int): android.util.TypedValue? {
        val typedValue = android.util.TypedValue()
        return if (context.theme.resolveAttribute(attributeResId, typedValue, true)) typedValue else null
    }

    @JvmStatic
    fun J0(context: android.content.Context, errorMessageComponent: String?, attributeResId: Int): android.util.TypedValue =
        H0(context, attributeResId) ?: throw IllegalArgumentException(
            "$errorMessageComponent requires a value for the ${context.resources.getResourceName(attributeResId)} attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant)."
        )

    /** The app's themed text: [text] in the style's text colour. */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun f(text: String, modifier: androidx.compose.ui.Modifier, style: app.style.Style) = themedText(text, modifier, style)

    /** The app's heading text. */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun k(
        modifier: androidx.compose.ui.Modifier,
        text: String,
        color: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color.Unspecified,
        maxLines: Int = Int.MAX_VALUE,
        softWrap: Boolean = true,
    ) = headingText(modifier, text, color, maxLines, softWrap)

    /** kotlinx-datetime's concat of parsers: each one runs after the ones before it. */
    @JvmStatic
    fun G(parsers: List<Hi.q_2>): Hi.q_2 {
        fun append(parser: Hi.q_2, next: Hi.q_2): Hi.q_2 =
            if (parser.followedBy.isEmpty()) Hi.q_2(parser.operations + next.operations, next.followedBy)
            else Hi.q_2(parser.operations, parser.followedBy.map { append(it, next) })
        return parsers.foldRight(Hi.q_2(emptyList(), emptyList())) { parser, acc -> append(parser, acc) }
    }

    /** The heading text k in its compiled form (modifier or null, text, color as a packed long, maxLines,
     *  softWrap, composer, changed flags, defaults mask: bit 0 modifier, 2 color, 3 maxLines, 4 softWrap). */
    @JvmStatic
    fun k(
        modifier: o0.p_2?,
        text: String,
        color: Long,
        maxLines: Int,
        softWrap: Boolean,
        composer: Any?,
        changed: Int,
        defaults: Int,
    ) = headingText(modifier, text, color, maxLines, softWrap, defaults)

    /** The app's heading text in its compiled form (changed flags, composer, text, modifier). */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun e(changed: Int, composer: Any?, text: String, modifier: androidx.compose.ui.Modifier) = headingText(modifier, text)

    /**
     * A plain text in its compiled form as Braze's empty-feed item calls it (changed flags, a packed
     * value the item passes as 0 and that is not read here, composer, text, modifier).
     */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun l(changed: Int, packed: Long, composer: Any?, text: String, modifier: o0.p_2) {
        androidx.compose.material3.Text(text = text, modifier = modifier)
    }

    /** The network image composable (url, modifier, options) the decompiled restart (app.ui.compose.DispatchLambda kind 1) calls. */
    @JvmStatic
    fun f(url: String, modifier: androidx.compose.ui.Modifier, options: image.ImageOptions, composer: androidx.compose.runtime.Composer, changed: Int) {
        image.NetworkImage(url, null, modifier, options.contentScale)
    }

    /** The app's icon-and-text line in its compiled form, as app.glide.content.IconPainterContent
     *  replays it (icon resource, text, modifier, three colours, composer, changed flags). */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun j(iconId: Int, text: String, modifier: o0.p_2, background: Long, iconTint: Long, textColor: Long, composer: Any?, changed: Int) =
        iconTextLine(iconId, text, modifier, background, iconTint, textColor)

    /** The app's survey question widget as the survey page's list and its restart lambda
     *  (app.question.GlideListLambda2 variant 0) call it (modifier, question, question state, the
     *  list's state holder, composer, changed). */
    @JvmStatic
    fun i(
        modifier: androidx.compose.ui.Modifier?,
        question: app.survey.model.SurveyQuestionData,
        state: app.question.QuestionWidgetState,
        listState: Any?,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) = surveyQuestion(modifier, question, state, listState)

    /** A survey question's answers in a carousel (variant 1). */
    @JvmStatic
    fun h(
        modifier: androidx.compose.ui.Modifier?,
        question: app.survey.model.SurveyQuestionData,
        state: app.question.QuestionWidgetState,
        listState: Any?,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) = surveyAnswerCarousel(modifier, question, state, listState)

    /** A survey question's answers in a grid of two columns (the other variants). */
    @JvmStatic
    fun g(
        modifier: androidx.compose.ui.Modifier?,
        question: app.survey.model.SurveyQuestionData,
        state: app.question.QuestionWidgetState,
        listState: Any?,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) = surveyAnswerGrid(modifier, question, state, listState)
}
