package app.sheet

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/** The in-app message sheet's singleton composable lambdas: [actionContent] is the snackbar its host shows for a SnackbarData (ScreenContentLambda kind 0, the success message). */
object FragmentActionAdapter {
    @JvmField
    val actionContent: ComposableLambda = composableLambdaInstance(-1126512211, false, ScreenContentLambda.SUCCESS_MESSAGE)
}
