package app.directions

import app.vallatix.ActionToQuestionFlow

/**
 * The questions landing's direction to the question flow, titled (app.functions.SwitchFunction0 kind 12,
 * as app.actions.LandingFragmentAction goes): the flow starts at its first question, [index] 0.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun TitleDirections(title: String, index: Int): ActionToQuestionFlow = ActionToQuestionFlow(title)
