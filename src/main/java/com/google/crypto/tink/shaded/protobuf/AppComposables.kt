package com.google.crypto.tink.shaded.protobuf

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.DecompiledUi
import androidx.compose.ui.res.stringResource
import com.elvalin.magic.R

/** The app's text as RenteRelContent calls it (t0_2.c: text, modifier, colour, alignment, max lines, overflow). */
@Composable
fun appText(
    text: String,
    modifier: Modifier,
    color: androidx.compose.ui.graphics.Color,
    textAlign: androidx.compose.ui.text.style.TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: androidx.compose.ui.text.style.TextOverflow = androidx.compose.ui.text.style.TextOverflow.Clip,
) = Text(text, modifier, color, textAlign = textAlign, overflow = overflow, maxLines = maxLines)

/**
 * The login-to-save card of the results screens (t0_2.a): a create-account button and a log-in
 * button, with the words of the login screen's own buttons.
 */
@Composable
fun loginToSaveCard(modifier: o0.p_2?, onCreateAccountClick: Function0<*>, onLoginClick: Function0<*>) {
    Button(onClick = { onCreateAccountClick.invoke() }, modifier = modifier ?: Modifier) {
        Text(stringResource(R.string.login_screen_create_account))
    }
    Button(onClick = { onLoginClick.invoke() }, modifier = modifier ?: Modifier) {
        Text(stringResource(R.string.login_screen_submit))
    }
}

/**
 * A row of a list of matches (t0_2.b, Function4Adapter kind 1): what the row shows is known from no
 * caller (app.account.navigation.ItemMatchesData carries no field), so it draws nothing.
 */
@Suppress("UNUSED_PARAMETER")
fun matchesRow(modifier: o0.p_2?, item: app.account.navigation.ItemMatchesData) {}

/**
 * A survey question's answer item (t0_2.e: modifier, answer, index, question state, selected,
 * layout type "grid"/"carousel"): a button showing the answer's image and title, marked selected
 * when it is the current answer; a click hands the answer to the question's listener
 * (ItemClickAction).
 */
fun surveyAnswerItem(
    modifier: o0.p_2?,
    item: app.survey.model.SurveyAnswerData,
    index: Int,
    state: app.question.QuestionWidgetState,
    isSelected: Boolean,
    layoutType: String,
) {
    val click = app.question.ItemClickAction(state, item, 0)
    androidx.compose.ui.node.emitNode("Button", modifier ?: o0.p_2.Companion, {
        this.onClick = { click.invoke() }
        role = "Button"
        selected = isSelected
        properties["layout"] = layoutType
    }) {
        if (item.image != null) DecompiledUi.image("Image", item.image, item.title, null)
        DecompiledUi.text(item.title, null)
    }
}
